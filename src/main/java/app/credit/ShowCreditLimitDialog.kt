/*
 * Sets the billing view model's dialog state to a new PaymentData, then resets its session.
 */
package app.credit

import app.billing.BillingViewModel
import app.billing.pricing.PaymentData

class ShowCreditLimitDialog(private val cardMax: Lazy<BillingViewModel>) {
    fun run() {
        cardMax.value.setDialogState(PaymentData())
        cardMax.value.resetSession()
    }
}
