/*
 * Card view that inflates layout_feeling_item into itself and styles its image, title and
 * background from XML attributes, with setters for changing them later in code.
 */
package com.welmero.newcolor.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import happy.color.number.zen.coloring.paint.art.R
import styleable.ItemSettingViewStyleable

class FeelingItemView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {

    private val cardTitle: TextView
    private val cardContainer: ConstraintLayout
    private val cardImage: ImageView

    init {
        // Passing attachToRoot as true makes this FrameLayout the parent of the inflated views.
        LayoutInflater.from(context).inflate(
            R.layout.layout_feeling_item,
            this,
            true
        )
        // The !! throws at construction if the layout lacks any of these ids.
        cardContainer = findViewById<ConstraintLayout>(R.id.card_container)!!
        cardImage = findViewById<ImageView>(R.id.card_image)!!
        cardTitle = findViewById<TextView>(R.id.card_title)!!
        // Attributes are read by index into ItemSettingViewStyleable.ImageTextCardView: 2 image, 5
        // title, 0 background, 3 title color, 4 title size. Missing resources read as -1 and are
        // skipped, and a missing color or size falls back to the title's current value.
        if (attributeSet != null) {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, ItemSettingViewStyleable.ImageTextCardView)
            try {
                val resImage = typedArray.getResourceId(
                    2,
                    -1
                )
                if (resImage != -1) {
                    cardImage.setImageResource(resImage)
                }
                typedArray.getString(5)
                    ?.let {
                        cardTitle.text = it
                    }
                val background = typedArray.getResourceId(
                    0,
                    -1
                )
                if (background != -1) {
                    cardContainer.setBackgroundResource(background)
                }
                cardTitle.setTextColor(
                    typedArray.getColor(
                        3,
                        cardTitle.currentTextColor
                    )
                )
                // getDimension returns pixels, so the value is set in pixel units.
                // For example, 32px stays 32px.
                cardTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(
                    4,
                    cardTitle.textSize
                ))
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                typedArray.recycle()
            }
        }
    }

    fun setCardTitle(title: String) {
        cardTitle.text = title
    }

    /**
     * This setter takes sp units, unlike the pixel size applied in init, so 32f here means 32sp.
     */
    fun setCardTextSize(size: Float) {
        cardTitle.textSize = size
    }

    fun setCardTextColor(color: Int) {
        cardTitle.setTextColor(color)
    }

    fun setCardBackground(resId: Int) {
        cardContainer.setBackgroundResource(resId)
    }

    fun setCardImage(resId: Int) {
        cardImage.setImageResource(resId)
    }
}
