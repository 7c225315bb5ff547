package skin

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import androidx.core.content.ContextCompat
import callback.SkinHost
import java.io.File
import java.io.IOException
import java.util.Vector
import java.util.function.Supplier

/**
 * The skin engine: the skins in use, first to last, and the screens that show them. A drawable
 * comes from the first skin that has one of its name, else from the app's own resources.
 */
class SkinFactoryBase {
    /**
     * Must be set before any getter runs: each one dereferences it with !! and throws otherwise.
     */
    var context: Context? = null

    /**
     * Order is priority: the first loader holding a name wins. Vector's methods are synchronized.
     */
    val skinLoaders = Vector<SkinLoader>()

    /** Skin name to the path of its zip. */
    var lightPaths: ArrayMap<String, String>? = null

    /** Loaders already read, by path. */
    val loaderCache = HashMap<String, SkinLoader>()

    /** The screens to refresh when the skin changes. */
    var activities: ArrayList<SkinHost?>? = null
    val hosts get() = activities

    /**
     * IOException covers ZipException too, so a missing or broken zip gives null. Failures are not
     * cached, so the path is retried on the next call.
     */
    fun loadFrom(path: String): SkinLoader? = try {
        SkinLoader(path).also { loaderCache[path] = it }
    } catch (e: IOException) {
        null
    }

    /** The loaders of the skin zips [skinPaths], each read once; paths that are no zip are skipped. */
    fun loadersFor(skinPaths: List<String>): List<SkinLoader> = skinPaths.mapNotNull { loaderCache[it] ?: loadFrom(it) }

    /** A drawable from [loaders] (the skins in use unless given), first to last, else the app's own. */
    @JvmOverloads
    fun getDrawable(resId: Int, loaders: List<SkinLoader> = skinLoaders): Drawable? {
        val context = context!!
        // Skins are matched by entry name, not id; a resId with no entry throws NotFoundException.
        val name = context.resources.getResourceEntryName(resId)
        for (loader in loaders) {
            loader.getDrawable(context, name)?.let { return it }
        }
        // Reached when no skin has the name, or every match fails to decode.
        return ContextCompat.getDrawable(context, resId)
    }

    /** Skins carry images only, so colours are the app's own. */
    fun getColor(resId: Int): Int = ContextCompat.getColor(context!!, resId)

    fun getTextColor(resId: Int): ColorStateList? = ContextCompat.getColorStateList(context!!, resId)

    /** Skins carry images only, so music always comes from the app's raw resources. */
    fun loadAudio(skinHistory: Any?, rawResId: Int): AssetFileDescriptor =
        context!!.resources.openRawResourceFd(rawResId)

    /**
     * The video of the first skin that carries one: of the zips [skinPaths], or of the skins in
     * use when null. Null when none has a video.
     */
    fun loadVideo(skinPaths: List<String>?): File? {
        // toList snapshots the Vector, so skins changing during the search do not disturb it.
        val loaders = skinPaths?.let { loadersFor(it) } ?: skinLoaders.toList()
        // The first skin with a video wins, and that call may copy the video to disk.
        return loaders.firstNotNullOfOrNull { it.videoFile() }
    }

    companion object {
        private val sInstance: SkinFactoryBase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SkinFactoryBase() }

        @JvmStatic
        fun getInstance(): SkinFactoryBase = sInstance

        /**
         * The same single instance, for callers that take a Supplier.
         */
        val holder = Supplier { sInstance }
    }
}
