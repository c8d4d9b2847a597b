/*
 * Draws one row of a lazy list, with the layout chosen by variant: an offer card for 0, a plan
 * switch row for 1, a subscription card for 2, and a second offer card for any other value. items
 * is untyped, so each branch casts the element at index to the type that branch expects. The
 * caller must therefore pair the list with the matching variant. Every branch passes the shared
 * labels and view model down to its child composable, and most branches wrap the child in the same
 * bordered, lightly elevated card.
 */
package app.subscription.screen

import plans.PlanItem
import app.ixvivan.IxviVanCallbacks
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixsavex.response.OfferInnerResponseItem
import bridavex.VasOffersListItemResponse
import kotlin.jvm.internal.Ref
import app.theme.ColorTokens
import app.home.PlanCallbacks
import app.billing.actions.BillingViewModel
import app.subscription.ui.SubscriptionComposables
import app.language.LocalizedLabels
import app.ui6.VasItemCard as VasItemCardRa
import app.ui6.VasSubscriptionCard
import ry.Item
import app.util4.AppHelpers

class VasListContent(
    private val items: List<*>,
    private val stringsLazy: Lazy<LocalizedLabels>,
    private val navigator: BillingViewModel,
    private val variant: Int
) {
    /**
     * This constructor takes navigator before stringsLazy and fixes variant to 0.
     */
    constructor(items: List<*>, navigator: BillingViewModel, stringsLazy: Lazy<LocalizedLabels>) : this(items, stringsLazy, navigator, 0)

    @Composable
    operator fun invoke(lazyListItemScope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                // Only this branch adds 15 sdp of horizontal padding around the card; the other
                // card branches pad only vertically.
                val item = items[index] as Item?
                Card(
                    modifier = Modifier.padding(vertical = AppHelpers.sdpToDp(5), horizontal = AppHelpers.sdpToDp(15)).fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = ColorTokens.CardBackground),
                    elevation = CardDefaults.cardElevation(defaultElevation = AppHelpers.sdpToDp(1)),
                    border = BorderStroke(0.3.dp, ColorTokens.CardBorder)
                ) {
                    VasItemCard(item, navigator, stringsLazy)(this)
                }
            }
            1 -> {
                val item = items[index] as PlanItem?
                Column(
                    modifier = Modifier.padding(horizontal = AppHelpers.sdpToDp(16))
                ) {
                    // The two handlers are remembered with different keys. The second one does not
                    // take navigator, so it is not rebuilt when navigator changes.
                    val primaryAction = remember(item, stringsLazy, navigator) { PlanCallbacks(item, navigator, stringsLazy, 1) }
                    val secondaryAction = remember(item, stringsLazy) { IxviVanCallbacks(8, item, stringsLazy) }
                    SubscriptionComposables.switchComposable(primaryAction, secondaryAction, item)
                }
            }
            2 -> {
                val item = items[index] as VasOffersListItemResponse?
                val showButton = Ref.BooleanRef()
                showButton.element = true
                if (item != null) {
                    val status = item.subscriptionStatus
                    // The button is hidden only when subscriptionStatus is exactly "1". A null
                    // item or a null or different status leaves it shown.
                    if (status != null && status == "1") {
                        showButton.element = false
                    }
                }
                Card(
                    modifier = Modifier.padding(vertical = AppHelpers.sdpToDp(5)).fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = ColorTokens.CardBackground),
                    elevation = CardDefaults.cardElevation(defaultElevation = AppHelpers.sdpToDp(1)),
                    border = BorderStroke(0.3.dp, ColorTokens.CardBorder)
                ) {
                    VasSubscriptionCard(item, stringsLazy, showButton, navigator)(this)
                }
            }
            else -> {
                val item = items[index] as Item?
                val showButton = Ref.BooleanRef()
                showButton.element = true
                if (item != null) {
                    // Here a subscribable value of "1" sets the flag to false. This is the
                    // opposite sense from VasItemCard in this package, which shows its button when
                    // subscribable is "1".
                    val attributes = (item as OfferInnerResponseItem).attributes
                    if (attributes != null) {
                        val subscribable = attributes.subscribable
                        if (subscribable != null && subscribable == "1") {
                            showButton.element = false
                        }
                    }
                }
                Card(
                    modifier = Modifier.padding(vertical = AppHelpers.sdpToDp(5)).fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = ColorTokens.CardBackground),
                    elevation = CardDefaults.cardElevation(defaultElevation = AppHelpers.sdpToDp(1)),
                    border = BorderStroke(0.3.dp, ColorTokens.CardBorder)
                ) {
                    // VasItemCardRa is the import alias for app.ui6.VasItemCard, a different class
                    // from the VasItemCard used in variant 0. It takes the labels before the
                    // holder and navigator.
                    VasItemCardRa(item, stringsLazy, showButton, navigator)(this)
                }
            }
        }
    }
}
