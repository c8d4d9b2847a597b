package app.billpayment

import android.content.Context
import app.launcher.CoroutineLauncher
import app.remote2.AppSession
import app.remote2.PaymentConstants

class PaymentFormInitializer(
    private val isPostPaid: Boolean,
    private val isPrePaid: Boolean,
    private val viewModel: BillPaymentViewModel,
    private val context: Context
) {
    /**
     * Does nothing unless isPostPaid. isPrePaid then picks one of two ways to fill the receipt
     * fields.
     */
    suspend operator fun invoke() {
        val repo = viewModel.savedCardRepository

        if (!isPostPaid) return

        if (isPrePaid) {
            val callback = PayBillActions(viewModel, 2)

            // Saved card selection state
            val selectedCardTemp = viewModel.selectedCardState

            // Rounded amount
            val roundedAmount = Math.round(
                if (viewModel.amount.value.isEmpty()) 0.0 else viewModel.amount.value.toDouble()
            ).toString()

            // Reset receipt fields
            viewModel.receiptAmount = ""

            // A pending payment takes the unsaved-card path even when saved cards exist.
            if (repo.cardOptions.value.isEmpty() || viewModel.isPendingPayment) {
                // Unsaved card
                viewModel.transferType = "1"
                viewModel.defaultPaymentFrequency =
                    if (viewModel.isRefreshing.value) "Recurring" else "Onetime"
            } else {
                // With no card selected, these fields fall back to empty strings.
                val selected = selectedCardTemp.value
                viewModel.receiptAmount = selected?.token ?: ""
                viewModel.receiptStatus = selected?.walletMsisdn ?: ""
                viewModel.receiptMethod = selected?.name ?: ""
                viewModel.transferType = "2"
                viewModel.defaultPaymentFrequency = "Onetime"
            }

            // Payment option label
            when (viewModel.paymentOption.value) {
                "CreditCard" -> viewModel.receiptTime = "Credit / Debit Card"
                "DigitalWallet" -> viewModel.receiptTime = "Digital Wallet"
                "BankAccount" -> viewModel.receiptTime = "Bank Account"
            }

            // Fill receipt fields
            viewModel.testCvv = AppSession.secondaryMsisdn
            viewModel.testMobileNumber = viewModel.mobileNumberFlow.value
            viewModel.defaultAmountValue = "4"
            viewModel.sampleCvv = roundedAmount

            viewModel.receiptReference = PaymentConstants.cipherText
            viewModel.defaultReferenceId = PaymentConstants.cipherText
            viewModel.defaultBillType = "PostPaidBillPayment"
            viewModel.defaultBillStatus = "postpaid_bill"

            // Matching "prepaid" in any case gives quantity "2"; any other value gives "1".
            viewModel.defaultQuantity =
                if (viewModel.pendingNumber.lowercase() == "prepaid") "2" else "1"

            // Adjust default amount for Bridavex-like providers based on quantity
            if (viewModel.providerName.value.startsWith("Bridavex", ignoreCase = true)) {
                // This must follow the quantity assignment because it reads it: "1" gives "0",
                // anything else gives "3". Other providers keep "4".
                viewModel.defaultAmountValue = if (viewModel.defaultQuantity == "1") "0" else "3"
            }

            // Continue in the background
            CoroutineLauncher.launch {
                viewModel.offerList(callback)
            }

        } else {
            val callback = PayBillActions(viewModel, 3)

            val selectedCardTemp = viewModel.selectedCardState
            val roundedAmount = Math.round(
                if (viewModel.amount.value.isEmpty()) 0.0 else viewModel.amount.value.toDouble()
            ).toString()

            viewModel.receiptAmount = ""
            val frequency = ""

            // An empty value counts as 0.0; non-numeric text still throws.
            val billAccount = if (viewModel.billAccountNumber.value.isEmpty()) {
                0.0
            } else {
                viewModel.billAccountNumber.value.toDouble()
            }

            val enteredAmount = if (viewModel.amount.value.isEmpty()) {
                0.0
            } else {
                viewModel.amount.value.toDouble()
            }

            // Amount 500 against bill 450 gives "Over Paid". The else branch is reached only when
            // a value is NaN, and it yields the empty frequency.
            val paymentStatus = when {
                enteredAmount == billAccount -> "Fully Paid"
                enteredAmount > billAccount -> "Over Paid"
                enteredAmount < billAccount -> "Partially Paid"
                else -> frequency
            }

            // Options other than these three leave receiptTime unchanged.
            when (viewModel.paymentOption.value) {
                "CreditCard" -> viewModel.receiptTime = "Credit / Debit Card"
                "DigitalWallet" -> viewModel.receiptTime = "Digital Wallet"
                "BankAccount" -> viewModel.receiptTime = "Bank Account"
            }

            val hasSavedCards = repo.cardOptions.value.isEmpty() == false
            if (!hasSavedCards || viewModel.isPendingPayment) {
                viewModel.transferType = "1"
                viewModel.defaultBillCount = if (viewModel.isRefreshing.value) "1" else "0"
            } else {
                val selected = selectedCardTemp.value
                viewModel.receiptAmount = selected?.token ?: ""
                viewModel.receiptStatus = selected?.walletMsisdn ?: ""
                viewModel.receiptMethod = selected?.name ?: ""
                viewModel.transferType = "2"
                viewModel.defaultBillCount = "0"
            }

            // Fill additional receipt fields
            viewModel.receiptNumber = viewModel.mobileNumber.value
            viewModel.receiptDate = viewModel.mobileNumberCopy
            viewModel.receiptCustomerId = viewModel.customerId
            viewModel.sampleCvv = roundedAmount
            viewModel.defaultStatusCode = viewModel.billAccountNumber.value

            // Launched, so invoke returns before errorResponse runs.
            CoroutineLauncher.launch {
                viewModel.errorResponse(callback, context, paymentStatus)
            }
        }
    }
}
