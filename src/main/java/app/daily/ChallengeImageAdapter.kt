/*
 * Adapter for challenge rows of two kinds. Kind 1 is a year header and kind 2 is a challenge
 * picture. Each bean's own type field picks its kind, and each kind has a listener that inflates
 * the row and binds the bean. Headers show the year. Picture rows show a label string keyed by the
 * library id, and load the display thumbnail through Glide with a progress circle transform.
 */
package app.daily

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import app.binding.CardItemBinding as ItemChallengeImgBinding
import app.binding.BaseTimeBinding as ItemChallengeTitleBinding
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.ChallengeImageBean
import com.welmero.newcolor.view.ShapeCatchImageView
import happy.color.number.zen.coloring.paint.art.R
import transform.ProgressCircleTransform

class ChallengeImageAdapter : BaseMultiItemAdapter<ChallengeImageBean>() {

    class ChallengeTitleDelegate : OnMultiItemAdapterListener<ChallengeImageBean, ViewHolder> {
        override fun onBind(holder: ViewHolder, position: Int, item: ChallengeImageBean?) {
            // The cast holds only because kind 1 rows are always created by onCreate below, which
            // returns this holder type.
            val titleHolder: ChallengeTitleViewHolder = holder as ChallengeTitleViewHolder
            val bean: ChallengeImageBean? = item as ChallengeImageBean?
            if (bean != null) {
                // A null bean leaves the text from the holder's last bind in place. The year is
                // shown as a plain number.
                titleHolder.binding.tvTime.text = bean.year.toString()
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
            val inflate: ItemChallengeTitleBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_challenge_title,
                    parent,
                    false,
                    null
                )
            return ChallengeTitleViewHolder(inflate)
        }

    }

    class ChallengeTitleViewHolder(val binding: ItemChallengeTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ChallengeImageViewHolder(val binding: ItemChallengeImgBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * Picture rows bind only when the bean has a libraryBean. Otherwise the recycled holder
         * keeps its old label and image.
         */
        addItemType(2, object : OnMultiItemAdapterListener<ChallengeImageBean, ViewHolder> {
            override fun onBind(viewHolder: ViewHolder, position: Int, data: ChallengeImageBean?) {
                val holder = viewHolder as ChallengeImageViewHolder
                val bean = data as ChallengeImageBean?
                if (bean != null) {
                    bean.libraryBean?.let { library ->
                        holder.binding.label.text =
                            FenlaZoApp.instance.getString("challenge_finished_time${library.id}")
                        // Progress falls back to 0f when absent, and this value is what the circle
                        // transform draws over the thumbnail.
                        val requestOptionsTransformation = Glide.with(this@ChallengeImageAdapter.context)
                            .load( bean.libraryBean?.showThumb)
                            .transform(ProgressCircleTransform(bean.libraryBean?.progress ?: 0f))
                        requestOptionsTransformation
                            .into(holder.binding.icon)
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): ViewHolder {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_challenge_img, parent, false)
                // Id of the child view that is checked next, reported if it is missing
                var missingId = R.id.iv_challenge
                val icon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_challenge)
                if (icon != null) {
                    // Each found view moves missingId on to the next id, so the exception names
                    // the first view that is missing. For example, if iv_challenge and
                    // iv_thumb_blur exist but tv_month does not, the message names tv_month.
                    missingId = R.id.iv_thumb_blur
                    // iv_thumb_blur is only checked for presence. It is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<ShapeCatchImageView>(itemView, R.id.iv_thumb_blur) != null) {
                        missingId = R.id.tv_month
                        val label = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_month)
                        if (label != null) {
                            // The cast requires the root of item_challenge_img to be a
                            // ConstraintLayout, or this line throws ClassCastException.
                            val record = ItemChallengeImgBinding(itemView as ConstraintLayout, icon, label)
                            return ChallengeImageViewHolder(record)
                        }
                    }
                }
                val resourceName = itemView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

        })

        addItemType(1, ChallengeTitleDelegate())
        /**
         * The type values must be 1 or 2, since those are the only kinds registered here.
         */
        onItemViewType { position, list -> list[position].type }
    }
}
