package app.offers.api

/**
 * The offer the subscribe chooser pays for (app/screens/PaymentResultScreen.kt), declared in no file: built by
 * [app.api.Api.currentOffer] from the selected offer. [name] is the offer's id and [type] its service, as the balance
 * receipt (app/actions3/SubscriptionScreenKt.kt) and LoginResultMapper read them.
 */
data class OfferDetails(val name: String?, val type: String?, val info: Info?) {
    /** The offer's shown name and price. */
    data class Info(val displayName: String?, val price: String?)
}
