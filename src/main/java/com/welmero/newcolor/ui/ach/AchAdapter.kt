/*
 * Shows the achievement list using two row types. AchTitleBinder binds title rows, AchItemBinder
 * binds achievement rows, and AchListCallbacks picks each item's type. The nested holders wrap the
 * generated data bindings, and the activity is kept so that row binders can open dialogs.
 */
package com.welmero.newcolor.ui.ach

import app.achievement.AchListCallbacks
import com.chad.library.adapter4.BaseMultiItemAdapter
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welmero.newcolor.bean.AchItemEntity
import app.binding.AchievementBaseBinding
import app.binding.TitleBaseBinding

class AchAdapter(activity: AchActivity) : BaseMultiItemAdapter<AchItemEntity>() {
    /**
     * Kept as a FragmentActivity because AchItemBinder passes it to GetBonusRewardDialog.
     */
    val activity: FragmentActivity = activity

    init {
        addItemType(AchItemEntity.TYPE_TITLE, AchTitleBinder(this))
        addItemType(AchItemEntity.TYPE_LIST, AchItemBinder(this))
        onItemViewType(AchListCallbacks())
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is AchAdapter.ContentViewHolder) {

        } else {

        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    class TitleViewHolder(dataBinding: TitleBaseBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        val binding: TitleBaseBinding = dataBinding
    }

    /**
     * AchItemBinder.onCreate creates this holder, and AchItemBinder.onBind casts it back.
     */
    class ContentViewHolder(dataBinding: AchievementBaseBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        val binding: AchievementBaseBinding = dataBinding
    }
}
