/*
 * Prepares a payment gateway request from the billing view model and submits it. invoke rewrites
 * billState in stages through update: it clears the token, chooses the request type and payment
 * mode, maps the payment method to a label, and fills in the number, amount and product fields. A
 * launched coroutine then fetches packages, reads viewModel.bill, maps it into an AnalyticsEvent,
 * builds a form from that event and hands the form to ViewModelActionLambda with index 2.
 */
package app.billing

import app.billing.pricing.PaymentData
import app.billing.pricing.PaymentGatewayData
import app.remote2.AppSession
import app.remote2.PaymentConstants
import app.util2.AppUtils
import kotlinx.coroutines.flow.update
import launcher.CoroutineLauncher
import wallet.models.AnalyticsEvent

class ResetFormState (
    private  val viewModel: BillingViewModel
)   {
    suspend fun  invoke() {
        viewModel. sessionStore.clearSetting("")
        val properties = viewModel
        // The action with index 2 is created up front but is only invoked at the end of the
        // launched coroutine.
        val compositionAllowed = ViewModelActionLambda(viewModel, 2)
        val loading = properties.pendingResultState
        val flow = properties.billState
        // Every update casts the state to PaymentGatewayData, so a state of any other type throws
        // ClassCastException.
        flow.update { value ->
            (value as PaymentGatewayData).copy(token = null)
        }
        // The one-time card reset applies only when history is non-empty and enabled is false. Any
        // other combination takes the else branch, which sends request type "1".
        if ((properties.historyState.value as List<*>).isNotEmpty() && properties.enabled.value as Boolean == false) {
            flow.update { state ->
                // The saved card fields are cleared; a pending result of any kind fails here.
                if (loading.value != null) throw ClassCastException()
                if (loading.value != null) throw ClassCastException()
                if (loading.value != null) throw ClassCastException()
                (state as PaymentGatewayData).copy(
                    requestType = "2",
                    paymentMode = "Onetime",
                    token = null,
                    cardMask = null,
                    cardType = null
                )
            }
        } else {
            // Here the payment mode is "Recurring" only when checkingState is true; otherwise it
            // is "Onetime".
            flow.update { state ->
                (state as PaymentGatewayData).copy(
                    requestType = "1",
                    paymentMode = (if (properties.checkingState.value as Boolean == true) {
                        "Recurring"
                    } else {
                        "Onetime"
                    })
                )
            }
        }
        val fields = properties.paymentMethod
        val userNumber = fields.value as String
        // A method other than these three leaves the paymentMethod field as it was.
        when (userNumber) {
            "CreditCard" -> {
                flow.update { currentModel ->
                    (currentModel as PaymentGatewayData).copy(paymentMethod = "Credit / Debit Card")
                }

            }

            "BankAccount" -> {
                flow.update { currentModel ->
                    (currentModel as PaymentGatewayData).copy(paymentMethod = "Bank Account")
                }

            }

            "DigitalWallet" -> {
                flow.update { currentModel ->
                    (currentModel as PaymentGatewayData).copy(paymentMethod = "Digital Wallet")
                }

            }

            else -> {}
        }
        // Both numbers come from AppSession.secondaryMsisdn, the amount comes from the dialog's
        // PaymentData, and product and rechargeType receive the same constant.
        flow.update { state ->
            val AccountVerification = AppSession.secondaryMsisdn
            val CreditCard = (properties.dialog.value as PaymentData).amountEntered
            (state as PaymentGatewayData).copy(
                cellNo = AccountVerification,
                amount = CreditCard,
                payCellNo = AccountVerification,
                operationType = null,
                subtype = null,
                product = PaymentConstants.cipherText,
                rechargeType = PaymentConstants.cipherText,
                deviceId = null,
                cip = null
            )
        }
        // The block runs after invoke's synchronous updates, so it sees the state as set above.
        CoroutineLauncher.launch(null) {
            val billPaymentData =
                viewModel.configRepo.fetchPackages()


            val idx = viewModel.bill
            val currentState = idx.value as PaymentGatewayData
            // A null package result gives an empty name, which ends up in the event's cardType.
            val userNumber = billPaymentData?.name ?: ""

            // Several fields are mapped across names: product takes rechargeType and the reverse,
            // installments takes token, cardOwner takes cardType, bankName takes deviceId and bic
            // takes cip.
            val BankAccount = AnalyticsEvent(

                requestType = currentState.requestType,
                amount = currentState.amount,
                cellNo = currentState.payCellNo,
                recvrCellNo = currentState.cellNo,
                operationType = currentState.operationType,

                subtype = currentState.subtype,

                productType = "CreditLimitIncrease",
                pin = null,

                product = currentState.rechargeType,
                rechargeType = currentState.product,
                paymentMode = currentState.paymentMode,

                paymentMethod = currentState.paymentMethod,
                installments = currentState.token,
                cardInfo = currentState.cardMask,

                cardOwner = currentState.cardType,
                cardType = userNumber,
                bankName = currentState.deviceId,
                bic = currentState.cip
            )


            // The form built from the event is the only argument passed to the index-2 action.
            val Digit = AppUtils.buildBillPaymentForm(BankAccount)
            compositionAllowed.invoke(Digit)
        }
    }
}
