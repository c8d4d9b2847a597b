package app.billpayment

import app.analytics4.AnalyticsTracker

class LogCardSaveCoroutine {
    suspend fun run() {
        // Sends the card-save event; the other arguments keep their defaults.
        AnalyticsTracker.logEvent("payments_card_save_case")
    }
}
