package app.api

import app.catalog.Item
import ixsavex.response.OfferInnerResponseItem

/**
 * The offer the offer screens work on: a list or deep link selects it before its details or subscribe screen opens,
 * with the add-ons chosen for it.
 */
class Api {
    var selectedOffer: Item? = null
        private set
    var selectedAddons: List<Item> = emptyList()
        private set

    fun selectOffer(item: Item?) {
        selectedOffer = item
    }

    /** Puts [offer] and its [addons] up for the subscribe screen. */
    fun subscribe(offer: Item, addons: List<Item>) {
        selectedOffer = offer
        selectedAddons = addons
    }

    fun saveOffer(item: OfferInnerResponseItem?) = selectOffer(item)

    /** The selected offer for the subscribe screen, which reads it as a listed offer. */
    fun selectedOffer(): OfferInnerResponseItem? = selectedOffer as? OfferInnerResponseItem

    /** The selected offer as the subscribe chooser reads it (app/screens/PaymentResultScreen.kt): its id, service, name and price. */
    fun currentOffer(): app.offers.api.OfferDetails? = selectedOffer()?.let {
        app.offers.api.OfferDetails(it.id, it.service, app.offers.api.OfferDetails.Info(it.attributes?.accountName ?: it.name, it.price))
    }
}
