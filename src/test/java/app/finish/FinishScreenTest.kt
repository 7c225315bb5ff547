/*
 * Exercises the result screen reached by completing a one-region 2 by 2 red picture, and the
 * preview sheet for a picture in progress. Before each test the file-provider roots are forgotten
 * and the providers created again, then the application, the content server and the API client are
 * started in that order. complete() runs the paint screen through HostBoot and returns the
 * ColorDetailFragment in the content frame. Tests then click its views and read the share dialog,
 * started intents, saved rows, preference counters, EventBus events and written files.
 */
package app.finish

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.View
import app.coloring2.ColorFlowFiles
import app.debug.DebugConfig
import app.dialog.SignDialog
import app.net.base.ApiHolder
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.paint.ColorActivity
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.paint.ColorPageHelper
import com.welmero.newcolor.ui.setting.SettingsActivity
import events.OpenScoreEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.time.Duration

/** The result screen after a one-region picture (2 by 2, red) is completed on the paint screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinishScreenTest {
    private val red = 0xFFFF0000.toInt()

    @Before
    fun boot() {
        HostBoot.forgetFileProviderRoots()
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        // The result screen asks the content server for its recommendations.
        HostBoot.startContentServer()
        ApiHolder.getApi()
    }

    /**
     * Writes a 2 by 2 PNG with every pixel in one colour.
     */
    private fun png(file: File, color: Int) = file.outputStream().use {
        Bitmap.createBitmap(IntArray(4) { color }, 2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    private fun saved(id: String): ImgDetailEntity? = runBlocking(Dispatchers.IO) {
        AppDatabase2.getInstance().getDatabase().imgDetailDao().getById(id)
    }

    /** Opens picture [id] on the paint screen, fills its one region and returns the result screen that follows. */
    private fun complete(id: String, categories: ArrayList<String> = arrayListOf()): ColorDetailFragment {
        // Categories default to none; only the feeling test passes DAILY.
        val intent = Intent(RuntimeEnvironment.getApplication(), ColorActivity::class.java)
            .putExtra("id", id).putExtra("resource", "https://cdn.paintapp.example/$id.zip").putExtra("thumb", "").putExtra("type", 1)
            .putStringArrayListExtra("categories", categories)
        // The cast fails unless the result screen fills the content frame after completion.
        return HostBoot.completeOneRegionPicture(intent).get().supportFragmentManager.findFragmentById(android.R.id.content) as ColorDetailFragment
    }

    private fun shareDialog(): ShareDialog = ShadowDialog.getLatestDialog() as ShareDialog

    @Test
    fun completionShowsTheFinishedPictureAndTheReplayPlaysItBackAgainOnTheReplayButton() {
        val result = complete("done")
        val b = result.binding!!
        // The preview is the finished picture, red at (1, 1).
        assertEquals(red, result.finishViewModel!!.previewBitmap!!.getPixel(1, 1))
        assertEquals(100f, saved("done")!!.progress)
        // The replay starts by itself and ends on the still picture.
        idleUntil { b.replayImage.visibility == View.VISIBLE }
        idleUntil { b.startLight.visibility == View.VISIBLE && b.replayImage.visibility == View.GONE }
        // A tap on the root restarts the replay at once: the replay image shows and the start
        // light hides until the replay ends again.
        b.rootLayout.performClick()
        assertEquals(View.VISIBLE, b.replayImage.visibility)
        assertEquals(View.GONE, b.startLight.visibility)
        idleUntil { b.startLight.visibility == View.VISIBLE }
    }

    @Test
    fun shareSharesTheImageThroughTheFileProviderAndSaveWritesItToTheGalleryOnceAllowed() {
        val result = complete("share")
        val activity = result.requireActivity()
        val pm = shadowOf(activity.packageManager)
        val sender = ComponentName("share.app", "share.app.Send")
        // Registers an activity that answers image sends, so the share has a target.
        pm.addActivityIfNotPresent(sender)
        pm.addIntentFilterForActivity(sender, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })

        result.binding!!.bottomLayout.performClick()
        assertEquals("Share", shareDialog().binding.tvType.text)
        shareDialog().binding.clImg.performClick()
        // The share goes through startActivityForResult with a chooser, which wraps the send
        // intent in EXTRA_INTENT.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("happy.color.number.zen.coloring.paint.art.fileprovider", uri.authority)
        // The shared image is written as the id plus .png under the app's external Pictures
        // directory.
        assertTrue(File(activity.getExternalFilesDir("Pictures"), "share.png").length() > 0)

        shareDialog().dismiss()
        result.binding!!.starLayout.performClick()
        assertEquals("Download", shareDialog().binding.tvType.text)
        // The permission is granted before the click, and the Saved toast confirms the write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shareDialog().binding.clImg.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Saved" }
    }

    @Test
    fun removingTheWatermarkWithNoAdReadySaysTheAdIsLoading() {
        val result = complete("mark")
        DebugConfig.enabled = false
        result.binding!!.bottomLayout.performClick()
        shareDialog().binding.ivRemoveWatermark.performClick()
        assertEquals("Ad is loading", ShadowToast.getTextOfLatestToast())
        // The remove button stays visible, so the watermark was not removed.
        assertEquals(View.VISIBLE, shareDialog().binding.ivRemoveWatermark.visibility)
    }

    @Test
    fun aChosenFeelingIsSavedWithTheDailyPictureAndItsCardDatesItToday() {
        // newStyle2 is a global flag, so finally sets it back for later tests.
        MainActivity.newStyle2 = true
        try {
            val result = complete("feel", arrayListOf("DAILY"))
            val picker = result.binding!!.shareItemBinding
            // Waits until the picker shows and its items have listeners, so the click is not lost.
            idleUntil { picker.rootView.visibility == View.VISIBLE && picker.feelingItem4.hasOnClickListeners() }
            picker.feelingItem4.performClick()
            idleUntil { saved("feel")?.feeling == 4 }
            // The feeling card dates the picture today.
            idleUntil { result.binding!!.dateText.text == "%02d".format(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) }
        } finally {
            MainActivity.newStyle2 = false
        }
    }

    @Test
    fun theServersRecommendationsAreListedAndATapOpensOneOnThePaintScreen() {
        val result = complete("lib001")
        // Waits for at least one recommendation with a non-empty id; the completed lib001 must not
        // be among them.
        idleUntil { result.adapter.items.any { it.id.isNotEmpty() } }
        assertTrue(result.adapter.items.none { it.id == "lib001" })
        val list = result.binding!!.recyclerView
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val first = result.adapter.items[0].id
        val activity = result.requireActivity()
        // A tap finishes this activity and starts the paint screen on the tapped picture's id.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ColorActivity::class.java.name, started.component!!.className)
        assertEquals(first, started.getStringExtra("id"))
    }

    /**
     * Counts OpenScoreEvent posts on the default EventBus; the test unregisters it in finally so
     * it cannot hear later tests.
     */
    class ScoreListener {
        var asked = 0

        /**
         * In EventBus's default posting mode the event is delivered on the poster's thread, so the
         * count is current right after onBackPressed.
         */
        @Subscribe
        fun onEvent(event: OpenScoreEvent) {
            asked++
        }
    }

    @Test
    fun leavingWithNoExitAdReadyGoesHomeAndTheSecondFinishedPictureAsksForAScore() {
        // One finished picture is stored, so this completion makes the second; no score dialog has
        // been shown yet.
        FenlaZoApp.instance.putInt("finished_count_total", 1)
        FenlaZoApp.instance.putInt("score_dialog_show_count", 0)
        val listener = ScoreListener()
        EventBus.getDefault().register(listener)
        try {
            val activity = complete("leave").requireActivity()
            DebugConfig.enabled = false
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
            assertEquals(1, listener.asked)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun theFifthFinishedPictureUnlocksAThemeWhoseDotAndSignInPickerHomeShowsOnReturning() {
        // Four finished pictures are stored, so this completion makes the fifth.
        FenlaZoApp.instance.putInt("finished_count_total", 4)
        FenlaZoApp.instance.putBoolean("is_theme_entered", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // Waiting for full alpha lets the home screen's start finish before its tab dot is
            // read.
            idleUntil { main.get().binding.frameContainer.alpha == 1f }
            val home = main.get().supportFragmentManager.findFragmentByTag("library") as HomeFragment
            idleUntil { home.binding?.tabInclude?.dotTool2View?.visibility == View.GONE }
            // Home is paused and stopped, so it stays behind the paint and result screens.
            main.pause().stop()
            // v1 grid (the start picks v2 for new users).
            MainActivity.isNewUserABTest = false
            complete("fifth")
            assertTrue(FenlaZoApp.instance.getBoolean("theme_unlocked_id1", false))
            // The dot already shows on the stopped home screen; the sign-in dialog appears only
            // after it resumes.
            assertEquals(View.VISIBLE, home.binding!!.tabInclude!!.dotTool2View.visibility)
            main.start().resume()
            idleUntil { (ShadowDialog.getLatestDialog() as? SignDialog)?.isShowing == true }
        } finally {
            main.pause().stop().destroy()
        }
    }

    @Test
    fun thePreviewSheetContinuesResetsAndDeletesAPictureInProgress() {
        val id = "sheet"
        // A half-done row with region 1 coloured, plus a red thumbnail, makes the picture one in
        // progress.
        runBlocking(Dispatchers.IO) {
            AppDatabase2.getInstance().getDatabase().imgDetailDao().insert(ImgDetailEntity().also {
                it.id = id; it.progress = 50f; it.coloredNumbers = arrayListOf(1)
            })
        }
        ColorFlowFiles.ensureProjectDir(id)
        png(ColorFlowFiles.thumbFile(id), red)
        val host = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun sheet(): BottomSheetFragment {
            // Each opening comes 350 ms after the last on Robolectric's clock, which
            // SystemClock.sleep advances.
            SystemClock.sleep(350)
            ColorPageHelper.start(host, 50f, id, "zip", "thumb", null, 1, "library", 0L, null)
            idleUntil { ShadowDialog.getLatestDialog() is BottomSheetFragment && ShadowDialog.getLatestDialog().isShowing }
            return ShadowDialog.getLatestDialog() as BottomSheetFragment
        }

        sheet().binding.btnContinue.performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(id, shadowOf(host).nextStartedActivity.getStringExtra("id"))

        // In the confirm dialog that follows, cancelButton is the button that carries out the
        // reset: the row drops to progress 0 with no coloured regions, and the paint screen is
        // started again.
        sheet().binding.ivReset.performClick()
        (ShadowDialog.getLatestDialog() as app.dialog.ConfirmDialog).binding.cancelButton.performClick()
        idleUntil { saved(id)?.progress == 0f }
        assertTrue(saved(id)!!.coloredNumbers.isEmpty())
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }

        // Delete asks the same way; after cancelButton the row is gone and the project directory
        // holds no files, or no longer exists, in which case listFiles returns null.
        sheet().binding.ivDelete.performClick()
        (ShadowDialog.getLatestDialog() as app.dialog.ConfirmDialog).binding.cancelButton.performClick()
        idleUntil { saved(id) == null }
        assertNull(ColorFlowFiles.projectDir(id).listFiles()?.firstOrNull())
    }

    @Test
    fun theVideoButtonWritesTheColouringFramesIntoTheVideoFileAndSharesIt() {
        // The device's AVC encoder; the frames themselves go through the encoder stand-in.
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(
            org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(
                    org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(android.media.MediaFormat.createVideoFormat("video/avc", 512, 512))
                        .setColorFormats(intArrayOf(21)).build()
                ).build()
        )
        val result = complete("video")
        val activity = result.requireActivity()
        result.binding!!.bottomLayout.performClick()
        shareDialog().binding.clVideo.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", sent.type)
        val video = ColorFlowFiles.videoFile("video")
        // One JPEG per frame: the empty one, one for the red and the whole picture.
        val bytes = video.readBytes()
        // Counts JPEG start markers, the byte pair FF D8; the range stops one short of the end so
        // bytes[it + 1] stays in bounds.
        assertEquals(3, (0 until bytes.size - 1).count { bytes[it] == 0xFF.toByte() && bytes[it + 1] == 0xD8.toByte() })
    }
}
