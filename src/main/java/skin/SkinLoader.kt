package skin

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.util.zip.ZipFile

/** One skin: a zip whose images stand in for the app's drawables of the same name. */
class SkinLoader(path: String) {
    private val zip = ZipFile(path)

    fun getDrawable(context: Context, name: String): Drawable? {
        val entry = zip.entries().asSequence()
            .firstOrNull { !it.isDirectory && it.name.substringAfterLast('/').substringBefore('.') == name }
            ?: return null
        val bitmap = zip.getInputStream(entry).use { BitmapFactory.decodeStream(it) } ?: return null
        return BitmapDrawable(context.resources, bitmap)
    }
}
