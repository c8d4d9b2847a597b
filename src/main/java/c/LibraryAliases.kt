package c

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Compose ui's ClipKt under its R8 name: v = Modifier.clip(shape). */
object a_2 {
    @JvmStatic fun v(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
