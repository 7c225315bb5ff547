/*
 * Checks under Robolectric that the base activity and the base dialog show their layouts through
 * data binding. The activity test also writes a one-image skin archive into a theme's folder and
 * selects that theme through the app's stored setting. It then applies skins and expects the open
 * screen's back button to show the archive's image. The setting and the skin loaders are reset
 * afterwards, so later tests see the app's own drawables.
 */
package app.base

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.binding.ListScreenBindingBase
import app.dialog.ConfirmDialog
import app.skin.DrawableProvider
import app.coloring2.ColorFlowFiles
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import skin.SkinFactoryBase
import java.awt.image.BufferedImage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BaseScreensTest {

    /** A screen of the app's own kind: the achievement list's layout on the base activity. */
    class ListScreen : BaseBindingActivity<ListScreenBindingBase>() {
        /**
         * activity_ach gives the screen the backButton that the skin test replaces.
         */
        override fun getLayoutId(): Int = R.layout.activity_ach
    }

    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
    }

    @Test
    fun baseActivityShowsItsLayoutThroughTheBindingAndTakesANewSkin() {
        val screen = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        val content = screen.findViewById<ViewGroup>(android.R.id.content)!!
        // The binding's root is the content view's first child, so the base activity set the
        // binding's root as its content.
        assertSame(screen.binding.root, content.getChildAt(0))
        val appBack = screen.binding.backButton.drawable

        // A theme whose skin holds its own back arrow: choosing it re-skins the open screen.
        val theme = "skin-test"
        File(ColorFlowFiles.topicDir(theme), "dark.zip").outputStream().use { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("drawable/ic_back.png"))
                // This writes a 4×4 PNG, and the re-skinned drawable must report that width.
                ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", zip)
                zip.closeEntry()
            }
        }
        FenlaZoApp.instance.putString("is_current_select_id", theme)
        var applied = false
        try {
            // applySkin suspends, so runBlocking waits for it, and its callback sets applied,
            // which is checked next.
            runBlocking { DrawableProvider.getInstance().applySkin(null) { applied = true } }
            assertTrue(applied)
            assertNotSame(appBack, screen.binding.backButton.drawable)
            assertEquals(4, screen.binding.backButton.drawable.intrinsicWidth)
        } finally {
            // The reset runs in finally even when an assertion fails, so the test theme does not
            // re-skin screens in later tests.
            FenlaZoApp.instance.putString("is_current_select_id", "")
            SkinFactoryBase.getInstance().skinLoaders.clear()
        }
    }

    @Test
    fun baseDialogShowsItsLayoutThroughTheBinding() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ConfirmDialog(host, "Delete this picture?", "Delete")
        var cancelled = false
        dialog.listener = object : ConfirmDialog.ConfirmListener {
            override fun onClick() {
                cancelled = true
            }
        }
        dialog.show()
        assertTrue(dialog.isShowing)
        assertSame(dialog.window!!.decorView, dialog.binding.root.rootView)
        assertEquals("Delete this picture?", dialog.binding.messageText.text.toString())
        // The second text given to ConfirmDialog labels its cancel button.
        assertEquals("Delete", dialog.binding.cancelButton.text.toString())

        // Clicking cancel both calls the listener's onClick and dismisses the dialog.
        dialog.binding.cancelButton.performClick()
        assertTrue(cancelled)
        assertFalse(dialog.isShowing)
    }
}
