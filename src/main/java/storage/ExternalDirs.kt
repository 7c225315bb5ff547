package storage

import android.content.Context
import java.io.File

object ExternalDirs {
    /**
     * The file or directory at relPath under the app's external files directory, or under its
     * internal files directory when no external storage is there. With create, relPath is made as
     * a directory.
     */
    @JvmStatic
    fun resolveDir(context: Context, relPath: String, create: Boolean): File {
        // getExternalFilesDir is null while external storage is not mounted.
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val file = File(base, relPath)
        if (create && !file.exists()) {
            // A failed mkdirs is not reported; the File comes back either way.
            file.mkdirs()
        }
        return file
    }
}
