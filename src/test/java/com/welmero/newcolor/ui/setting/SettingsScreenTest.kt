/*
 * Drives the settings activity through Robolectric and checks what each row does. Toggles are
 * saved to the app's key-value store and read back by a fresh activity, and the completed-pictures
 * switch reloads the home library. The rate, feedback, subscription, sign-in, sign-out and debug
 * rows start the expected intents or dialogs. Each test writes the store keys it depends on before
 * opening the screen, because the store outlives a single test. Teardown clears the low-end
 * override, test mode and the signed-in user so no test inherits them.
 */
package com.welmero.newcolor.ui.setting

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import app.binding.BaseTitleBinding
import app.binding.StatusBindingBase
import app.debug.DebugConfig
import app.debug.DebugFragment
import app.dialog.HintLightAreaDialog
import app.dialog.SignOutConfirmDialog
import app.media.MusicPlayer
import app.settings.SettingsFlags
import com.fenlazo.FenlaZoApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.home.ImageListFragment
import com.welmero.newcolor.ui.subs.SubsActivity
import com.welmero.newcolor.util.MemoryUtil
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The settings screen: its switches, hint area, rate, feedback, subscription, login and debug rows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreenTest {
    /**
     * A getter, not a stored field, so the instance is looked up on each use rather than when the
     * test class is constructed, before setup has run.
     */
    private val store get() = FenlaZoApp.instance

    @Before
    fun boot() {
        // Providers are created first; with lazy loading on, the next line is what builds the
        // application.
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
    }

    @After
    fun reset() {
        MemoryUtil.lowEndDevice = null
        DebugConfig.testMode = false
        FirebaseAuth.getInstance().setCurrentUserForTest(null)
    }

    /**
     * Gives the main looper one second of time, for delayed work such as the restart posted by the
     * debug dialog.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(): ActivityController<SettingsActivity> = Robolectric.buildActivity(SettingsActivity::class.java).setup()

    @Test
    fun switchesAreStoredAndReadBackAndMusicFollowsItsSwitch() {
        // Not low-end: the colour animation row shows.
        MemoryUtil.lowEndDevice = false
        // Music is started before the screen opens, so the switch has a playing player to pause.
        val music = MusicPlayer.getInstance()
        music.rawResId = R.raw.bgm
        music.active = true
        music.play()
        idle()
        assertTrue(music.mediaPlayer.isPlaying)

        val controller = open()
        val b = controller.get().binding
        assertTrue(b.soundBgm.isSelected && b.vibrateItem.isSelected && b.soundEffect.isSelected)
        assertTrue(b.colorAnim.visibility == View.VISIBLE && b.colorAnim.isSelected && !b.automaticColorSwitching.isSelected)
        // One click on each of the six toggles flips every one of them: five go from on to off,
        // and the automatic colour switch goes from off to on.
        listOf(b.soundBgm, b.vibrateItem, b.soundEffect, b.showCompletedImage, b.colorAnim, b.automaticColorSwitching)
            .forEach { it.performClick() }
        idle()
        // Music off pauses the playing music.
        assertFalse(music.active)
        assertFalse(music.mediaPlayer.isPlaying)
        // The defaults passed here are true, so a false result can only come from a stored value.
        assertFalse(store.getBoolean("theme_sound_status", true))
        assertFalse(store.getBoolean("vibrate_status", true))
        assertFalse(store.getBoolean("sound_effect_status", true))
        assertFalse(store.getBoolean("show_completed_status", true))
        assertFalse(SettingsFlags.isColorFillAnimEnabled())
        assertTrue(SettingsFlags.isColorSwitchEnabled())
        // The first activity is fully torn down, so the second must take its state from storage
        // and not from views.
        controller.pause().stop().destroy()

        val again = open().get().binding
        assertFalse(again.soundBgm.isSelected || again.vibrateItem.isSelected || again.soundEffect.isSelected)
        assertFalse(again.showCompletedImage.isSelected || again.colorAnim.isSelected)
        assertTrue(again.automaticColorSwitching.isSelected)
        // Music on plays again.
        again.soundBgm.performClick()
        idle()
        assertTrue(music.active && music.mediaPlayer.isPlaying)
    }

    @Test
    fun showCompletedSwitchReloadsTheLibraryWithoutFinishedPictures() {
        HostBoot.startContentServer()
        store.putBoolean("show_completed_status", true)
        val dao = AppDatabase2.getInstance().getDatabase().imgDetailDao()
        // A picture at progress 100 is the finished picture that hiding completed ones should
        // remove from the list.
        runBlocking(Dispatchers.IO) { dao.insert(ImgDetailEntity().apply { id = "lib001"; progress = 100f; zipUrl = "z"; thumbnail = "t"; color_type = "1" }) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // These lambdas look the fragments up again on each call, so the checks below see whatever
        // the fragment managers hold at that moment.
        val home = { main.get().supportFragmentManager.findFragmentByTag("library") as? HomeFragment }
        val list = { home()?.childFragmentManager?.findFragmentByTag("f0") as? ImageListFragment }
        idleUntil { list()?.contentAdapter?.items?.any { it.id == "lib001" } == true }

        home()!!.binding!!.tabInclude!!.settingIcon.performClick()
        // The settings icon only starts an intent; the settings activity is built from that
        // captured intent.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        settings.get().binding.showCompletedImage.performClick()
        // Requiring a non-empty list keeps a briefly cleared list from passing before the reload
        // has finished.
        idleUntil { list()!!.contentAdapter.items.let { it.isNotEmpty() && it.none { bean -> bean.id == "lib001" } } }
        settings.pause().stop().destroy()
        main.pause().stop().destroy()
        // The inserted row is removed so later tests see the database without it.
        runBlocking(Dispatchers.IO) { dao.deleteById("lib001") }
    }

    @Test
    fun hintAreaDialogStoresTheChosenArea() {
        // A stored area of 0 should preselect the first image.
        store.putInt("hint_light_area", 0)
        val activity = open().get()
        activity.binding.hintArea.performClick()
        val dialog = ShadowDialog.getLatestDialog() as HintLightAreaDialog
        val binding = dialog.getBinding<StatusBindingBase>()
        assertTrue(binding.firstImage.isSelected)
        binding.thirdImage.performClick()
        binding.statusText.performClick()
        // Picking the third image stores 2, so positions count from zero; tapping the status text
        // then closes the dialog.
        assertEquals(2, store.getInt("hint_light_area", 0))
        assertFalse(dialog.isShowing)
        // Reopened, it shows the stored choice.
        activity.binding.hintArea.performClick()
        assertTrue((ShadowDialog.getLatestDialog() as HintLightAreaDialog).getBinding<StatusBindingBase>().thirdImage.isSelected)
    }

    @Test
    fun rateOpensTheStoreFeedbackAMailAndSubscriptionTheSubsScreen() {
        val activity = open().get()
        val app = RuntimeEnvironment.getApplication()
        activity.binding.rateUs.performClick()
        val rate = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rate opens the store page for this app's own package.
        assertEquals(Uri.parse("market://details?id=" + app.packageName), rate.data)

        // A mail app is installed.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        shadowOf(app.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail"; name = "Mail" }
        })
        activity.binding.feedbackItem.performClick()
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        // The mail subject is the app name taken from resources.
        assertEquals(activity.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT))

        activity.binding.subsLayout.performClick()
        assertEquals(SubsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun loginRowSignsInThroughTheStandInAndSignOutAsksFirst() {
        // With the clicked flag false, the row shows its dot; one tap both hides the dot and saves
        // the flag.
        store.putBoolean("is_login_clicked", false)
        val activity = open().get()
        assertEquals(View.VISIBLE, activity.binding.loginDot.visibility)
        activity.binding.loginLayout.performClick()
        assertEquals(View.GONE, activity.binding.loginDot.visibility)
        assertTrue(store.getBoolean("is_login_clicked", false))
        // The sign-in flow starts; the stand-in's answer is cancelled, so the row still offers login.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.firebase.ui.auth.SIGN_IN", signIn.intent.action)
        shadowOf(activity).receiveResult(signIn.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.log_in_to_sync_data), activity.binding.loginText.text.toString())

        // A signed-in user (set by the test) is asked before signing out.
        FirebaseAuth.getInstance().setCurrentUserForTest(object : FirebaseUser() {
            override fun getUid() = "u1"
            override fun getPhotoUrl(): Uri = Uri.parse("file:///avatar.png")
        })
        // Called directly so the row is redrawn from the user just set.
        activity.updateLoginState()
        assertEquals(activity.getString(R.string.sign_out), activity.binding.loginText.text.toString())
        activity.binding.loginLayout.performClick()
        val confirm = ShadowDialog.getLatestDialog() as SignOutConfirmDialog
        assertTrue(confirm.isShowing)
        // tvSecond is the confirming button: after it and a second of idle time, no user remains
        // and the row offers login again.
        confirm.getBinding<BaseTitleBinding>().tvSecond.performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(activity.getString(R.string.log_in_to_sync_data), activity.binding.loginText.text.toString())
    }

    @Test
    fun versionAndTitleTapsUnlockTheDebugDialog() {
        // All three debug flags start false, so the unlock and the two dialog switches each show a
        // change.
        store.putBoolean("debug_settings", false)
        store.putBoolean("debug_hint_free", false)
        store.putBoolean("debug_test_mode", false)
        val activity = open().get()
        val title = activity.binding.settingsText
        // Locked: a long press opens nothing.
        title.performLongClick()
        assertFalse(ShadowDialog.getLatestDialog() is DebugFragment)
        // Three taps on the version and then three on the title unlock debug settings, save the
        // flag and show a toast with the text settings.
        repeat(3) { activity.binding.versionText.performClick() }
        repeat(3) { title.performClick() }
        assertTrue(DebugConfig.enabled)
        assertTrue(store.getBoolean("debug_settings", false))
        assertEquals("settings", ShadowToast.getTextOfLatestToast())

        title.performLongClick()
        val debug = ShadowDialog.getLatestDialog() as DebugFragment
        assertTrue(debug.isShowing)
        // settingThird turns on the hint-free flag and is drawn selected; settingFourth turns on
        // test mode both in memory and in the store.
        debug.mBinding.settingThird.performClick()
        assertTrue(store.getBoolean("debug_hint_free", false))
        assertTrue(debug.mBinding.settingThird.isSelected)
        debug.mBinding.settingFourth.performClick()
        assertTrue(DebugConfig.testMode && store.getBoolean("debug_test_mode", false))
        // A second later the app starts again from its launcher activity.
        idle()
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.welmero.newcolor.MainActivity", restart.component?.className)
        // The clear-task flag means the restart replaces the existing task instead of stacking on
        // top of it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
