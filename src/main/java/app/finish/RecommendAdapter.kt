package app.finish

import adapter.BaseColorAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.LibraryBean
import happy.color.number.zen.coloring.paint.art.R
import com.bumptech.glide.signature.ObjectKey
import viewholder.SignInViewHolder

class RecommendAdapter : BaseColorAdapter<LibraryBean>() {

    override fun onCreateViewHolder(
        context: Context?,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type uses the same layout and holder.
        return SignInViewHolder(R.layout.item_recommend_image, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: LibraryBean?, position: Int) {
        holder as SignInViewHolder
        val imageView = holder.getView(R.id.iv) as ImageView
        val placeholder = holder.getView(R.id.iv_placeHolder) as ImageView
        // Reset on every bind because a recycled holder may have had its placeholder hidden by an
        // earlier load.
        placeholder.visibility = View.VISIBLE
        // A null item starts no load, so the image view keeps its previous content and the
        // placeholder stays shown.
        if (item != null) {
            val context = this.context
            Glide.c(context).b(context)
                .load(item.thumbnail)
                .j()
                .g()
                .v(ObjectKey(item.progress))
                .I(HidePlaceholderListener(placeholder))
                .into(imageView)
        }
    }
}
