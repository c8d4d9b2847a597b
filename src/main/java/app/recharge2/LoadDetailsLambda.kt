/*
 * Rewrites the repository's stored transfer with the typed phone number, clears isLoading, then
 * takes one of two paths. With closeScreen set, it hands a retry helper, the current transfer and
 * a decrypted status string to AccountRefreshLambda. Otherwise it fills the view model's summary
 * fields from the selected saved card and the stored transfer, then starts LoadFlowLambda. Both
 * follow-ups go through CoroutineLauncher.launch, so invoke returns without waiting for them.
 */
package app.recharge2

import app.crypto.CryptoUtil
import app.remote2.PaymentConstants
import app.data.WalletStatusUtils
import app.launcher.CoroutineLauncher
import app.serial.gamma.DigitalWalletTransfer
import app.recharge.SavedCardItemListResponse

/**
 * closeScreen picks the follow-up: account refresh when true, summary fill and flow load when
 * false.
 */
class LoadDetailsLambda(
    private val viewModel: RechargeViewModel,
    private val closeScreen: Boolean,
) {
    suspend operator fun invoke() {
        var account3: String? = null
        var mask: String? = null
        var nameResult: String? = null
        val owner = viewModel
        // Nothing is rewritten when the repository holds no transfer; the later branches call
        // transfer() again instead of reusing this value.
        val transfer = owner.billRepository().transfer()
        if (transfer != null) {
            val account = owner.billRepository()
            // The unchecked cast throws if phoneInput holds null or a non-String value, before the
            // repository is touched.
            val phoneNumber = owner.phoneInput.value as String
            val account2 = transfer.account
            val account3Local = transfer.accountTitle
            val bankName = transfer.bankName
            val cardNumber = transfer.cardNumber
            val cif = transfer.cif
            val cnic = transfer.cnic
            val cnicAdded = transfer.cnicAdded
            val cnicExpiry = transfer.cnicExpiry
            val customerId = transfer.customerId
            val customerName = transfer.customerName
            val customerType = transfer.customerType
            val samlUrl = transfer.samlUrl
            val `package` = transfer.`package`
            val transactionAmount = transfer.transactionAmount
            val transactionDetails = transfer.transactionDetails
            val transactionDate = transfer.transactionDate
            val transactionId = transfer.transactionId
            val transactionType = transfer.transactionType
            val transactionStatus = transfer.transactionStatus
            val transactionRef = transfer.transactionRef
            val transactionSource = transfer.transactionSource
            val transactionDestination = transfer.transactionDestination
            val transactionPM = transfer.transactionPM
            val transactionCM = transfer.transactionCM
            val transactionCity = transfer.transactionCity
            val transactionProvince = transfer.transactionProvince
            // the stored transfer is replaced by a copy carrying the current phone number
            account.updateTransfer(DigitalWalletTransfer(account2, account3Local, bankName, cardNumber, cif, cnic, cnicAdded, cnicExpiry, customerId, customerName, customerType, phoneNumber, samlUrl, `package`, transactionAmount, transactionDetails, transactionDate, transactionId, transactionType, transactionStatus, transactionRef, transactionSource, transactionDestination, transactionPM, transactionCM, transactionCity, transactionProvince))
        }
        owner.isLoading.value = false
        if (closeScreen) {
            // The retry helper is built with 2 on this path and with 3 on the other.
            val retry = RetryLambda(viewModel, 2)
            // The decrypted string is passed to AccountRefreshLambda as its status argument.
            val statusValue = CryptoUtil.decryptTrimmed("wbTKMNUSrgnnq1QhXK5It5HrWjwy7cDa8M/dhJcBgAjFMFZg23Tjz6+vASn3nujOn/bCKDq6tINES6GGOoeCqkRqu2Lno33SB3gma6Swi/eQqDZ33cJqXMtyerhdnLM/kgtTysYZ64E9SYdihGWnZQ==")
            val accountValue = owner.billRepository()
            val transferObj = accountValue.transfer()
            CoroutineLauncher.launch(null, AccountRefreshLambda(owner, retry, transferObj, statusValue))
        } else {
            val retry = RetryLambda(viewModel, 3)
            val paymentMethodLiveData = viewModel.selectedCard
            val subscriberResult2 = owner.billRepository().transfer()
            // paymentStatus is reset first, so the recurring path leaves it empty; only the
            // saved-card path fills it with a token.
            owner.paymentStatus = ""
            // The saved-card path needs a non-empty filteredBundles list and isConnected false; an
            // empty list always falls to the recurring/one-time branch.
            if (!(owner.filteredBundles.value as List<String>).isEmpty() && !owner.isConnected) {
                // A missing card or token yields an empty paymentStatus rather than null.
                mask = (paymentMethodLiveData.value as SavedCardItemListResponse?)?.token ?: ""
                owner.paymentStatus = mask
                val statusString3 = paymentMethodLiveData.value as SavedCardItemListResponse?
                val statusRef1 = statusString3
                val statusInner1 = statusRef1
                val nameLocal = statusInner1?.name ?: ""
                owner.headerText = nameLocal
                val statusInner2 = (paymentMethodLiveData.value as SavedCardItemListResponse?)
                val statusRef2 = statusInner2
                val statusInner3 = statusRef2
                val walletMsisdn = statusInner3?.walletMsisdn ?: ""
                owner.footerText = walletMsisdn
                // hintText "2" marks the saved-card path and "1" the other; this path always
                // labels the bill Onetime.
                owner.hintText = "2"
                owner.billLabel = "Onetime"
            } else {
                account3 = "Recurring"
                nameResult = "Onetime"
                // isRecurring true gives "Recurring" and false gives "Onetime"; the cast throws if
                // its value is null.
                owner.billLabel = if (owner.isRecurring.value as Boolean) account3 else nameResult
                owner.hintText = "1"
            }
            val paymentTypeValue = (owner.paymentMethod.value as String)
            // A payment method other than these three strings leaves noteText at its previous
            // value.
            when (paymentTypeValue) {
                "DigitalWallet" -> owner.noteText = "Digital Wallet"
                "BankAccount" -> owner.noteText = "Bank Account"
                "CreditCard" -> owner.noteText = "Credit / Debit Card"
            }
            owner.walletStatusAlias = WalletStatusUtils.SOME
            // When the transfer or a field is null, accountNumber, lastName, lastCnic and
            // lastEmail fall back to "-", while descriptionText, lastAddress and lastCity fall
            // back to an empty string.
            owner.descriptionText = subscriberResult2?.cardNumber ?: ""
            owner.errorDetail = PaymentConstants.cipherText
            owner.lastErrorDetail = PaymentConstants.cipherText
            owner.accountNumber = subscriberResult2?.cnicExpiry ?: "-"
            owner.lastName = subscriberResult2?.cif ?: "-"
            owner.lastCnic = subscriberResult2?.cnic ?: "-"
            owner.lastEmail = (subscriberResult2?.customerId) ?: "-"
            owner.lastAddress = subscriberResult2?.transactionId ?: ""
            owner.lastCity = (subscriberResult2?.customerName) ?: ""
            // subscriberResult2 was read after the transfer update above and may be null; it is
            // passed on as is.
            CoroutineLauncher.launch(null, LoadFlowLambda(viewModel, retry, subscriberResult2))
        }
    }
}
