package app.offers2

import app.catalog.Item
import ixsavex.response.OfferInnerResponseItem

/**
 * The subscribe screen's arguments for a family-plan offer: DMO, opt-in and ixvezo offers hide the credit card; the
 * offer is subscribed as an IXVEZO offer.
 */
class OfferSelectEvent(private val offer: Item) : (MutableMap<String, Any?>) -> MutableMap<String, Any?> {
    override fun invoke(args: MutableMap<String, Any?>): MutableMap<String, Any?> {
        val service = (offer as? OfferInnerResponseItem)?.service
        args["showCreditCard"] = if (listOf("DMO", "optin", "ixvezo").any { service.equals(it, ignoreCase = true) }) "false" else "true"
        args["isCallNormalOffer"] = "IXVEZO"
        args["isFromDashboardIxveZo"] = "false"
        return args
    }
}
