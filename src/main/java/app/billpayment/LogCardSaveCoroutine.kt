package app.billpayment

import app.screens3.DeepLinkRouter

class LogCardSaveCoroutine {
    suspend fun run() {
        // Opens the "payments_card_save_case" deep link; the other arguments keep their defaults.
        DeepLinkRouter.navigate("payments_card_save_case")
    }
}
