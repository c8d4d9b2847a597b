package app.billpay.ui

import app.screens3.DeepLinkRouter

class SaveCardCase {
    suspend operator fun invoke() {
        // Navigates by the "payments_card_save_case" key; the other arguments keep their defaults.
        DeepLinkRouter.navigate("payments_card_save_case")
    }
}
