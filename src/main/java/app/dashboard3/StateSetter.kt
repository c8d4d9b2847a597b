/*
 * Acts as a single callback that writes into a Compose MutableState, with variant choosing how p1
 * is read and what is stored. Most variants cast p1 to Boolean or String and store it. Some store
 * a fixed or toggled value, one fills a LazyListScope, one derives a Dp from a graphics layer
 * size, and one returns a ResetOnDispose. invoke returns Unit except where variants 1 and 5 to 8
 * return early.
 */
package app.dashboard3

import k0.n
import app.checkout.model.CheckoutConfig
import app.help.ui.ResetOnDispose
import rewards.ListItemHeaderContent
import rewards.ListItemIndexer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp

class StateSetter(
    holder: MutableState<*>,
    val variant: Int
) : Function1<Any?, Any?> {
    // The variant decides what is stored (Boolean, String, and others), so the holder is written as Any?.
    @Suppress("UNCHECKED_CAST")
    val stateHolder = holder as MutableState<Any?>

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            // p1 must be a String but is ignored, and the state is always set to false.
            0 -> {
                p1 as String
                stateHolder.value = false
            }
            1 -> {
                p1 as androidx.compose.runtime.DisposableEffectScope
                // Returns a ResetOnDispose over the same holder instead of Unit.
                return ResetOnDispose(stateHolder, 0)
            }
            2 -> {
                stateHolder.value = p1 as Boolean
            }
            3 -> {
                stateHolder.value = p1 as Boolean
            }
            4 -> {
                stateHolder.value = p1 as String
            }
            // Moved whole into SheetStateSetter (the settings screen's sheets).
            5, 6, 7, 8 -> return SheetStateSetter(stateHolder, variant).invoke(p1)
            9 -> {
                val scope = p1 as LazyListScope
                // The stored Boolean picks one of two CheckoutConfig model lists, and size,
                // ListItemIndexer and ListItemHeaderContent all use that same list so the item
                // count and the content agree.
                val list = if (stateHolder.value as Boolean) CheckoutConfig.samsungModels else CheckoutConfig.iphoneModels
                val size = list.size
                val keySelector = ListItemIndexer(28, list)
                val contentLambda = ListItemHeaderContent(list)
                scope.n(size, null, keySelector, k1.b_2(contentLambda, true, -632812321))
            }
            10 -> {
                p1 as Boolean
                // Toggles whatever the value of p1 is, so a stored true becomes false; the Boolean
                // cast still throws for any other type.
                stateHolder.value = !(stateHolder.value as Boolean)
            }
            11 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // Scale derived from the layer size
                val scale = (with(scope) { scope.size.toDpSize() }.width.value - 1) / 4
                stateHolder.value = Dp(scale)
            }
            12 -> {
                stateHolder.value = p1 as String
            }
            13 -> {
                stateHolder.value = p1 as Boolean
            }
            14 -> {
                stateHolder.value = p1 as Boolean
            }
            15 -> {
                stateHolder.value = p1 as Boolean
            }
            16 -> {
                stateHolder.value = p1 as e3.z_2
            }
            17 -> {
                stateHolder.value = p1 as Boolean
            }
            18 -> {
                stateHolder.value = p1 as Boolean
            }
            19 -> {
                stateHolder.value = p1 as Boolean
            }
            20 -> {
                stateHolder.value = p1 as Boolean
            }
            21 -> {
                // Stores only whether focus is held, not the FocusState itself.
                stateHolder.value = (p1 as androidx.compose.ui.focus.FocusState).isFocused
            }
            22 -> {
                stateHolder.value = p1 as Boolean
            }
            23 -> {
                p1 as Boolean
                stateHolder.value = !(stateHolder.value as Boolean)
            }
            24 -> {
                stateHolder.value = p1 as String
            }
            25 -> {
                p1 as Boolean
                stateHolder.value = !(stateHolder.value as Boolean)
            }
            26 -> {
                p1 as Boolean
                stateHolder.value = !(stateHolder.value as Boolean)
            }
            else -> {
                // Any variant not listed, including negative ones and those above 26, stores a
                // String.
                stateHolder.value = p1 as String
            }
        }
        return Unit
    }
}
