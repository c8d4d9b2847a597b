package app.billpay.ui

import app.screens3.DeepLinkRouter

class SaveCardCase {
    suspend operator fun invoke() {
        // Navigates by the "payments_card_save_case" key; the three remaining arguments stay null.
        DeepLinkRouter.navigate(
            14,
            null,
            "payments_card_save_case",
            null,
            null
        )
    }
}
