/*
 * Lazily creates a singleton that holds two nullable subscription handles and reads the cached
 * abTest result. getTestValue parses the stored current JSON into a TestInfo and returns the value
 * for a key. It also records that tag use through TestSPUtil and copies the stored tags to an
 * analytics user property. Disposer and DisposeOnError dispose the disposable handle.
 */
package app.abtest

import analytics.AnalyticsHost
import android.text.TextUtils
import com.fenlazo.FenlaZoApp
import com.fenlazo.abtest.bean.TestInfo
import com.fenlazo.abtest.utils.TestSPUtil
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable

class AbTestManager {
    @JvmField
    var disposable: Disposable? = null

    @JvmField
    var cache: Disposable? = null

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: AbTestManager? = null

        fun getInstance(): AbTestManager {
            // The volatile read skips the lock once the instance is set, and the second check
            // inside synchronized stops two threads from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AbTestManager().also { INSTANCE = it }
            }
        }

        /**
         * 拿取缓存起来的abTest值
         */
        @JvmStatic
        fun getTestValue(key: String): Any? {
            val currJson = FenlaZoApp.instance.getString("sp_curr_ab_test_key")
            val info: TestInfo? = if (!TextUtils.isEmpty(currJson)) {
                try {
                    // A malformed stored string is caught and treated like an empty cache, so the
                    // method returns null.
                    Gson().fromJson(currJson, TestInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // Null is returned only when no TestInfo could be read. A present TestInfo with a
            // missing key returns an empty string instead.
            if (info == null) {
                return null
            }
            val value: Any
            // data must be non-null here, and a key mapped to null throws at the second !!.
            if (info.data!!.containsKey(key)) {
                value = info.data!![key]!!
                TestSPUtil.updateTestTags(key, info)
            } else {
                value = ""
            }
            // 有tag时设置到统计的用户属性
            val tags = FenlaZoApp.instance.getString("sp_test_tags_key")
            // The tags come from storage rather than from info, so this runs even when the key was
            // not found.
            if (!TextUtils.isEmpty(tags)) {
                if (AnalyticsHost.instance.isAvailable) {
                    AnalyticsHost.instance.analytics.setUserProperty("abTestTag", tags)
                }
            }
            return value
        }
    }
}
