/*
 * Marks today as signed on the caller's dispatcher, then on Main reports the day and closes the
 * dialog.
 */
package app.dialog

import app.sign.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun doSignCoroutine(dialog: RewardSignDialog, day: Int) {
    DateUtil.signToday()
    withContext(Dispatchers.Main) {
        dialog.onRewardCallback.invoke(day)
        dialog.dismiss()
    }
}
