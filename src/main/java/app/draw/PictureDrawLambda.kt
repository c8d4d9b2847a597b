package app.draw

import android.graphics.Picture
import graphics.CanvasWrapper
import graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class PictureDrawLambda(
    val picture: Picture,
    val width: Int,
    val height: Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Recording has to start before the canvas is swapped in, since the wrapper draws into the
        // canvas that recording returns.
        val pictureCanvas = picture.beginRecording(width, height)
        val canvasWrapper = CanvasWrapper()
        canvasWrapper.canvas = pictureCanvas
        val drawContext = drawScope.drawContext
        val layoutDirection = drawScope.layoutDirection
        val size = drawContext.holder.size
        // All five holder fields are captured here so the finally block can put back exactly what
        // the caller had, even if the content drawing throws.
        val oldDensity = drawContext.holder.density
        val oldLayoutDirection = drawContext.holder.layoutDirection
        val oldCanvas = drawContext.holder.canvas
        val oldSize = drawContext.holder.size
        val oldGraphicsLayer = drawContext.holder.graphicsLayer
        // Redirect the content drawing into the picture, then restore the previous draw state
        drawContext.holder.density = drawScope
        drawContext.holder.layoutDirection = layoutDirection
        drawContext.holder.canvas = canvasWrapper
        drawContext.holder.size = size
        drawContext.holder.graphicsLayer = null
        canvasWrapper.save()
        try {
            drawScope.drawContent()
        } finally {
            canvasWrapper.restore()
            drawContext.holder.density = oldDensity
            drawContext.holder.layoutDirection = oldLayoutDirection
            drawContext.holder.canvas = oldCanvas
            drawContext.holder.size = oldSize
            drawContext.holder.graphicsLayer = oldGraphicsLayer
        }
        // Recording is closed only after the holder is restored, so the picture is then replayed
        // onto the caller's own canvas.
        picture.endRecording()
        drawContext.holder.canvas.nativeCanvas.drawPicture(picture)
    }
}
