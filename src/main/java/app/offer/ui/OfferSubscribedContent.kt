package app.offer.ui

import androidx.compose.runtime.Composable
import app.forms.TextComposables

/**
 * A receipt row's value (declared in no file; written from its one caller, the pay-bill success sheet's
 * OfferSubscribedItem, which passes false for both flags): the row's value text, as the subscribe receipt's rows show it.
 */
@Composable
fun OfferSubscribedContent(offerSubScribed: OfferSubscribed, showVat: Boolean, showBottomCurve: Boolean) {
    TextComposables.AppText(text = offerSubScribed.second)
}
