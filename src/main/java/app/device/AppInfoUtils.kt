/*
 * Reads app and device facts from the Application: the installed version name and a coarse memory
 * tier from total RAM.
 */
package app.device

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

object AppInfoUtils {

    fun getVersionName(application: Application): String {
        val packageName: String? = application.packageName
        // Stays "" when the package name is null or empty or the package lookup fails.
        var versionName = ""
        if (!TextUtils.isEmpty(packageName))
            try {
                val packageInfo: PackageInfo? = application.packageManager.getPackageInfo(packageName!!, 0)
                versionName = packageInfo?.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        return versionName
    }

    fun getMemoryLevel(application: Application): String {
        val am = (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        val layoutInflater = ActivityManager.MemoryInfo()
        am.getMemoryInfo(layoutInflater)
        // Converts bytes to GiB, so a 4 GiB device gives 4.0, "high"; exactly 3.0 gives "low".
        val totalMem = layoutInflater.totalMem / 1024.0f/ 1024 / 1024
        return if (totalMem > 3) "high" else "low"
    }
}
