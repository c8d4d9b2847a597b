/*
 * Assembles a pay-bill request from view-model state and hands the encoded result to a
 * PayBillActions callback. invoke first classifies the bill as prepaid or postpaid and by
 * provider, and writes the customer type, account type, description and label back into the view
 * model. It then reads those same fields, the device's Android ID and the string held by
 * requestRef into a PayBillRequestModel. The classification must run first, because the request
 * takes its type, description and label from the fields it has just set.
 */
package app.billpayment

import android.content.Context
import app.plans.PlanRepository
import app.remote2.AppSession
import app.util2.AppUtils
import kotlin.jvm.internal.Ref
import java.util.Locale
import wallet.models.PayBillRequestModel

internal class BuildPayBillRequestLambda(
    private val viewModel: BillPaymentViewModel,
    private val callback: PayBillActions,
    private val context: Context,
    private val requestRef: Ref.ObjectRef<*>,
) {
    suspend fun invoke(param: Any?) {
        val profileDetails = (viewModel.navigationRouter.value as PlanRepository).fetchPackages()

        viewModel.apply {
            val section = viewModel.providerName
            // Lowercasing with Locale.ROOT makes "Prepaid" and "PREPAID" both count as prepaid;
            // any other value, including an empty one, takes the postpaid branch.
            val billType = pendingNumber.lowercase(Locale.ROOT)

            val isPrepaid = billType == "prepaid"

            // Provider matching ignores case, and "Charji" is checked before "Bridavex", so a name
            // containing both gets the Evo wording; for example, a prepaid "charji net" yields
            // "Evo prepaid recharge" with the label "Linked Number".
            val isEvo = section.value.contains("Charji", true)

            if (isPrepaid) {
                viewModel.defaultCustomerType = "prepaid"
                viewModel.defaultAccountType = "prepaid"
                if (isEvo) {
                    viewModel.defaultBillDescription = "Evo prepaid recharge"
                    viewModel.defaultBillLabel = "Linked Number"
                } else if (providerName.value.contains("Bridavex", true)) {
                    viewModel.defaultBillDescription = "Bridavex bill"
                    viewModel.defaultBillLabel = "Friend Bill"
                } else {
                    viewModel.defaultBillDescription = "Land line bill"
                    viewModel.defaultBillLabel = "Friend Bill"
                }
            } else {
                viewModel.defaultCustomerType = "postpaid"
                viewModel.defaultAccountType = "postpaid"
                if (isEvo) {
                    viewModel.defaultBillDescription = "Evo postpaid bill"
                    viewModel.defaultBillLabel = "Friend Bill"
                } else if (providerName.value.contains("Bridavex", true)) {
                    viewModel.defaultBillDescription = "Bridavex bill"
                    viewModel.defaultBillLabel = "Friend Bill"
                } else {
                    viewModel.defaultBillDescription = "Land line bill"
                    viewModel.defaultBillLabel = "Friend Bill"
                }
            }
        }

        // With no profile, msisdn is empty; it is also stored in testCvv, which
        // BuildPayBillFormLambda reads into its analytics event.
        val msisdn = profileDetails?.associatedMsisdn ?: ""
        viewModel.testCvv = msisdn
        val amountInPaisa = viewModel.transferType
        val txnId = viewModel.sampleCvv
        val txnDate = viewModel.defaultBillCount
        val accountNumber = viewModel.defaultBillDescription
        val deviceId = AppSession.fetchAndroidId(context).trim().toString()
        val hashKey = viewModel.defaultContactNumber
        val checksum = viewModel.defaultCustomerType
        val status = viewModel.defaultAccountType
        val balanceDue = viewModel.defaultBillLabel
        val nextDueDate = viewModel.defaultStatusCode
        // requestRef must hold a String when invoke runs, otherwise this cast throws
        // ClassCastException.
        val closingBalance = requestRef.element as String
        val partnerName = profileDetails?.name ?: "nop"
        val lastPaymentDate = viewModel.receiptNumber
        val lastPaymentAmount = viewModel.receiptDate
        val uniqueTransactionId = viewModel.receiptTime
        val transactionFrequency = viewModel.receiptAmount
        val serviceProviderCode = viewModel.receiptStatus

        val value = PayBillRequestModel(
            amountInPaisa,
            txnId,
            txnDate,
            accountNumber,
            deviceId,
            hashKey,
            checksum,
            status,
            msisdn,
            balanceDue,
            nextDueDate,
            closingBalance,
            partnerName,
            lastPaymentDate,
            lastPaymentAmount,
            uniqueTransactionId,
            transactionFrequency,
            serviceProviderCode,
            viewModel.receiptMethod,
            "paybill",
        )
        callback.invoke(AppUtils.encodeRequest(value))
    }
}
