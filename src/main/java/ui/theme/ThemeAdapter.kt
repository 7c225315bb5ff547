/*
 * Binds each theme tile in a list and decides, on each bind, whether a position is unlocked from
 * the public fields completedCount and animatedPositions. Locked tiles, and tiles whose
 * showUnlockAnim flag is set, show a blurred thumbnail with a lock. They may also play a one-shot
 * Lottie unlock animation, and its UnlockAnimationListener clears the flag and rebinds the item.
 * Unlocked tiles show the plain thumbnail, the title and the selection mark.
 */
package ui.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welmero.newcolor.App
import com.welmero.newcolor.bean.ThemeBean
import happy.color.number.zen.coloring.paint.art.R
import app.skin.ThemeImageUrls
import jp.wasabeef.glide.transformations.BlurTransformation

class ThemeAdapter : BaseQuickAdapter<ThemeBean, RecyclerView.ViewHolder>() {
    /**
     * This is the number of finished colorings. Each position needs five times its index to
     * unlock.
     */
    @JvmField
    var completedCount: Int = 0

    /**
     * 这些位置视为已解锁
     */
    @JvmField
    val animatedPositions = ArrayList<Int>()
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return QuickViewHolder(R.layout.item_theme, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: ThemeBean?) {
        val mHolder: QuickViewHolder = holder as QuickViewHolder
        val themeBean = item
        val tvTitle: TextView = mHolder.getView(R.id.tv_title)
        val ivThumb: ImageView = mHolder.getView(R.id.iv_thumb)
        val ivThumBlur: ImageView = mHolder.getView(R.id.iv_thumb_blur)
        val ivSelected: ImageView = mHolder.getView(R.id.iv_rb)
        val ivStroke: View = mHolder.getView<ImageView>(R.id.iv_stroke)
        val llLock: View = mHolder.getView(R.id.ll_lock)
        val ivLock: ImageView = mHolder.getView(R.id.iv_lock)
        val tvProgress: TextView = mHolder.getView(R.id.tv_progress)

        tvTitle.text = themeBean?.title
        // The selected theme id is read under the key is_current_select_id on every bind and
        // compared with the item id.
        val isCurrentId: String = FenlaZoApp.instance.getString("is_current_select_id")
        ivSelected.isSelected = isCurrentId == themeBean?.id
        if (isCurrentId == themeBean?.id) {
            ivStroke.setBackgroundResource(R.drawable.shape_theme_stroke)
        } else {
            ivStroke.setBackgroundResource(R.drawable.shape_theme_stroke_normal)
        }

        // Position 0 is always open. Position 3, for example, opens once completedCount reaches
        // 15, or earlier if 3 is in animatedPositions.
        val unlocked = position == 0 || position in animatedPositions || (completedCount >= (position * 5))

        // A null item, or one with showUnlockAnim true, also takes this locked branch, so the lock
        // overlay stays up while the unlock animation plays.
        if (!unlocked || themeBean?.showUnlockAnim != false) {
            ivSelected.visibility = View.GONE
            ivThumBlur.visibility = View.VISIBLE
            llLock.visibility = View.VISIBLE
            // When the item is null, an empty id is passed.
            Glide.with(context).asBitmap().load(ThemeImageUrls.resIdForThemeId(themeBean?.id ?: ""))
                .apply(RequestOptions().transform(BlurTransformation(5, 8)))
                .into(ivThumb)

            if (themeBean != null && themeBean.showUnlockAnim) {
                // The composition is loaded synchronously on the calling thread. If it is null, an
                // empty drawable stays in the lock image.
                val composition = LottieCompositionFactory.fromRawResSync(
                    App.instance,
                    R.raw.theme_unlock
                ).value

                val drawable = LottieDrawable()
                if (composition != null) {
                    drawable.setComposition(composition)
                }
                ivLock.setImageDrawable(drawable)
                val animatorListener = UnlockAnimationListener(ivLock, themeBean, this, mHolder)
                drawable.addAnimatorListener(animatorListener)
                drawable.repeatCount = 0 // 设置播放一次
                drawable.playAnimation() // 开始播放动画
            } else {
                ivLock.setImageResource(R.drawable.ic_lock_theme_item)
            }

            // This uses the same threshold as the unlock rule. Progress shows only when at most
            // five completions are missing and no animation runs: at position 4, 15 completions
            // show "15 / 20", while 14 hides it.
            val nextUnlockCount = (position) * 5
            tvProgress.text = "$completedCount / $nextUnlockCount"

            tvTitle.visibility = View.GONE

            // 判断是否满足显示进度的条件
            if (nextUnlockCount - completedCount <= 5
                && themeBean?.showUnlockAnim != true
            ) {
                tvProgress.visibility = View.VISIBLE
            } else {
                tvProgress.visibility = View.GONE
            }

        } else {
            // The tile is unlocked and not animating, so it shows the unblurred thumbnail, the
            // title and the selection mark.
            ivSelected.visibility = View.VISIBLE
            ivThumBlur.visibility = View.GONE
            llLock.visibility = View.GONE
            Glide.with(context)
                .load(ThemeImageUrls.resIdForThemeId(themeBean?.id ?: ""))
                .into(ivThumb)

            tvTitle.visibility = View.VISIBLE
        }
    }

}
