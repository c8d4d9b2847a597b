package app.recharge2

/** Receives the built payment-form HTML. */
typealias HtmlCallback = (String) -> Unit
