/*
 * Serves as a Sharp drawing callback. Each Path passed to a() that qualifies is added to the
 * shared paths list and also merged into the combined path. The three canvas hooks do nothing.
 */
package app.coloring2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.pixplicity.sharp.Sharp
import com.pixplicity.sharp.a_2

class PathCollector(
        private val paths: MutableList<Path>,
        private val path: Path
) : a_2 {
    override fun a(pathInfo: Any?, properties: Sharp.Properties?, canvas: Canvas, paint: Paint?): Any? {
        if (paint != null) {
            if (pathInfo is Path) {
                // Stroked paths are always kept, other styles only when properties are present,
                // and nothing is kept when there is no paint.
                if (paint.style == Paint.Style.STROKE) {
                    paths.add(pathInfo)
                    path.addPath(pathInfo)
                } else if (properties != null) {
                    paths.add(pathInfo)
                    path.addPath(pathInfo)
                }
            }
        }
        return pathInfo
    }

    override fun b(canvas: Canvas) {
    }

    override fun c(canvas: Canvas) {
    }

    override fun d(canvas: Canvas) {
    }
}
