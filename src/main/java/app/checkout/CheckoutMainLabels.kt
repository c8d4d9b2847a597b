package app.checkout

import app.language.LocalizedLabels

// The checkout main screen's (CheckoutScreens.kt) two button labels, read as LocalizedLabels members no file declares:
// the label when the translations hold it, else null (the screen then shows its default).
private fun LocalizedLabels.labelOrNull(key: String) = getLabel(key).takeIf { it != key }

internal val LocalizedLabels.checkoutScreenBtnCheckout get() = labelOrNull("CHECKOUT_SCREEN_btn_checkout")
internal val LocalizedLabels.checkoutScreenBtnNext get() = labelOrNull("COMMON_SCREEN_btn_next")
