/*
 * A multi-item listener that creates and binds the title rows of AchAdapter. onCreate inflates
 * item_ach_title into a TitleViewHolder. onBind then sets the group name and a top margin that
 * depends on the row position. The attach, detach and recycle callbacks do nothing.
 */
package com.welmero.newcolor.ui.ach

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.TitleBaseBinding
import com.welmero.newcolor.bean.AchItemEntity
import happy.color.number.zen.coloring.paint.art.R
import com.chad.library.adapter4.BaseMultiItemAdapter

class AchTitleBinder(val owner: AchAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<AchItemEntity, RecyclerView.ViewHolder> {

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: AchItemEntity?) {
        // The cast relies on this listener's onCreate having made the holder; any other holder
        // type throws ClassCastException.
        holder as AchAdapter.TitleViewHolder
        holder.binding.run {
            titleText.text = data?.title

            // The first row gets no gap, and every later title is pushed down by sw_25dp to
            // separate groups. The margin is set on every bind because holders are reused at other
            // positions.
            val topMargin = if (position == 0) 0 else owner.context.resources.getDimensionPixelSize(R.dimen.sw_25dp)

            rootLayout.run {
                val lp = (layoutParams as ConstraintLayout.LayoutParams).also {
                    it.topMargin = topMargin
                }
                // Assigning layoutParams again requests a new layout, so the changed margin takes
                // effect.
                layoutParams = lp
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding =
            DataBindingUtil.inflate<TitleBaseBinding>(inflater, R.layout.item_ach_title, parent, false)
        return AchAdapter.TitleViewHolder(binding)
    }
}
