package com.welmero.newcolor.ui.ach

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.AchSubDetailEntity
import happy.color.number.zen.coloring.paint.art.R
import recycler.BaseColorAdapter
import transform.MedalTransformation
import viewholder.SignInViewHolder

/**
 * Grid of achievement stages. Set completeCount before the rows bind: it is a plain field, and
 * changing it later does not rebind rows already shown.
 */
class AchStageAdapter : BaseColorAdapter() {

    /**已经完成*/
    var completeCount = 0

    override fun onCreateViewHolder(
        context: Context?,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SignInViewHolder(R.layout.item_ach_detail_list, parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        data: Any?,
        position: Int
    ) {
        val viewHolder = holder as SignInViewHolder

        // data may be null. The count then falls back to 0.
        val bean = data as AchSubDetailEntity?

        val achMedalView  = viewHolder.getView(R.id.iv_ach) as ImageView
        val countTextView  = viewHolder.getView(R.id.tv_count) as TextView
        val progressTextView  = viewHolder.getView(R.id.tv_progress) as TextView

        countTextView.text = AchManager.getInstance().formatCount(bean?.count ?: 0)

        // Progress is capped at the stage target. With completeCount 7 and count 5, the text is
        // "5/5".
        val realCount = if (completeCount <= (bean?.count ?: 0)) completeCount else bean?.count ?: 0
        progressTextView.text = "$realCount/${bean?.count}"

        // received chooses both the count background and whether the medal goes through
        // MedalTransformation, matching the header in AchDetailActivity.
        if (bean?.received == true) {
            countTextView.setBackgroundResource(R.drawable.ic_count_ach_bg)
            Glide.with(context).load(bean?.medal).into(achMedalView)
        } else {
            countTextView.setBackgroundResource(R.drawable.ic_count_ach_gray_bg)
            Glide.with(context).load(bean?.medal).transform(
                MedalTransformation()).into(achMedalView)
        }
    }
}
