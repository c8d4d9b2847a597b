package app.payment.ui3

import unnamed.ComposeOutlines
import app.actions.ScreenCallback
import app.sheets.BottomSheetHelpers
import app.subscription.VasListingViewModel
import app.vas.NoOpAction
import app.vaslisting.VasListingContent
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues

/**
 * The speed bolt-on listing's scaffold content (AppUtils.BoltonListingScreen's q50.d_2 kind 27), moved whole out of
 * the not-built ScreenLambda.kt (its renderContent; kind 27 forwards here).
 */
class BoltonListingContent(val lazy: Lazy<Any?>, val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? = renderContent(scope, p2, p3)

    /**
     * Body for index 27. It follows the same pattern as index 26, with three differences: it uses
     * ScreenCallback(29) and NoOpAction(2), it wraps its content in a column node, and it renders
     * VasListingContent instead of VasSwatchScreen. The casts require scope to be an PaddingValues, p2 a
     * Composer and p3 an Int; any other value, null included, throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderContent(scope: Any?, p2: Any?, p3: Any?): Any {
        val padding = scope as PaddingValues
        val composer = p2 as Composer
        var boxModifier = p3 as Int
        // Bits 1 and 2 (mask 6) are filled in only when both are clear: 4 if h(padding) is true,
        // else 2. For example, p3 = 16 becomes 20 or 18; p3 = 6 is left unchanged.
        if ((boxModifier and 6) == 0) {
            boxModifier = boxModifier or (if (composer.h(padding)) 4 else 2)
        }
        // Goes to T() only when bits 4 and 1 are set and bit 0 is clear, so that masking with 0x13
        // gives 18. For example, 18 takes T(), while 20 (masked to 16) and 19 (masked to 19)
        // render.
        if (composer.Q(boxModifier and 1, (boxModifier and 0x13) != 18)) {
            // N() is compared by identity with the sentinel held in empty. A new
            // ScreenCallback(29) is built and passed to k0 only on a match; otherwise the object
            // N() returned is used as is. onClose below follows the same rule.
            var onSelect = composer.N()
            val empty = c1.m_2.a
            if (onSelect === empty) {
                onSelect = ScreenCallback(29)
                composer.k0(onSelect)
            }
            // Only the Function1 type is checked here, because the parameter and return types are
            // erased. A mismatch in those would surface only when the callback runs.
            val function = onSelect as Function1<Any?, Unit>
            var onClose = composer.N()
            if (onClose === empty) {
                onClose = NoOpAction(2)
                composer.k0(onClose)
            }
            BottomSheetHelpers.renderBottomSheet(function, onClose as Function0<Unit>, composer, 54)
            // Only the top inset is applied; the left, right and bottom offsets are 0.
            val top = padding.calculateTopPadding().value
            val modifier = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, 0.0f, 13)
            val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            // compoundKey and localMap are captured before d0() and written into the node after
            // it.
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, modifier)
            val nodeFactory = o2.k_2.b
            // Emit the layout node, then set its measure policy, locals, key hash and modifier
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnPolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != compoundKey) {
                ComposeOutlines.updateCompositeKeyHash(compoundKey, composer, compoundKey, setKeyHash)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            // lazy.value is read only in this branch, so a call that goes to T() never evaluates
            // it. It must hold a VasListingViewModel or the cast throws.
            VasListingContent.render(lazy.value as VasListingViewModel, composer, 0)
            // This closes the node opened by d0(). Every branch that calls d0() ends with exactly
            // one q(true), placed after its children.
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }
}
