package app.coloring

import com.welmero.newcolor.ui.ach.AchManager
import ach.tasks.AchBehaviorCountTask

// Reports the filled region for achievements, then stores the image detail
suspend fun FillColorMediator.saveImgDetailCoroutine(engagementDelta: Int) {
    // The achievement count uses the fillCount value read before any save runs.
    val fillCount = this.fillCount
    val executor = AchManager.AchBehaviorStore.getExecutor()
    executor.submit(
        AchBehaviorCountTask(
            "type_region_filled",
            fillCount
        )
    )
    // Order matters: first the progress time is updated, then the engagement changes, then the
    // entity is saved.
    FillColorMediator.updateProgressTime(this)
    val imgDetail = this.imgDetail
    if (imgDetail != null) {
        // For example, engagement 3 with a delta of 2 is saved as 5. The whole save is skipped
        // when imgDetail is null.
        imgDetail.setEngagement(imgDetail.getEngagement() + engagementDelta)
        imgDetail.toString()
        FillColorMediator.saveEntitySuspend(this)
    }
    // fillCount is read again after the suspending save, and the thumbnail is saved only when it
    // is positive.
    if (this.fillCount > 0) {
        FillColorMediator.saveThumbnail(this)
    }
}
