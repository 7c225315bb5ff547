/*
 * Consumes a fetched TestInfo by serialising it and rotating the stored latest and current JSON
 * strings. It then saves a key-to-tag map through TestSPUtil. Current moves forward only one step
 * per call, so a fetched result usually becomes current on the next call rather than this one.
 */
package app.abtest

import android.text.TextUtils
import app.json.LogUtil
import com.fenlazo.FenlaZoApp
import com.fenlazo.abtest.bean.TestInfo
import com.fenlazo.abtest.utils.TestSPUtil
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap

class AbTestSaver<T> : Consumer<TestInfo> {
    /**
     * 保存获取到的abTest数据
     */
    override fun accept(item: TestInfo) {
        (item as TestInfo).let { testInfo ->
            LogUtil.log(5, "abtest---", testInfo.toString())
            val toJson = Gson().toJson(testInfo)
            if (!TextUtils.isEmpty(toJson)) {
                val pastJson =
                    FenlaZoApp.instance.getString("sp_curr_ab_test_key")
                val latestJson =
                    FenlaZoApp.instance.getString("sp_latest_ab_test_key")
                // Example: the first call with A and nothing stored sets current=A and latest=A. A
                // later call with B sets current to A (the old latest) and latest to B. A third
                // call with C sets current=B.
                if (!TextUtils.isEmpty(latestJson)) {
                    FenlaZoApp.instance.putString(
                        "sp_curr_ab_test_key", latestJson
                    )
                } else if (TextUtils.isEmpty(pastJson)) {
                    FenlaZoApp.instance.putString(
                        "sp_curr_ab_test_key", toJson
                    )
                }
                FenlaZoApp.instance.putString("sp_latest_ab_test_key", toJson)
                /**
                 * abTest value 的归档更新
                 */
                val oldTagsMap: HashMap<String, String> = HashMap()
                // tags maps each tag to its list of keys, and this loop inverts it so each key
                // points to its tag. If a key appears under two tags, the tag iterated last wins.
                // tags must be non-null.
                for ((key, value) in testInfo.tags!!.entries) {
                    for (tags_key in value) {
                        oldTagsMap[tags_key!!] = key!!
                    }
                }
                // 保存历史tags信息
                TestSPUtil.saveOldTagsMap(oldTagsMap)
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = AbTestSaver<Any>()
    }
}
