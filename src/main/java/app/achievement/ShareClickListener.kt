/*
 * Builds the achievement share card off screen when clicked with kind 0. It inflates the card
 * layout, fills it from the activity's achievement and stage, and sizes it to the screen width. It
 * then starts two Glide loads of the medal. MedalDrawableListener and MedalBitmapListener each set
 * one activity flag, and saveShareImage runs once both flags are set.
 */
package app.achievement

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.device.DateFormatUtils
import com.welmero.newcolor.ui.ach.AchDetailActivity
import com.welmero.newcolor.ui.ach.AchManager
import happy.color.number.zen.coloring.paint.art.R
import com.bumptech.glide.Glide
import java.util.Date

/**
 * kind 0 renders and shares the achievement card of an AchDetailActivity (the media-player job R8
 * had merged in as another kind is cut).
 */
class ShareClickListener(
    val owner: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = owner as AchDetailActivity
                // Clearing both flags makes this click wait for its own two loads, not for flags
                // left over from an earlier share.
                activity.refreshed = false
                activity.pendingRefresh = false
                val shareView =
                    LayoutInflater.from(activity).inflate(R.layout.layout_ach_share, null)
                val tvCount = shareView.findViewById<TextView>(R.id.tv_count)!!
                val tvName = shareView.findViewById<TextView>(R.id.tv_name)!!
                val tvDesc = shareView.findViewById<TextView>(R.id.tv_desc)!!
                val tvTime = shareView.findViewById<TextView>(R.id.tv_time)!!
                val ivAchBg = shareView.findViewById<ImageView>(R.id.iv_ach_bg)!!
                val ivAch = shareView.findViewById<ImageView>(R.id.iv_ach)!!
                val ach = activity.achievement
                tvName.text = ach?.name
                // The description is used as a format string with the stage count as its argument.
                // For example, a desc of "%d" with count 5 gives "5".
                tvDesc.text = String.format(
                    ach?.desc ?: "",
                    activity.stage?.count
                )
                tvCount.text = AchManager.AchManagerAccessor.getInstance().formatCount(activity.stage?.count ?: 0)
                // The time line is filled only when the stage has a reachTime, which is read as
                // epoch milliseconds.
                activity.stage?.reachTime?.toLong()?.let {
                    tvTime.text = "- ${
                        DateFormatUtils.getDateFormat("yyyy/MM/dd").format(Date(it))
                    } -"
                }
                val outMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(outMetrics)
                val width = outMetrics.widthPixels
                // Keeps a 360:540 card ratio, so a screen width of 1080 gives a height of 1620.
                val height = width * 540 / 360
                shareView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // The view is never attached to a window, so it has to be measured with exact
                // specs and laid out by hand before it can be drawn.
                shareView.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
                shareView.layout(0, 0, shareView.measuredWidth, shareView.measuredHeight)

                // Loads the plain medal into ivAch; its listener sets refreshed when the load
                // finishes.
                Glide.with(activity)
                    .load(ach?.medal)
                    .listener(
                        MedalDrawableListener(
                            activity,
                            shareView
                        )
                    )
                    .into(ivAch)
                val bitmapRequest = Glide.with(activity)
                    .asBitmap()
                    .load(ach?.medal)
                // Loads the same medal as a bitmap; MedalBitmapTarget blurs it into ivAchBg, which
                // leads to pendingRefresh being set.
                bitmapRequest.into(
                    MedalBitmapTarget(
                        activity,
                        ivAchBg,
                        shareView
                    )
                )
            }
        }
    }

}
