/*
 * Routes the result of an offer request: an empty request or a non-"200" code clears the channel
 * store, while a successful offer is stored and branched on its offerType. "vas" and "Boltons"
 * offers navigate to the promotion details route. Any other offer is copied into
 * requestState.offerData, its add-ons are matched into OfferInnerResponseItem entries, and a
 * summary plus those entries go to the payment repository before the subscribe screen opens.
 */
package app.home

import kotlin.jvm.internal.Ref
import app.di.lazyInject
import app.error.SwitchLambda
import app.screens3.HomeViewModel
import app.screens3.ScreenLogLambda
import app.screens3.SubscribeOfferMainScreen
import app.screens3.OfferPromotionDetailsScreen
import app.navhost.NavHostState
import app.billpay.ui.BillPaymentViewModel
import app.base2.PaymentData
import app.base2.SubscribeOfferData
import ixsavex.response.AccountDetails
import ixsavex.response.OfferInnerResponseItem
import app.offers.OfferDetails
import app.request.BaseDetailItem as OfferBundle
import app.vas.VasOfferItem

suspend fun ProcessResponseJob(
    request: Ref.ObjectRef<String>,
    responseCode: Ref.ObjectRef<String>,
    item: OfferBundle?,
    state: PaymentRepository,
    requestState: PaymentData
) {
    val channelStore = state.channelStore
    // Empty request text or any code but "200" (case ignored) clears the store with null; for
    // example, code "500" gives update(null) and nothing else.
    if (request.element.length <= 0 || !responseCode.element.equals("200", ignoreCase = true)) {
        channelStore.value.update(null)
    } else if (item != null) {
        channelStore.value.update(item)
        // Each non-null item must be an OfferDetails; any other BaseDetailItem throws
        // ClassCastException here, after update(item) has already run.
        val offer = item as OfferDetails
        val offerType = offer.offerType
        // && binds tighter than ||, so this holds only for a non-null offerType equal to "vas" or
        // "Boltons" ignoring case; a null offerType takes the subscribe branch.
        if (offerType != null && offerType.equals("vas", ignoreCase = true) || offerType != null && offerType.equals("Boltons", ignoreCase = true)) {
            val navHost = state.navHostState.value
            val inst = OfferPromotionDetailsScreen.instance
            // channelStore already holds the item when this navigation runs, and no requestState
            // field is set on this path.
            NavHostState.navigate(navHost, inst.destination.route(), null, false, "", 510)
        } else {
            // A missing validity, loadPrice, limitedOffer, type, discountedUssdCode or
            // discountedBalancePrice becomes "0", and other missing text becomes ""; validity is
            // passed twice, while discountedEvcCode, discountedFlag and the last five arguments
            // pass through possibly null.
            val offerData_ = SubscribeOfferData(
                offer.validity ?: "0",
                offer.offerId ?: "",
                offer.offerName ?: "",
                offer.price ?: "",
                offer.evcCode ?: "",
                offer.ussdCode ?: "",
                offer.ecareNameUr ?: "",
                offer.ecareNameEn ?: "",
                offer.loadPrice ?: "0",
                offer.validity ?: "0",
                offer.balancePrice ?: "",
                offer.discountedEvcCode,
                offer.discountedUssdCode ?: "0",
                offer.discountedBalancePrice ?: "0",
                offer.discountedFlag,
                offer.startTime ?: "",
                offer.endTime ?: "",
                offer.limitedOffer ?: "0",
                offer.type ?: "0",
                offer.offerType ?: "",
                offer.vasOffers,
                offer.ixveZoSubscribedChild,
                offer.ixveZoSubscribedOwner,
                offer.ixveZoSubscribable,
                offer.isNation
            )
            // This must be set before the loops below, which read offerData back from
            // requestState.
            requestState.offerData = offerData_

            // Resolved once and reused for the days label, the screen log callback and the payment
            // repository.
            val stateHolder = lazyInject(HomeViewModel::class.java).value
            val items = mutableListOf<OfferInnerResponseItem>()
            // Each requestState.vasOffers entry is looked up by offerId in offerData.vasOffers;
            // unmatched entries add nothing, and a null list leaves items empty. For example, ids
            // A and B checked against an offerData holding only B give one item, for B. A null
            // entry has a null offerId, so it matches an offer whose offerId is null.
            requestState.vasOffers?.forEach { vasOffer ->
                val offerData = requestState.offerData
                val match = offerData?.vasOffers?.find { (it as OfferDetails).offerId == (vasOffer as VasOfferItem?)?.offerId } as OfferDetails?
                if (match != null) {
                    // A matched add-on keeps only its attributes, offerType, ecareNameEn,
                    // ecareNameUr, ussdCode and offerId; every other field is null, empty or
                    // blank.
                    items.add(OfferInnerResponseItem(
                        null,
                        emptyList(),
                        match.attributes,
                        match.offerType,
                        null,
                        null,
                        emptyList(),
                        null,
                        AccountDetails(
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            match.ecareNameEn ?: "", match.ecareNameUr ?: "",
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null,
                            "", "", match.ussdCode ?: "",
                            "", "", "", "", "", "", "", "", "", "", "", "",
                            null, ""
                        ),
                        match.offerId ?: "",
                        null,
                        emptyList(),
                        null,
                        emptyList()
                    ))
                }
            }

            // The summary reuses the "0" and "" fallbacks. A missing validityUnit becomes a
            // leading space plus the localized COMMON_SCREEN_days label, evcCode fills two
            // positions, and the discounted fields and the last four account fields may stay null.
            val offerResponse_ = OfferInnerResponseItem(
                "",
                emptyList(),
                requestState.offerData?.name ?: "",
                requestState.offerData?.subscriberType ?: "",
                requestState.offerData?.msisdn ?: "",
                emptyList(),
                AccountDetails(
                    "", "", "", "", "", "", "", "",
                    requestState.offerData?.loadPrice ?: "0",
                    "", "", "", "", "", "",
                    requestState.offerData?.validityValue ?: "0",
                    "", "", "", "", "", "", "", "", "", "",
                    requestState.offerData?.validityUnit ?: " ${stateHolder.localizedLabels.value.getLabel("COMMON_SCREEN_days")}",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    requestState.offerData?.ecareNameEn ?: "",
                    requestState.offerData?.ecareNameUr ?: "",
                    "", "", "",
                    requestState.offerData?.limitedOffer ?: "0",
                    "",
                    requestState.offerData?.startTime ?: "",
                    requestState.offerData?.endTime ?: "",
                    requestState.offerData?.evcCode ?: "",
                    requestState.offerData?.evcCode ?: "",
                    requestState.offerData?.ussdCode ?: "",
                    "", "", "",
                    requestState.offerData?.balancePrice ?: "",
                    requestState.offerData?.discountedBalancePrice,
                    requestState.offerData?.discountedEvcCode,
                    requestState.offerData?.discountedUssdCode,
                    requestState.offerData?.discountedFlag,
                    requestState.offerData?.discountedLoadPrice,
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    requestState.offerData?.ixveZoSubscribedChild,
                    requestState.offerData?.ixveZoSubscribedOwner,
                    requestState.offerData?.ixveZoSubscribable,
                    requestState.offerData?.isNation,
                    "", ""
                ),
                requestState.offerData?.orderId ?: "",
                null
            )

            lazyInject(BillPaymentViewModel::class.java).value.resetForm()
            stateHolder.getPaymentRepository().setOffer(offerResponse_, items)
            // The subscribe screen opens only after setOffer, receiving requestState and
            // stateHolder through SwitchLambda and ScreenLogLambda.
            SubscribeOfferMainScreen.instance.destination.open(SwitchLambda(requestState, 19), ScreenLogLambda(stateHolder, 1))
        }
    }
}
