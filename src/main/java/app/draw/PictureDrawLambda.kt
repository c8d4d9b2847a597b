/*
 * Records a node's drawn content into an Android Picture, then replays that picture onto the
 * canvas the node was drawing to. invoke saves the draw context's density, layout direction,
 * canvas, size and graphics layer, and points the context at the recording canvas. It then runs
 * drawContent and restores every saved value in finally, and only after that ends the recording
 * and draws it.
 */
package app.draw

import android.graphics.Picture
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class PictureDrawLambda(
    val picture: Picture,
    val width: Int,
    val height: Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // The recording bounds come from the constructor's width and height, not from the draw
        // scope's size.
        val pictureCanvas = picture.beginRecording(width, height)
        val canvasWrapper = Canvas(pictureCanvas)
        val drawContext = drawScope.drawContext
        val layoutDirection = drawScope.layoutDirection
        val size = drawContext.size
        val oldDensity = drawContext.density
        val oldLayoutDirection = drawContext.layoutDirection
        val oldCanvas = drawContext.canvas
        val oldSize = drawContext.size
        val oldGraphicsLayer = drawContext.graphicsLayer
        // Redirect the content drawing into the picture, then restore the previous draw state
        drawContext.density = drawScope
        drawContext.layoutDirection = layoutDirection
        drawContext.canvas = canvasWrapper
        drawContext.size = size
        // The graphics layer is cleared for the recording pass and put back from oldGraphicsLayer
        // afterwards.
        drawContext.graphicsLayer = null
        canvasWrapper.save()
        try {
            drawScope.drawContent()
        } finally {
            canvasWrapper.restore()
            drawContext.density = oldDensity
            drawContext.layoutDirection = oldLayoutDirection
            drawContext.canvas = oldCanvas
            drawContext.size = oldSize
            drawContext.graphicsLayer = oldGraphicsLayer
        }
        picture.endRecording()
        // This runs after the restore, so drawContext.canvas is again the original canvas rather
        // than the recording one.
        drawContext.canvas.nativeCanvas.drawPicture(picture)
    }
}
