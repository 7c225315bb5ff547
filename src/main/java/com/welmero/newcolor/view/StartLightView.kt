package com.welmero.newcolor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import com.welmero.newcolor.App
import happy.color.number.zen.coloring.paint.art.R
import widgets.MaxHeightScaleFactory
import widgets.MaxWidthScaleFactory
import widgets.PathFactory
import widgets.WhiteHeightFactory
import widgets.WhiteMatrixFactory
import widgets.WhitePaintFactory
import widgets.WhiteWidthFactory

open class StartLightView(context: Context, attributeSet: AttributeSet?) : ShapeCatchImageView(context, attributeSet) {
    /**
     * -1 until the first onSizeChanged reports a size.
     */
    var viewWidth = -1

    var viewHeight = -1
    /**
     * Each lazy value is built by its factory on first access only.
     */
    private val whiteWidth by lazy(WhiteWidthFactory)
    private val whiteHeight by lazy(WhiteHeightFactory)
    private val maxWidthScale by lazy(MaxWidthScaleFactory(this))
    private val maxHeightScale by lazy(MaxHeightScaleFactory(this))
    private val path by lazy(PathFactory(this))
    private val whitePaint by lazy(WhitePaintFactory)
    private val whiteMatrix by lazy(WhiteMatrixFactory)

    /**
     * Final, so subclasses cannot bypass the exception guard in ShapeCatchImageView.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Final, so the recorded size always matches the latest layout.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    companion object {

        /**
         * Decoded at most once and shared by all instances.
         */
        private val LIGHT_BITMAP = lazy(StartLightBitmapLoader)

    }

    private object StartLightBitmapLoader : Function0<Bitmap?> {
        override fun invoke(): Bitmap? {
            return BitmapFactory.decodeResource(
                App.instance?.resources,
                R.drawable.img_finish_pic_light
            )
        }

    }

}
