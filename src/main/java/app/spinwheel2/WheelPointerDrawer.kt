/*
 * Builds a draw lambda that paints the wheel's triangular pointer near the top edge of the canvas
 * and tilts it as slice boundaries pass under it. The rotation angle passed as spinState is
 * reduced to a fraction of the current slice, that fraction picks a tilt angle from a band table,
 * and the triangle is then rotated about the canvas's top centre and filled in the theme colour
 * with rounded corners.
 */
package app.spinwheel2

import android.graphics.CornerPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Rect
import kotlin.math.abs
import kotlin.math.max

/**
 * The pointer box is a square of side twice pointerShape in px, centred 30 px below the top edge,
 * and the triangle runs from its top corners to its bottom centre, so it points down. The slice
 * fraction first subtracts a shift of slice*(sectors%4)/4: with 6 sectors the slice is 60° and the
 * shift 30°, so a spinState of 30.1 gives (0.1/360)*6 ≈ 0.0017, which lands in the first band and
 * tilts the pointer by -5°.
 */
fun WheelPointerDrawer(
    pointerShape: Dp,
    spinState: Float,
    sectors: Int,
    theme: Color
): DrawScope.() -> Unit = {
    val totalHeight = size.height

    val pointerCenter = center + Offset(0F, -(totalHeight / 2) + 30)
    val pointerRect = Rect(pointerCenter, pointerShape.toPx())

    // Triangle spanning the pointer bounds
    val trianglePath = Path()
    trianglePath.moveTo(pointerRect.topLeft.x, pointerRect.topLeft.y)
    trianglePath.lineTo(pointerRect.topRight.x, pointerRect.topRight.y)
    trianglePath.lineTo(pointerRect.bottomCenter.x, pointerRect.bottomCenter.y)
    trianglePath.close()

    val pieSliceRotation = 360F / sectors
    val sectorsToNearestCenter = sectors % 4
    val rotationAlignToNearestCenter = pieSliceRotation * sectorsToNearestCenter / 4

    val nearestIntact = (spinState - rotationAlignToNearestCenter) / 360F % 1 * sectors
    val nearest = nearestIntact % 1

    // Tilt the pointer while a slice boundary passes under it
    val rotationDegrees = if (nearest > 0.001F && nearest < 0.002F) {
        -5F
    } else if (nearest > 0.002F && nearest < 0.003F) {
        -5F - 5F
    } else if (nearest > 0.003F && nearest < 0.004F) {
        -5F - 10F
    } else if (nearest > 0.004F && nearest < 0.005F) {
        -5F - 15F
    } else if (nearest > 0.005F && nearest < 0.006F) {
        -5F - 20F
    } else if (nearest > 0.006F && nearest < 0.007F) {
        -5F - 25F
    } else if (nearest > 0.007F && nearest < 0.008F) {
        -5F - 30F
    } else if (nearest > 0.008F && nearest < 0.009F) {
        -5F - 35F
    } else if (nearest > 0.009F && nearest < 0.01F || nearest > 0.998F && nearest < 1.0F) {
        -50F + 5F
    } else if (nearest > 0.996F && nearest < 0.998F) {
        -50F + 7F
    } else if (nearest > 0.994F && nearest < 0.996F) {
        -50F + 9F
    } else if (nearest > 0.992F && nearest < 0.994F) {
        -50F + 11F
    } else if (nearest > 0.99F && nearest < 0.992F) {
        -50F + 13F
    } else if (nearest > 0.988F && nearest < 0.99F) {
        -50F + 15F
    } else if (nearest > 0.986F && nearest < 0.988F) {
        -50F + 17F
    } else if (nearest > 0.984F && nearest < 0.986F) {
        -50F + 19F
    } else if (nearest > 0.982F && nearest < 0.984F) {
        -50F + 21F
    } else if (nearest > 0.98F && nearest < 0.982F) {
        -50F + 23F
    } else if (nearest > 0.978F && nearest < 0.98F) {
        -50F + 25F
    } else if (nearest > 0.976F && nearest < 0.978F) {
        -50F + 27F
    } else if (nearest > 0.974F && nearest < 0.976F) {
        -50F + 29F
    } else if (nearest > 0.972F && nearest < 0.974F) {
        -50F + 31F
    } else if (nearest > 0.97F && nearest < 0.972F) {
        -50F + 33F
    } else if (nearest > 0.968F && nearest < 0.97F) {
        -50F + 35F
    } else if (nearest > 0.966F && nearest < 0.968F) {
        -50F + 37F
    } else if (nearest > 0.964F && nearest < 0.966F) {
        -50F + 39F
    } else if (nearest > 0.962F && nearest < 0.964F) {
        -50F + 41F
    } else if (nearest > 0.96F && nearest < 0.962F) {
        -50F + 43F
    } else if (nearest > 0.958F && nearest < 0.96F) {
        -50F + 45F
    } else {
        // Between 0.001 and 0.01 the tilt grows by 5° per 0.001 up to -45°, and from 0.958 up to
        // 1.0 it grows from -5° to -45° by 2° per 0.002; all other fractions land here, including
        // negative ones, which Kotlin's % yields when spinState is below the shift.
        0F
    }


    val pointerCenterAdjustment = center + Offset(0F, -totalHeight / 2)

    rotate(rotationDegrees, pointerCenterAdjustment) {
        // The pivot is the top centre of the canvas, 30 px above the box centre, so a tilt swings
        // the triangle about the top edge.
        drawIntoCanvas { canvas ->
            val outline = Outline.Generic(trianglePath)
            val paint = Paint()
            paint.color = theme
            // One fifth of the box's larger side: a 48 px box gives 9.6 px of rounding.
            val cornerRadius = max(
                abs(pointerRect.right - pointerRect.left),
                abs(pointerRect.bottom - pointerRect.top)
            ) / 5
            // Android's CornerPathEffect rounds the triangle's sharp corners by that radius;
            // toComposePathEffect wraps it for the Compose Paint.
            paint.pathEffect = CornerPathEffect(cornerRadius).toComposePathEffect()
            canvas.drawOutline(outline, paint)
        }
    }
}
