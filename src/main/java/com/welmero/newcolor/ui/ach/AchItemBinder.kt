/*
 * Binds one achievement row and handles its tap. onBind picks the stage to show: first the
 * earliest reached but unclaimed stage, then the earliest unreached one, and otherwise the last
 * stage, which marks the achievement as fully reached. That stage drives the medal tint, the
 * description, the count and progress text, and the claim highlight. Tapping a claimable row marks
 * the stage received, credits a hint reward to the FenlaZoApp counters, queues persistence on
 * AchBehaviorStore's single-thread executor, downloads image rewards, logs analytics, posts
 * AchPopupEvent and shows the reward dialog. Tapping any other row opens AchDetailActivity.
 */
package com.welmero.newcolor.ui.ach

import com.chad.library.adapter4.BaseMultiItemAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.AchItemEntity
import app.binding.AchievementBaseBinding
import app.dialog.GetBonusRewardDialog
import events.AchPopupEvent
import ui.util.setOnClickListenerDefault
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.skin.DrawableProvider
import app.coloring2.AnalyticsTracker
import jp.wasabeef.glide.transformations.GrayscaleTransformation

class AchItemBinder(private val achAdapter: AchAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<AchItemEntity, RecyclerView.ViewHolder> {
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AchievementBaseBinding>(
            LayoutInflater.from(context),
            R.layout.item_ach_content,
            parent,
            false
        )
        return AchAdapter.ContentViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, pos: Int, data: AchItemEntity?) {
        val binding = (holder as AchAdapter.ContentViewHolder).binding
        // Requires data and achBean.stages to be non-null, since the !! throws otherwise. Example:
        // stages [5 reached and received, 10 reached, 20 unreached] selects 10.
        var showStage = data?.achBean?.stages!!.find { it.reachTime != null && !it.received }
        if (showStage == null) {
            showStage = data?.achBean?.stages!!.find { it.reachTime == null }
        }
        var isAllReached = false
        // Reached only when every stage is reached and received. The last stage is then shown as
        // finished.
        if (showStage == null && data?.achBean?.stages != null) {
            showStage = data?.achBean?.stages!!.last()
            isAllReached = true
        }
        // True only for a reached, unclaimed stage, so the all-reached case never shows the claim
        // state.
        val showReceived = !isAllReached && showStage?.reachTime != null && !showStage?.received!!
        val stages = data?.achBean?.stages!!
        // If no stage has been reached, the medal is drawn in grayscale on the gray count
        // background.
        val anyReached = stages.any { it.reachTime != null }
        if (anyReached) {
            binding.countText.background = DrawableProvider.loadThemeDrawable(R.drawable.ic_count_ach_bg)
            Glide.with(achAdapter.context).load(data?.achBean?.medal).into(binding.medalIcon)
        } else {
            binding.countText.setBackgroundResource(R.drawable.ic_count_ach_gray_bg)
            Glide.with(achAdapter.context).load(data?.achBean?.medal).transform(GrayscaleTransformation()).into(binding.medalIcon)
        }
        binding.nameText.text = data?.achBean?.name
        // Descriptions are format strings with one argument. Weekly-finish achievements always get
        // 1, and the others get the shown stage's target.
        if (data?.achBean?.type == "type_week_finished") {
            binding.descText.text = data?.achBean?.desc?.format(1)
        } else {
            binding.descText.text = data?.achBean?.desc?.format(showStage?.count)
        }
        val targetCount = showStage?.count ?: 0
        // Integer thousands, so a target of 2500 shows as "2k" and 999 stays "999".
        val targetTotal = AchManager.AchManagerAccessor.getInstance().formatCount(targetCount)
        binding.countText.text = targetTotal
        if (!isAllReached) {
            binding.progressText.visibility = View.VISIBLE
            binding.countText.visibility = View.VISIBLE
            // For example, a completeCount of 7 toward a stage of 10 reads "7/10".
            binding.progressText.text = "${data?.achBean?.completeCount}/${showStage?.count}"
        } else {
            binding.progressText.visibility = View.GONE
            binding.receivedMark.visibility = View.GONE
            binding.countText.visibility = View.GONE
        }

        if (showReceived) {
            binding.receivedMark.visibility = View.VISIBLE
        } else {
            binding.receivedMark.visibility = View.GONE
        }
        if (showReceived) {
            binding.rootLayout.background = DrawableProvider.loadThemeDrawable(R.drawable.shape_ach_receive_item_bg)
        } else {
            binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        // clearAnimation runs first in both branches because holders are recycled and may still
        // carry an animation from an earlier row.
        val shimmerView = binding.bgFlash
        if (showReceived) {

            shimmerView.clearAnimation()
            shimmerView.visibility = View.VISIBLE
            shimmerView.alpha = 1f
        } else {
            shimmerView.clearAnimation()
            shimmerView.visibility = View.GONE
        }

        // A val copy of the chosen stage for the click lambda to capture.
        val finalShowStage = showStage
        binding.rootLayout.setOnClickListenerDefault {
            // showReceived and pos are the values from this bind. notifyItemChanged rebinds the
            // row, which replaces this listener.
            if (showReceived) {
                data?.achBean?.stages?.forEachIndexed { i, ss ->
                    if (ss.id == finalShowStage?.id) {
                        ss.received = true
                        achAdapter.notifyItemChanged(pos)
                        // Only the first reward drives the hint credit and the dialog, so rewards
                        // must be non-null and non-empty.
                        val ach = ss.rewards!![0]
                        if (ach.type == "HINT") {
                            val count = ach.count
                            val newHintUsed = FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                            // A negative count bumps the new-user usage counter by one while it is
                            // below 5. Otherwise count is added to hint_count, for example 2 + 3 =
                            // 5.
                            if (count < 0 && newHintUsed < 5) {
                                FenlaZoApp.instance.putInt("new_user_hint_count_used", newHintUsed + 1)
                            } else {
                                val used = FenlaZoApp.instance.getInt("hint_count", 0)
                                FenlaZoApp.instance.putInt("hint_count", used + count)
                            }
                        }
                        AchManager.AchManagerAccessor.getInstance()
                        // Writes go through the single-thread executor, so saves run one at a time
                        // in submission order, off the caller's thread.
                        AchManager.AchBehaviorStore.getExecutor().submit(SaveReceivedAchTask(ss.id!!))
                        ss.received = true
                        ss.rewards?.forEach {
                            if (it.type == "IMAGE") {
                                // Each IMAGE reward starts its own GlobalScope download, which is
                                // not tied to the adapter's lifetime.
                                GlobalScope.launch { downloadImage(it) }
                            }
                        }
                        val tracker = AnalyticsTracker
                        val b = Bundle().apply {
                            putString("type", data?.achBean?.type)
                            putString("category", data?.achBean?.category)
                            // ss.count must be non-null here.
                            putInt("ach_target", ss.count!!)
                        }
                        tracker.logEvent(b, "ach_receive")
                        EventBus.getDefault().post(AchPopupEvent())
                        GetBonusRewardDialog(achAdapter.activity, ach).show()
                        // Leaves the lambda after the matching stage, so a tap claims at most one
                        // stage.
                        return@setOnClickListenerDefault
                    }
                }
            } else {
                // Rows with no achievement id do nothing when tapped.
                data?.achBean?.id?.let { AchDetailActivity.start(it, achAdapter.context) }
            }
        }
    }
}
