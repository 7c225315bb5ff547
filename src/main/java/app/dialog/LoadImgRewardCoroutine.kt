package app.dialog

import android.text.TextUtils
import app.debug.DebugConfig
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.BonusEntity
import events.LastDrawEvent
import org.greenrobot.eventbus.EventBus

class LoadImgRewardCoroutine {
    /**
     * Inserts one fixed bonus entry with both time fields set to the same now, then posts
     * LastDrawEvent (the library adds its Bonus tab). The insert runs on the calling thread.
     */
    fun loadImgReward() {
        val now = System.currentTimeMillis()
        // The CDN; while DebugConfig.enabled a stored debug_base_url stands for it, as for ApiHolder.
        val cdn = FenlaZoApp.instance.getString("debug_base_url")
            .takeIf { DebugConfig.enabled && !TextUtils.isEmpty(it) } ?: "https://cdn.paintapp.example/"
        val entity = BonusEntity(
            "663c9f2e1450b785f6819d7c",
            "${cdn}thumbnail/14fcc4fbc6f65634524f107882b42821.webp",
            "sign", now, now, ArrayList<String>(),
            "${cdn}zips/debc94190d20375c0f6ffe150e666842.zip", 1,
            "${cdn}finish/9f56bd76aae29012dd96503c96ea598b.webp"
        )
        AppDatabase2.getInstance().getDatabase().bonusDao().insert(entity)
        EventBus.getDefault().post(LastDrawEvent())
    }
}
