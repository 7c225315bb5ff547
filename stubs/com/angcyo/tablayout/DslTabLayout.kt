// Stand-in for the DslTabLayout library's tab bar (not served by the registry): a horizontal row of
// the tab views placed in it. A tap selects a tab; the selection is styled through the config's
// onStyleItemView, reported through onSelectIndexChange/onSelectViewChange and handed to a linked
// pager (the first tab once laid out, unless one was chosen); an indicator bar under the selected
// tab follows the pager's scroll.
package com.angcyo.tablayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tabview.TabScrollListener

open class DslTabLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    val tabLayoutConfig = DslTabLayoutConfig()
    val dslSelector = Selector()
    val tabIndicator = TabIndicator()

    /** Runs while the bar animates itself; pager scrolls are not followed meanwhile. */
    val _scrollAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var _viewPagerDelegate: TabScrollListener? = null
    var _viewPagerScrollState = 0

    /** The selected tab, -1 before any. */
    var currentItemIndex = -1
        private set

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF333333.toInt() }

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
        dslSelector.updateStyle()
    }

    fun setupViewPager(delegate: TabScrollListener) {
        _viewPagerDelegate = delegate
    }

    /** The first layout selects the first tab when nothing selected one yet. */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (currentItemIndex < 0 && childCount > 0) setCurrentItem(0, true, false)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true, true) }
        dslSelector.updateStyle()
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        val reselect = from == index
        currentItemIndex = index
        _onAnimateEnd()
        dslSelector.updateStyle()
        if (notify && (!reselect || fromUser)) {
            tabLayoutConfig.onSelectViewChange(getChildAt(from), listOf(getChildAt(index)), reselect, fromUser)
            tabLayoutConfig.onSelectIndexChange(from, listOf(index), reselect, fromUser)
        }
        if (!reselect) _viewPagerDelegate?.syncSelection(from, index, fromUser)
    }

    /** Moves the indicator [fraction] of the way from its start tab to its end tab. */
    fun _onAnimateValue(fraction: Float) {
        tabIndicator.offset = fraction
        invalidate()
    }

    /** Puts the indicator back under the selected tab. */
    fun _onAnimateEnd() {
        tabIndicator.startIndex = currentItemIndex
        tabIndicator.endIndex = currentItemIndex
        tabIndicator.offset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val start = getChildAt(tabIndicator.startIndex) ?: return
        val end = getChildAt(tabIndicator.endIndex) ?: start
        val f = tabIndicator.offset
        val left = start.left + (end.left - start.left) * f
        val right = start.right + (end.right - start.right) * f
        val h = 3 * resources.displayMetrics.density
        canvas.drawRect(left, height - h, right, height.toFloat(), indicatorPaint)
    }

    inner class Selector {
        /** Marks the selected tab and styles every tab through the config. */
        fun updateStyle() {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.isSelected = i == currentItemIndex
                tabLayoutConfig.onStyleItemView(child, i, i == currentItemIndex)
            }
        }
    }

    class TabIndicator {
        var startIndex = -1
        var endIndex = -1
        var offset = 0f
    }
}
