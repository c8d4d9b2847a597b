package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * ui's DrawModifierKt under its R8 name, in the order the file declares them: a = Modifier.drawBehind(onDraw),
 * c = Modifier.drawWithContent(onDraw); the draw block arrives as a plain Function1.
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    @JvmStatic fun a(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind(onDraw as DrawScope.() -> Unit)
    @JvmStatic fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
}
