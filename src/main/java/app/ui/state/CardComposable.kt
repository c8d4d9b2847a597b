/*
 * Serves as a column content function: when Q allows it, it loads a painter from resId, builds a
 * modifier from padding and sdpToDp(50), aligns it in the card scope and passes everything with
 * label to yp.c_2.f; otherwise it calls composer.T().
 */
package app.ui.state

import i0.a
import app.util4.AppHelpers
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import c1.*
import androidx.compose.ui.Modifier

class CardComposable(
    private val resId: Int,
    private val label: String,
    private val compact: Boolean
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        var flags = changed
        // note whether the card scope changed unless the caller already told us
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.h(card)) 4 else 2)
        }
        // skip the body when nothing changed since the last composition
        if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
            val painter: b2.b_2 = yp.c_2.G(resId, composer, 0)
            // compact picks sdpToDp(5), otherwise sdpToDp(0); each branch wraps its call between
            // its own Z constant and q(false).
            val padding: Float = if (compact) {
                composer.Z(-1309277978); AppHelpers.sdpToDp(5, composer).also { composer.q(false) }
            } else {
                composer.Z(-1309277626); AppHelpers.sdpToDp(0, composer).also { composer.q(false) }
            }
            val sized: Modifier = androidx.compose.foundation.layout.c_2.n(
                androidx.compose.foundation.layout.b_2.k(p1.o_2.b, padding),
                AppHelpers.sdpToDp(50, composer)
            )
            val aligned: Modifier = card.a(p1.c_2.n, sized)
            yp.c_2.f(painter, label, aligned, null, null, 0.0F, null, composer, 0, 120)
        } else {
            composer.T()
        }
    }
}
