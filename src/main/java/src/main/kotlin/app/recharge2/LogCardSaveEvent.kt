package app.recharge2

import common.Analytics

class LogCardSaveEvent {
    /**
     * Logs a fixed event name with no parameters.
     */
    suspend fun log() { Analytics.logEvent("payments_card_save_case") }
}
