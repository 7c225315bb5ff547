package skin

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.util.zip.ZipFile

/** One skin: a zip whose images stand in for the app's drawables of the same name. */
class SkinLoader(path: String) {
    /**
     * Opened once and kept open for the loader's life; a path that is no zip throws here, and
     * loadFrom relies on that.
     */
    private val zip = ZipFile(path)

    fun getDrawable(context: Context, name: String): Drawable? {
        // Matches the file name without folders or extension: "img/bg_home.png" and
        // "bg_home.9.png" both answer "bg_home". The first in zip order wins.
        val entry = zip.entries().asSequence()
            .firstOrNull { !it.isDirectory && it.name.substringAfterLast('/').substringBefore('.') == name }
            ?: return null
        // An entry that will not decode gives null, so the next skin is tried.
        val bitmap = zip.getInputStream(entry).use { BitmapFactory.decodeStream(it) } ?: return null
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * The skin's video, its first .mp4 entry, copied beside the zip so a player can open it (again
     * only when the copy's size differs); null when the skin has none.
     */
    fun videoFile(): File? {
        val entry = zip.entries().asSequence()
            .firstOrNull { !it.isDirectory && it.name.endsWith(".mp4", ignoreCase = true) }
            ?: return null
        val file = File(File(zip.name).parentFile, entry.name.substringAfterLast('/'))
        // A missing copy has length 0 and is written now; an entry of unknown size (-1) is copied
        // on every call.
        if (file.length() != entry.size) {
            zip.getInputStream(entry).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file
    }
}
