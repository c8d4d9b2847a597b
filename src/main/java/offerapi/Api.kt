package offerapi

import offers.OfferItem

/** Holds the offer the user picked, for the payment screen that subscribes to it. */
class Api {
    var offer: OfferItem? = null

    fun selectedOffer(): OfferItem? = offer
}
