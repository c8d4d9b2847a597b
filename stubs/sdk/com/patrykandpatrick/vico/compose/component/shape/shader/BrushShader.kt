// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): a Vico shader from a Compose brush.
package com.patrykandpatrick.vico.compose.component.shape.shader

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import com.patrykandpatrick.vico.core.component.shape.shader.CacheableDynamicShader
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShader
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.context.DrawContext

/** The brush is laid over the drawn area: its origin moves to (left, top) and it spans the area's size. */
fun DynamicShaders.fromBrush(brush: Brush): DynamicShader = object : CacheableDynamicShader() {
    override fun createShader(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float): Shader {
        val paint = Paint()
        brush.applyTo(Size(right - left, bottom - top), paint, 1f)
        return (paint.shader ?: error("Brush $brush gives no shader")).apply {
            setLocalMatrix(Matrix().apply { postTranslate(left, top) })
        }
    }
}
