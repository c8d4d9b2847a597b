package app.ui.lambdas

import androidx.compose.ui.graphics.GraphicsLayerScope
import animation.DashboardAnimator

/**
 * Writes the animator's alpha into a graphics layer; [kind] selects which
 * of the animator's values is used.
 */
class AlphaLayerBlock(
    @JvmField val owner: DashboardAnimator,
    @JvmField val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Kind 0 reads currentAlpha(); any other kind reads animatedAlpha's current value.
        when (kind) {
            0 -> graphicsLayer.alpha = owner.currentAlpha()
            else -> graphicsLayer.alpha = owner.animatedAlpha.value}}}
