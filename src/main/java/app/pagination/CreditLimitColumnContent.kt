/*
 * Builds a full-width row with a decrease button, a lazy row of values and an increase button, all
 * wired to the same onValueChange callback. The current value sets which buttons are enabled and
 * is captured in each button's click action and icon. The four Ref fields are handed as they are
 * to ProvisioningLazyRowBuilder, which reads their elements when its invoke runs rather than when
 * it is built, so whoever owns those refs controls the leading item, the visible range and the
 * trailing item.
 */
package app.pagination

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref
import semantics.SemanticsBlock
import unnamed.ComposeOutlines
import unnamed.IntCallbackAction
import w2.n_2
import z0.k8_2
import c1.*

class CreditLimitColumnContent(
    @JvmField val value: Int,
    @JvmField val buttonSize: Float,
    @JvmField val onValueChange: (Int) -> Unit,
    @JvmField val maxValue: Int,
    @JvmField val showLeadingItem: Ref.BooleanRef,
    @JvmField val rangeStart: Ref.IntRef,
    @JvmField val rangeEnd: Ref.IntRef,
    @JvmField val showTrailingItem: Ref.BooleanRef
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Example: changed 2 gives 2 and 3 = 2, so the second argument is false; changed 3 or 0
        // makes it true.
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val modifierCompanion = p1.o_2.b
            val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val measurePolicy = i0.k1_2.a(i0.h_2.g, p1.c_2.k, composer, 54)
            val keyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = p1.a_2.c(composer, rowModifier)
            val nodeFactory = o2.k_2.b
            // emits the row's layout node
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, measurePolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != keyHash) {
                ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, materializedModifier, o2.k_2.d)
            val currentValue = value
            // Decrease is enabled only above 1: value 1 gives false, value 2 gives true.
            val decreaseEnabled = currentValue > 1
            var decreaseSemantics = composer.N()
            val empty = c1.m_2.a
            // The semantics block is created once and reused on every later pass, since nothing
            // here replaces it; the increase button follows the same pattern with block 16.
            if (decreaseSemantics === empty) {
                decreaseSemantics = SemanticsBlock(15)
                composer.k0(decreaseSemantics)
            }
            val decreaseSemanticsModifier = n_2.a(modifierCompanion, false, decreaseSemantics as (Any?) -> Unit)
            val size = buttonSize
            val decreaseModifier = androidx.compose.foundation.layout.c_2.n(decreaseSemanticsModifier, size)
            val callback = onValueChange
            val decreaseInvalid = composer.h(callback) or composer.f(currentValue)
            var decreaseAction = composer.N()
            // The action captures currentValue, so the stored one is replaced with a new
            // IntCallbackAction whenever h on the callback or f on the value is true, or the slot
            // still holds c1.m_2.a.
            if (decreaseInvalid || decreaseAction === empty) {
                decreaseAction = IntCallbackAction(currentValue, 2, callback)
                composer.k0(decreaseAction)
            }
            k8_2.j(
                decreaseAction as () -> Unit,
                decreaseModifier,
                decreaseEnabled,
                null,
                k1.h_2.d(-1529699476, DecreaseButtonIcon(currentValue, size), composer),
                composer,
                196608,
                24
            )
            val max = maxValue
            // The lazy row sits between the two buttons and gets the same callback, value and
            // maxValue as they do.
            fa.i_2.g(
                null, null, null, null, null, null, false, null,
                ProvisioningLazyRowBuilder(showLeadingItem, rangeStart, rangeEnd, showTrailingItem, callback, currentValue, max),
                composer, 0, 511
            )
            // Increase is enabled only below maxValue: with max 10, value 9 gives true and 10
            // gives false.
            val increaseEnabled = currentValue < max
            var increaseSemantics = composer.N()
            if (increaseSemantics === empty) {
                increaseSemantics = SemanticsBlock(16)
                composer.k0(increaseSemantics)
            }
            val increaseModifier = androidx.compose.foundation.layout.c_2.n(
                n_2.a(modifierCompanion, false, increaseSemantics as (Any?) -> Unit),
                size
            )
            val increaseInvalid = composer.h(callback) or composer.f(currentValue)
            var increaseAction = composer.N()
            if (increaseInvalid || increaseAction === empty) {
                increaseAction = IntCallbackAction(currentValue, 3, callback)
                composer.k0(increaseAction)
            }
            k8_2.j(
                increaseAction as () -> Unit,
                increaseModifier,
                increaseEnabled,
                null,
                k1.h_2.d(1319709269, IncreaseButtonIcon(size, currentValue, max), composer),
                composer,
                196608,
                24
            )
            composer.q(true)
        } else {
            composer.T()
        }
    }
}
