/*
 * Robolectric tests that boot MainActivity against the local content server and drive the library
 * home tab: its category tabs, paged picture grids, taps into painting, the preview sheet, the
 * bonus tab, collections, the server popup and the header buttons. Each test calls home() first,
 * and the later helpers build on it: page() switches the pager, pictures() waits for a grid to
 * fill, and tap() clicks one row. Picture state is seeded as ImgDetailEntity rows in the shared
 * database and as keys in the FenlaZoApp store. Both are reset in boot(), and every activity a
 * helper builds is destroyed in destroyScreens().
 */
package com.welmero.newcolor

import com.welmero.newcolor.HostBoot.idleUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.ConfirmDialogBindingBase
import app.coloring.SharedEventSource
import app.collection.CollectionListFragment
import app.dialog.ConfirmDialog
import app.dialog.PopupDialog
import app.event.GalleryEvent
import app.event.PaintClosedEvent
import app.finish.BottomSheetFragment
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.BonusEntity
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.collection.CollectionDetailActivity
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.home.ImageListFragment
import com.welmero.newcolor.ui.paint.ColorActivity
import com.welmero.newcolor.ui.setting.SettingsActivity
import com.welmero.newcolor.ui.theme.ThemeListActivity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The library tab against the content server: categories, pages, taps, bonus, collections, popups, header. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LibraryTabTest {
    /**
     * Providers are created before the application is fetched, and the server is started after
     * that. popupList is cleared because the popup test waits for it to become non-null, and a
     * value left by an earlier test would satisfy that wait at once.
     */
    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        HostBoot.startContentServer()
        MainActivity.popupList = null
        // The database and the KV store outlive a test here: each test starts from none of its rows or settings.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        // Finished pictures show by default; only the hiding test turns this off.
        FenlaZoApp.instance.putBoolean("show_completed_status", true)
        // Cleared so that only the closing-paint test, which sets it, has a last unfinished
        // picture.
        FenlaZoApp.instance.putString("last_unfinished_draw", "")
        // The popup test moves this three days back; every other test starts as a fresh install.
        FenlaZoApp.instance.putLong("user_installed_time", System.currentTimeMillis())
    }

    /**
     * A getter, so every use goes through getInstance() again rather than holding one database.
     */
    private val db get() = AppDatabase2.getInstance().getDatabase()

    /**
     * Every activity controller built by a helper is recorded here so that destroyScreens() can
     * tear it down.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun destroyScreens() {
        // Their EventBus registrations end with them: an earlier test's home takes no event of a later one.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Inserts a picture row with the given progress, for example 100f for finished or 40f for
     * partly painted; the other fields get fixed non-empty strings.
     */
    private fun progress(id: String, value: Float) = runBlocking(Dispatchers.IO) {
        db.imgDetailDao().insert(ImgDetailEntity().apply { this.id = id; progress = value; zipUrl = "z"; thumbnail = "t"; color_type = "1" })
    }

    /**
     * Waits for rootLayout to fade to alpha 0 and frameContainer to reach alpha 1, then takes the
     * fragment tagged "library" and waits until its tab layout has at least one tab.
     */
    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens.add(it) }.get()
        val binding = activity.binding
        idleUntil { binding.rootLayout.alpha == 0f && binding.frameContainer.alpha == 1f }
        val home = activity.supportFragmentManager.findFragmentByTag("library") as HomeFragment
        idleUntil { (home.binding?.tabLayout?.childCount ?: 0) > 0 }
        return home
    }

    /**
     * Each tab child is cast to TextView, so a child of another type ends the test with a
     * ClassCastException.
     */
    private fun tabs(home: HomeFragment): List<String> {
        val layout = home.binding!!.tabLayout
        return (0 until layout.childCount).map { (layout.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Selects the pager page, then waits until the child fragment tagged "f" plus the index has a
     * view.
     */
    private fun page(home: HomeFragment, index: Int): androidx.fragment.app.Fragment {
        home.binding!!.viewPager.currentItem = index
        idleUntil { home.childFragmentManager.findFragmentByTag("f$index")?.view != null }
        return home.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /**
     * min sets how many items to wait for: pictures(home, 0, 20) blocks until the first page of 20
     * is in.
     */
    private fun pictures(home: HomeFragment, index: Int, min: Int = 1): ImageListFragment {
        val list = page(home, index) as ImageListFragment
        idleUntil { list.contentAdapter.items.size >= min }
        return list
    }

    /**
     * The id must already be in the adapter's items, because its position is used both to scroll
     * and to find the holder.
     */
    private fun tap(list: ImageListFragment, id: String) {
        val rv = list.binding!!.recyclerView
        val position = list.contentAdapter.items.indexOfFirst { it.id == id }
        rv.scrollToPosition(position)
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        Thread.sleep(350) // ColorPageHelper drops a second tap within 300 ms
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next launch, or
     * null when none is left.
     */
    private fun started(activity: android.app.Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun serverCategoriesBecomeTabsWithNewSelected() {
        val home = home()
        // Online there are five tabs with Collections second; the offline test expects the bundled
        // four with no Collections.
        assertEquals(listOf("New", "Collections", "Patterns", "Houses", "Abstract"), tabs(home))
        assertEquals(0, home.binding!!.viewPager.currentItem)
        assertEquals("NEW", home.childFragmentManager.findFragmentByTag("f0")?.arguments?.getString("key"))
    }

    @Test
    fun bundledCategoriesAndPicturesWhenServerIsDown() {
        // Restarted in finally so that later tests still reach the server if an assertion here
        // fails.
        HostBoot.stopContentServer()
        try {
            val home = home()
            assertEquals(listOf("New", "Patterns", "Houses", "Abstract"), tabs(home))
            assertTrue(pictures(home, 0).contentAdapter.items.isNotEmpty())
        } finally {
            HostBoot.startContentServer()
        }
    }

    @Test
    fun pagesLoadMoreOnScrollAndFinishedPicturesHideWhenSetToHide() {
        // lib001 is finished and finished pictures are set to hide, so it must be absent from the
        // first 20.
        progress("lib001", 100f)
        FenlaZoApp.instance.putBoolean("show_completed_status", false)
        val list = pictures(home(), 0, 20)
        assertEquals(20, list.contentAdapter.items.size)
        assertFalse(list.contentAdapter.items.any { it.id == "lib001" })
        // The next page loads once the list is scrolled to its end.
        val rv = list.binding!!.recyclerView
        // Scrolling to item 19, the last loaded one, triggers the next page and brings the count
        // to 25. The set size of 25 shows no id was loaded twice.
        rv.scrollToPosition(19)
        idleUntil { list.contentAdapter.items.size == 25 }
        assertEquals(25, list.contentAdapter.items.map { it.id }.toSet().size)
    }

    @Test
    fun aNextPageThatFailsShowsARetryThatLoadsIt() {
        val list = pictures(home(), 0, 20)
        val rv = list.binding!!.recyclerView
        // The grid's adapter is a ConcatAdapter, and its one TrailingLoadStateAdapter is the
        // load-more footer.
        val footer = (rv.adapter as ConcatAdapter).adapters.filterIsInstance<TrailingLoadStateAdapter<*>>().single()
        // Stopped only after the first page is in, so that only the next-page request fails and
        // the footer turns to LoadState.Error.
        HostBoot.stopContentServer()
        try {
            rv.scrollToPosition(list.contentAdapter.items.size)
            idleUntil { footer.loadState is LoadState.Error }
        } finally {
            HostBoot.startContentServer()
        }
        // The footer's failed view retries the page.
        val last = rv.adapter!!.itemCount - 1
        rv.scrollToPosition(last)
        idleUntil { rv.findViewHolderForAdapterPosition(last) != null }
        rv.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<View>(R.id.load_more_load_fail_view)!!.performClick()
        // Nothing is hidden in this test, so the full list reaches 26, one more than the 25 of the
        // hiding test.
        idleUntil { list.contentAdapter.items.size == 26 }
    }

    @Test
    fun tapOpensPaintAndAPictureWithProgressOpensThePreviewSheetFirst() {
        // lib002 has partial progress and lib001 has no row. The first tap launches ColorActivity
        // directly; the second opens the sheet and launches nothing until Continue is pressed.
        progress("lib002", 40f)
        val home = home()
        val list = pictures(home, 0)
        tap(list, "lib001")
        assertEquals(ColorActivity::class.java.name, started(home.requireActivity())?.component?.className)

        tap(list, "lib002")
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetFragment }
        assertEquals(null, started(home.requireActivity()))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetFragment
        sheet.binding.btnContinue.performClick()
        // peekNextStartedActivity waits for the launch without consuming it, so started() can read
        // it next.
        idleUntil { shadowOf(home.requireActivity()).peekNextStartedActivity() != null }
        val intent = started(home.requireActivity())!!
        assertEquals(ColorActivity::class.java.name, intent.component?.className)
        assertEquals("lib002", intent.getStringExtra("id"))
    }

    /**
     * Taps the picture, presses the sheet button chosen by the caller, then presses the
     * ConfirmDialog's cancelButton. The asserts that follow each call check that the sheet's
     * action has taken place.
     */
    private fun confirmOnSheet(home: HomeFragment, list: ImageListFragment, id: String, button: (BottomSheetFragment) -> View) {
        tap(list, id)
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetFragment }
        button(ShadowDialog.getLatestDialog() as BottomSheetFragment).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is ConfirmDialog }
        (ShadowDialog.getLatestDialog() as ConfirmDialog).getBinding<ConfirmDialogBindingBase>().cancelButton.performClick()
    }

    @Test
    fun previewSheetResetsOrDeletesThePicture() {
        progress("lib002", 40f)
        progress("lib003", 60f)
        val home = home()
        val list = pictures(home, 0)
        // Waits until the grid shows lib003's stored 60 before acting on the sheet.
        idleUntil { list.contentAdapter.items.first { it.id == "lib003" }.progress == 60f }

        // Reset reopens paint on lib002 and sets its progress to 0 in both the database and the
        // grid item.
        confirmOnSheet(home, list, "lib002") { it.binding.ivReset }
        idleUntil { shadowOf(home.requireActivity()).peekNextStartedActivity() != null }
        assertEquals("lib002", started(home.requireActivity())!!.getStringExtra("id"))
        assertEquals(0f, runBlocking(Dispatchers.IO) { db.imgDetailDao().getById("lib002") }!!.progress)
        assertEquals(0f, list.contentAdapter.items.first { it.id == "lib002" }.progress)

        // Delete removes lib003's row, so getById returns null, and the grid item drops back to
        // progress 0.
        confirmOnSheet(home, list, "lib003") { it.binding.ivDelete }
        idleUntil { list.contentAdapter.items.first { it.id == "lib003" }.progress == 0f }
        assertEquals(null, runBlocking(Dispatchers.IO) { db.imgDetailDao().getById("lib003") })
    }

    @Test
    fun bonusCategoryListsTheBonusRows() {
        runBlocking(Dispatchers.IO) {
            // The bonus row's category list holds "Bonus", and the test expects a tab of that name
            // in the last position, listing just this row.
            db.bonusDao().insert(BonusEntity("bonus-1", "thumb", BonusEntity.Source.SOURCE_ACH, 2L, 1L, mutableListOf("Bonus"), "res", 0, ""))
        }
        val home = home()
        val names = tabs(home)
        assertEquals("Bonus", names.last())
        assertEquals(listOf("bonus-1"), pictures(home, names.size - 1).contentAdapter.items.map { it.id })
    }

    /**
     * Opens page 1 as the collection list and checks that the locked check-in collection comes
     * first. It then clicks the second collection and builds CollectionDetailActivity from the
     * launched intent, recording it for teardown. It returns once the detail list has items.
     */
    private fun collectionDetail(home: HomeFragment): CollectionDetailActivity {
        val collections = page(home, 1) as CollectionListFragment
        // The wait ends at two or three items, but the assert that follows requires all three ids
        // in order.
        idleUntil { collections.adapter.items.size == 3 || collections.adapter.items.size == 2 }
        assertEquals(listOf("col-checkin", "col-patterns", "col-houses"), collections.adapter.items.map { it.id })
        val rv = collections.binding!!.recyclerView
        idleUntil { rv.findViewHolderForAdapterPosition(0) != null }
        // The check-in collection comes first, locked; the others show no lock.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_lock)!!.visibility)
        rv.scrollToPosition(1)
        idleUntil { rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_lock)!!.visibility)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = started(home.requireActivity())!!
        assertEquals(CollectionDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(CollectionDetailActivity::class.java, intent).setup().also { screens.add(it) }.get()
        idleUntil { detail.adapter.items.isNotEmpty() }
        return detail
    }

    @Test
    fun collectionOpensItsDetailWhosePicturesOpenPaint() {
        val detail = collectionDetail(home())
        // The second collection is col-patterns. "0/5" means none of its five pictures is finished
        // yet.
        assertEquals("col-patterns", detail.collectionId)
        assertEquals(listOf("lib001", "lib002", "lib005", "lib006", "lib009"), detail.adapter.items.map { it.id })
        assertEquals("0/5", detail.binding.countText.text.toString())
        val rv = detail.binding.recyclerView
        idleUntil { rv.findViewHolderForAdapterPosition(0) != null }
        // The same 350 ms pause as in tap(), so this click is not dropped as a repeat.
        Thread.sleep(350)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = started(detail)!!
        assertEquals(ColorActivity::class.java.name, intent.component?.className)
        assertEquals("lib001", intent.getStringExtra("id"))
    }

    @Test
    fun progressEventsRefreshTheGrids() {
        val home = home()
        val list = pictures(home, 0)
        val detail = collectionDetail(home)
        // The value is set on the main thread, so observers are called at once, and the asserts
        // need no idling. lib002 is in col-patterns, so its count goes from 0/5 to 1/5.
        SharedEventSource.instance.liveData.value = GalleryEvent("lib002", 100f, "color_complete")
        assertEquals(100f, list.contentAdapter.items.first { it.id == "lib002" }.progress)
        assertEquals("1/5", detail.binding.countText.text.toString())
    }

    @Test
    fun serverPopupShowsOnceOnHome() {
        // Install time set three days back, at 86,400,000 ms per day.
        FenlaZoApp.instance.putLong("user_installed_time", System.currentTimeMillis() - 3 * 86_400_000L)
        // The first home may come up before the activity data arrives; a home made later then shows the popup.
        home()
        idleUntil { MainActivity.popupList != null }
        // Runs the main looper one second ahead so that delayed posts on the first home can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        if (ShadowDialog.getLatestDialog() !is PopupDialog) home()
        idleUntil { ShadowDialog.getLatestDialog() is PopupDialog }
        // The popup's tag is stored as a true flag under this key once it is shown.
        assertTrue(FenlaZoApp.instance.getBoolean("activity_dialog_tagpopup-subs", false))
        // Frequency 0: shown once ever.
        ShadowDialog.getLatestDialog().dismiss()
        // With the shadow's dialog record reset, any dialog reported after the next home must come
        // from that home.
        ShadowDialog.reset()
        home()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ShadowDialog.getLatestDialog() !is PopupDialog)
    }

    @Test
    fun closingPaintPreviewsTheLastUnfinishedPictureAndATapReopensIt() {
        progress("lib003", 30f)
        val home = home()
        // Set after home() returns. Posting PaintClosedEvent then makes home show its preview for
        // this id and clear the key back to "".
        FenlaZoApp.instance.putString("last_unfinished_draw", "lib003")
        EventBus.getDefault().post(PaintClosedEvent())
        val preview = home.binding!!.contentLayout
        idleUntil { preview.visibility == View.VISIBLE }
        assertEquals("", FenlaZoApp.instance.getString("last_unfinished_draw"))
        // Waits out the same 300 ms double-tap window before tapping the preview.
        Thread.sleep(350)
        preview.performClick()
        val intent = started(home.requireActivity())!!
        assertEquals(ColorActivity::class.java.name, intent.component?.className)
        assertEquals("lib003", intent.getStringExtra("id"))
    }

    @Test
    fun headerShowsThemeArtAndOpensSettingsAndThemeList() {
        val home = home()
        val header = home.binding!!.tabInclude!!
        // The back icon has a drawable. settingIcon launches SettingsActivity and tool2Icon
        // launches ThemeListActivity, each read by started().
        assertNotNull(home.binding!!.backIcon.drawable)
        header.settingIcon.performClick()
        assertEquals(SettingsActivity::class.java.name, started(home.requireActivity())?.component?.className)
        header.tool2Icon.performClick()
        assertEquals(ThemeListActivity::class.java.name, started(home.requireActivity())?.component?.className)
    }
}
