package repository

import bundle.Item

/** The pending and selected offers the offer list held just before the user picked a new offer. */
class OffersRepository2 {
    var pendingOffer: Item? = null
    var selectedOffer: Item? = null
}
