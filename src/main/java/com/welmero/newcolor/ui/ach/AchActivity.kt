/*
 * Shows the achievements as one list, grouped under title rows, and then scrolls toward a chosen
 * achievement. The data is loaded on the IO dispatcher from AchManager after applyUserBehavior
 * runs. Each group adds one title entry and then one list entry per achievement to items. The id
 * of the first achievement with a reached but unreceived stage is kept in a shared Ref. That Ref
 * is handed to the scroll task, which is posted once the adapter has the list.
 */
package com.welmero.newcolor.ui.ach

import app.achievement.ScrollToAchievementTask
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingActivity
import app.binding.ListScreenBindingBase
import app.coloring2.AnalyticsTracker
import com.welmero.newcolor.bean.AchItemEntity
import happy.color.number.zen.coloring.paint.art.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.util.ImageLoader

class AchActivity : BaseBindingActivity<ListScreenBindingBase>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Filled in display order (a group's title, then its achievements) and handed to the adapter
     * by reference.
     */
    val items = ArrayList<AchItemEntity>()

    var adapter: AchAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_ach

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.titleLayout?.post(AchTitleStatusBarRunnable(this))

        ImageLoader.setOnClickListenerDefault(binding.backButton){ finish()}

        AnalyticsTracker.logSimpleEvent("ach_enter")

        lifecycleScope.launchWhenCreated {
            val achData = withContext(Dispatchers.IO) {
                AchManager.AchManagerAccessor.getInstance().apply { applyUserBehavior() }.achData
            }
            // A Ref lets the nested lambdas write the id, and the scroll task gets this same
            // holder; it stays empty when nothing qualifies.
            val firstAchId = Ref.ObjectRef<String>()
            firstAchId.element = ""
            achData?.forEach {
                items.add(AchItemEntity(AchItemEntity.TYPE_TITLE, it.name, null))

                it.achievements.forEach { bean ->
                    val achItem = AchItemEntity(AchItemEntity.TYPE_LIST, "", bean)
                    // 记录第一个已达成但未领取的成就
                    if (firstAchId.element.isEmpty()) {
                        // Only the first match counts: once the id is set, later achievements skip
                        // this scan. The inner check also stops a later stage of the same
                        // achievement from writing again. Example: stages (reached, received) then
                        // (reached, not received) record this achievement's id.
                        bean.stages?.forEach { stage ->
                            if (stage.reachTime != null && !stage.received && firstAchId.element.isEmpty()) {
                                // A null id leaves the holder empty, so the search goes on to the
                                // next achievement.
                                firstAchId.element = bean.id ?: ""
                            }
                        }
                    }

                    items.add(achItem)
                }
            }

            adapter = AchAdapter(this@AchActivity)
            val layoutManager = LinearLayoutManager(this@AchActivity)
            binding?.recyclerView?.layoutManager = layoutManager
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.isNestedScrollingEnabled = false
            adapter?.submitList(items)

            // Posting defers the scroll until after the current UI-thread work, so the list has
            // already been submitted.
            binding?.scrollView?.post(ScrollToAchievementTask(DEFAULT_POSITION, firstAchId, this@AchActivity, layoutManager))
        }
    }

}
