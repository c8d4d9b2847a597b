/*
 * Renders a Picture into a new ARGB_8888 bitmap of the same size and publishes it through
 * bitmapRef.element, the same kind of holder ShareBitmapAction reads from.
 */
package app.analytics4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import kotlin.jvm.internal.Ref

class PictureToBitmap(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val picture: Picture,
) {
    suspend operator fun invoke() {
        val width = picture.width
        val height = picture.height
        // A picture with zero width or height makes createBitmap throw, and nothing here catches
        // it.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawPicture(picture)
        bitmapRef.element = bitmap
    }
}
