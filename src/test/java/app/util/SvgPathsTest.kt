/*
 * Checks SvgPaths.parseSvgPaths on files written to a temporary folder, with native graphics so
 * that Path bounds are computed. One SVG mixes absolute and relative commands with a group
 * transform. Bad XML, bad path data and a missing file must each raise SvgParseException.
 */
package app.util

import android.graphics.Path
import android.graphics.RectF
import com.pixplicity.sharp.SvgParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SvgPathsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun bounds(path: Path) = RectF().also { path.computeBounds(it, true) }

    @Test
    fun lineArtPathsAndTheirUnion() {
        val svg = folder.newFile("paint.svg").apply {
            writeText(
                """<svg xmlns="http://www.w3.org/2000/svg" width="100" height="80" viewBox="0 0 100 80">
                  <path d="M10 10 h30 v20 H10 z m-5-5 h1" style="fill:none;stroke:#000"/>
                  <g transform="translate(50,0)"><path d="m0,40 l10-5 c5,0 10,5 10,10 s5,10 10,10 Q40 60 40 70 t0 5 Z"/></g>
                  <path d="M0 0 L100 80" fill="none"/>
                </svg>"""
            )
        }
        val linePath = Path()
        // Returns the kept paths and fills linePath as well; here linePath's bounds equal the
        // union of both.
        val paths = SvgPaths.parseSvgPaths(svg, linePath)
        // The stroked outline (after z the current point is back at 10,10), the group's filled shape
        // moved by its translate (the t control point reflects to 40,80); the unpainted line is left out.
        assertEquals(2, paths.size)
        // The rectangle spans 10..40 by 10..30. m-5-5 moves from 10,10 to 5,5 and h1 reaches 6,5,
        // widening the box to start at 5,5.
        assertEquals(RectF(5f, 5f, 40f, 30f), bounds(paths[0]))
        // Translated by 50, x runs from 0..40 to 50..90. y runs from 35, reached after l10-5, to
        // 80, the reflected control point, which lies past the t end point at 75.
        assertEquals(RectF(50f, 35f, 90f, 80f), bounds(paths[1]))
        assertEquals(RectF(5f, 5f, 90f, 80f), bounds(linePath))
    }

    @Test
    fun brokenFilesFailAsSvgParseException() {
        // One file ends inside an unclosed tag, the other has x where a coordinate belongs.
        val badXml = folder.newFile("xml.svg").apply { writeText("""<svg width="10" height="10"><path d="M0 0 L5 5"""") }
        val badData = folder.newFile("data.svg").apply { writeText("""<svg width="10" height="10"><path d="M0 0 L5 x"/></svg>""") }
        assertThrows(SvgParseException::class.java) { SvgPaths.parseSvgPaths(badXml, Path()) }
        assertThrows(SvgParseException::class.java) { SvgPaths.parseSvgPaths(badData, Path()) }
        // A missing file is wrapped too, with its FileNotFoundException kept as the cause.
        val missing = assertThrows(SvgParseException::class.java) {
            SvgPaths.parseSvgPaths(folder.root.resolve("none.svg"), Path())
        }
        assertTrue(missing.cause is FileNotFoundException)
    }
}
