/*
 * Renders the entries of an exposed dropdown menu inside a ColumnScope, one per element of items.
 * The kind sets the element type: kind 0 expects Strings, kind 1 CityList values and any other
 * kind CityResponse values. Each entry gets content from ReorderLambda (kinds 5, 7 and 6
 * respectively), built from the element, textStyle, index and the whole list, plus a click
 * handler; m_2.b receives both. Kind 1 and the last branch use DropdownClickAction, which sets
 * expandedState to false and then calls onItemSelected with the element and index, while kind 0
 * uses ResetAndInvokeAction. Only the last branch accepts a null list.
 */
package app.offer.ui

import coveragemap.response.CityResponse
import app.regions.CityList
import app.reorder.ReorderLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import z0.m_2
import z2.m0_2
import c1.*

class ExposedDropdownItems(
    val items: List<Any?>?,
    val onItemSelected: (Any?, Int) -> Unit,
    val textStyle: m0_2,
    val expandedState: MutableState<Boolean>,
    val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    // Each branch runs only when p2.Q accepts bit 1 of p3 and whether (p3 and 17) differs from 16;
    // p3 = 16, for example, gives false for the second argument. Otherwise p2.T runs and no entry
    // is produced.
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        when (this.kind) {
            0 -> {
                val `$changed` = p3
                if (p2.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
                    // items!! throws a NullPointerException when the list is null, so kind 0 needs
                    // a non-null list; an empty list produces no entries.
                    for ((index, item) in this.items!!.withIndex()) {
                        val itemString = item as String
                        // ReorderLambda kind 5 receives the string, textStyle, the string's index
                        // and the full list.
                        val content = k1.h_2.d(
                            -1072363109,
                            ReorderLambda(
                                itemString,
                                this.textStyle,
                                index,
                                this.items,
                                5
                            ),
                            p2
                        )
                        // The click handler is only rebuilt when one of its inputs changed
                        val invalid = p2.h(this.onItemSelected) or p2.h(itemString) or p2.f(index)
                        var onClick = p2.N()
                        if (invalid || onClick == c1.m_2.a) {
                            // The action gets the String itself, its index and expandedState in
                            // ResetAndInvokeAction kind 0, while DropdownMenuItems uses the kind 1
                            // form.
                            val action = ResetAndInvokeAction(
                                this.onItemSelected,
                                itemString,
                                index,
                                this.expandedState,
                                0
                            )
                            p2.k0(action)
                            onClick = action
                        }
                        m_2.b(content, onClick as () -> Unit, null, false, null, null, p2, 6)
                    }
                } else {
                    p2.T()
                    return
                }
            }

            1 -> {
                val `$changed` = p3
                if (p2.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
                    // As in kind 0, a null list throws here, and each element must be a CityList
                    // or the cast fails.
                    for ((index, item) in this.items!!.withIndex()) {
                        val city = item as CityList
                        val content = k1.h_2.d(
                            -1588783169,
                            ReorderLambda(
                                city,
                                this.textStyle,
                                index,
                                this.items,
                                7
                            ),
                            p2
                        )
                        val invalid = p2.h(this.onItemSelected) or p2.h(city) or p2.f(index)
                        var onClick = p2.N()
                        if (invalid || onClick == c1.m_2.a) {
                            // DropdownClickAction kind 2 sets expandedState to false and then
                            // calls onItemSelected with the CityList and its index.
                            val action = DropdownClickAction(
                                this.onItemSelected,
                                city,
                                index,
                                this.expandedState,
                                2
                            )
                            p2.k0(action)
                            onClick = action
                        }
                        m_2.b(content, onClick as () -> Unit, null, false, null, null, p2, 6)
                    }
                } else {
                    p2.T()
                    return
                }
            }

            else -> {
                val `$changed` = p3
                if (p2.Q(`$changed` and 1, (`$changed` and 17) != 16)) {
                    // Only this branch checks the list for null. A null list passes 847380766 to
                    // p2.Z and draws nothing, while a non-null one passes 847380767 and loops, and
                    // both paths reach the p2.q(false) below.
                    val masterClassList = this.items
                    if (masterClassList == null) {
                        p2.Z(847380766)
                    } else {
                        p2.Z(847380767)
                        for ((index, masterClass) in masterClassList.withIndex()) {
                            val city = masterClass as CityResponse
                            val content = k1.h_2.d(
                                -1634998619,
                                ReorderLambda(
                                    city,
                                    this.textStyle,
                                    index,
                                    masterClassList,
                                    6
                                ),
                                p2
                            )
                            val invalid = p2.h(this.onItemSelected) or p2.h(city) or p2.f(index)
                            var onClick = p2.N()
                            if (invalid || onClick == c1.m_2.a) {
                                // DropdownClickAction kind 1 takes the same steps as kind 2 but
                                // casts the entry to CityResponse; it also sets expandedState to
                                // false before the callback runs.
                                val action = DropdownClickAction(
                                    this.onItemSelected,
                                    city,
                                    index,
                                    this.expandedState,
                                    1
                                )
                                p2.k0(action)
                                onClick = action
                            }
                            m_2.b(content, onClick as () -> Unit, null, false, null, null, p2, 6)
                        }
                    }
                    p2.q(false)
                } else {
                    p2.T()
                }
            }
        }
    }
}
