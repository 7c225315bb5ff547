package app.util

import android.graphics.Path
import android.text.TextUtils
import app.coloring2.PathCollector
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.pixplicity.sharp.SvgParseException
import belvera.BelveRa
import events.FlushScheduler
import events.FlushTasks
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.ceil
import sets.ObjectSet
import startup.StartupItem
import svg.SvgDrawable
import svg.SvgLoader

object CommonUtils : FeatureManager.Callback {

    /**
     * An empty collection returns existing as is, which may be null. A LinkedHashSet is mutated in
     * place. Anything else is copied into a new LinkedHashSet, which drops duplicates and keeps
     * insertion order.
     */
    fun <T> mergeCollections(existing: Collection<T>?, collection: Collection<T>): Collection<T>? {
        if (collection.isEmpty()) {
            return existing
        }
        if (existing == null) {
            return collection
        }
        if (existing is LinkedHashSet<T>) {
            existing.addAll(collection)
            return existing
        }
        val merged = LinkedHashSet(existing)
        merged.addAll(collection)
        return merged
    }

    fun parseSvgPaths(svg: File, mLinePath: Path): ArrayList<Path> {
        val loader = SvgLoader(svg)
        val paths = arrayListOf<Path>()
        // paths is filled by the listener while parse runs. It is complete only after parse
        // returns.
        loader.listener = PathCollector(paths, mLinePath)
        var svgStream: InputStream? = null
        val document = try {
            svgStream = loader.openStream()
            loader.parse(svgStream)
        } catch (e: IOException) {
            throw SvgParseException(e)
        } finally {
            // Closing happens in finally. A close failure is wrapped too and replaces any
            // exception already thrown from the try.
            if (svgStream != null) {
                try {
                    svgStream.close()
                    loader.source.close()
                } catch (e: IOException) {
                    throw SvgParseException(e)
                }
            }
        }
        val drawable = document.picture
        // Right and bottom are rounded up so a fractional edge is not cut off, for example 10.2
        // gives 11.
        SvgDrawable(drawable).setBounds(
            document.bounds.left.toInt(),
            document.bounds.top.toInt(),
            ceil(document.bounds.right.toDouble()).toInt(),
            ceil(document.bounds.bottom.toDouble()).toInt()
        )

        return paths
    }


    fun getUniqueKey(clazz: Class<*>): String {
        return "com.rousetime.android_startup.defaultKey:" + clazz.name
    }

    fun filterValid(originList: ArrayList<Any>): ObjectSet<Any> {
        val objectSet = ObjectSet<Any>()
        // An element that is not a StartupItem throws ClassCastException. Nulls and the
        // Placeholder instance are skipped.
        originList.forEach {
            val startup = it as StartupItem?
            if (startup != null && startup !== StartupItem.Placeholder.instance) {
                objectSet.add(it)
            }
        }
        return objectSet
    }

    /**
     * Schedules the flush only when enabled and FlushScheduler is not blocked by BelveRa.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            if (!BelveRa.isBlocked(FlushScheduler::class.java)) {
                // The inner catch swallows every Exception. Only other Throwables reach the outer
                // handler and are reported.
                try {
                    try {
                        FacebookSdk.getExecutor().execute(FlushTasks.instance)
                    } catch (e: Exception) {
                        // scheduling failures are ignored
                    }
                } catch (e: Throwable) {
                    BelveRa.report(FlushScheduler::class.java, e)
                }
            }
        }
    }
}
