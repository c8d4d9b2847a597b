@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package qi

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/**
 * Calls R8 merged into one class (qi): o = the weight modifier of a Row/Column child (what RowScope.weight adds,
 * taking weight, the modifier and fill), m = the string of five values one after the other.
 */
object a_2 {
    @JvmStatic fun o(weight: Float, modifier: Modifier, fill: Boolean): Modifier =
        modifier.then(LayoutWeightElement(weight, fill))

    @JvmStatic fun m(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String =
        StringBuilder().append(a).append(b).append(c).append(d).append(e).toString()
}
