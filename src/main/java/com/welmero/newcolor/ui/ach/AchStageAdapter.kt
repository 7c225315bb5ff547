/*
 * Binds each stage of an achievement to one grid cell. A cell shows the target count formatted by
 * AchManager and the progress against the shared completeCount. Its medal is drawn in color on the
 * colored background when the stage is received, and in grayscale on the gray background
 * otherwise.
 */
package com.welmero.newcolor.ui.ach

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.AchSubDetailEntity
import happy.color.number.zen.coloring.paint.art.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import jp.wasabeef.glide.transformations.GrayscaleTransformation

class AchStageAdapter : BaseQuickAdapter<AchSubDetailEntity, QuickViewHolder>() {

    /**已经完成*/
    var completeCount = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_ach_detail_list, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        data: AchSubDetailEntity?
    ) {
        val viewHolder = holder

        val bean = data

        val achMedalView  = viewHolder.getView<ImageView>(R.id.iv_ach)
        val countTextView  = viewHolder.getView<TextView>(R.id.tv_count)
        val progressTextView  = viewHolder.getView<TextView>(R.id.tv_progress)

        countTextView.text = AchManager.AchManagerAccessor.getInstance().formatCount(bean?.count ?: 0)

        // Caps progress at the stage target. Example: completeCount 7 and count 5 show "5/5";
        // completeCount 3 shows "3/5". A null item counts as target 0.
        val realCount = if (completeCount <= (bean?.count ?: 0)) completeCount else bean?.count ?: 0
        progressTextView.text = "$realCount/${bean?.count}"

        if (bean?.received == true) {
            countTextView.setBackgroundResource(R.drawable.ic_count_ach_bg)
            // Uses the adapter's own context for the image load.
            Glide.with(context).load(bean?.medal).into(achMedalView)
        } else {
            countTextView.setBackgroundResource(R.drawable.ic_count_ach_gray_bg)
            Glide.with(context).load(bean?.medal).transform(
                GrayscaleTransformation()).into(achMedalView)
        }
    }
}
