/*
 * Turns the schedule-payment view model's current inputs into one AddSchedulePaymentRequestModel
 * and submits it as a scheduled payment. The type, asset, profile and reference fields are derived
 * by branching first on paymentTypeWrapper ("bundle", "bill" or any other value), then on whether
 * the target account is "Charji", "Bridavex" or "PTCL" and whether the source account is
 * "prepaid". The assembled request goes to addPaymentSchedule, and its flow is collected into
 * OrderFlowContinuation together with the shared success flag, result holder and callback.
 */
package app.payment3

import ixsavex.response.OfferInnerResponseItem
import app.loyalty.OrderFlowContinuation
import cardaction.CardActionLambda
import text.StringUtils
import appstate.AppUtils
import formatting.formatDate as formatMillisWithPattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import java.util.Locale
import schedulePayment.AddSchedulePaymentRequestModel

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
class BillPaymentSubmitLambda(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val successFlag: Ref.BooleanRef,
    private val resultRef: Ref.ObjectRef<String>,
    private val callback: CardActionLambda,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {

        // Only its flowConfig.apiHelper is used, when the request is sent at the end.
        val configService = viewModel.getConfigService()
        val savedCardItemListResponse = viewModel.selectedScheduledItem.value
        // With no selected scheduled item, token stays null while the wallet ID and wallet MSISDN
        // below fall back to empty strings.
        val token = savedCardItemListResponse?.savedWalletId
        val accountName = viewModel.title.value
        val paymentType = viewModel.paymentTypeWrapper.value
        val repeatInterval = viewModel.getRepeatIntervalDays().toString()
        // Formats the end date as day/month/four-digit year; the request below repeats this call
        // and also formats the start date the same way.
        val endDate = formatMillisWithPattern(
            "dd/MM/yyyy", viewModel.endDateMillis.value.toLong()
        )
        val amount = viewModel.amount.value
        val accountMsisdn = viewModel.mobileNumber.value
        val targetWalletID = savedCardItemListResponse?.walletId ?: ""
        val targetWalletName = AppUtils.getWalletName(targetWalletID)
        val targetWalletMsisdn = savedCardItemListResponse?.getWalletMsisdn ?: ""
        // Bundle attributes are read only for a "bundle" payment; for every other type both labels
        // and responseCode end up empty.
        val bundleAccount =
            if (viewModel.paymentTypeWrapper.value == "bundle") (viewModel.selectedBundle.value as OfferInnerResponseItem?)?.attributes else null
        val primaryLabel = bundleAccount?.ecareNameEn ?: ""
        val secondaryLabel = bundleAccount?.ecareNameUr ?: ""

        val isCharji = StringUtils.textEquals(viewModel.targetAccount, "Charji", true)

        // A "bundle" gets "2"; a "bill" gets "2" for a "Bridavex" target and "3" otherwise. Any
        // other type gets "4" for a prepaid source with a non-Charji target, "3" for a prepaid
        // source with a Charji target, and "0" whenever the source is not prepaid.
        val type =
            if (viewModel.paymentTypeWrapper.value == "bundle") "2" else if (viewModel.paymentTypeWrapper.value == "bill") {
                if (StringUtils.textEquals(viewModel.targetAccount, "Bridavex", true)) "2" else "3"
            } else {
                if (!isCharji && StringUtils.textEquals(
                        viewModel.sourceAccount, "prepaid", true
                    )
                ) "4" else if (isCharji) {
                    if (StringUtils.textEquals(
                            viewModel.sourceAccount, "prepaid", true
                        )
                    ) "3" else "0"
                } else "0"
            }

        val payerAccount = viewModel.mobileNumber.value
        // Any source other than "prepaid" maps to "1".
        val assetType =
            if (!StringUtils.textEquals(viewModel.sourceAccount, "prepaid", true)) "1" else "2"
        // For a "bill", only a target that is neither "Charji" nor "Bridavex" gets
        // "PTCLBILLPAYMENT"; either of those two gets "PostPaidBillPayment".
        val profileId = if (viewModel.paymentTypeWrapper.value == "bundle") {
            "SuperCard"
        } else if (viewModel.paymentTypeWrapper.value == "bill") {
            if (!StringUtils.textEquals(
                    viewModel.targetAccount, "Charji", true
                ) && !StringUtils.textEquals(
                    viewModel.targetAccount, "Bridavex", true
                )
            ) "PTCLBILLPAYMENT" else "PostPaidBillPayment"
        } else {
            "PrepaidBalanceRecharge"
        }
        val responseCode =
            if (viewModel.paymentTypeWrapper.value == "bundle") bundleAccount?.primaryApId
                ?: "" else ""
        // For a "bill", a Charji target yields "evo_balance" from a prepaid source and "evo_bill"
        // otherwise, and any other target yields "ptcl_bill". For other types only a Charji target
        // with a prepaid source yields "evo_balance"; both remaining branches give "balance".
        val profileType = when {
            viewModel.paymentTypeWrapper.value == "bundle" -> {
                (viewModel.selectedBundle.value as OfferInnerResponseItem?)?.name ?: ""
            }

            viewModel.paymentTypeWrapper.value == "bill" -> {
                val sourceEqualsPrepaid =
                    viewModel.sourceAccount.lowercase(Locale.ROOT) == "prepaid"
                val targetIsCharji =
                    StringUtils.textEquals(viewModel.targetAccount, "Charji", true)

                if (sourceEqualsPrepaid && targetIsCharji) {
                    "evo_balance"
                } else if (targetIsCharji) {
                    "evo_bill"
                } else {
                    "ptcl_bill"
                }
            }

            else -> {
                val sourceEqualsPrepaid =
                    StringUtils.textEquals(viewModel.sourceAccount, "prepaid", true)
                val targetIsCharji =
                    StringUtils.textEquals(viewModel.targetAccount, "Charji", true)

                if (!targetIsCharji && sourceEqualsPrepaid) {
                    "balance"
                } else if (targetIsCharji && sourceEqualsPrepaid) {
                    "evo_balance"
                } else {
                    "balance"
                }
            }
        }

        val isPackageRecharge = viewModel.getAmountValue()
        // Holds a different value per type: the bundle's item label, the parsed reminder text for
        // a bill, or the raw amount string for every other type.
        val financialParentID = if (viewModel.paymentTypeWrapper.value == "bundle") {
            viewModel.selectedBundle.value?.let {
                AppUtils.getItemLabel(it)
            } ?: ""
        } else if (viewModel.paymentTypeWrapper.value == "bill") {
            // A non-numeric or empty reminder text is sent as "". For example, "1500" is sent as
            // "1500.0".
            viewModel.reminderText.value.toDoubleOrNull()?.toString() ?: ""
        } else {
            viewModel.amount.value
        }

        // Bundles send an empty profile. For bills and other types a Charji target gives "Evo
        // prepaid recharge" from a prepaid source and "Evo postpaid bill" otherwise; a non-Charji
        // target gets "Land line bill" for a bill but "" for other types.
        val paymentProfile = if (viewModel.paymentTypeWrapper.value == "bundle") {
            ""
        } else if (viewModel.paymentTypeWrapper.value == "bill") {
            val sourceEqualsPrepaid = viewModel.sourceAccount.lowercase(Locale.ROOT) == "prepaid"
            val targetIsCharji = StringUtils.textEquals(viewModel.targetAccount, "Charji", true)

            if (sourceEqualsPrepaid && targetIsCharji) {
                "Evo prepaid recharge"
            } else if (targetIsCharji) {
                "Evo postpaid bill"
            } else {
                "Land line bill"
            }
        } else {
            val sourceEqualsPrepaid = viewModel.sourceAccount.lowercase(Locale.ROOT) == "prepaid"
            val targetIsCharji = StringUtils.textEquals(viewModel.targetAccount, "Charji", true)

            when {
                targetIsCharji && sourceEqualsPrepaid -> "Evo prepaid recharge"
                targetIsCharji -> "Evo postpaid bill"
                else -> ""
            }
        }

        // Only a "bill" carries a destination MSISDN, and it is the payer's own mobile number.
        val destinationMSISDN =
            if (viewModel.paymentTypeWrapper.value == "bundle") "" else if (viewModel.paymentTypeWrapper.value == "bill") payerAccount else ""
        // Both reference numbers are filled only for a "bill" whose target is "PTCL", carrying the
        // display name and the notes respectively.
        val refNumber = if (viewModel.paymentTypeWrapper.value == "bundle") "" else if (viewModel.paymentTypeWrapper.value == "bill" && StringUtils.textEquals(viewModel.targetAccount, "PTCL", true)) viewModel.displayName else ""
        val refNumber2 = if (viewModel.paymentTypeWrapper.value == "bundle") "" else if (viewModel.paymentTypeWrapper.value == "bill" && StringUtils.textEquals(viewModel.targetAccount, "PTCL", true)) viewModel.notes else ""

        // The trailing arguments read the selected item, amount, mobile number and title from the
        // view model again, and add the start date, which appears nowhere else in the request.
        val params = AddSchedulePaymentRequestModel(
        token,
        accountName,
        paymentType,
            repeatInterval,
            endDate,
            amount,
            accountMsisdn,
        targetWalletName,
        primaryLabel,
        secondaryLabel,
            payerAccount,
            type,
            assetType,
            responseCode,
            profileId,
            profileType,
            isPackageRecharge,
        financialParentID,
        targetWalletMsisdn,
            paymentProfile,
            destinationMSISDN,
            refNumber,
            refNumber2,
            viewModel.selectedScheduledItem.value?.token ?: "",
            viewModel.getAmountValue(),
            viewModel.mobileNumber.value,
            viewModel.title.value,
            viewModel.selectedScheduledItem.value?.savedWalletId ?: "",
            formatMillisWithPattern("dd/MM/yyyy", viewModel.startDateMillis.value.toLong()),
            formatMillisWithPattern("dd/MM/yyyy", viewModel.endDateMillis.value.toLong()),
            viewModel.getRepeatIntervalDays().toString()
        )

        // SubmitStartLambda runs before the request flow produces a value; each emission then goes
        // to OrderFlowContinuation, which holds the same success flag and result holder this
        // lambda was built with, so the outcome can reach the code that created them.
        addPaymentSchedule(
            configService.flowConfig.apiHelper,
            params,
        )
            .onStart(SubmitStartLambda(2, null))
            .collect(OrderFlowContinuation(successFlag, resultRef, successFlag, callback, resultRef, viewModel, 12))
    }
}
