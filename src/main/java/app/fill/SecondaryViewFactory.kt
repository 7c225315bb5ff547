package app.fill

/**
 * 工厂 - EditView（预览视图）
 */
internal class SecondaryViewFactory(private val layout: FillAnimator) : () -> EditView {
    /**
     * Each call builds a new EditView with the layout's context.
     */
    override fun invoke(): EditView {
        return EditView(layout.context)
    }
}
