/*
 * Composes one credit item cell in one of two forms chosen by which constructor ran. The index and
 * callback constructor sets mode 0, which stacks a 26 dp column holding a "...." label and a
 * padded column holding a rounded button that shows the number and reports it through the
 * callback. The index and list constructor sets mode 1, which shows a header, details and
 * description for what gn.f_2.i0 returns for that index and list. payload holds either the
 * callback or the list, and invoke casts it back by mode, so the two must stay paired.
 */
package app.pagination

import androidx.compose.runtime.Composer
import data.CreditItemData
import dimens.ScaledDimens
import header.CardHeader
import model.CreditItem
import theme.AppColors
import app.forms.AppText
import unnamed.ComposeOutlines
import unnamed.IntCallbackAction
import widgets.CardWidgets
import z0.k8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*

class ProvisioningItemContent : Function3<Any, Composer, Int, Unit> {
    // 0 means payload is an (Int) -> Unit callback, 1 means it is a List<CreditItem>; invoke
    // treats every non-zero mode as the list form.
    @JvmField val mode: Int
    @JvmField val value: Int
    @JvmField val payload: Any?

    constructor(index: Int, list: List<CreditItem>) {
        mode = 1
        payload = list
        value = index
    }

    constructor(index: Int, onValueChange: (Int) -> Unit) {
        mode = 0
        value = index
        payload = onValueChange
    }

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val onValueChange = payload as (Int) -> Unit
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val labelArrangement = i0.h_2.d
                    val labelHeight = ScaledDimens.scaledDp(26, composer)
                    val modifierCompanion = p1.o_2.b
                    val labelModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, labelHeight)
                    val horizontalAlignment = p1.c_2.m
                    val labelPolicy = i0.q_2.a(labelArrangement, horizontalAlignment, composer, 6)
                    val labelKeyHash = composer.P
                    val labelLocals = composer.n()
                    val labelMaterialized = p1.a_2.c(composer, labelModifier)
                    val nodeFactory = o2.k_2.b
                    // emits the label column's layout node
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, labelPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, labelLocals, setLocals)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != labelKeyHash) {
                        ComposeOutlines.updateKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, labelMaterialized, setModifier)
                    // The label is the literal "...." with default style, emitted before the
                    // button column so it comes first in this cell.
                    AppText.text("....", null, null, 0L, null, 0, 0L, 0, 0, 0, composer, 6, 1022)
                    composer.q(true)
                    // The button column reuses nodeFactory and the four setter references taken
                    // for the label column; only its modifier, policy, key hash and locals are
                    // read afresh.
                    val buttonColumnModifier = androidx.compose.foundation.layout.b_2.l(
                        modifierCompanion,
                        ScaledDimens.scaledDp(5, composer),
                        ScaledDimens.scaledDp(5, composer)
                    )
                    val buttonPolicy = i0.q_2.a(i0.h_2.c, horizontalAlignment, composer, 0)
                    val buttonKeyHash = composer.P
                    val buttonLocals = composer.n()
                    val buttonMaterialized = p1.a_2.c(composer, buttonColumnModifier)
                    // emits the button column's layout node
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, buttonPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, buttonLocals, setLocals)
                    if (composer.O || composer.N() != buttonKeyHash) {
                        ComposeOutlines.updateKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, buttonMaterialized, setModifier)
                    val colors = k8_2.r(AppColors.buttonContainer, composer, 6)
                    val shape = q0.f_2.a(100)
                    var widthUnits = 26
                    val buttonHeightModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, ScaledDimens.scaledDp(26, composer))
                    val amount = value
                    val groupKey: Int
                    // amounts of 100 and more get a wider button
                    if (amount < 100) {
                        groupKey = 119203054
                    } else {
                        groupKey = 119203438
                        widthUnits = 30
                    }
                    val buttonModifier = androidx.compose.foundation.layout.c_2.r(
                        buttonHeightModifier,
                        ComposeOutlines.dpInGroup(composer, groupKey, widthUnits, composer, false)
                    )
                    val invalid = composer.h(onValueChange) or composer.f(amount)
                    var clickAction = composer.N()
                    // The stored click action is replaced with a new IntCallbackAction holding
                    // amount whenever h on the callback or f on amount is true, or the slot still
                    // holds c1.m_2.a.
                    if (invalid || clickAction === c1.m_2.a) {
                        clickAction = IntCallbackAction(amount, 1, onValueChange)
                        composer.k0(clickAction)
                    }
                    // The button's content is ProvisioningCardContent(amount, 0), which draws
                    // amount as centred 11 sp text.
                    k8_2.c(
                        clickAction as () -> Unit,
                        buttonModifier,
                        false,
                        shape,
                        colors,
                        null,
                        null,
                        k1.h_2.d(170290432, ProvisioningCardContent(amount, 0), composer),
                        composer,
                        100663296,
                        228
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            else -> {
                val list = payload as List<CreditItem>
                // This branch starts no layout node of its own, so the header, details, gaps and
                // text go straight into whatever scope invoked this content.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val index = value
                    // The entry is looked up by gn.f_2.i0 three times, once each for the header,
                    // the details and the description, rather than once and reused.
                    CardHeader.header(gn.f_2.i0(index, list), composer, 0)
                    CardWidgets.details(gn.f_2.i0(index, list), composer, 0)
                    // The gaps before and after the description use the same arguments, so the
                    // text has equal spacing on both sides.
                    CardWidgets.gap(null, 0, 10, composer, 384, 3)
                    val item = gn.f_2.i0(index, list)
                    // A null result, a null description or null text all fall back to an empty
                    // string; a non-null item that is not a CreditItemData makes this cast throw.
                    val text = (item as CreditItemData?)?.description?.text ?: ""
                    val style = (composer.l(qc_2.a) as pc).k
                    // The only non-zero padding passed below is startPadding, scaledDp(8).
                    val startPadding = ScaledDimens.scaledDp(8, composer)
                    AppText.text(
                        text,
                        style,
                        androidx.compose.foundation.layout.b_2.o(p1.o_2.b, startPadding, 0.0f, 0.0f, 0.0f, 14),
                        AppColors.cardText,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        976
                    )
                    CardWidgets.gap(null, 0, 10, composer, 384, 3)
                } else {
                    composer.T()
                }
            }
        }
    }
}
