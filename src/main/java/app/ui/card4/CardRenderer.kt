/*
 * Composes a card in a column scope: when the check on the changed flags passes, it opens an outer
 * node with the fillMax modifier and, inside it, an inner node whose modifier is built from
 * background and shape h0_2.a. The inner node holds a leading content lambda built from
 * leadingFlag and item, then the item's title through AppText. The inner node is then closed and,
 * when showTrailing is set, a further lambda follows inside the outer node. Each node is opened
 * with d0 and closed with q(true), innermost first.
 */
package app.ui.card4

import c1.f3_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import i0.h_2
import i0.m_2
import i0.q_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import kotlin.jvm.functions.Function3
import o2.i_2
import o2.j_2
import o2.k_2
import app.rewards.model.o_2
import p2.s1_2
import unnamed.d_2
import graphics.matrix.h0_2
import app.util4.c5_2
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import z2.*
import app.forms.AppText
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds the values the card reads on every invoke; both branches use the constructor values in the
 * same places, and variant only chooses the branch.
 */
class CardRenderer(
    val background: Long,
    val showTrailing: Boolean,
    val item: wy.a_2,
    val textColor: Long,
    val leadingFlag: Boolean,
    val variant: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    // Both variants lay out the same card; they differ only in group keys and nested content lambdas.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Only 0 selects the first branch; any other value, such as 1 or -3, selects the second.
        when (variant) {
            0 -> {
                // Q gets bit 0 of changed and whether bits 0 and 4 together differ from 16: for
                // changed = 16 the second value is false and the first 0, for changed = 17 or 0
                // the second is true. When Q returns false only T runs.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val fillMax: Modifier = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy: MeasurePolicy = m_2.d(p1.c_2.a, false)
                    val boxKeyHash = composer.P
                    val boxLocals: CompositionLocalMap = composer.n()
                    val boxModifier: Modifier = p1.a_2.c(composer, fillMax)
                    val nodeFactory: j_2 = k_2.b
                    // Opens the outer node: when composer.O is set a node is made from
                    // nodeFactory, otherwise n0 is called, and the setter calls that follow run in
                    // both cases.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val policySetter: i_2 = k_2.f
                    c1.c_2.q(composer, boxPolicy, policySetter)
                    val localsSetter: i_2 = k_2.e
                    c1.c_2.q(composer, boxLocals, localsSetter)
                    val hashSetter: i_2 = k_2.g
                    // boxKeyHash was read from composer.P before d0; d_2.x runs when composer.O is
                    // set or composer.N() differs from it, and is skipped when they match.
                    if (composer.O || composer.N() != boxKeyHash) {
                        d_2.x(boxKeyHash, composer, boxKeyHash, hashSetter)
                    }
                    val modifierSetter: i_2 = k_2.d
                    c1.c_2.q(composer, boxModifier, modifierSetter)
                    val shape: Shape = h0_2.a
                    val modifierBase: androidx.compose.ui.Modifier = o_2.b
                    // Background and shape are applied to modifierBase first and fillMax is
                    // chained after them, so the inner node's modifier carries both.
                    val columnModifier: Modifier = androidx.compose.foundation.a_2.b(modifierBase, background, shape).then(fillMax)
                    val columnPolicy: MeasurePolicy = q_2.a(h_2.e, p1.c_2.n, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.n()
                    val columnNodeModifier: Modifier = p1.a_2.c(composer, columnModifier)
                    // This second d0 opens the inner node inside the outer one; the q(true) right
                    // after the title closes it, before the trailing content.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, policySetter)
                    c1.c_2.q(composer, columnLocals, localsSetter)
                    if (composer.O || composer.N() != columnKeyHash) {
                        d_2.x(columnKeyHash, composer, columnKeyHash, hashSetter)
                    }
                    c1.c_2.q(composer, columnNodeModifier, modifierSetter)
                    val directionLocal: f3_2 = s1_2.n
                    val ltr = LayoutDirection.Ltr
                    // c_2 gets leadingFlag, item and selector 0 and is wrapped by k1.h_2.d with a
                    // fixed key; c1.c_2.a receives it together with the value directionLocal
                    // builds from Ltr.
                    c1.c_2.a(directionLocal.a(ltr), k1.h_2.d(1439855606, c_2(leadingFlag, item, 0), composer), composer, 56)
                    app.util.helpers.AppUtils.setModifierContent(5, composer, modifierBase, composer)
                    val title = item.a
                    // The cast to pc throws ClassCastException if composer.l(qc_2.a) returns any
                    // other type; only its field f is used, together with c5_2.u(9, composer).
                    val textStyle: m0_2 = m0_2.a((composer.l(qc_2.a) as pc).f, 0L, c5_2.u(9, composer), null, null, 0L, 0, 0L, null,
                        16777213)
                    val textModifier: Modifier = androidx.compose.foundation.layout.b_2.m(modifierBase, c5_2.t(5, composer), 0.0F, 2)
                    val textUnit = c5_2.u(12, composer)
                    // The title uses the caller's textColor and the value c5_2.u(12, composer);
                    // the other arguments are fixed.
                    AppText(title, textStyle, textModifier, textColor, null, 0, textUnit, 0, 0, 0, composer, 0, 944)
                    // Closes the inner node, so whatever follows is placed in the outer node after
                    // the inner one.
                    composer.q(true)
                    // Both branches call Z, each with its own key, so exactly one Z precedes
                    // q(false) whatever showTrailing is; when it is false nothing else is emitted
                    // there.
                    if (showTrailing) {
                        composer.Z(-573790076)
                        c1.c_2.a(directionLocal.a(ltr), k1.h_2.d(1250441435, t70.a_2(2), composer), composer, 56)
                    } else {
                        composer.Z(-577883006)
                    }
                    composer.q(false)
                    // Closes the outer node opened at the start of this branch.
                    composer.q(true)
                } else {
                    // Reached when Q returns false; no d0 or q call is made on this path.
                    composer.T()
                }
            }
            else -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val fillMax: Modifier = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy: MeasurePolicy = m_2.d(p1.c_2.a, false)
                    val boxKeyHash = composer.P
                    val boxLocals: CompositionLocalMap = composer.n()
                    val boxModifier: Modifier = p1.a_2.c(composer, fillMax)
                    val nodeFactory: j_2 = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val policySetter: i_2 = k_2.f
                    c1.c_2.q(composer, boxPolicy, policySetter)
                    val localsSetter: i_2 = k_2.e
                    c1.c_2.q(composer, boxLocals, localsSetter)
                    val hashSetter: i_2 = k_2.g
                    if (composer.O || composer.N() != boxKeyHash) {
                        d_2.x(boxKeyHash, composer, boxKeyHash, hashSetter)
                    }
                    val modifierSetter: i_2 = k_2.d
                    c1.c_2.q(composer, boxModifier, modifierSetter)
                    val shape: Shape = h0_2.a
                    val modifierBase: androidx.compose.ui.Modifier = o_2.b
                    val columnModifier: Modifier = androidx.compose.foundation.a_2.b(modifierBase, background, shape).then(fillMax)
                    val columnPolicy: MeasurePolicy = q_2.a(h_2.e, p1.c_2.n, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.n()
                    val columnNodeModifier: Modifier = p1.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, policySetter)
                    c1.c_2.q(composer, columnLocals, localsSetter)
                    if (composer.O || composer.N() != columnKeyHash) {
                        d_2.x(columnKeyHash, composer, columnKeyHash, hashSetter)
                    }
                    c1.c_2.q(composer, columnNodeModifier, modifierSetter)
                    val directionLocal: f3_2 = s1_2.n
                    val ltr = LayoutDirection.Ltr
                    // Here c_2 gets selector 1, where the first variant passes 0.
                    c1.c_2.a(directionLocal.a(ltr), k1.h_2.d(581669340, c_2(leadingFlag, item, 1), composer), composer, 56)
                    app.util.helpers.AppUtils.setModifierContent(5, composer, modifierBase, composer)
                    val title = item.a
                    val textStyle: m0_2 = m0_2.a((composer.l(qc_2.a) as pc).f, 0L, c5_2.u(9, composer), null, null, 0L, 0, 0L, null,
                        16777213)
                    val textModifier: Modifier = androidx.compose.foundation.layout.b_2.m(modifierBase, c5_2.t(5, composer), 0.0F, 2)
                    val textUnit = c5_2.u(12, composer)
                    AppText(title, textStyle, textModifier, textColor, null, 0, textUnit, 0, 0, 0, composer, 0, 944)
                    composer.q(true)
                    if (showTrailing) {
                        composer.Z(1938748690)
                        // Here t70.a_2 gets 3, where the first variant passes 2.
                        c1.c_2.a(directionLocal.a(ltr), k1.h_2.d(-1155632809, t70.a_2(3), composer), composer, 56)
                    } else {
                        composer.Z(1934629968)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    // Same fallback as the first variant when Q returns false.
                    composer.T()
                }
            }
        }
    }
}
