/*
 * Supplies the content of a flow layout in one of two ways. Kind 0 draws a clickable offer card
 * for each non-null Item through OfferComposables.renderOfferItem. Any other kind draws one
 * OptionContent per entry inside c1.c_2.a with AppTypography.base. The MutableState<Dp> is read
 * for each card's modifier in kind 0 and handed to each OptionContent in the other kind. A null
 * items list only opens and closes its group key.
 */
package ui.offers

import app.util4.AppHelpers
import app.ui.lambdas.ScreenLambda as OptionContent
import contacts.ContactItem as OptionEntry
import sections.Item
import typography.AppTypography
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/** FlowRow content; [kind] selects which flow is built. */
public class OfferFlowBuilder(
    private val items: List<*>?,
    private val onClick: (Any?) -> Unit,
    private val expandedState: MutableState<Dp>,
    private val kind: Int
) : Function3<androidx.compose.foundation.layout.FlowRowScope, Composer, Int, Unit> {
    /**
     * With changed 16 the masked value equals 16, so composer.Q gets false as its second argument;
     * with changed 0 it gets true.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.FlowRowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val list = items
                    if (list == null) {
                        composer.Z(433030436)
                    } else {
                        composer.Z(433030437)
                        // Every element, null or not, opens one composer.Z group, matched by the
                        // composer.q(false) at the end of the loop body.
                        for (element in list) {
                            val item = element as Item?
                            if (item == null) {
                                composer.Z(-922710685)
                            } else {
                                composer.Z(-922710684)
                                val click = onClick
                                val invalid = composer.h(click) or composer.j(item)
                                var handler = composer.N()
                                // The handler is rebuilt when onClick or the item is reported
                                // changed, and each handler passes its own item to onClick.
                                if (invalid || handler === c1.m_2.a) {
                                    handler = { click.invoke(item) }
                                    composer.k0(handler)
                                }
                                val companion = p1.o_2.b
                                // expandedState.value is read for every card and fed into the
                                // card's outer modifier. The image modifier is built from full
                                // width, scaledDp(10) and scaledDp(80).
                                OfferComposables.renderOfferItem(
                                    androidx.compose.foundation.layout.c_2.r(
                                        androidx.compose.foundation.d_2.b(companion, null, handler as () -> Unit, 7),
                                        (expandedState.value as Dp).value
                                    ),
                                    androidx.compose.foundation.layout.c_2.f(
                                        androidx.compose.foundation.layout.b_2.m(
                                            androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                                            AppHelpers.scaledDp(10, composer), 0.0f, 2
                                        ),
                                        AppHelpers.scaledDp(80, composer)
                                    ),
                                    item, composer, 0
                                )
                            }
                            composer.q(false)
                        }
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
            }

            else -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val list = items
                    if (list == null) {
                        composer.Z(-2087403467)
                    } else {
                        composer.Z(-2087403466)
                        composer.Z(-344429464)
                        // Each entry is cast to OptionEntry, and any other element type throws
                        // ClassCastException. The index is ignored.
                        list.forEachIndexed { _, entry ->
                            c1.c_2.a(
                                z0.l8_2.b.a(AppTypography.base),
                                k1.h_2.d(1447051543, OptionContent(onClick, entry as OptionEntry, expandedState, 8), composer),
                                composer, 56
                            )
                        }
                        composer.q(false)
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
        }
    }
}
