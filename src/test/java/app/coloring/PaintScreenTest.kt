/*
 * Drives the colouring screen end to end under Robolectric with native graphics. Each test writes
 * a 6 by 2 region map and its finished picture into the project directory, stores the resource's
 * fingerprint and starts ColorActivity with that picture's extras; two tests instead fetch the
 * picture from the local content server. The helpers idle the main looper until the canvas is laid
 * out, pick palette entries through its RecyclerView, and map bitmap pixels to touches through the
 * edit view's matrix. Results are read from the paint bitmap, the layout's region cells and the
 * saved database row.
 */
package app.coloring

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.coloring2.ColorFlowFiles
import app.finish.ColorDetailFragment
import app.util.MD5Utils
import com.welmero.colorlib.FillColorCalculator
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.paint.ColorActivity
import com.welmero.newcolor.view.paint.FillColorLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.abs

/** The paint screen in ColorActivity on a 6 by 2 picture: regions 1 and 3 red (colour 1), region 2 green (colour 2). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaintScreenTest {
    private val red = 0xFFFF0000.toInt()
    private val green = 0xFF00FF00.toInt()
    /**
     * Minus one is the ARGB int 0xFFFFFFFF, opaque white; it marks the map's unnumbered columns
     * and stays white in every picture.
     */
    private val w = -1

    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
    }

    private fun writePng(file: File, pixels: IntArray) {
        // Pixels are row-major, so index y * 6 + x is pixel (x, y): index 9 is (3, 1). PNG is
        // lossless, so each colour reads back exactly.
        val bitmap = Bitmap.createBitmap(pixels, 6, 2, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The picture's files as a download leaves them, with the zip's fingerprint stored. */
    private fun picture(id: String): Intent {
        ColorFlowFiles.ensureProjectDir(id)
        // A map pixel's colour holds its region number. Row 0 reads 1 1 w 2 2 w and row 1 reads 1
        // 1 w 3 3 w, so region 1 is x 0-1 on both rows, region 2 is x 3-4 on row 0 and region 3 is
        // x 3-4 on row 1.
        val r1 = 0xFF000001.toInt(); val r2 = 0xFF000002.toInt(); val r3 = 0xFF000003.toInt()
        writePng(ColorFlowFiles.mapFile(id), intArrayOf(r1, r1, w, r2, r2, w, r1, r1, w, r3, r3, w))
        writePng(ColorFlowFiles.finishedFile(id), intArrayOf(red, red, w, green, green, w, red, red, w, red, red, w))
        val zip = "https://cdn.paintapp.example/$id.zip"
        // The key is the id with a fixed prefix, and the value is the MD5 of the same resource
        // string passed below, so the two must match.
        FenlaZoApp.instance.putString("MD5_ZIP$id", MD5Utils.md5Hex(zip))
        return Intent(RuntimeEnvironment.getApplication(), ColorActivity::class.java)
            .putExtra("id", id).putExtra("resource", zip).putExtra("thumb", "").putExtra("type", 1)
    }

    /**
     * Advances the paused main looper's clock by ms and runs the tasks that fall due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun paint(controller: ActivityController<ColorActivity>) =
        controller.get().supportFragmentManager.fragments.filterIsInstance<PaintFragment>().single()

    /** Opens the picture and waits until its canvas and palette are built and the loading screen is gone. */
    private fun open(intent: Intent): PaintFragment {
        val fragment = paint(Robolectric.buildActivity(ColorActivity::class.java, intent).setup())
        // All three must hold: the paint controller exists, the edit view has a positive scaled
        // width so its matrix is usable by tap, and the loading layout is gone.
        idleUntil {
            val layout = fragment.binding!!.fillColorLayout
            fragment.paintController != null && layout.mEditView.sWidth > 0f && fragment.binding!!.loadingLayout.visibility == View.GONE
        }
        return fragment
    }

    /** A click on the palette's button for colour number [index] (0-based). */
    private fun choose(fragment: PaintFragment, index: Int) {
        val list = fragment.binding!!.colorGroupList
        // A RecyclerView has no view holder for a position until that position is laid out, so the
        // list scrolls there first and the click waits for the holder.
        list.scrollToPosition(index)
        idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idleUntil { fragment.binding!!.fillColorLayout.selectedIndex == index }
    }

    /** A finger tap on the view over map pixel (x, y). */
    private fun tap(layout: FillColorLayout, x: Int, y: Int) {
        // The pixel's centre, not its corner, is mapped: mapPoints turns bitmap coordinates into
        // view coordinates in place, so with scale s and offset (tx, ty) pixel (0, 1) lands at (tx
        // + 0.5s, ty + 1.5s).
        val point = floatArrayOf(x + 0.5f, y + 0.5f)
        layout.mEditView.mMatrix.mapPoints(point)
        val time = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, point[0], point[1], 0))
    }

    /**
     * Copies the bitmap with a stride of 6, so element 0 is pixel (0, 0) and element 9 is (3, 1).
     */
    private fun pixels(layout: FillColorLayout) = IntArray(12).also { layout.paintBitmap!!.getPixels(it, 0, 6, 0, 0, 6, 2) }

    private fun saved(id: String): ImgDetailEntity? = runBlocking(Dispatchers.IO) {
        AppDatabase2.getInstance().getDatabase().imgDetailDao().getById(id)
    }

    @Test
    fun aTapFillsOnlyARegionOfTheSelectedColourAndTheLastRegionCompletesThePicture() {
        val fragment = open(picture("tap"))
        val layout = fragment.binding!!.fillColorLayout
        choose(fragment, 0)
        // Colour 1's open regions show the hint layer (transparent); colour 2's stay white.
        assertArrayEquals(intArrayOf(0, 0, w, w, w, w, 0, 0, w, 0, 0, w), pixels(layout))
        // (0, 1) is in region 1; the wait on element 0, pixel (0, 0), shows that one tap fills the
        // whole region.
        tap(layout, 0, 1)
        idleUntil { pixels(layout)[0] == red }
        // Region 1 is red, region 3 still shows the hint layer and region 2 stays white.
        val afterFirst = intArrayOf(red, red, w, w, w, w, red, red, w, 0, 0, w)
        assertArrayEquals(afterFirst, pixels(layout))
        // Region 2 is colour 2, and region 1 is filled already: neither tap changes a pixel.
        tap(layout, 3, 0)
        tap(layout, 1, 0)
        // A second of idling lets any fill a tap might start finish before the pixels are
        // compared.
        idle(1000)
        assertArrayEquals(afterFirst, pixels(layout))
        assertFalse(layout.cellMap["2"]!!.filled)

        // (4, 1) is region 3, colour 1's last open region; colour 2 is then chosen and (4, 0)
        // fills region 2.
        tap(layout, 4, 1)
        choose(fragment, 1)
        tap(layout, 4, 0)
        // The last region completes the picture: progress 100 is saved and the result screen takes
        // over.
        val activity = fragment.requireActivity()
        idleUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) is ColorDetailFragment }
        assertArrayEquals(intArrayOf(red, red, w, green, green, w, red, red, w, red, red, w), pixels(layout))
        idleUntil { saved("tap")?.progress == 100f }
        // coloredNumbers keeps the fill order, 1 then 3 then 2, not region order.
        assertEquals(listOf(1, 3, 2), saved("tap")!!.coloredNumbers)
    }

    @Test
    fun progressIsSavedOnLeavingAndTheReopenedPictureShowsTheSameRegionsFilled() {
        val fragment = open(picture("reopen"))
        val layout = fragment.binding!!.fillColorLayout
        choose(fragment, 0)
        tap(layout, 1, 1)
        idleUntil { pixels(layout)[0] == red }
        fragment.requireActivity().onBackPressed()
        idleUntil { saved("reopen")?.coloredNumbers == listOf(1) }
        // Progress counts regions, not pixels: one of three regions gives 100 / 3 = 33.33, though
        // region 1 covers 4 of the 8 region pixels.
        assertEquals(100f / 3, saved("reopen")!!.progress, 0.01f)
        // The thumbnail is written after the row, on the same worker.
        idleUntil { File(ColorFlowFiles.projectDir("reopen"), "reopenthumb").exists() }

        // picture() writes the same files again; the fill state comes back from the saved row.
        val reopened = open(picture("reopen")).binding!!.fillColorLayout
        assertArrayEquals(intArrayOf(red, red, w, w, w, w, red, red, w, w, w, w), pixels(reopened))
        assertEquals(listOf(true, false, false), listOf("1", "2", "3").map { reopened.cellMap[it]!!.filled })
    }

    @Test
    fun aHintZoomsToAnOpenRegionOfTheSelectedColourAndWithNoneLeftAsksForAnAd() {
        val fragment = open(picture("hint"))
        val layout = fragment.binding!!.fillColorLayout
        val store = FenlaZoApp.instance
        store.putInt("new_user_hint_count_used", 0)
        store.putInt("hint_count", 0)
        choose(fragment, 0)
        // Filling region 1 leaves region 3 as colour 1's only open region, so the hint has one
        // place to go.
        tap(layout, 0, 0)
        idleUntil { pixels(layout)[0] == red }
        fragment.binding!!.hintContainer.performClick()
        idle(1000)
        // Region 3 (x 3-4, y 1) is colour 1's open one: the view now centres it, and one free hint is spent.
        val centre = floatArrayOf(4f, 1.5f)
        layout.mEditView.mMatrix.mapPoints(centre)
        assertTrue(abs(centre[0] - layout.width / 2f) < 2 && abs(centre[1] - layout.height / 2f) < 2)
        assertEquals(1, store.getInt("new_user_hint_count_used", 0))
        assertFalse(layout.cellMap["3"]!!.filled)

        // No hints left: a rewarded ad is asked for; none is ready, so nothing is spent.
        store.putInt("new_user_hint_count_used", 5)
        fragment.binding!!.hintContainer.performClick()
        assertEquals("Ad is loading", ShadowToast.getTextOfLatestToast())
        assertEquals(0, store.getInt("hint_count", 0))
    }

    @Test
    fun theRecreatedScreenKeepsOnePaintPage() {
        val controller = Robolectric.buildActivity(ColorActivity::class.java, picture("recreate")).setup()
        // recreate() destroys the activity and builds a new one from its saved state, where the
        // fragment manager restores its fragments; the count shows that no second paint page is
        // added on top of the restored one.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<PaintFragment>().size)
    }

    @Test
    fun aPictureWhoseZipTheServerLacksClosesThePaintScreen() {
        val url = HostBoot.startContentServer()
        // The server has no zips/none.zip, so the download fails.
        val activity = Robolectric.buildActivity(ColorActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ColorActivity::class.java)
            .putExtra("id", "lib404").putExtra("resource", "${url}zips/none.zip").putExtra("thumb", "${url}thumbnail/none.png")
            .putExtra("type", 1)).setup().get()
        idleUntil { activity.isFinishing }
    }

    @Test
    fun aPictureFromTheContentServerOpensAndATapFillsARegion() {
        val url = HostBoot.startContentServer()
        val fragment = open(Intent(RuntimeEnvironment.getApplication(), ColorActivity::class.java)
            .putExtra("id", "lib001").putExtra("resource", "${url}zips/tiles.zip")
            .putExtra("thumb", "${url}thumbnail/tiles.png").putExtra("type", 1))
        assertTrue(ColorFlowFiles.mapFile("lib001").exists())
        val layout = fragment.binding!!.fillColorLayout
        choose(fragment, 0)
        val cell = layout.colorGroupBeanList[0].regionList.first()
        // mRegionPixels holds one value per map pixel in row-major order; regionOf turns a value
        // into a region id, so at is the index of that region's first pixel.
        val at = layout.mRegionPixels!!.indexOfFirst { FillColorCalculator.regionOf(it) == cell.id }
        // Index to coordinates: with width 6, index 9 gives x = 9 % 6 = 3 and y = 9 / 6 = 1.
        tap(layout, at % layout.mWidth, at / layout.mWidth)
        idleUntil { layout.paintBitmap!!.getPixel(at % layout.mWidth, at / layout.mWidth) == Color.parseColor(cell.colorHex) }
        assertTrue(cell.filled)
    }
}
