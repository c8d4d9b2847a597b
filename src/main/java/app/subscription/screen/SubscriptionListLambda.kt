/*
 * Fills the subscription screen's lazy list in a fixed order. First come a header, a service tab
 * row when service names exist, an ad item keyed "Ad" and the subscription content. Then come a
 * bolton card, with an empty-state label when its categories are missing, and one item per VAS
 * offer. Each piece is a lambda wrapped by k1.b_2 with its own integer key before it is handed to
 * h7.a_2 or scope.n.
 */
package app.subscription.screen

import k0.n
import ads.AdState
import adviews.AdContentLambda
import android.content.Context
import app.billing.actions.BillingViewModel
import subscription.dto.SubscriptionResponsePtcl
import contract.SubscriptionData
import headers.HeaderContentLambda
import labelviews.LabelContentLambda
import listkeys.ListKeyLambda
import subscriptionitems.SubscriptionItem
import subscriptionviews.SubscriptionContentLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

class SubscriptionListLambda(
    val services: ArrayList<String>,
    val subState: SubscriptionData?,
    val viewModel: BillingViewModel,
    val context: Context,
    lazyLocalizedLabels: Lazy<*>,
    val plans: List<*>?,
    val pagerState: LazyListState,
    val stateHolder: androidx.compose.runtime.MutableIntState,
    val unsubscribeUrl: SubscriptionItem?,
    val title: AdState
) : Function1<Any?, Any?> {
    /**
     * Kept as Any and cast back to Lazy before it reaches LabelContentLambda and VasOfferLambda.
     */
    val lazyLocalizedLabelsMain: Any = lazyLocalizedLabels

    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as LazyListScope
        val viewModel = this.viewModel
        val labels = lazyLocalizedLabelsMain
        val header = HeaderContentLambda(viewModel, context, labels, 15)
        h7.a_2.j(scope, null, k1.b_2(header, true, 2045309371), 3)
        val services = this.services
        // An empty services list, as when usage details are null, leaves out the tab row entirely.
        if (!services.isEmpty()) {
            val tabs = ServiceTabsLambda(plans, pagerState, stateHolder, services, 0)
            h7.a_2.j(scope, null, k1.b_2(tabs, true, 1431810944), 3)
        }
        val ad = AdContentLambda(unsubscribeUrl, title, 4)
        h7.a_2.j(scope, "Ad", k1.b_2(ad, true, -1517243356), 2)
        val subState = this.subState
        val subscriptionContent = SubscriptionContentLambda(subState, 3)
        h7.a_2.x(scope, k1.b_2(subscriptionContent, true, 245476911))
        // subState is cast to SubscriptionResponsePtcl, so a non-null SubscriptionData of another
        // type throws here and again below.
        if (subState != null) {
            val bolton = (subState as SubscriptionResponsePtcl).boltons
            if (bolton != null) {
                val boltonCard = SubscriptionCardLambda(bolton, 1)
                h7.a_2.j(scope, null, k1.b_2(boltonCard, true, -1030287859), 3)
                val category = bolton.category
                // The empty-state label appears only when a bolton exists and its category list is
                // null or empty. A missing bolton shows neither the card nor the label.
                if (category == null || category.isEmpty()) {
                    val emptyContent = LabelContentLambda(labels as Lazy<*>, 27)
                    h7.a_2.j(scope, null, k1.b_2(emptyContent, true, -1001397720), 3)
                }
            }
        }
        if (subState != null) {
            val vasOffers = (subState as SubscriptionResponsePtcl).vasOffers
            if (vasOffers != null && !vasOffers.isEmpty()) {
                // The shared cachedLambda item comes before the offers. size gives one list item
                // per offer, so three offers give three items, keyed by ListKeyLambda over
                // vasOffers.
                h7.a_2.j(scope, null, cachedLambda, 3)
                val size = vasOffers.size
                val keys = ListKeyLambda(29, vasOffers)
                val offerItem = VasOfferLambda(vasOffers, viewModel, labels as Lazy<*>)
                scope.n(size, null, keys, k1.b_2(offerItem, true, -1091073711))
            }
        }
        return Unit
    }
}
