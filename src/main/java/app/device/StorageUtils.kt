package app.device

import android.content.Context
import android.os.Environment
import java.io.File

object StorageUtils {

    /**
     * create=true,when getStoragePath it will create dir too.
     * but create=false, it will just convert appName to dir. it will not create dir.
     */
    fun getStoragePath(context: Context, appName: String?, create: Boolean): String {
        val appStorageDir: String
        try {
            // External app files dir only when storage is mounted and the dir resolves; otherwise
            // filesDir plus appName. Any exception returns "".
            appStorageDir = if ("mounted" == Environment.getExternalStorageState() && context.getExternalFilesDir(appName) != null)
                context.getExternalFilesDir(appName)?.absolutePath!!
            else
                context.filesDir.toString() + File.separator + appName

        } catch (e: Exception) {
            return ""
        }

        if (!create) {
            //it will just convert appName to dir. it will not create dir.
            return appStorageDir
        }

        // Creation failures are ignored; the path is returned even if the directory does not
        // exist.
        try {
            val baseDir = File(appStorageDir)
            if (!baseDir.exists()) {
                baseDir.mkdirs()
            }
        } catch (e: Exception) {
        }
        return appStorageDir
    }
}
