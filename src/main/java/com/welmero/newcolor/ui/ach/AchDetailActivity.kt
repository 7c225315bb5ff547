/*
 * Shows one achievement's detail: a header for one stage and a three-column grid of its other
 * stages. The id comes in the "achId" extra that start writes. onCreate loads every group's
 * achievements on IO, flattens them and picks the one with that id. The header stage is the last
 * received stage, or the first stage if none is received. That stage is removed from a copy of the
 * list before the copy goes to the grid, so it is not shown twice.
 */
package com.welmero.newcolor.ui.ach

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingActivity
import app.binding.HomeBindingBase
import app.device.DateFormatUtils
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.AchBean
import com.welmero.newcolor.bean.AchSubDetailEntity
import happy.color.number.zen.coloring.paint.art.R
import app.achievement.ShareClickListener
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import android.content.Context
import android.content.Intent
import ui.util.ImageLoader

class AchDetailActivity : BaseBindingActivity<HomeBindingBase>() {

    companion object {
        const val INITIAL_INDEX = 0

        /** Opens the detail of the achievement [achId]. */
        fun start(achId: String, context: Context) {
            context.startActivity(Intent(context, AchDetailActivity::class.java).putExtra("achId", achId))
        }
    }

    /**
     * Stays null when no loaded achievement has the requested id, which leaves the header and grid
     * empty.
     */
    var achievement: AchBean? = null

    /**
     * The stage shown in the header; it is not in the grid's list.
     */
    var stage: AchSubDetailEntity? = null

    var pendingRefresh = false

    var refreshed = false

    override fun getLayoutId(): Int = R.layout.activity_ach_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to an empty id.
        val achId = intent.getStringExtra("achId") ?: ""

        binding?.rootLayout?.post(AchDetailStatusBarRunnable(this))

        ImageLoader.setOnClickListenerDefault(binding.backButton){ finish() }

        lifecycleScope.launchWhenCreated {
            val achs = withContext(Dispatchers.IO) {
                AchManager.AchManagerAccessor.getInstance().apply { applyUserBehavior() }.achData?.flatMap { it.achievements }
            }
            achievement = achs?.firstOrNull { it.id == achId }

            // 取最后一个已领取的阶段，没有则取第一个
            var index = INITIAL_INDEX
            achievement?.stages?.let {
                // Scans from the end so the latest received stage wins. Example: received flags
                // [true, true, false] give index 1; all false keep INITIAL_INDEX.
                for (i in it.size - 1 downTo 0) {
                    if (it[i].received) {
                        index = i
                        break
                    }
                }
            }

            val stages = achievement?.stages?.toMutableList()
            // Removing from a copy keeps achievement.stages whole, and the grid gets every other
            // stage. With null stages, both stage and the list stay null.
            stage = stages?.removeAt(index)

            val adapter = AchStageAdapter()
            val gridLayoutManager = GridLayoutManager(this@AchDetailActivity, 3)
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.adapter = adapter
            binding.recyclerView.isNestedScrollingEnabled = false
            // Set before submitList so the rows bound from this list use the count.
            adapter.completeCount = achievement?.completeCount ?: 0
            adapter.submitList(stages)

            // An achievement with a single stage leaves an empty grid, so the container is hidden.
            // A null list fails the check and the container stays visible.
            if (stages?.isEmpty() == true) {
                binding.headerBinding.container.visibility = View.GONE
            } else {
                binding.headerBinding.container.visibility = View.VISIBLE
            }


            stage?.let {
                binding.headerBinding.run {
                    titleText.text = achievement?.name
                    // The description is used as a format string filled with the stage's target
                    // count.
                    descText.text = String.format(achievement?.desc ?: "", it.count)
                    val completeCount = achievement?.completeCount ?: 0
                    // Progress is capped at the target. Example: completeCount 12 and count 10
                    // show "10/10"; completeCount 4 shows "4/10".
                    val realCount = if (completeCount <= it.count) completeCount else it.count
                    countText.text = "$realCount/${it.count}"
                    progressText.text = AchManager.AchManagerAccessor.getInstance().formatCount(it.count)

                    it.reachTime?.let { timeString ->
                        timeText.text = "- ${DateFormatUtils.getDateFormat("yyyy/MM/dd").format(Date(timeString.toLong()))} -"
                    }

                    if (it.received) {
                        // The date text is set whenever reachTime exists, but it is only made
                        // visible for a received stage.
                        timeText.visibility = View.VISIBLE
                        receivedView.visibility = View.VISIBLE

                        Glide.with(this@AchDetailActivity).load(achievement?.medal).into(medalView)
                        backgroundView.setImageResource(R.drawable.ic_count_ach_bg)
                    } else {
                        backgroundView.setImageResource(R.drawable.ic_count_ach_gray_bg)
                        // Unreceived stages show the medal in grayscale on the gray background.
                        Glide.with(this@AchDetailActivity).asBitmap().load(achievement?.medal)
                            .transform(GrayscaleTransformation()).into(medalView)
                    }
                }
            }
        }

        // Attached right away, outside the coroutine, so the click works before the data has
        // loaded.
        binding?.headerBinding?.receivedView?.setOnClickListener(ShareClickListener(this, 0))
    }
}
