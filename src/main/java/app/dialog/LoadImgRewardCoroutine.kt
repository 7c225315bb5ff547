package app.dialog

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
        val entity = BonusEntity(
            "663c9f2e1450b785f6819d7c",
            "https://cdn.paintapp.example/thumbnail/$14fcc4fbc6f65634524f107882b42821.webp",
            "sign", now, now, ArrayList<String>(),
            "https://cdn.paintapp.example/zips/debc94190d20375c0f6ffe150e666842.zip", 1,
            "https://cdn.paintapp.example/finish/9f56bd76aae29012dd96503c96ea598b.webp"
        )
        AppDatabase2.getInstance().getDatabase().bonusDao().insert(entity)
        EventBus.getDefault().post(LastDrawEvent())
    }
}
