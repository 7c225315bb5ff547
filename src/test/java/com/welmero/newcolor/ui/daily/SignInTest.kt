/*
 * Tests the 7-day sign-in reached from the home screen: the locked check-in collection's prompt,
 * the v1 SignDialog and v2 RewardSignDialog grids, the daily hint reward, overdue days, the
 * fourth-day bonus picture and the seventh-day unlock. Sign-in rows live in the database, while
 * the end time and unlock flag live in FenlaZoApp's store. boot clears all tables and zeroes
 * sign_7_end_time; reset undoes the keys the seventh day sets and tears down every activity
 * recorded in started. MainActivity.isNewUserABTest picks the grid that opens (true gives v2,
 * false gives v1), and signedBefore(n) makes the next sign day n+1.
 */
package com.welmero.newcolor.ui.daily

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collection.CollectionListFragment
import app.coloring.PaintFragment
import app.coloring2.ColorFlowFiles
import app.dialog.RewardSignDialog
import app.dialog.SignDialog
import app.dialog.SignInDialog
import app.dialog.SignInRewardDialog
import app.dialog.SlideFragment
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.SignEntity
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.home.ImageListFragment
import com.welmero.newcolor.ui.paint.ColorActivity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/** The 7-day sign-in: reached from a locked check-in collection, its two grids and their rewards. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {
    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        HostBoot.startContentServer()
        // Each test starts before any day is signed and with no sign-in ended.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        // 0 here means no sign-in has ended.
        FenlaZoApp.instance.putLong("sign_7_end_time", 0L)
    }

    private val started = ArrayList<ActivityController<*>>()

    @After
    fun reset() {
        FenlaZoApp.instance.putLong("sign_7_end_time", 0L)
        FenlaZoApp.instance.putBoolean("sign_unlock_theme_all", false)
        // Their EventBus registrations end with them.
        started.forEach { runCatching { it.pause().stop().destroy() } }
    }

    private val db get() = AppDatabase2.getInstance().getDatabase()

    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        // Only the container's fade-in and the library's tab layout filling are awaited before the
        // home fragment is used.
        idleUntil { activity.binding.frameContainer.alpha == 1f }
        val home = activity.supportFragmentManager.findFragmentByTag("library") as HomeFragment
        idleUntil { (home.binding?.tabLayout?.childCount ?: 0) > 0 }
        return home
    }

    /** The collections tab, laid out with its rows. */
    private fun collections(home: HomeFragment): CollectionListFragment {
        // Page 1 of the view pager is the collections tab, found among the child fragments under
        // tag f1.
        home.binding!!.viewPager.currentItem = 1
        idleUntil { (home.childFragmentManager.findFragmentByTag("f1") as? CollectionListFragment)?.adapter?.items?.isNotEmpty() == true }
        val list = home.childFragmentManager.findFragmentByTag("f1") as CollectionListFragment
        idleUntil { list.binding!!.recyclerView.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    private fun lock(list: CollectionListFragment): Int =
        list.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_lock)!!.visibility

    /** Opens the v2 grid from home and returns it once filled. */
    private fun grid2(home: HomeFragment, old: RewardSignDialog? = null): RewardSignDialog {
        // true selects the v2 grid, which showPickerDialog(true) then opens.
        MainActivity.isNewUserABTest = true
        home.showPickerDialog(true)
        // When old is given, waits for a new dialog instance instead of returning the one still
        // recorded as latest.
        idleUntil { (ShadowDialog.getLatestDialog() as? RewardSignDialog)?.let { it !== old && it.binding.recyclerView.adapter != null } == true }
        return ShadowDialog.getLatestDialog() as RewardSignDialog
    }

    /** Days signed before today, from the first day of the sign-in. */
    private fun signedBefore(days: Int) = runBlocking(Dispatchers.IO) {
        val today = LocalDate.now()
        // For days = 3 this inserts rows for 3, 2 and 1 days ago, all signed and none overdue, so
        // today becomes day 4.
        db.signInDao().insertAll(*(days downTo 1).map { SignEntity(0, today.minusDays(it.toLong()).toString(), true, false) }.toTypedArray())
    }

    private fun signToday(grid: RewardSignDialog) {
        // A click on the v2 grid's title signs today, and SignInDialog then reports the day
        // reached.
        grid.binding.titleText.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SignInDialog }
    }

    @Test
    fun aLockedCheckInCollectionOpensTheSignPromptWhoseGetOpensTheGrid() {
        val list = collections(home())
        assertEquals("col-checkin", list.adapter.items[0].id)
        assertEquals(View.VISIBLE, lock(list))
        // false makes the prompt's get button open the v1 grid.
        MainActivity.isNewUserABTest = false
        list.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SlideFragment }
        val prompt = ShadowDialog.getLatestDialog() as SlideFragment
        // The prompt's thumbnail is the collection's resource.
        assertEquals(list.adapter.items[0].resource, prompt.thumb)
        prompt.binding.getButton.performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? SignDialog)?.binding?.recyclerView?.adapter != null }
        // The prompt closes once the grid opens.
        assertFalse(prompt.isShowing)
        val grid = ShadowDialog.getLatestDialog() as SignDialog
        assertEquals(list.getString(R.string.sign_in), grid.binding.signText.text.toString())
    }

    @Test
    fun signingTodayGrantsItsRewardOnce() {
        val home = home()
        // v1 grid (the flag set at start picks v2 for new users).
        MainActivity.isNewUserABTest = false
        val main = home.requireActivity()
        val hintsBefore = FenlaZoApp.instance.getInt("hint_count", 0)
        home.showPickerDialog(true)
        idleUntil { (ShadowDialog.getLatestDialog() as? SignDialog)?.binding?.recyclerView?.adapter != null }
        val grid = ShadowDialog.getLatestDialog() as SignDialog
        assertEquals(main.getString(R.string.sign_in), grid.binding.signText.text.toString())
        // Signing day 1 grants one hint and shows SignInRewardDialog.
        grid.binding.signText.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SignInRewardDialog }
        // Day 1's reward: a hint.
        assertEquals(hintsBefore + 1, FenlaZoApp.instance.getInt("hint_count", 0))
        ShadowDialog.getLatestDialog().dismiss()

        home.showPickerDialog(true)
        // Waits for a newly opened grid, not the one that was dismissed.
        idleUntil { (ShadowDialog.getLatestDialog() as? SignDialog)?.let { it !== grid && it.binding.recyclerView.adapter != null } == true }
        val again = ShadowDialog.getLatestDialog() as SignDialog
        // Today is already signed, so the button reads come back tomorrow. A click on it opens
        // nothing and grants nothing, and after a second of looper time the latest dialog is still
        // this grid.
        assertEquals(main.getString(R.string.come_back_tomorrow), again.binding.signText.text.toString())
        again.binding.signText.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog() === again)
        assertEquals(hintsBefore + 1, FenlaZoApp.instance.getInt("hint_count", 0))
    }

    @Test
    fun aNewDayMarksTheDaysLeftUnsignedOverdueAndKeepsTheSignedOnes() {
        val today = LocalDate.now()
        runBlocking(Dispatchers.IO) {
            // Two days ago is signed and yesterday is left unsigned.
            db.signInDao().insertAll(SignEntity(0, today.minusDays(2).toString(), true, false), SignEntity(0, today.minusDays(1).toString(), false, false))
        }
        // Opening the grid processes the new day: yesterday becomes overdue, the signed day keeps
        // its state, and an unsigned row for today is added.
        grid2(home())
        val days = runBlocking(Dispatchers.IO) { db.signInDao().loadAllSignIns() }.associateBy { it.dayString }
        // associateBy keeps load order in its keys, so this also checks that the rows come back
        // oldest first.
        assertEquals(listOf(today.minusDays(2), today.minusDays(1), today).map { it.toString() }, days.keys.toList())
        assertFalse(days.getValue(today.minusDays(2).toString()).isOverdue)
        assertTrue(days.getValue(today.minusDays(1).toString()).isOverdue)
        assertFalse(days.getValue(today.toString()).isSigned)
    }

    @Test
    fun signingTodaysCellInTheSecondGridGrantsItsRewardOnce() {
        val home = home()
        val hintsBefore = FenlaZoApp.instance.getInt("hint_count", 0)
        val grid = grid2(home)
        val recycler: RecyclerView = grid.binding.recyclerView
        idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        // A click on cell 0 signs day 1, closes the grid and grants one hint.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SignInDialog }
        assertEquals(1, (ShadowDialog.getLatestDialog() as SignInDialog).day)
        assertFalse(grid.isShowing)
        assertEquals(hintsBefore + 1, FenlaZoApp.instance.getInt("hint_count", 0))
        ShadowDialog.getLatestDialog().dismiss()

        // Passing the first grid makes grid2 wait for a new instance.
        val again = grid2(home, grid)
        assertEquals(home.getString(R.string.come_back_tomorrow), again.binding.titleText.text.toString())
        again.binding.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog() === again)
        assertEquals(hintsBefore + 1, FenlaZoApp.instance.getInt("hint_count", 0))
    }

    @Test
    fun theFourthDayAddsTheRewardPictureAndSelectsTheBonusTab() {
        // Three signed days before today make today day 4.
        signedBefore(3)
        val home = home()
        val tabs = home.binding!!.tabLayout
        // Title of the library's last tab; Bonus is absent before the fourth day.
        val last = { (tabs.getChildAt(tabs.childCount - 1) as TextView).text.toString() }
        assertFalse(last() == "Bonus")
        signToday(grid2(home))
        assertEquals(4, (ShadowDialog.getLatestDialog() as SignInDialog).day)
        idleUntil { last() == "Bonus" }
        // The new Bonus tab is also the selected page.
        assertEquals(tabs.childCount - 1, home.binding!!.viewPager.currentItem)
        // Exactly one bonus row has source sign, the fourth day's picture.
        val reward = runBlocking(Dispatchers.IO) { db.bonusDao().getAll() }.single { it.source == "sign" }
        // Its thumbnail is on the content server too.
        assertEquals(200, (java.net.URL(reward.thumbnail).openConnection() as java.net.HttpURLConnection).responseCode)
        // The picture comes from the content server: a tap opens it, and its zip is downloaded and unpacked.
        idleUntil { (home.childFragmentManager.findFragmentByTag("f${tabs.childCount - 1}") as? ImageListFragment)?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null }
        // The Bonus page's child fragment is tagged f plus the last tab's index.
        val page = home.childFragmentManager.findFragmentByTag("f${tabs.childCount - 1}") as ImageListFragment
        page.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        // The tap starts ColorActivity with the reward picture's id.
        assertEquals("663c9f2e1450b785f6819d7c", intent.getStringExtra("id"))
        val paint = Robolectric.buildActivity(ColorActivity::class.java, intent).setup().also { started.add(it) }.get()
            .supportFragmentManager.fragments.filterIsInstance<PaintFragment>().single()
        // The paint screen is ready once its controller is set and the loading layout is gone; by
        // then the map file named by ColorFlowFiles must exist.
        idleUntil { paint.paintController != null && paint.binding!!.loadingLayout.visibility == View.GONE }
        assertTrue(ColorFlowFiles.mapFile("663c9f2e1450b785f6819d7c").exists())
    }

    @Test
    fun theSeventhDayEndsTheSignInAndUnlocksTheCheckInCollection() {
        // Six signed days before today make today day 7.
        signedBefore(6)
        val home = home()
        val list = collections(home)
        assertEquals(View.VISIBLE, lock(list))
        signToday(grid2(home))
        assertEquals(7, (ShadowDialog.getLatestDialog() as SignInDialog).day)
        // Day 7 stores an end time later than now and sets the unlock-all flag, and @After resets
        // both.
        assertTrue(FenlaZoApp.instance.getLong("sign_7_end_time", 0L) > System.currentTimeMillis())
        assertTrue(FenlaZoApp.instance.getBoolean("sign_unlock_theme_all", false))
        // SignRewardEvent: the check-in collection shows no lock.
        ShadowDialog.getLatestDialog().dismiss()
        idleUntil { lock(list) == View.GONE }
    }
}
