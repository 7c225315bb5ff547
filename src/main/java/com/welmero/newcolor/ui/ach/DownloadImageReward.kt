package com.welmero.newcolor.ui.ach

import com.welmero.newcolor.bean.RewardPicEntity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.BonusEntity
import events.LastDrawEvent
import org.greenrobot.eventbus.EventBus

/**
 * Credits a claimed picture reward: the reward's picture joins the bonus pictures (source "ach"),
 * which the library shows under its bonus tab; LastDrawEvent then has home set its tabs up again so
 * that tab appears. A reward without a picture credits nothing.
 */
suspend fun downloadImage(reward: RewardPicEntity) {
    val image = reward.image ?: return
    // One timestamp fills both time fields of the new row.
    val now = System.currentTimeMillis()
    AppDatabase2.getInstance().getDatabase().bonusDao().insert(
        BonusEntity(
            image.id, image.thumbnail, BonusEntity.Source.SOURCE_ACH, now, now, ArrayList(image.categories),
            image.resource, image.type, image.finished
        )
    )
    // Posted only after the insert has returned.
    EventBus.getDefault().post(LastDrawEvent())
}
