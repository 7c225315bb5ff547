package com.welmero.newcolor.ui.collection

import kotlin.jvm.internal.Ref

/**
 * Once the detail screen is laid out, sets the scroll offset at which the centred title has gone
 * under the title bar; the scroll listener shows the bar's title from there on.
 */
class CollectionScrollThresholdRunnable(
    val activity: CollectionDetailActivity,
    private val scrollState: Ref.IntRef,
) : Runnable {
    override fun run() {
        val binding = activity.binding
        // Needs laid-out views. For example, a title top of 600 with a 150 px bar gives 450.
        scrollState.element = binding.centerTitleText.top - binding.titleLayout.height
    }
}
