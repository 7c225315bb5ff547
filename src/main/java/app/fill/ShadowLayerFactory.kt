/*
 * Builds a new ShadowLayerView on each call using the FillAnimator's context.
 */
package app.fill

/**
 * 工厂 - ShadowLayerView（阴影/提示层）
 */
internal class ShadowLayerFactory(private val layout: FillAnimator) : () -> ShadowLayerView {
    override fun invoke(): ShadowLayerView {
        return ShadowLayerView(layout.context)
    }
}
