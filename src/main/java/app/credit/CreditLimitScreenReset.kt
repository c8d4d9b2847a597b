package app.credit

import app.analytics4.AnalyticsTracker
import app.billing.BillingViewModel

// Tracks the credit limit screen view and resets the billing state.
class CreditLimitScreenReset(private val cardMax: Lazy<BillingViewModel>) {
    fun run() {
        AnalyticsTracker.instance.trackScreenView("Credit Limit Screen")
        // The view model is created on first use here, not at construction.
        cardMax.value.setBusy(false)
        cardMax.value.setCardNumber("")
    }
}
