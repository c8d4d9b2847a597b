package unnamed

import app.dalmera.ui.OfferDetailsHeader
import app.ixvivan.ItemContentLambda
import app.language.LocalizedLabels
import app.request.BaseDetailItem as OfferBundle
import androidx.compose.foundation.lazy.LazyListScope

/**
 * The offer promotion details list (HelpPages' helpSectionItems): the first commit's SwitchLambda kind 1, moved here
 * whole as that file's other kinds stay out of the build (SwitchLambda forwards its kind 1 here); its head is dalmera
 * ScreenContentLambda kind 2 (OfferDetailsHeader), its description ItemContentLambda kind 1.
 */
class HelpSectionItems(val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
                val bundle = first as OfferBundle
                val labels = second as LocalizedLabels
                val scope = p1 as LazyListScope
                h7.a_2.j(scope, null, k1.b_2(OfferDetailsHeader(bundle, labels), true, -2093632376), 3)
                h7.a_2.j(scope, null, k1.b_2(ItemContentLambda(bundle, 1), true, -854219969), 3)
        return kotlin.Unit
    }
}
