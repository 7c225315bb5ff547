package helpers

import net.lingala.zip4j.ZipFile
import java.io.File

object ResultHelper {
    /** Unpacks the (password-protected) zip [file] into the folder [dir]. */
    @JvmStatic
    fun unzip(file: File, dir: String, password: CharArray) {
        // use closes the zip file even when extraction throws.
        ZipFile(file, password).use { it.extractAll(dir) }
    }
}
