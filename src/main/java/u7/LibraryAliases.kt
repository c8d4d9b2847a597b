@file:Suppress("UNCHECKED_CAST")
package u7

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import runtime.composeValue

/**
 * Top-level Compose functions merged by R8 into one class (u7): d = BorderStroke(width, color) (width in dp, colour
 * as Compose's packed Long or a Color), F = rememberSaveable(inputs, saver, init) in compiled form (the defaults mask
 * leaves saver at autoSaver when null).
 */
object g_2 {
    @JvmStatic fun d(width: Any, color: Any): BorderStroke =
        BorderStroke(width as? Dp ?: Dp((width as Number).toFloat()), color as? Color ?: Color((color as Long).toULong()))

    @JvmStatic fun F(inputs: Array<*>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? =
        composeValue(composer) {
            rememberSaveable(*(inputs as Array<Any?>), saver = (saver ?: autoSaver<Any>()) as Saver<Any, out Any>, init = init as () -> Any)
        }
}
