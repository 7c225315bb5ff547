package app.collection

import app.net.base.ApiHolder
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.bean.CollectionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The callback runs on Main only after a successful fetch; any exception is printed and the
 * callback never runs.
 */
suspend fun getCollection(callback: (CollectionData?) -> Unit) {
    try {
        var isLastSign = true
        val result = ApiHolder.getApi().getCollectionList("normal")
        for (it in result.data.collectionList) {
            if (it.checkin_unlock) {
                val sign7EndTime = FenlaZoApp.instance.getLong("sign_7_end_time", 0L)
                // A missing end time reads as 0, which leaves check-in collections locked.
                if (sign7EndTime > 0L) {
                    it.isUnlocked = true
                    // Three days after the 7-day sign-in ended
                    if (System.currentTimeMillis() - sign7EndTime >= 259200000L) {
                        isLastSign = false
                    }
                }
            }
        }
        if (isLastSign) {
            if (result.data.collectionList.size > 1) {
                result.data.collectionList.sortWith { item1, item2 ->
                    compareValues(item2.checkin_unlock, item1.checkin_unlock)
                }
            }
        }
        // Check-in collections stay listed while the 7-day sign-in is recent (locked until it
        // ends), and are removed three days after it ended.
        if (!isLastSign) result.data.collectionList.removeAll { it.checkin_unlock }
        withContext(Dispatchers.Main) {
            callback(result.data)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
