/*
 * Records a subscribe-offer DigitalWalletTransfer on the view model's payment request for the
 * offer in billDetailsState, then hands off to the next step. Both branches read names, validity
 * and volume from the offer attributes and label the plan fields through AppUtils. The Ixrorix
 * branch uses the entered number and a category flag. The other branch first fetches packages and
 * fills the msisdn, Evo channel and reference-number slots. Nothing is recorded when no offer is
 * selected, yet the hand-off at the end still runs.
 */
package app.billpay.ui

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixsavex.response.OfferInnerResponseItem
import app.remote2.AppSession
import tasks.TaskRunner
import app.serial.gamma.DigitalWalletTransfer
import appstate.AppUtils

internal class SubscribeEventLambda(
    private val context: Context,
    private val viewModel: PaymentViewModel,
    private val isIxrorix: Boolean,
    private val isJazzCash: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (isIxrorix) {
            val offer = viewModel.billDetailsState.value
            if (offer != null) {
                val pr = viewModel.getPaymentRequest()
                // billDetailsState must hold an OfferInnerResponseItem here; any other non-null
                // value makes this cast throw.
                val attributes = (offer as OfferInnerResponseItem).attributes
                val nameEn = attributes?.ecareNameEn ?: ""
                val nameUr = attributes?.ecareNameUr ?: ""
                val enteredNumber = viewModel.enteredNumberState.value
                val selectedSubscriberType =
                    AppSession.subscriberType().equals("prepaid", ignoreCase = true)
                // A session whose subscriber type is "prepaid", in any letter case, sends "2", and
                // every other type sends "1".
                val planSubtype = if (selectedSubscriberType) "2" else "1"
                val planType = AppUtils.getPriceLabel(offer)
                val userId = (viewModel.billDetailsState.value as OfferInnerResponseItem?)?.name ?: ""
                val subPlanType = AppUtils.getItemLabel(offer)
                val subPlanName = AppUtils.getItemLabel(offer)
                val amount = viewModel.amountText.value
                val customerId = viewModel.customerId
                val customerType = viewModel.customerType
                val priceLabel = AppUtils.getPriceLabel(offer)
                val validity = attributes?.validity ?: "-"
                val volume = attributes?.volume ?: "-"

                // The CNIC is sent only for JazzCash; otherwise, or when no bill is selected, it
                // is "".
                val cnic =
                    if (isJazzCash) viewModel.selectedBill?.cnic ?: "" else ""

                // "1" when the previously selected offer belongs to the Ixrorix category
                val planCategory = (viewModel.selectedOfferState.value as OfferInnerResponseItem?)?.category
                // The flag reads selectedOfferState rather than the billDetailsState offer used
                // above, so the two may refer to different offers; a null category gives "0".
                val ixrorixFlag =
                    if (planCategory != null && ao.k_2.L0(planCategory, "Ixrorix", false)) "1" else "0"

                pr.recordTransfer(
                    DigitalWalletTransfer(
                        "ixrorix",
                        nameEn,
                        nameUr,
                        enteredNumber,
                        "2",
                        planSubtype,
                        planType,
                        "SuperCard",
                        userId,
                        subPlanType,
                        subPlanName,
                        "",
                        amount,
                        "",
                        "",
                        "",
                        "",
                        "subscribeOffer",
                        customerId,
                        customerType,
                        cnic,
                        priceLabel,
                        validity,
                        volume,
                        "bundle",
                        ixrorixFlag,
                        false
                    )
                )
            }
        } else {
            // Packages are fetched before the null check on the offer, so the fetch happens even
            // when nothing is then recorded; a null result leaves referenceNumber as "".
            val packageResult = viewModel.profileRepository.value.fetchPackages()
            val offer = viewModel.billDetailsState.value
            if (offer != null) {
                val pr = viewModel.getPaymentRequest()
                val attributes = (offer as OfferInnerResponseItem).attributes
                val nameEn = attributes?.ecareNameEn ?: ""
                val nameUr = attributes?.ecareNameUr ?: ""
                // This branch sends the logged-in user's msisdn instead of the entered number, and
                // passes it in two positions of the transfer.
                val msisdn = AppSession.userMsisdn
                val isPrepaid = AppSession.subscriberType().equals("prepaid", ignoreCase = true)
                val planId = if (isPrepaid) "2" else "1"
                val sc = AppUtils.getPriceLabel(offer)
                val productName = (viewModel.billDetailsState.value as OfferInnerResponseItem?)?.name ?: ""
                val planName = AppUtils.getItemLabel(offer)
                val subPlanName = AppUtils.getItemLabel(offer)
                val amount = viewModel.amountText.value
                val lowerCustomerType = viewModel.customerType.lowercase(Locale.ROOT)
                val matchesCharji = ao.i_2.F0(viewModel.customerId, "Charji", true)
                // When ao.i_2.F0 returns true for customerId and "Charji" and customerType is
                // "PREPAID", lowercasing gives "prepaid" and the channel is "Evo prepaid
                // recharge"; a true result with any other type gives "Evo postpaid bill", and
                // false gives "".
                val evoChannel = if (matchesCharji && lowerCustomerType == "prepaid") {
                    "Evo prepaid recharge"
                } else if (matchesCharji) {
                    "Evo postpaid bill"
                } else {
                    ""
                }
                val referenceNumber = packageResult?.referenceNumber ?: ""
                val customerId = viewModel.customerId
                val customerType = viewModel.customerType
                val trailing = AppUtils.getPriceLabel(offer)
                val wordRef = attributes?.validity ?: "-"
                val vasId = attributes?.volume ?: "-"
                val cnic =
                    if (isJazzCash) viewModel.selectedBill?.cnic ?: "" else ""
                // Unlike the Ixrorix call, no category flag is passed before the named autoRenew
                // argument, so that parameter keeps its constructor default.
                pr.recordTransfer(
                    DigitalWalletTransfer(
                        "ixrorix",
                        nameEn,
                        nameUr,
                        msisdn,
                        "2",
                        planId,
                        sc,
                        "SuperCard",
                        productName,
                        planName,
                        subPlanName,
                        "",
                        amount,
                        evoChannel,
                        msisdn,
                        referenceNumber,
                        "",
                        "subscribeOffer",
                        customerId,
                        customerType,
                        cnic,
                        trailing,
                        wordRef,
                        vasId,
                        "bundle",
                        autoRenew = false
                    )
                )
            }
        }
        // This runs whether or not a transfer was recorded. JazzCash sets selectedWallet and runs
        // ScreenPresenterBlock with the context through TaskRunner. Any other wallet launches
        // DispatcherHolderBlock on the main dispatcher in a scope created here and not stored.
        if (isJazzCash) {
            viewModel.selectedWallet = "jazzcash"
            TaskRunner.run(null, ScreenPresenterBlock(viewModel, context))
        } else {
            CoroutineScope(Dispatchers.Main).launch(block = DispatcherHolderBlock(viewModel))
        }
    }
}
