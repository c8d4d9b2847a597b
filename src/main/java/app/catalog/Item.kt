package app.catalog

import ixsavex.response.AccountDetails

/** An offer as the offer lists and screens handle it (OfferInnerResponseItem is the one the backend sends). */
abstract class Item {
    abstract val name: String?
    abstract val attributes: AccountDetails?

    /** Whether the offer is ticked in a list. */
    var isSelected = false
}
