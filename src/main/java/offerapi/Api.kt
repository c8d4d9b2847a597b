package offerapi

import ixsavex.response.OfferInnerResponseItem

/** Holds the offer the user picked, for the payment screen that subscribes to it. */
class Api {
    var offer: OfferInnerResponseItem? = null

    fun saveOffer(item: OfferInnerResponseItem?) {
        offer = item
    }

    fun selectedOffer(): OfferInnerResponseItem? = offer
}
