package app.collection

import android.content.Intent
import android.view.View
import app.dialog.SlideFragment
import com.chad.library.adapter4.BaseQuickAdapter
import com.welmero.newcolor.bean.CollectionBean
import com.welmero.newcolor.ui.collection.CollectionDetailActivity

/**
 * A tap on a collection row opens its detail screen with the collection's id, name and cover; a
 * locked check-in collection opens the sign prompt (SlideFragment) with its cover instead.
 */
class CollectionOpenListener(private val fragment: CollectionListFragment) : BaseQuickAdapter.OnItemClickListener<CollectionBean> {

    override fun onClick(adapter: BaseQuickAdapter<CollectionBean, *>, view: View, position: Int) {
        // Reads from the fragment's adapter, not the one passed in, so the position must index
        // that list.
        val item = fragment.adapter.items[position]
        // A tap that arrives after the fragment has left its activity is ignored.
        val context = fragment.activity ?: return
        // Only a check-in collection that is still locked shows the prompt. Once unlocked, it
        // opens like any other.
        if (item.checkin_unlock && !item.isUnlocked) {
            SlideFragment(context, item.resource).show()
            return
        }
        val intent = Intent(context, CollectionDetailActivity::class.java)
        intent.putExtra("collectionId", item.id)
        intent.putExtra("name", item.name)
        intent.putExtra("thumb", item.resource)
        fragment.startActivity(intent)
    }
}
