/*
 * Robolectric tests for the daily tab inside MainActivity, for DailyChallengeActivity and for
 * DailyChallengeImageActivity. A finished day is seeded as an ImgDetailEntity row with id "daily-"
 * plus the LocalDate string and progress 100, and a month's challenge picture has id "challenge-"
 * plus the YearMonth. The database is not cleared between tests here, so a test that needs a gap
 * deletes that row itself. Activities are recorded in started and destroyed in reset(), which also
 * sets the A/B flag back to false.
 */
package com.welmero.newcolor.ui.daily

import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.daily.DailyFeelingGuideDialog
import app.device.StorageUtils
import app.daily.DailyFragment
import app.dialog.ChallengeImageDialog
import app.dialog.ChallengeRewardDialog
import app.dialog.ShareChallengeDialog
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.paint.ColorActivity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth

/** The daily tab, its challenge card and gifts, the daily challenge screen and the 7-day sign-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DailyTest {
    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        HostBoot.startContentServer()
    }

    private val started = ArrayList<ActivityController<*>>()

    @After
    fun reset() {
        MainActivity.newStyle2 = false
        // Their EventBus registrations end with them.
        started.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Ids use LocalDate.toString(), the ISO yyyy-MM-dd form, to match "daily-" ids read back by
     * the tab.
     */
    private fun finish(vararg days: LocalDate) = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase2.getInstance().getDatabase().imgDetailDao()
        days.forEach { day -> dao.insert(ImgDetailEntity().apply { id = "daily-$day"; progress = 100f }) }
    }

    private fun relayout(fragment: DailyFragment) = relayout(fragment.requireView())

    /**
     * Measures the view at exactly 1080 by 1920 and lays it out, so the RecyclerView binds its
     * visible rows and findViewHolderForAdapterPosition can return them.
     */
    private fun relayout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Only waits for frameContainer to reach alpha 1, unlike the library tests, which also wait
     * for the tabs.
     */
    private fun mainActivity(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        idleUntil { activity.binding.frameContainer.alpha == 1f }
        return activity
    }

    /**
     * Clicking titleLayout switches to the daily tab. The wait ends when the fragment tagged
     * "daily" exists and its adapter has items.
     */
    private fun dailyTab(activity: MainActivity): DailyFragment {
        activity.binding.titleLayout.performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("daily") as? DailyFragment)?.dailyAdapter?.items?.isNotEmpty() == true }
        val fragment = activity.supportFragmentManager.findFragmentByTag("daily") as DailyFragment
        // Laid out, so the rows are bound.
        relayout(fragment)
        return fragment
    }

    @Test
    fun dailyTabListsTheMonthAndATapOpensThePaintScreen() {
        val today = LocalDate.now()
        finish(today)
        val activity = mainActivity()
        val items = dailyTab(activity).dailyAdapter.items
        // The leading types are 3, 0 and 1. The type-0 row carries today's picture, and the type-1
        // row's finishedMap marks today as done.
        assertEquals(listOf(3, 0, 1), items.take(3).map { it.type })
        assertEquals(today.toString(), items[1].libraryBean!!.id.removePrefix("daily-"))
        assertEquals(true, items[2].finishedMap!![today.toString()])
        val days = items.filter { it.type == DailyFragment.TYPE_DAY }
        // There is one TYPE_DAY row for each day of the month up to today, so on the 10th there
        // are 10.
        assertEquals(today.dayOfMonth, days.size)
        assertEquals(100f, days.first().libraryBean!!.progress)

        val recycler = activity.findViewById<RecyclerView>(R.id.rv)!!
        // Position 3 is the first row after the three leading rows, and its click launches
        // ColorActivity directly.
        recycler.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ColorActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun dailyTabClickShowsTheFeelingGuideOnce() {
        val activity = mainActivity()
        // The A/B flag the tab click reads (read at start from the A/B config).
        MainActivity.newStyle2 = true
        dailyTab(activity)
        idleUntil { ShadowDialog.getLatestDialog() is DailyFeelingGuideDialog }
        assertTrue(FenlaZoApp.instance.getBoolean("daily_feeling_guide", false))
        ShadowDialog.getLatestDialog().dismiss()
        // After the guide is recorded as shown, leaving the tab and clicking back onto it opens no
        // new dialog, so the latest dialog is still the dismissed one.
        activity.binding.descLayout.performClick()
        activity.binding.titleLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun challengeCardCountsTheStreakAndGiftsAreClaimedOnce() {
        val today = LocalDate.now()
        // Finished days in a row up to today, within this month; a gap ends the streak.
        val streakDays = (0..2).map { today.minusDays(it.toLong()) }.filter { it.month == today.month }
        runBlocking(Dispatchers.IO) { AppDatabase2.getInstance().getDatabase().imgDetailDao().deleteById("daily-${today.minusDays(3)}") }
        finish(*streakDays.toTypedArray(), today.minusDays(4))
        // Before any gift is claimed, the challenge picture list is empty.
        assertTrue(challengePictures().imageAdapter.items.isEmpty())
        val fragment = dailyTab(mainActivity())
        val card = fragment.dailyAdapter.items[0]
        assertEquals(streakDays.size, card.signDays)

        // A reached 3-day gift opens its reward dialog and records the month's pref.
        card.signDays = 3
        fragment.dailyAdapter.notifyItemChanged(0)
        val gift3 = { fragment.requireView().findViewById<View>(R.id.iv_gift_3)!! }
        relayout(fragment)
        gift3().performClick()
        idleUntil { ShadowDialog.getLatestDialog() is ChallengeRewardDialog }
        // The claim key is the prefix plus YearMonthUtil.currentYearMonth(), and it is read only
        // after the dialog is dismissed and the looper idled.
        val key = "is_challenge_reward_received_3" + app.coloring2.YearMonthUtil.currentYearMonth()
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(FenlaZoApp.instance.getBoolean(key, false))
        // Claimed: a second tap opens nothing.
        relayout(fragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        gift3().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The 7-day gift's month card carries this month's challenge picture.
        card.signDays = 7
        fragment.dailyAdapter.notifyItemChanged(0)
        relayout(fragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        fragment.requireView().findViewById<View>(R.id.iv_gift_7)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is ChallengeImageDialog }
        val dialog = ShadowDialog.getLatestDialog() as ChallengeImageDialog
        val month = YearMonth.now()
        assertEquals("challenge-$month", dialog.library!!.id)
        assertNotNull(FenlaZoApp.instance.getString("challenge_finished_time" + dialog.library!!.id))
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(FenlaZoApp.instance.getBoolean("is_challenge_reward_received_7" + app.coloring2.YearMonthUtil.currentYearMonth(), false))
        // The month's challenge is finished: the challenge picture list shows the year and its picture.
        assertTrue(FenlaZoApp.instance.getBoolean("is_current_month_challenge_finished$month", false))
        val pictures = challengePictures().imageAdapter.items
        // Type 1 is the year header and type 2 is the month's picture.
        assertEquals(listOf(1, 2), pictures.map { it.type })
        assertEquals("challenge-$month", pictures[1].libraryBean!!.id)
    }

    @Test
    fun challengeScreenMarksFinishedDaysAndPlayOpensTheSelectedDay() {
        val today = LocalDate.now()
        finish(today)
        val main = mainActivity()
        val fragment = dailyTab(main)
        // collapseCalendar launches DailyChallengeActivity, and the screen is then built from that
        // same intent.
        fragment.requireView().findViewById<View>(R.id.collapseCalendar)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DailyChallengeActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(DailyChallengeActivity::class.java, intent).setup().also { started.add(it) }.get()
        idleUntil { screen.imageList.isNotEmpty() && screen.libraryList.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // Only today is finished, so progress reads "1/" plus the days in the month, and the month
        // picture stays locked.
        assertEquals("1/${YearMonth.now().lengthOfMonth()}", screen.binding.tvProgress.text.toString())
        assertEquals(View.VISIBLE, screen.binding.lockIcon.visibility)
        // Today is finished, so the first open day is selected; Play opens it through MainActivity.
        val selected = screen.binding.calendarView.selectedCalendar
        // The selected calendar's string is compared with the first unfinished day's date with its
        // dashes removed.
        assertEquals(screen.imageList.first { it.progress < 100f }.date.replace("-", ""), selected.toString())
        // The launch is read from main's shadow, not the screen's, because Play goes through
        // MainActivity.
        screen.binding.tvPlay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val play = shadowOf(main).nextStartedActivity
        assertEquals(ColorActivity::class.java.name, play.component!!.className)

        // The list icon opens the challenge picture list.
        screen.binding.ivImageList.performClick()
        assertEquals(DailyChallengeImageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun finishingThePlayedPictureClosesTheChallengeScreen() {
        val main = mainActivity()
        // Built without an intent, unlike the calendar test's screen.
        val screen = Robolectric.buildActivity(DailyChallengeActivity::class.java).setup().also { started.add(it) }.get()
        idleUntil { screen.imageList.isNotEmpty() && screen.libraryList.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.tvPlay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val play = shadowOf(main).nextStartedActivity
        // The played day's picture, one region, filled by a tap.
        val paintScreen = HostBoot.completeOneRegionPicture(play).also { started.add(it) }.get()
        // Leaving the result screen of a first completion closes the challenge screen under it.
        assertFalse(screen.isFinishing)
        // A single back press finishes both the paint screen and the challenge screen under it.
        paintScreen.onBackPressed()
        assertTrue(paintScreen.isFinishing)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun monthPictureUnlocksWhenEveryDayOfTheMonthIsFinishedAndOnceFinishedIsShared() {
        // Last month's every day is finished, and its challenge row is finished too. The screen
        // then steps back one month and waits for that month's full day list.
        val last = YearMonth.now().minusMonths(1)
        finish(*(1..last.lengthOfMonth()).map { last.atDay(it) }.toTypedArray())
        runBlocking(Dispatchers.IO) { AppDatabase2.getInstance().getDatabase().imgDetailDao().insert(ImgDetailEntity().apply { id = "challenge-$last"; progress = 100f }) }
        val screen = Robolectric.buildActivity(DailyChallengeActivity::class.java).setup().also { started.add(it) }.get()
        idleUntil { screen.imageList.isNotEmpty() && screen.libraryList.isNotEmpty() }
        screen.binding.ivPrevMonth.performClick()
        idleUntil { screen.currentMonth == last.monthValue && screen.imageList.size == last.lengthOfMonth() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("${last.lengthOfMonth()}/${last.lengthOfMonth()}", screen.binding.tvProgress.text.toString())
        assertEquals(View.GONE, screen.binding.lockIcon.visibility)
        // The unlock key joins the year and monthValue, an Int, so the month has no leading zero.
        assertTrue(FenlaZoApp.instance.getBoolean("is_daily_challenge_image_unlocked${last.year}-${last.monthValue}", false))
        assertEquals("challenge-$last", screen.selectedBean!!.id)
        // The month picture is finished too: the button reads Share and opens its share card.
        assertEquals(screen.getString(R.string.share), screen.binding.tvPlay.text.toString())
        screen.binding.tvPlay.performClick()
        assertEquals("challenge-$last", (ShadowDialog.getLatestDialog() as ShareChallengeDialog).imageId)
    }

    /**
     * The wait ends when either the list or llContent is gone, whichever the loaded data leaves
     * hidden.
     */
    private fun challengePictures(): DailyChallengeImageActivity {
        val screen = Robolectric.buildActivity(DailyChallengeImageActivity::class.java).setup().also { started.add(it) }.get()
        // The loaded list hides the empty view or the list.
        idleUntil { screen.binding.recyclerView.visibility == View.GONE || screen.binding.llContent.visibility == View.GONE }
        return screen
    }

    @Test
    fun tappingAChallengePictureOpensItsShareCard() {
        // Last month's picture, unlocked and claimed on 2025/01/31.
        val last = YearMonth.now().minusMonths(1)
        FenlaZoApp.instance.putBoolean("is_daily_challenge_image_unlocked${last.year}-${last.monthValue}", true)
        // The key is "challenge_finished_time" followed by the id "challenge-" plus YearMonth, the
        // same join the gift test reads.
        FenlaZoApp.instance.putString("challenge_finished_timechallenge-$last", "2025/01/31")
        val screen = challengePictures()
        assertEquals(listOf(1, 2), screen.imageAdapter.items.map { it.type })
        relayout(screen.binding.root)
        // The year header does nothing; the picture opens its share card.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(ShadowDialog.getLatestDialog() is ShareChallengeDialog)
        // Scrolled to the picture, the row after the year header.
        screen.binding.recyclerView.scrollToPosition(1)
        relayout(screen.binding.root)
        screen.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is ShareChallengeDialog }
        val card = ShadowDialog.getLatestDialog() as ShareChallengeDialog
        assertEquals("challenge-$last", card.imageId)
        // tvBottom shows the stored finish-time string exactly as it was put.
        assertEquals("2025/01/31", card.binding.tvBottom.text.toString())
        // The card to share shows the picture; then Share draws it into share.png and hands it on through the FileProvider.
        idleUntil { card.view!!.findViewById<android.widget.ImageView>(R.id.iv_challenge)!!.drawable != null }
        HostBoot.forgetFileProviderRoots()
        card.binding.tvAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After Share, share.png in the pictures storage path is non-empty and the card is no
        // longer showing.
        assertTrue(File(StorageUtils.getStoragePath(screen, Environment.DIRECTORY_PICTURES, true), "share.png").length() > 0)
        assertFalse(card.isShowing)
    }
}
