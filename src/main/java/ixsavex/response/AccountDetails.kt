package ixsavex.response

import kotlinx.serialization.Serializable

/**
 * An offer's attributes, all text (flags are "1"/"0"): the purchase and selection flags of family offers, and the
 * discount of a limited-time deal (flashdealTimestamp, between startTime and endTime) over the regular balance price,
 * load price and EVC code; a UniCa offer's tracking attributes (campaign, offer, treatment, cell codes and so on); a package's type and flag, its
 * primary and secondary AP ids and its English and Urdu ecare names; a package's summary labels (unlimited downloads,
 * mobile, PTCL and international minutes), its validity and a device's delivery charge; an Ixvezo offer's selected,
 * enabled and default flags; the account name the billing screen matches other offers' skus against; the details
 * screen's price: whether the offer is paid and points-based, its regular (currency) and offer amounts and a price note;
 * the rating, weight, position and level ItemComparator orders offers by; the attribute value an upgrade offer sends
 * as its instalment plan (cylebex SubmitRequestLambda); the two codes an offer's add switch puts in its copy (VCV when
 * added, mode when not: ModeDispatcher, RewardTask 6); a price plan's two columns of "title:amount:unit" rates
 * (PricingPlanScreenKt planComparisonRow); a device's add-to-cart values (DeviceDetailLoader's account*
 * fields and SubmitRequestCoroutine's first and second value: the cart line's delivery charges and type, category,
 * installation charges, ecare names, model and company); a location-based offer's city (LocationOffersViewModel).
 */
@Serializable
data class AccountDetails(
    val purchaseFlag: String? = null,
    val selectionFlag: String? = null,
    val discounted_flag: String? = null,
    val limitedOffer: String? = null,
    val flashdealTimestamp: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val balancePrice: String? = null,
    val discountedBalancePrice: String? = null,
    val load_price: String? = null,
    val discountedLoadPrice: String? = null,
    val evcCode: String? = null,
    val discountedEvcCode: String? = null,
    val campaignCode: String? = null, val offerCode: String? = null, val title: String? = null, val treatmentCode: String? = null,
    val interactionPoint: String? = null, val cellCode: String? = null, val category: String? = null, val subCategory: String? = null,
    val type: String? = null, val flag: String? = null, val primaryApId: String? = null, val secondaryApId: String? = null,
    val ecareNameEn: String? = null, val ecareNameUr: String? = null,
    val errorCode: String? = null, val errorMessage: String? = null, val receiptUrl: String? = null,
    val cardBrand: String? = null, val cardLast4: String? = null, val cardExpiry: String? = null, val dueDate: String? = null,
    val unlimitedDownloadsLabel: String? = null, val mobileMinsLabel: String? = null, val ptclPtclMinsLabel: String? = null,
    val internationalMinsLabel: String? = null, val validity: String? = null, val deliveryChargesForDevice: String? = null,
    val offerSelectedFlag: String? = null, val offerEnabledFlag: String? = null, val offerDefaultFlag: String? = null,
    val accountName: String? = null,
    val paidOffer: String? = null, val pointsBasedOffer: String? = null, val currencyAmount: String? = null,
    val offerAmount: String? = null, val priceNote: String? = null,
    val sortKey: String? = null,
    val rating: String? = null, val weight: String? = null, val position: String? = null, val level: String? = null,
    val attributeValue: String? = null,
    val VCV: String? = null, val mode: String? = null,
    val wholesale1: String? = null, val retail1: String? = null, val onFarm1: String? = null,
    val wholesale2: String? = null, val retail2: String? = null, val onFarm2: String? = null,
    val identifier: String? = null, val partNumber: String? = null,
    val accountPhone: String? = null, val accountStatus: String? = null, val accountOwner: String? = null,
    val accountType: String? = null, val accountEmail: String? = null, val accountAddress: String? = null,
    val firstValue: String? = null, val secondValue: String? = null,
    val city: String? = null,
    // A connection package's account fields, which the package's add to cart sends (app/ui/screens2/ViewModelCallback 6).
    val accountCode: String? = null, val accountLimit: String? = null, val accountTitle: String? = null, val accountBranch: String? = null,
    // The order app.billpay.ui.SortComparator kind 18 sorts offers by.
    val sortOrder: String? = null,
    // A package's badge, description and its hex colour, old (struck-through) price and play type (app/sort2/PackagesScreen.kt PackageDetails).
    val badge: String? = null, val description: String? = null, val descriptionColor: String? = null,
    val originalPrice: String? = null, val packageType: String? = null,
)
