/*
 * Covers the mine tab's picture list and the achievement system: definitions loaded from the
 * shipped asset, behaviour counts that stamp reached stages, the float and header that announce
 * them, claiming rewards in AchActivity, and sharing a rendered card from AchDetailActivity.
 * Achievement state lives in AchManager's singleton and its AchBehaviorStore, whose cache and
 * database rows outlive a test. boot therefore unregisters every EventBus subscriber, clears all
 * tables and the cache, resets MainActivity.hasAchievement and reloads the definitions. Counting
 * tasks run on the store's executor, and onWorker waits for each one. stage() reapplies stored
 * behaviour before looking up a stage.
 */
package com.welmero.newcolor.ui.ach

import ach.tasks.AchBehaviorCountTask
import ach.tasks.AchFinishCountTask
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import app.dialog.ConfirmDialog
import app.dialog.GetBonusRewardDialog
import app.events.MineFragment
import app.finish.BottomSheetFragment
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.HostBoot.idleUntil
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.paint.ColorActivity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/** The mine tab and the achievements: definitions, counting, the float, claiming and sharing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineAchTest {
    /**
     * Read through a getter so each call gets AchManagerAccessor's current instance.
     */
    private val manager get() = AchManager.AchManagerAccessor.getInstance()
    private val store = AchManager.AchBehaviorStore
    private lateinit var server: String

    @Before
    fun boot() {
        // Activities of earlier tests are never destroyed and would answer this test's events.
        val bus = EventBus.getDefault()
        // typesBySubscriber is EventBus's private map keyed by subscriber, read by reflection so
        // every registered subscriber can be unregistered. The keys are copied with toList first
        // because unregister removes entries from that same map.
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        // The server base URL is kept so later checks can recognise server-provided thumbnails by
        // this prefix.
        server = HostBoot.startContentServer()
        // The database and the achievement store outlive a test in this process.
        runBlocking(Dispatchers.IO) { AppDatabase2.getInstance().getDatabase().clearAllTables() }
        store.cache.clear()
        MainActivity.hasAchievement = false
        // Loads the definitions before any test reads achData.
        runBlocking { manager.initAchJson() }
    }

    /** Runs the task on the achievement worker and waits for it. */
    private fun onWorker(task: Runnable) = store.getExecutor().submit(task).get()

    /**
     * applyUserBehavior merges the stored counts into the definitions first, so reachTime and
     * alerted reflect the latest worker runs. The stage is then searched across every group and
     * achievement by its id.
     */
    private fun stage(id: String) = manager.apply { applyUserBehavior() }.achData!!
        .flatMap { it.achievements }.flatMap { it.stages!! }.first { it.id == id }

    /**
     * Hint rewards from claimed stages show up in this key.
     */
    private fun hints() = FenlaZoApp.instance.getInt("hint_count", 0)

    private fun started(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.binding.rootLayout.alpha == 0f && activity.binding.frameContainer.alpha == 1f }
        return activity
    }

    private fun mineTab(activity: MainActivity): MineFragment {
        activity.binding.buttonLayout.performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("mine") as MineFragment?)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("mine") as MineFragment
    }

    private fun picture(id: String, progress: Float, time: Long) = ImgDetailEntity().apply {
        // Progress below 100 puts a row on the in-progress list and 100 on the completed one,
        // while u_time sets its place in the list.
        this.id = id; this.progress = progress; u_time = time; thumbnail = ""; color_type = "1"; categories = listOf("PATTERN")
    }

    /** Taps the mine tab's first picture and returns the preview sheet it opens. */
    private fun openFirst(mine: MineFragment): BottomSheetFragment {
        idleUntil { mine.binding!!.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // ColorPageHelper drops a tap within 300 ms (wall time) of the last one.
        Thread.sleep(350)
        // The view holder exists once laid out; its item view takes the tap.
        mine.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetFragment && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as BottomSheetFragment
    }

    /** Answers the sheet's confirm dialog with its confirming button. */
    private fun confirm() {
        idleUntil { ShadowDialog.getLatestDialog() is ConfirmDialog }
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.cancelButton.performClick()
    }

    @Test
    fun mineTabListsPicturesOpensThemAndFollowsDeleteAndRestart() {
        val dao = AppDatabase2.getInstance().getDatabase().imgDetailDao()
        runBlocking(Dispatchers.IO) {
            // Two pictures in progress (40 and 20) and one completed (100), with u_time 3, 2 and
            // 1.
            dao.insert(picture("m1", 40f, 3)); dao.insert(picture("m2", 20f, 2)); dao.insert(picture("m3", 100f, 1))
        }
        val activity = started()
        val mine = mineTab(activity)
        // The in-progress list holds m1 before m2, following their u_time of 3 and 2, and leaves
        // out m3 at 100.
        idleUntil { mine.adapter.items.map { it.imgEntity.id } == listOf("m1", "m2") }
        // Each tab title ends with its count in parentheses: 2 in progress and 1 completed.
        idleUntil { mine.inProgressCountView?.text?.endsWith("(2)") == true }
        assertTrue(mine.completedCountView!!.text.endsWith("(1)"))

        // A tap opens the preview sheet; continue opens the paint screen.
        openFirst(mine).binding.btnContinue.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ColorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Delete on the preview sheet, once confirmed, removes the row from both the database and
        // the list, and the in-progress count drops from 2 to 1.
        openFirst(mine).binding.ivDelete.performClick()
        confirm()
        idleUntil { mine.adapter.items.map { it.imgEntity.id } == listOf("m2") }
        idleUntil { mine.inProgressCountView!!.text.endsWith("(1)") }
        assertNull(runBlocking(Dispatchers.IO) { dao.getById("m1") })

        // Page 1 of the tab layout is the completed list.
        mine.binding!!.tabLayout.setCurrentItem(1)
        idleUntil { mine.showCompleted && mine.adapter.items.map { it.imgEntity.id } == listOf("m3") }
        // Reset sets progress back to 0, so m3 leaves the completed list, which ends empty with a
        // count of 0 while the header stays visible.
        openFirst(mine).binding.ivReset.performClick()
        confirm()
        idleUntil { mine.adapter.items.isEmpty() && mine.completedCountView!!.text.endsWith("(0)") }
        assertEquals(0f, runBlocking(Dispatchers.IO) { dao.getById("m3") }!!.progress)
        assertEquals(View.VISIBLE, mine.binding!!.headerLayout.visibility)
    }

    @Test
    fun definitionsLoadFromTheShippedAsset() {
        // Before any server data arrives, achData holds the shipped asset's three groups in this
        // order.
        val groups = manager.achData!!
        assertEquals(listOf("Colouring", "Categories", "Sharing"), groups.map { it.name })
        val region = groups[0].achievements.first { it.id == "region" }
        // The region achievement has two stages, reached at counts 10 and 100; the second rewards
        // an IMAGE whose picture id is lib003.
        assertEquals(listOf(10, 100), region.stages!!.map { it.count })
        assertEquals("IMAGE", region.stages!![1].rewards!![0].type)
        assertEquals("lib003", region.stages!![1].rewards!![0].image!!.id)
    }

    @Test
    fun behavioursCountAndStampReachedStages() {
        // Nine filled regions stay below region-1's count of 10, and one more reaches it. The
        // stamp is saved under reach_ach_ids_time, keyed by stage id, and the stored count is 10.
        onWorker(AchBehaviorCountTask("type_region_filled", 9))
        assertNull(stage("region-1").reachTime)
        onWorker(AchBehaviorCountTask("type_region_filled", 1))
        val reached = stage("region-1").reachTime
        assertNotNull(reached)
        val saved = runBlocking(Dispatchers.IO) { AppDatabase2.getInstance().getDatabase().userAchBehaviorDao().getAll() }
        assertEquals(reached, saved!!.first { it.key == "reach_ach_ids_time" }.reachAchInfo!!["region-1"])
        assertEquals(10, saved.first { it.key == "type_region_filled" }.count)

        // submitCount queues the count on the worker without waiting, so an empty task is awaited
        // afterwards before the check.
        store.submitCount("type_share")
        onWorker(Runnable {})
        assertNotNull(stage("share-1").reachTime)

        // A finished picture counts for its categories and for the week.
        onWorker(AchFinishCountTask(listOf("HOUSE")))
        // A HOUSE finish reaches house-1 at once, while pattern-1 stays unreached because PATTERN
        // was not in the list.
        assertNotNull(stage("house-1").reachTime)
        assertNull(stage("pattern-1").reachTime)
        // A finish more than seven days after the week's first one starts a new week.
        store.cache["type_week_finished"]!!.repeatInfo = arrayListOf((System.currentTimeMillis() - 8 * 86_400_000L).toString())
        store.cache["type_week_finished"]!!.count = 6
        // With the week's first finish stored eight days back and a count of 6, the next finish
        // restarts the count at 1. Five more make 6 with week-1 still unreached, and the seventh
        // makes 7 and reaches it.
        onWorker(AchFinishCountTask(null))
        assertEquals(1, store.cache["type_week_finished"]!!.count)
        repeat(5) { onWorker(AchFinishCountTask(null)) }
        assertNull(stage("week-1").reachTime)
        onWorker(AchFinishCountTask(null))
        assertEquals(7, store.cache["type_week_finished"]!!.count)
        assertNotNull(stage("week-1").reachTime)
    }

    @Test
    fun reachedStageShowsTheFloatBottomThenInTheMineHeader() {
        val activity = started()
        // Reaching region-1 with the home screen showing brings up the footer float with the
        // stage's label, and MainActivity.hasAchievement becomes true.
        onWorker(AchBehaviorCountTask("type_region_filled", 10))
        val footer = activity.binding.footerBinding
        idleUntil {  footer.rootView.visibility == View.VISIBLE && footer.label.text == "Filler I" }
        idleUntil { MainActivity.hasAchievement }
        // Waits for the worker to record the alert before alert_ach_ids and alerted are read.
        onWorker(Runnable {})
        assertTrue(store.cache["alert_ach_ids"]!!.ids!!.contains("region-1"))
        assertTrue(stage("region-1").alerted)

        // The mine tab takes the pending stage into its header and shows the medal button's dot.
        val mine = mineTab(activity)
        // Switching to the mine tab hides the footer and moves the label into the header.
        assertEquals(View.GONE, footer.rootView.visibility)
        assertEquals("Filler I", activity.binding.headerBinding.labelText.text)
        assertEquals(View.VISIBLE, mine.binding!!.settingsBar.dotTool2View.visibility)

        // A stage reached on the mine tab goes straight to the header.
        store.submitCount("type_share")
        idleUntil { activity.binding.headerBinding.labelText.text == "Sharer I" }
        assertEquals(View.GONE, footer.rootView.visibility)
    }

    private fun achActivity(intent: Intent): AchActivity {
        val activity = Robolectric.buildActivity(AchActivity::class.java, intent).setup().get()
        // The list counts as ready once its adapter holds 8 items, the group title rows included.
        idleUntil { activity.adapter?.items?.size == 8 }
        return activity
    }

    private fun tapRow(activity: AchActivity, id: String) {
        // Title rows have no achBean, so this finds the achievement row, and its index in items is
        // its adapter position.
        val position = activity.items.indexOfFirst { it.achBean?.id == id }
        idleUntil { activity.binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        val holder = activity.binding.recyclerView.findViewHolderForAdapterPosition(position) as AchAdapter.ContentViewHolder
        holder.binding.rootLayout.performClick()
        // One second of looper time lets the click's dialogs and activity starts run, and the
        // empty worker task waits for any claim the click queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        onWorker(Runnable {})
    }

    @Test
    fun achActivityClaimsReachedStagesOnce() {
        // Ten regions reach region-1, and five PATTERN finishes reach the pattern stages claimed
        // further down.
        onWorker(AchBehaviorCountTask("type_region_filled", 10))
        repeat(5) { onWorker(AchFinishCountTask(listOf("PATTERN"))) }
        val main = started()
        // The server's definitions replace the shipped ones once the app has started.
        idleUntil { stage("pattern-2").rewards!![0].image?.thumbnail?.startsWith(server) == true }
        mineTab(main).binding!!.settingsBar.tool2Icon.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AchActivity::class.java.name, intent.component!!.className)
        val activity = achActivity(intent)
        assertEquals(listOf("Colouring", "Categories", "Sharing"), activity.items.filter { it.achBean == null }.map { it.title })

        val before = hints()
        tapRow(activity, "region")
        // Claiming region-1 adds 2 hints, opens the reward dialog and stores the stage id under
        // receive_ach_ids.
        assertEquals(before + 2, hints())
        assertTrue(ShadowDialog.getLatestDialog() is GetBonusRewardDialog)
        assertTrue(store.cache["receive_ach_ids"]!!.ids!!.contains("region-1"))
        ShadowDialog.getLatestDialog().dismiss()
        // The claimed stage can't be claimed again: the row now offers the next stage's detail.
        tapRow(activity, "region")
        assertEquals(before + 2, hints())
        assertEquals(AchDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A picture reward goes into the bonus list with the server's picture.
        tapRow(activity, "pattern")
        tapRow(activity, "pattern")
        // The two pattern taps together add one hint on top of the region reward and store the
        // picture lib004, whose thumbnail comes from the server.
        assertEquals(before + 3, hints())
        idleUntil { runBlocking(Dispatchers.IO) { AppDatabase2.getInstance().getDatabase().bonusDao().getAll() }.any { it.id == "lib004" && it.thumbnail.startsWith(server) } }
        // The library gains its Bonus tab at once.
        val home = main.supportFragmentManager.findFragmentByTag("library") as HomeFragment
        // The Bonus category appears as the library's last entry once the bonus row exists.
        idleUntil { home.categoryList?.lastOrNull()?.name == home.getString(R.string.bonus) }
    }

    @Test
    fun achDetailSharesARenderedCard() {
        onWorker(AchBehaviorCountTask("type_share", 1))
        // share-1 is reached and then saved as received.
        onWorker(SaveReceivedAchTask("share-1"))
        val app = RuntimeEnvironment.getApplication()
        HostBoot.forgetFileProviderRoots()
        val sharer = ComponentName("share.app", "share.app.Share")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = sharer.packageName })
        shadowOf(app.packageManager).addActivityIfNotPresent(sharer)
        shadowOf(app.packageManager).addIntentFilterForActivity(sharer, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })

        // The shared stage's row offers the next stage, so a tap opens the detail page.
        val list = achActivity(Intent(app, AchActivity::class.java))
        tapRow(list, "share")
        val activity = Robolectric.buildActivity(AchDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val header = activity.binding.headerBinding
        // The header shows the achievement title and the received marker once loaded, with a count
        // of 1/1.
        idleUntil { header.titleText.text == "Sharer" && header.receivedView.visibility == View.VISIBLE }
        assertEquals("1/1", header.countText.text)

        header.receivedView.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM is the
        // card's content URI.
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI is served by the app's FileProvider, whose authority is the package name plus
        // .fileprovider.
        assertEquals("${app.packageName}.fileprovider", stream.authority)
        val card = app.contentResolver.openInputStream(stream)!!.use { BitmapFactory.decodeStream(it) }
        // The card keeps a 360:540 aspect, so a 360-wide card is 540 high; the multiplication
        // comes before the division so the integer result stays exact.
        assertEquals(card.width * 540 / 360, card.height)
        // The card drew something: the medal or its texts.
        assertTrue((0 until card.height step 4).any { y -> (0 until card.width step 4).any { card.getPixel(it, y) != 0 } })
    }
}
