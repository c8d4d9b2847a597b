/*
 * Composes either the leading cell of the credit-limit lazy row or the body of a sheet, picked by
 * mode. Mode 0 lays out a padded column holding a rounded button whose content is
 * CreditLimitSingletons.leadingButtonContent, followed by a 26 dp column holding a "...." label,
 * which is the reverse of the label-then-button order in ProvisioningItemContent's mode 0. Any
 * other mode hands SheetComposables.sheetBody a stored dismiss action. Both actions wrap
 * onValueChange in a CallbackAction and capture no value.
 */
package app.pagination

import actions.CallbackAction
import androidx.compose.runtime.Composer
import dimens.ScaledDimens
import sheet.SheetComposables
import theme.AppColors
import app.forms.AppText
import unnamed.ComposeOutlines
import z0.k8_2
import c1.*

class ProvisioningSheetContent(@JvmField val mode: Int, @JvmField val onValueChange: (Int) -> Unit) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Mode 0 is what ProvisioningLazyRowBuilder creates for its leading item; every other
        // value takes the sheet branch.
        when (mode) {
            0 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalPadding = ScaledDimens.scaledDp(5, composer)
                    val verticalPadding = ScaledDimens.scaledDp(5, composer)
                    val modifierCompanion = p1.o_2.b
                    // The same scaledDp(5) is passed for both padding arguments, matching the
                    // button column in ProvisioningItemContent.
                    val buttonColumnModifier = androidx.compose.foundation.layout.b_2.l(modifierCompanion, horizontalPadding, verticalPadding)
                    val buttonArrangement = i0.h_2.c
                    val horizontalAlignment = p1.c_2.m
                    val buttonPolicy = i0.q_2.a(buttonArrangement, horizontalAlignment, composer, 0)
                    val buttonKeyHash = composer.P
                    val buttonLocals = composer.n()
                    val buttonMaterialized = p1.a_2.c(composer, buttonColumnModifier)
                    val nodeFactory = o2.k_2.b
                    // emits the button column's layout node
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, buttonPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, buttonLocals, setLocals)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != buttonKeyHash) {
                        ComposeOutlines.updateKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, buttonMaterialized, setModifier)
                    val colors = k8_2.r(AppColors.buttonContainer, composer, 6)
                    val shape = q0.f_2.a(100)
                    // Unlike the number button, this one is sized by c_2.n with a single
                    // scaledDp(26), not a fixed height with a computed width.
                    val buttonModifier = androidx.compose.foundation.layout.c_2.n(modifierCompanion, ScaledDimens.scaledDp(26, composer))
                    val callback = onValueChange
                    val invalid = composer.h(callback)
                    var clickAction = composer.N()
                    // Since the action captures only the callback, the stored CallbackAction(16,
                    // callback) is replaced only when h on the callback is true or the slot still
                    // holds c1.m_2.a.
                    if (invalid || clickAction === c1.m_2.a) {
                        clickAction = CallbackAction(16, callback)
                        composer.k0(clickAction)
                    }
                    k8_2.c(
                        clickAction as () -> Unit,
                        buttonModifier,
                        false,
                        shape,
                        colors,
                        null,
                        null,
                        CreditLimitSingletons.leadingButtonContent,
                        composer,
                        100663296,
                        228
                    )
                    composer.q(true)
                    // The label column reuses nodeFactory and the setter references from the
                    // button column above.
                    val labelArrangement = i0.h_2.d
                    val labelModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, ScaledDimens.scaledDp(26, composer))
                    val labelPolicy = i0.q_2.a(labelArrangement, horizontalAlignment, composer, 6)
                    val labelKeyHash = composer.P
                    val labelLocals = composer.n()
                    val labelMaterialized = p1.a_2.c(composer, labelModifier)
                    // emits the label column's layout node
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, labelPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, labelLocals, setLocals)
                    if (composer.O || composer.N() != labelKeyHash) {
                        ComposeOutlines.updateKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, labelMaterialized, setModifier)
                    // The label is the same literal "...." as in ProvisioningItemContent, with
                    // default style.
                    AppText.text("....", null, null, 0L, null, 0, 0L, 0, 0, 0, composer, 6, 1022)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            else -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val callback = onValueChange
                    val invalid = composer.h(callback)
                    var dismissAction = composer.N()
                    // The same rule as the button applies: a new CallbackAction(25, callback) is
                    // stored only when h on the callback is true or the slot holds c1.m_2.a.
                    if (invalid || dismissAction === c1.m_2.a) {
                        dismissAction = CallbackAction(25, callback)
                        composer.k0(dismissAction)
                    }
                    // This branch starts no layout node of its own; sheetBody receives null, the
                    // dismiss action and the composer.
                    SheetComposables.sheetBody(null, dismissAction as () -> Unit, composer, 0)
                } else {
                    composer.T()
                }
            }
        }
    }
}
