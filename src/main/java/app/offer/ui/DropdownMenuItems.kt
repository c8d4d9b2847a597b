/*
 * Draws the entries of a dropdown menu as composable content inside a ColumnScope, one entry for
 * each String in items; any element that is not a String fails its cast. Kind 0 lays out each
 * entry by hand: an outer box with a click handler, an inner box holding the text between spacers,
 * and a divider below every entry except the last. A click there runs DropdownClickAction kind 0,
 * which calls onItemClick with the entry and its index and then sets expandedState to false. Any
 * other kind passes each entry's StringContentRouter content and a ResetAndInvokeAction kind 1
 * handler to m_2.b.
 */
package app.offer.ui

import spacing.AppUtils
import app.forms.TextComposables
import app.util4.AppHelpers
import app.theme.ColorTokens
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import o2.k_2
import app.rewards.model.o_2
import unnamed.ComposeOutlines
import unnamed.StringContentRouter
import graphics.matrix.h0_2
import z0.k8_2
import z0.m_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*

class DropdownMenuItems(
    val items: List<Any?>,
    val onItemClick: (Any?, Int) -> Unit,
    val expandedState: MutableState<Boolean>,
    val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    // p3 is read as a bit mask. Both branches go ahead only when p2.Q, given bit 1 and whether (p3
    // and 17) differs from 16, returns true; otherwise p2.T runs and nothing is drawn. For p3 = 16
    // the second argument is false, and for p3 = 17 it is true.
    override fun invoke(
        scope: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        when (this.kind) {
            0 -> {
                if (p2.Q(p3 and 1, (p3 and 17) != 16)) {
                    var index = 0
                    // An empty items list draws nothing. The index is captured as wCapIndex before
                    // the increment, so each click action and each divider check sees the entry's
                    // own position.
                    for (kickoffField in this.items) {
                        val wCapIndex = index++
                        val wrappedValue = kickoffField as String
                        // The same colour value and shape h0_2.a serve as the background of both
                        // the outer and the inner box.
                        val itemBackground = ColorTokens.ItemBackground.value.toLong()
                        val shape = h0_2.a
                        val backgroundModifier = androidx.compose.foundation.a_2.b(o_2.b, itemBackground, shape)
                        // The click handler is only rebuilt when one of its inputs changed
                        val invalid = p2.h(this.onItemClick) or p2.j(this.items) or p2.f(wCapIndex)
                        // Besides a changed input, the c1.m_2.a value from p2.N also forces a new
                        // action, which is then passed to p2.k0; otherwise the object returned by
                        // p2.N is reused as the handler.
                        var onClick = p2.N()
                        if (invalid || onClick == c1.m_2.a) {
                            // The action receives the whole items list plus wCapIndex, so it reads
                            // the entry back from the list when the click happens.
                            val action = DropdownClickAction(
                                this.onItemClick,
                                this.items,
                                wCapIndex,
                                this.expandedState,
                                0
                            )
                            p2.k0(action)
                            onClick = action
                        }
                        // onClick and backgroundModifier go to androidx.compose.foundation.d_2.b,
                        // whose result becomes the outer box's modifier.
                        val boxModifier = androidx.compose.foundation.d_2.b(
                            backgroundModifier,
                            null,
                            onClick as () -> Unit,
                            7
                        )
                        val boxMeasurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, p2, 0)
                        val compositeKeyHashCode = p2.P
                        val currentCompositeKeyHash = p2.n()
                        val materializedModifier = p1.a_2.c(p2, boxModifier)
                        val setCompositeKeyHash = k_2.b
                        // Each box follows the same sequence. First comes p2.d0, then p2.m when
                        // p2.O is true or p2.n0 otherwise. Then c1.c_2.q is called with the
                        // measure policy and the value from p2.n, updateCompositeKeyHash runs when
                        // p2.O is true or p2.N differs from p2.P, and c1.c_2.q is called once more
                        // with the materialized modifier.
                        p2.d0()
                        if (p2.O) {
                            p2.m(setCompositeKeyHash)
                        } else {
                            p2.n0()
                        }
                        c1.c_2.q(p2, boxMeasurePolicy, k_2.f)
                        c1.c_2.q(p2, currentCompositeKeyHash, k_2.e)
                        if (p2.O || p2.N() != compositeKeyHashCode) {
                            ComposeOutlines.updateCompositeKeyHash(compositeKeyHashCode, p2, compositeKeyHashCode, k_2.g)
                        }
                        c1.c_2.q(p2, materializedModifier, k_2.d)
                        // The spacer calls use (0, 5) above and below the inner box and (10, 0) on
                        // either side of the text.
                        AppUtils.spacer(0, 5, p2, 48, 1)
                        // The inner box's modifier feeds scaledDp(10) for two sides, 1f and
                        // scaledDp(30) through the layout helpers, then gets the same background
                        // colour and shape as the outer box.
                        val boxModifier2 = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.c_2.d(
                                    androidx.compose.foundation.layout.b_2.o(
                                        o_2.b,
                                        AppHelpers.scaledDp(10, p2),
                                        0f,
                                        AppHelpers.scaledDp(10, p2),
                                        0f,
                                        10
                                    ),
                                    1f
                                ),
                                AppHelpers.scaledDp(30, p2)
                            ),
                            itemBackground,
                            shape
                        )
                        val boxMeasurePolicy2 = i0.k1_2.a(i0.h_2.a, p1.c_2.k, p2, 48)
                        val compositeKeyHashCode2 = p2.P
                        val currentCompositeKeyHash2 = p2.n()
                        val materializedModifier2 = p1.a_2.c(p2, boxModifier2)
                        p2.d0()
                        if (p2.O) {
                            p2.m(setCompositeKeyHash)
                        } else {
                            p2.n0()
                        }
                        c1.c_2.q(p2, boxMeasurePolicy2, k_2.f)
                        c1.c_2.q(p2, currentCompositeKeyHash2, k_2.e)
                        if (p2.O || p2.N() != compositeKeyHashCode2) {
                            ComposeOutlines.updateCompositeKeyHash(compositeKeyHashCode2, p2, compositeKeyHashCode2, k_2.g)
                        }
                        c1.c_2.q(p2, materializedModifier2, k_2.d)
                        AppUtils.spacer(10, 0, p2, 6, 2)
                        // The text shown is the String cast from the item, and a non-String
                        // element throws before any part of its row is drawn.
                        TextComposables.styledText(
                            wrappedValue,
                            (p2.l(qc_2.a) as pc).l,
                            null,
                            0L,
                            null,
                            5,
                            0L,
                            0,
                            0,
                            0,
                            p2,
                            0,
                            988
                        )
                        AppUtils.spacer(10, 0, p2, 6, 2)
                        // This p2.q(true) pairs with the second p2.d0 and the last one pairs with
                        // the first, so the lower spacer and the divider sit outside the inner
                        // box.
                        p2.q(true)
                        AppUtils.spacer(0, 5, p2, 48, 1)
                        // Every item but the last gets a divider below it
                        if (wCapIndex != this.items.size - 1) {
                            // For 3 items, dividers follow indices 0 and 1 but not 2, and a single
                            // item gets none. Each branch passes its own constant to p2.Z, and
                            // both are followed by the p2.q(false) below.
                            p2.Z(2130370985)
                            k8_2.i(null, 1, ColorTokens.DividerColor, p2, 432, 1)
                        } else {
                            p2.Z(2124188655)
                        }
                        p2.q(false)
                        p2.q(true)
                    }
                } else {
                    p2.T()
                }
            }

            else -> {
                // Unlike kind 0, this branch checks each handler against the single itemString
                // instead of the list, and it hands that String itself to ResetAndInvokeAction
                // kind 1 along with index and expandedState.
                val `$changed` = p3
                if (p2.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
                    var index = 0
                    for (item in this.items) {
                        val itemString = item as String
                        val content = k1.h_2.d(552778944, StringContentRouter(
                            itemString,
                            15
                        ), p2)
                        val invalid = p2.h(this.onItemClick) or p2.h(itemString) or p2.f(index)
                        var onClick = p2.N()
                        if (invalid || onClick == c1.m_2.a) {
                            val action = ResetAndInvokeAction(
                                this.onItemClick,
                                itemString,
                                index,
                                this.expandedState,
                                1
                            )
                            p2.k0(action)
                            onClick = action
                        }
                        m_2.b(content, onClick as () -> Unit, null, false, null, null, p2, 6)
                        // index is increased only after the handler is built, so the first entry
                        // gets 0.
                        index++
                    }
                } else {
                    // When the check fails, the method returns after p2.T without visiting any
                    // item.
                    p2.T()
                    return
                }
            }
        }
    }
}
