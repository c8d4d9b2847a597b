/*
 * Renders the usage section. It reads usage from t.usageFlow when that flow exists and reads the
 * validity list from t.validityFlow. It then passes a ListContentLambda holding translations, t,
 * usage and that list to fa.i_2.e with the spacer modifier. The lambda is rebuilt when the
 * combined r.j and r.h checks return true or r.N() gives c1.m_2.a. Afterwards a ComposeArgsLambda
 * is stored on the object from r.u().
 */
package app.offers.usage

import app.ixvivan.ComposeArgsLambda
import app.calvivo.screen.OfferViewModel
import androidx.compose.runtime.Composer
import app.util.helpers.AppUtils
import myob.response.ValidityItemResponse
import app.rewards.model.o_2
import app.language.LocalizedLabels
import app.ui7.ListContentLambda
import app.util4.AppHelpers
import c1.*

object UsageSection {

    @JvmStatic
    fun render(i: Int, t: OfferViewModel, r: Composer, translations: LocalizedLabels) {
        r.b0(2000729794)
        val b = o_2.b
        // Bits from i are kept; each check on b, translations or t adds its pair (4/2, 32/16,
        // 256/128) only when the matching bits of i are zero.
        var i1 = if ((i and 6) == 0) ((if (r.h(b)) 4 else 2) or i) else i
        if ((i and 48) == 0) {
            i1 = i1 or (if (r.j(translations)) 32 else 16)
        }
        if ((i and 384) == 0) {
            i1 = i1 or (if (r.j(t)) 256 else 128)
        }
        if (r.Q(i1 and 1, (0x93 and i1) != 0x92)) {
            val r6 = t.usageFlow
            // A null usageFlow gives a null usage.
            val it = if (r6 == null) {
                r.Z(-1814688561)
                r.q(false)
                null
            } else {
                AppUtils.collectAsStateInGroup(r, -1444011662, r6, r, false)
            }
            val usage = if (it != null) {
                it.value as ValidityItemResponse?
            } else {
                null
            }
            val value = c1.c_2.e(t.validityFlow, r).value as List<Int>?
            val spacer = androidx.compose.foundation.layout.b_2.m(b, AppHelpers.dimen(17, r), 0f, 2)
            val changed = r.j(translations) or r.j(t) or r.h(usage) or r.j(value)
            var next = r.N()
            if (changed || next === c1.m_2.a) {
                val anon = ListContentLambda(translations, t, usage, value, 5)
                r.k0(anon)
                next = anon
            }
            fa.i_2.e(spacer, null, null, null, null, null, false, null, next as (Any?) -> Unit, r, 0, 510)
        } else {
            r.T()
        }
        val w2 = r.u()
        if (w2 != null) {
            w2.d = ComposeArgsLambda(translations, t, i, 15)
        }
    }
}
