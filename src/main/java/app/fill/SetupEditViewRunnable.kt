package app.fill

import com.welmero.newcolor.view.paint.FillColorLayout

/**
 * Hands the loaded color groups, cell map and paint bitmap to the layout's edit view.
 */
class SetupEditViewRunnable(private val fillColorLayout: FillColorLayout) : Runnable {
    /**
     * The layout's groups, map and bitmap are read when this runs, not when it is built.
     */
    override fun run() {
        // The edit view gets its color groups and cell map before the bitmap.
        fillColorLayout.mEditView.setup(
            fillColorLayout.colorGroupBeanList, fillColorLayout.cellMap
        )
        fillColorLayout.mEditView.setImageBitmap(fillColorLayout.paintBitmap)
    }
}
