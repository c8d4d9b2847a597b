package offers

/** An offer as the payment screen picks it: id, code, details and the sub-offers bundled with it. */
data class OfferItem(val id: String?, val code: String?, val details: OfferDetails?, val subOffers: List<OfferItem>?)

/** An offer's display and price details; shortCodes holds its codes separated by single spaces. */
data class OfferDetails(
    val title: String?,
    val price: String?,
    val validity: String?,
    val category: String?,
    val familyType: String?,
    val shortCodes: String?
)
