package com.welmero.newcolor.ui.ach

import app.achievement.AchListCallbacks
import adapter.MultiTypeAdapter
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welmero.newcolor.bean.AchItemEntity
import databinding.ItemAchContentBinding
import app.binding.TitleBaseBinding

/**
 * Adapter for the achievement screen, with title rows and achievement rows chosen by item type. It
 * starts with no items.
 */
class AchAdapter(activity: AchActivity) : MultiTypeAdapter<AchItemEntity>(null) {
    /**
     * Exposed so the row binder can show reward dialogs on this activity.
     */
    val activity: FragmentActivity = activity

    init {
        addBinder(AchItemEntity.TYPE_TITLE, AchTitleBinder(this))
        addBinder(AchItemEntity.TYPE_LIST, AchItemBinder(this))
        callbacks = AchListCallbacks()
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
     * Keeps the row binding so the binder reaches its views directly.
     */
    class ContentViewHolder(dataBinding: ItemAchContentBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        val binding: ItemAchContentBinding = dataBinding
    }
}
