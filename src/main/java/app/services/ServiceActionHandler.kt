package app.services

import app.base2.PaymentData
import app.bills.BillDetailsRepository
import org.koin.java.KoinJavaComponent.inject

/**
 * Declared in no file; written from its callers (MultiTask kind 21, a transaction to repeat; RewardLambdaDispatcher
 * kind 22 calls it as AppUtils.handleServiceAction): hands the payment to the screen that repeats it, a recharge to
 * the recharge screen (BillDetailsRepository.paymentData), anything else to the pay-bill screen (billDetails).
 */
object ServiceActionHandler {
    fun handleServiceAction(paymentData: PaymentData, category: String) {
        val repository = inject<BillDetailsRepository>(BillDetailsRepository::class.java).value
        if (category.equals("recharge", ignoreCase = true)) repository.paymentData = paymentData
        else repository.billDetails = paymentData
    }
}
