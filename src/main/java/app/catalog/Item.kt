package app.catalog

import ixsavex.response.AccountDetails

/** An offer as the offer lists and screens handle it (OfferInnerResponseItem is the one the backend sends). */
abstract class Item {
    abstract val name: String?
    abstract val attributes: AccountDetails?

    /** Whether the offer is ticked in a list. */
    var isSelected = false

    /** The offer's exclusive tag and its images; an offer the backend sends without them has none. */
    open val tag: OfferTag? get() = null
    open val images: List<OfferImage?>? get() = null
}

class OfferTag(val label: String?, val color: String?)

class OfferImage(val url: String?)
