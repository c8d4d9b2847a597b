package app.billpayment

import app.tab.Analytics

class LogCardSaveCoroutine {
    suspend fun run() {
        // Sends the card-save event with code 14 and null for every other argument.
        Analytics.logEvent(
            14,
            null,
            "payments_card_save_case",
            null,
            null
        )
    }
}
