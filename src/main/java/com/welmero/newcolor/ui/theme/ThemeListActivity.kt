/*
 * Shows the theme list screen. On creation it slides the content up from below, reads the
 * finished-picture count and unlock flags from FenlaZoApp's stored values, and builds four
 * ThemeBean rows. The count and the flag-derived positions go to ThemeAdapter and to a
 * ThemeItemClickListener that gets the same list. Only on the first visit is one row marked for an
 * unlock animation. Between onCreate and onDestroy it listens for ThemeEvent and then redraws the
 * background and all rows.
 */
package com.welmero.newcolor.ui.theme

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingActivity
import app.device.AppContext
import com.welmero.newcolor.App
import com.welmero.newcolor.bean.ThemeBean
import app.binding.ThemeBindingBase
import app.coloring2.AnalyticsTracker
import decoration.SpaceItemDecoration
import events.ThemeEvent
import happy.color.number.zen.coloring.paint.art.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.skin.ThemeImageUrls
import ui.theme.ThemeAdapter
import ui.theme.ThemeItemClickListener
import ui.util.ScreenUtils
import ui.util.ImageLoader

class ThemeListActivity : BaseBindingActivity<ThemeBindingBase>() {

    /**
     * Hold the stored unlock flags read in onCreate; both stay false until then.
     */
    internal var signUnlockTheme1: Boolean = false
    internal var signUnlockThemeAll: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_theme
    }

    /**
     * Created on first use and kept for the activity's life, so onEvent refreshes the same adapter
     * that onCreate filled.
     */
    val adapter by lazy { ThemeAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        // Posted so it runs after layout: the content starts one screen height down and animates
        // to its resting place over 550 ms.
        binding?.contentLayout?.post {
            binding.contentLayout.translationY = ScreenUtils.getScreenHeight().toFloat()
            binding.contentLayout.animate().translationY(0f).duration = 550
        }
        ImageLoader.setOnClickListenerDefault(binding.headerImage) {
            finish()
        }

        ImageLoader.setOnClickListenerDefault(binding.contentView) {
            Toast.makeText(
                this.applicationContext,
                this.getString(R.string.more_themes_are_still_in_the_making),
                Toast.LENGTH_SHORT
            ).show()
        }
        // In test mode the count is Int.MAX_VALUE, so every index * 5 threshold below passes.
        val finishedCountTotal = if (app.debug.DebugConfig.testMode) {
            Int.MAX_VALUE
        } else {
            com.fenlazo.FenlaZoApp.instance
                .getInt("finished_count_total", 0)
        }

        binding.backgroundImage.setImageResource(ThemeImageUrls.currentThemeResId())

        signUnlockTheme1 = com.fenlazo.FenlaZoApp.instance
            .getBoolean("sign_unlock_theme_1", false)
        signUnlockThemeAll = com.fenlazo.FenlaZoApp.instance
            .getBoolean("sign_unlock_theme_all", false)
        // These are list positions, not theme ids. Flag 1 enables position 1, and the "all" flag
        // enables positions 1 to 3, as ThemeItemClickListener opens them.
        val applyList = ArrayList<Int>()
        if (signUnlockTheme1) applyList.add(1)
        if (signUnlockThemeAll) {
            // Skip 1 if flag 1 already added it, so both flags together give [1, 2, 3] with no
            // duplicate 1.
            if (!signUnlockTheme1) applyList.add(1)
            applyList.add(2)
            applyList.add(3)
        }

        val list = ArrayList<ThemeBean>()
        // The first theme's id is empty, and the others use ids 1 to 3, matching their list
        // positions.
        list.add(ThemeBean("", "Babbling Brook"))
        list.add(ThemeBean("1", "Serene Lake"))
        list.add(ThemeBean("2", "Pure Blooms"))
        list.add(ThemeBean("3", "Sunset Glow"))

        if (!com.fenlazo.FenlaZoApp.instance
                .getBoolean("is_theme_entered", false)
        ) {
            // The flag is written before marking, so an unlock animation is chosen only on the
            // first entry into this screen.
            com.fenlazo.FenlaZoApp.instance
                .putBoolean("is_theme_entered", true)
            // Mark the last theme that the finished count unlocks
            for ((index, themeBean) in list.withIndex().reversed()) {
                // Index i needs i * 5 finished pictures. A count of 12 skips index 3 (needs 15)
                // and marks index 2 (needs 10). Index 0 needs 0, so some row is always marked.
                if (finishedCountTotal >= index * 5) {
                    themeBean.showUnlockAnim = true
                    break
                }
            }
        }

        binding?.recyclerView?.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.sw_15dp)))
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter.animatedPositions.clear()
        adapter.animatedPositions.addAll(applyList)
        adapter.completedCount = finishedCountTotal
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.isFocusableInTouchMode = false
        binding?.recyclerView?.isNestedScrollingEnabled = false
        adapter.submitList(list)
        adapter.setOnItemClickListener(
            ThemeItemClickListener(
                adapterData = list,
                act = this,
                completedCount = finishedCountTotal,
            )
        )

        AnalyticsTracker.logSimpleEvent("theme_enter")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: ThemeEvent) {
        binding?.backgroundImage?.setImageResource(ThemeImageUrls.currentThemeResId())
        // Rebinds every row so all of them redraw after the theme change.
        adapter.notifyDataSetChanged()
    }
}
