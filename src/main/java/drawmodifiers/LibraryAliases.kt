package drawmodifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Compose ui's Modifier.scale(scaleX, scaleY) under the holder name its callers import. */
object ScaleModifiers {
    @JvmStatic fun scale(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)
}
