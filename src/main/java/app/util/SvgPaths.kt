/*
 * Parses an SVG file with the Sharp library. A PathCollector listener gathers path data into a
 * list, and that list is returned.
 */
package app.util

import android.graphics.Path
import app.coloring2.PathCollector
import com.pixplicity.sharp.SvgParseException
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.math.ceil
import com.pixplicity.sharp.SharpDrawable as SvgDrawable
import com.pixplicity.sharp.Sharp as SvgLoader

/** The picture's line art: paint.svg read into paths. */
object SvgPaths {

    /**
     * The returned list is filled only through the listener while parse runs. mLinePath is handed
     * to the collector as well.
     */
    fun parseSvgPaths(svg: File, mLinePath: Path): ArrayList<Path> {
        val loader = SvgLoader(svg)
        val paths = arrayListOf<Path>()
        loader.listener = PathCollector(paths, mLinePath)
        var svgStream: InputStream? = null
        val document = try {
            svgStream = loader.openStream()
            loader.parse(svgStream)
        } catch (e: IOException) {
            throw SvgParseException(e)
        } finally {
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
        SvgDrawable(drawable).setBounds(
            document.bounds.left.toInt(),
            document.bounds.top.toInt(),
            ceil(document.bounds.right.toDouble()).toInt(),
            ceil(document.bounds.bottom.toDouble()).toInt()
        )

        return paths
    }
}
