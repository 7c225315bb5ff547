/*
 * Counts completed images in the database and overwrites the stored finished_count_total; it runs
 * synchronously, and SignInResultLambda calls it on Dispatchers.IO.
 */
package app.settings

import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.db.AppDatabase2

fun syncFinishedCountTask() {
    val finishedCount = AppDatabase2.getInstance().getDatabase().imgDetailDao().countCompleted()
    FenlaZoApp.instance.putInt("finished_count_total", finishedCount)
}
