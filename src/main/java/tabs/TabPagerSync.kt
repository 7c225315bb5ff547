/*
 * Keeps a ViewPager2 and an optional DslTabLayout in step in both directions. Construction
 * registers this object as the pager's page-change callback and hands it to the tab layout. Tab
 * taps then arrive through syncSelection and move the pager, while pager scroll and selection
 * events drive the tab indicator and the selected tab. Every tab-layout access is null-safe, so a
 * null tab layout turns the pager callbacks into no-ops.
 */
package tabs

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import tabview.TabScrollListener
import kotlin.math.absoluteValue

/**
 * [DslTabLayout] with [ViewPager2] create a sync connection
 */

class TabPagerSync(
    private val viewPager: ViewPager2,
    private val tabLayout: DslTabLayout?
) : ViewPager2.OnPageChangeCallback(), TabScrollListener {

    val smoothScrollOverride: Boolean? = null

    init {
        viewPager.registerOnPageChangeCallback(this)
        tabLayout?.setupViewPager(this)
    }

    // region---TabScrollListener---

    override val currentIndex: Int
        get() = viewPager.currentItem

    override fun syncSelection(
        from: Int,
        to: Int,
        fromTabLayout: Boolean // 通过 tabLayout 触发的
    ) {
        if (fromTabLayout) {
            // 是否平滑 scroll
            val smoothScroll = smoothScrollOverride ?: ((to - from).absoluteValue <= 1)
            // With no override, only a move to an adjacent page animates: going from 2 to 3
            // scrolls smoothly, while going from 0 to 4 jumps.
            viewPager.setCurrentItem(to, smoothScroll)
        }
    }

    override fun onPageScrollStateChanged(position: Int) {
        tabLayout?.apply {
            // The parameter carries the pager scroll state. It is stored so onPageScrolled can
            // detect dragging, and once the pager is idle the indicator animation is finished and
            // the tab styles are refreshed.
            _viewPagerScrollState = position
            if (position == ViewPager2.SCROLL_STATE_IDLE) {
                _onAnimateEnd()
                dslSelector.updateStyle()
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        // 过滤设置进来的 选中
        tabLayout?.apply {
            // Skipped while the tab layout runs its own scroll animation, so pager offsets caused
            // by a selection set from code don't fight that animation.
            if (!_scrollAnimator.isStarted) {

                // A position below the current index means the pager is moving toward the previous
                // page, so progress is reversed. For example, with current index 3, position 2 and
                // offset 0.7 give 0.3, while position 3 and offset 0.25 move toward tab 4 with
                // 0.25. With no delegate, the current index counts as 0.
                if (position < (_viewPagerDelegate?.currentIndex ?: 0)) {
                    if (_viewPagerScrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                        // 拖拽中更新指示器的起止位置
                        tabIndicator.startIndex = position + 1
                        tabIndicator.endIndex = position
                    }
                    _onAnimateValue(1 - offset)
                } else {
                    if (_viewPagerScrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                        // 拖拽中更新指示器的起止位置
                        tabIndicator.startIndex = position
                        tabIndicator.endIndex = position + 1
                    }
                    _onAnimateValue(offset)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        tabLayout?.apply {
            // Forwards the pager's settled page to the tab layout so its selected tab follows
            // swipes.
            setCurrentItem(position, true, false)
        }
    }
}
