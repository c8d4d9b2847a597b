/*
 * Modifier node that builds a draw result once and replays it on later draws. After an
 * invalidation, draw clears the result and runs the onDraw setup under read observation through
 * DispatchLambda. It then requires that a result was set. Invalidation, layout and density changes
 * and reset all go through invalidateDrawCache, which cancels any drawJob, clears the flag and
 * result, and requests a redraw. Density, layout direction and size are read live from the
 * attached layout node.
 */
package app.draw2

import app.ads.createError
import app.compose.lambdas.DispatchLambda
import androidx.compose.ui.Modifier.Node as ModifierNode
import app.screens.SizeUtils
import ui.density.Density
import ui.density.LayoutDirection
import ui.draw.RequestRedraw
import ui.node.DrawModifierNode
import ui.node.DrawScope
import ui.node.ModifierNodes
import ui.node.NodeUtils
import ui.node.ObserverNode

class CacheDrawNode(
    val drawCache: DrawCache,
    var onDraw: DrawCache.() -> DrawResult
) : ModifierNode(), DrawModifierNode, DrawCacheParams, ObserverNode {

    init {
        // The cache points back to this node before any draw can run.
        drawCache.owner = this
        RequestRedraw(this, 8)
    }

    override fun onInvalidate() {
        invalidateDrawCache()
    }

    override fun onLayoutChanged() {
        invalidateDrawCache()
    }

    override val density: Density
        get() = ModifierNodes.requireLayoutNode(this).density

    override val layoutDirection: LayoutDirection
        get() = ModifierNodes.requireLayoutNode(this).layoutDirection

    override val measuredSize: Long
        get() = SizeUtils.toSize(ModifierNodes.requireCoordinator(this, 128).size)


    override fun onDensityChanged() {
        invalidateDrawCache()
    }

    /**
     * False makes the next draw rebuild the result. It is set true only after a rebuild set one.
     */
    var drawn = false

    var drawJob: DrawJob? = null

    override fun onDetach() {
        drawJob?.cancel()
    }

    override fun onReset() {
        invalidateDrawCache()
    }

    override fun draw(drawScope: DrawScope) {
        // The cached draw result is rebuilt only after an invalidation.
        if (!drawn) {
            drawCache.result = null
            NodeUtils.observeReads(this, DispatchLambda(15, this, drawCache))
            // If the observed setup never stored a result, drawing throws instead of silently
            // drawing nothing.
            if (drawCache.result == null) {
                throw createError("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        drawCache.result!!.block(drawScope)
    }


    fun invalidateDrawCache() {
        // Pending draw work is cancelled before the result is cleared.
        drawJob?.cancel()
        drawn = false
        drawCache.result = null
        NodeUtils.invalidateDraw(this)
    }

}
