/*
 * Binds colour groups into a RecyclerView of swatches, each drawn by the group's NumberPainter.
 * Binding lifts the selected swatch to the top and shows its top icon, while other swatches are
 * pushed down by a fixed margin. It also sets the painter's number, colours, label contrast and
 * fill progress before redrawing the icon. The last bound selected item's binding is kept in
 * selectedHolder.
 */
package app.coloring

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeIconBinding
import com.chad.library.adapter4.BaseQuickAdapter
import app.model.ColorGroup
import widget.animation.NumberPainter
import com.welmero.newcolor.App
import happy.color.number.zen.coloring.paint.art.R

class ColorAdapter : BaseQuickAdapter<ColorGroup, RecyclerView.ViewHolder>() {

    /**
     * One sw_10dp dimension in pixels, computed on first use; it is 0 if resources are null.
     */
    val topMarginPx by lazy {
        1 * (context.resources?.getDimensionPixelSize(R.dimen.sw_10dp) ?: 0)
    }

    /**
     * Set whenever a selected item is bound and never cleared when an unselected one is bound.
     */
    var selectedHolder: ThreeIconBinding? = null


    class ColorViewHolder(group: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.item_color_group, group, false)
        ) {
        val binding = ThreeIconBinding.bind(itemView)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: ColorGroup?
    ) {
        val viewHolder = holder as ColorViewHolder
        val colorGroup = item
        val binding = viewHolder.binding
        // A null group leaves the icon drawable null and skips the rest of binding.
        binding.leftIcon.setImageDrawable(colorGroup?.numberDrawable())

        if (colorGroup != null){

            val topRadio = binding.rightIcon
            val container = binding.content
            // Selected items sit flush at the top with the top icon visible; others get
            // topMarginPx and a hidden icon.
            if (colorGroup.selected) {
                selectedHolder = binding
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 0
                container.layoutParams = layoutParams
                topRadio.alpha = 1f
            } else {
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = topMarginPx
                container.layoutParams = layoutParams
                topRadio.alpha = 0f

            }


            val view = colorGroup.numberDrawable()
            val index = colorGroup.colorIndex
            val colorHex = colorGroup.colorHex
            // colorHex must be in a format Color.parseColor accepts, or binding throws
            // IllegalArgumentException.
            val darkTextColor = Color.parseColor(colorHex)
            val shapePath = NumberPainter.defaultPath
            // Labels are 1-based: colorIndex 0 shows as 1.
            view.text = (index + 1).toString()
            view.fillColor = darkTextColor
            view.shapePath = shapePath
            // Shape colour 0 is fully transparent, and the fill paint copies it when a shape path
            // exists.
            view.shapeColor = 0
            if (shapePath != null) {
                val fillPaint = view.fillPaint
                fillPaint.isAntiAlias = true
                fillPaint.isDither = true
                fillPaint.color = view.shapeColor
            }
            view.updatePaints()
            val textPaint = view.textPaint
            val text = view.text
            // Width and ascent plus descent are cached on the painter; ascent is negative, so
            // ascent -30 and descent 8 give an offset of -22.
            textPaint.textSize = view.textSize
            view.textWidth = textPaint.measureText(text)
            val ascent = textPaint.ascent()
            val descent = textPaint.descent()
            view.textHeightOffset = ascent + descent
            // perceived brightness of the group colour picks a dark or a white label
            val luminance =
                (Color.red(darkTextColor) * 0.3 + Color.green(darkTextColor) * 0.6 + Color.blue(
                    darkTextColor
                ) * 0.1).toInt()
            // The weights sum to 1, so luminance runs 0 to 255. Pure red gives 76 and a white (-1)
            // label, while pure yellow gives 229 and a #232323 label.
            view.textColor = if (luminance > 160) Color.parseColor("#232323") else -1

            // White labels get a translucent white overlay, dark labels a faint black one.
            if (view.textColor == -1) {
                view.overlayColor = ContextCompat.getColor(
                    App.instance!!,
                    R.color.white_alpha_0_6
                )
            } else {
                view.overlayColor = ContextCompat.getColor(
                    App.instance!!,
                    R.color.black_alpha_0_1
                )
            }



            // A group counts as unfinished while filledCount is below totalCount, and only then is
            // progress shown.
            val allUse: Boolean = colorGroup.filledCount < colorGroup.totalCount
            if (allUse) {
                colorGroup.numberDrawable().showProgress=true
                // Both values are scaled by 100, so their ratio stays filled/total: 3 of 12 gives
                // 300 and 1200. A zero total keeps whatever values the painter already had.
                if(colorGroup.totalCount != 0){
                    val painter=colorGroup.numberDrawable()
                    val total=colorGroup.totalCount.toFloat()
                    val filled=colorGroup.filledCount.toFloat()
                    painter.totalProgress=total * 100.0f
                    painter.doneProgress=filled * 100.0f
                }
            } else {
                colorGroup.numberDrawable().showProgress= false
            }
            colorGroup.numberDrawable().highlighted= colorGroup.selected
            colorGroup.numberDrawable().unfinished = allUse
            // Forces the icon to redraw with the updated painter state.
            binding.leftIcon.invalidate()
        }



    }
}
