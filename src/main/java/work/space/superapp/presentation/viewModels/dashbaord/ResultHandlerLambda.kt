/*
 * Handles the result of an offer request once a message, a code and an optional OfferMappings are
 * known. On success with a non-null response, it stores the response in the view model's
 * offerState. It then either shows the unavailable-offer view for "vas" and "Boltons" types, or
 * builds an OfferUiState, passes it to the callback and navigates through a Koin-injected
 * MoveRouteScreen. Any other outcome stores null in offerState. Message and code come through
 * Ref.ObjectRef holders, so invoke reads whatever was last written to them.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import org.koin.java.KoinJavaComponent

import shared.OfferCallback
import shared.OfferMappings
import shared.OfferUiState

import work.space.superapp.presentation.routes.MoveRouteScreen

private class ResultHandlerLambda(
    val `$messageRef`: Ref.ObjectRef<String>,
    val `$codeRef`: Ref.ObjectRef<String>,
    val `$response`: OfferMappings?,
    val viewModel: DashboardViewModel,
    val `$callback`: OfferCallback,
) {
    /**
     * The coroutine scope is not used; all work runs inline in the caller's coroutine.
     */
    operator suspend fun invoke(scope: CoroutineScope) {
        // Both conditions must hold. For example, message "ok" with code "200" takes this branch,
        // while message "" with code "200" goes to the else branch and clears offerState.
        if (`$messageRef`.element.length > 0 && `$codeRef`.element.equals(
                "200",
                true
            )
        ) {
            val response = `$response`
            // A successful code with a null response falls through without touching offerState,
            // the callback or navigation, so the previous offer stays stored.
            if (response != null) {
                // The offer is stored before the type checks, so "vas" and "Boltons" offers are
                // kept in offerState even though they are shown as unavailable.
                viewModel.offerState.updateOffer(response)
                val type = response.type
                // The comparison ignores case, so "VAS" or "Vas" also take the unavailable path.
                if (type != null && type.equals("vas", true)) {
                    viewModel.showUnavailableOffer()
                } else {
                    val type2 = response.type
                    // Case is ignored here too, so "boltons" matches; any other type, or a null
                    // type, proceeds to build the UI state.
                    if (type2 != null && type2.equals("Boltons", true)) {
                        viewModel.showUnavailableOffer()
                    } else {
                        val observer = `$callback`
                        var balancePrice = response.balancePrice
                        // Missing price, flag and limit fields default to "0", and missing text
                        // fields to "". The discounted USSD code, flash-deal timestamp, VAS
                        // offers, ixveZo flags and isNationwide pass through unchanged, even when
                        // null.
                        if (balancePrice == null) balancePrice = "0"
                        var offerId = response.offerId
                        if (offerId == null) offerId = ""
                        var offerNameEn = response.offerName
                        if (offerNameEn == null) offerNameEn = ""
                        var validityValue = response.validityValue
                        if (validityValue == null) validityValue = ""
                        var evcCode = response.evcCode
                        if (evcCode == null) evcCode = ""
                        var ussdCode = response.ussdCode
                        if (ussdCode == null) ussdCode = ""
                        var ecareNameUr = response.ecareNameUr
                        if (ecareNameUr == null) ecareNameUr = ""
                        var ecareNameEn = response.ecareNameEn
                        if (ecareNameEn == null) ecareNameEn = ""
                        var loadPrice = response.loadPrice
                        if (loadPrice == null) loadPrice = "0"
                        // This reads response.balancePrice a second time, so both balance-price
                        // arguments of OfferUiState receive the same value.
                        var balancePrice2 = response.balancePrice
                        if (balancePrice2 == null) balancePrice2 = "0"
                        var discountedEvcCode = response.discountedEvcCode
                        if (discountedEvcCode == null) discountedEvcCode = ""
                        val discountedUssdCode = response.discountedUssdCode
                        var discountedBalancePrice = response.discountedBalancePrice
                        if (discountedBalancePrice == null) discountedBalancePrice = "0"
                        var discountedLoadPrice = response.discountedLoadPrice
                        if (discountedLoadPrice == null) discountedLoadPrice = "0"
                        val flashdealTimestamp = response.flashdealTimestamp
                        var startTime = response.startTime
                        if (startTime == null) startTime = ""
                        var endTime = response.endTime
                        if (endTime == null) endTime = ""
                        var discountedFlag = response.discountedFlag
                        if (discountedFlag == null) discountedFlag = "0"
                        var limitedOffer = response.limitedOffer
                        if (limitedOffer == null) limitedOffer = "0"
                        var type3 = response.type
                        if (type3 == null) type3 = ""
                        val offers = response.vasOffers
                        val ixveZoSubscribedChild = response.ixveZoSubscribedChild
                        val ixveZoSubscribedOwner = response.ixveZoSubscribedOwner
                        val ixveZoSubscribable = response.ixveZoSubscribable
                        val isNationwide = response.isNationwide
                        // Arguments are passed by position, so reordering these locals changes
                        // which OfferUiState field each one fills.
                        val uiState = OfferUiState(
                            balancePrice,
                            offerId,
                            offerNameEn,
                            validityValue,
                            evcCode,
                            ussdCode,
                            ecareNameUr,
                            ecareNameEn,
                            loadPrice,
                            balancePrice2,
                            discountedEvcCode,
                            discountedUssdCode,
                            discountedBalancePrice,
                            discountedLoadPrice,
                            flashdealTimestamp,
                            startTime,
                            endTime,
                            discountedFlag,
                            limitedOffer,
                            type3,
                            offers,
                            ixveZoSubscribedChild,
                            ixveZoSubscribedOwner,
                            ixveZoSubscribable,
                            isNationwide,
                        )
                        // The callback receives the finished state before navigation starts, so
                        // the same observer passed to navigate already has it.
                        observer.onOfferReady(uiState)
                        // The inject delegate is created on every successful call and resolves
                        // MoveRouteScreen from Koin on first access in the next line.
                        val moveRouteScreen: MoveRouteScreen by KoinJavaComponent.inject(MoveRouteScreen::class.java)
                        moveRouteScreen.navigate(observer)
                    }
                }
            }
        } else {
            // This branch runs for any non-"200" code or an empty message and clears the stored
            // offer.
            viewModel.offerState.updateOffer(null)
        }
    }
}
