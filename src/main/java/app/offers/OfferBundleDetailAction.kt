/*
 * Acts on the outcome of an offer detail request once DashboardFetchCollector has filled the title
 * and code refs. With a non-empty title and code "200" (case-insensitive), it stores the offer as
 * the repository's selection when one is present, then navigates to the offer promotion detail
 * route. Otherwise it clears the selection, but only when an offer came back.
 */
package app.offers

import app.request.BaseDetailItem as OfferBundle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.navhost.NavHostState
import app.screens3.OfferPromotionDetailsScreen

class OfferBundleDetailAction(
    val titleRef: Ref.ObjectRef<String>,
    val codeRef: Ref.ObjectRef<String>,
    val offer: OfferBundle?,
    val holder: HttpUrlHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = holder.offerRepository
        val valid = titleRef.element.length > 0 && codeRef.element.equals("200", ignoreCase = true)
        if (valid) {
            if (offer != null) {
                store.value.selectOffer(offer)
            }
            NavHostState.navigate(holder.navigator.value, OfferPromotionDetailsScreen.Detail.route(), null, false,
                "Offer/Bundle Detail Screen", 510)
        } else {
            if (offer != null) {
                store.value.selectOffer(null)
            }
        }
    }
}
