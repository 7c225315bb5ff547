package app.fill

/**
 * 工厂 - PreviewView（预览视图）
 */
internal class SecondaryViewFactory(private val layout: FillAnimator) : () -> PreviewView {
    /**
     * Each call builds a new PreviewView with the layout's context.
     */
    override fun invoke(): PreviewView {
        return PreviewView(layout.context)
    }
}
