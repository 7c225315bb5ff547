package sync

import android.app.Activity
import event.DataChangedEvent
import org.greenrobot.eventbus.EventBus
import syncer.Syncer

/**
 * The sync after a sign-in (SettingsLoginCallback): onLogin brings the pictures in from the
 * signed-in user's node, or uploads the local ones when it holds none, then calls onDone.
 */
object LoginSyncer : Syncer {
    fun performSync(activity: Activity, onDone: () -> Unit) {
        // onLogin runs in SyncManager's scope, so the sync outlives the activity.
        onLogin(this, onDone)
    }

    /** The picture lists redraw with what the sync brought. */
    override fun onDataChanged() {
        // Reaches every subscriber, including ImageListFragment, which redraws its list.
        EventBus.getDefault().post(DataChangedEvent())
    }
}
