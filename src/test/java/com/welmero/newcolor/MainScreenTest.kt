/*
 * Drives MainActivity under Robolectric through its splash fade and checks that the three bottom
 * buttons switch between the fragments tagged library, daily and mine. It also checks that a
 * recreated activity restores the selected tab. Every test boots the providers, the application
 * and the content server before building the activity. started() then idles the main looper until
 * the splash root is fully transparent and the fragment container fully opaque, so every assertion
 * sees the settled home screen. shown() is the shared visibility check used by both tests.
 */
package com.welmero.newcolor

import com.welmero.newcolor.HostBoot.idleUntil
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.daily.DailyFragment
import app.events.MineFragment
import com.welmero.newcolor.ui.home.HomeFragment
import happy.color.number.zen.coloring.paint.art.R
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
import java.time.Duration

/** The main screen: the splash fades into the home screen, whose tab buttons switch tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainScreenTest {
    /**
     * Runs before each test: providers first, then the lazily created application, then the
     * content server whose pictures the library lists.
     */
    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        HostBoot.startContentServer()
    }

    /**
     * A fragment counts as shown only when it is found by tag, added, not hidden and has a view; a
     * tab that was switched away from and merely hidden reads false.
     */
    private fun shown(activity: MainActivity, tag: String): Boolean {
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        return fragment != null && fragment.isAdded && !fragment.isHidden && fragment.view != null
    }

    private fun started(): ActivityController<MainActivity> {
        // setup() takes the activity through create, start, resume and visible, but the splash
        // fade still runs later on the main looper, hence the wait below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val binding = controller.get().binding
        // The splash fades out and the tabs fade in.
        idleUntil { binding.rootLayout.alpha == 0f && binding.frameContainer.alpha == 1f }
        return controller
    }

    @Test
    fun splashFadesIntoHomeAndTabButtonsSwitchTabs() {
        val activity = started().get()
        val binding = activity.binding
        assertTrue(shown(activity, "library"))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("library") is HomeFragment)
        assertTrue(binding.descLayout.isSelected)
        // The library's first category lists the content server's pictures.
        idleUntil { activity.findViewById<View>(R.id.iv_placeHolder) != null }

        // Each tab switch is awaited with idleUntil rather than checked straight after the click.
        binding.titleLayout.performClick()
        idleUntil { shown(activity, "daily") }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("daily") is DailyFragment)
        // The previous tab must be hidden, not just covered, because shown() checks isHidden.
        assertFalse(shown(activity, "library"))
        assertTrue(binding.titleLayout.isSelected && !binding.descLayout.isSelected)

        binding.buttonLayout.performClick()
        idleUntil { shown(activity, "mine") }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("mine") is MineFragment)
        assertFalse(shown(activity, "daily"))

        binding.descLayout.performClick()
        idleUntil { shown(activity, "library") }
        assertFalse(shown(activity, "mine"))
    }

    @Test
    fun recreatedActivityKeepsItsTab() {
        val controller = started()
        controller.get().binding.buttonLayout.performClick()
        idleUntil { shown(controller.get(), "mine") }

        // saveInstanceState before the teardown captures the fragment manager's state, and
        // setup(state) hands it to the new activity's onCreate the way a system recreation would.
        val state = Bundle()
        controller.saveInstanceState(state).pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup(state)
        idleUntil { shown(again.get(), "mine") }
        // Exactly one MineFragment means the restored fragment is reused and no second one is
        // added beside it.
        assertEquals(1, again.get().supportFragmentManager.fragments.count { it is MineFragment })
        assertFalse(shown(again.get(), "library"))
        // The button selection is restored along with the fragment.
        assertTrue(again.get().binding.buttonLayout.isSelected)
    }
}
