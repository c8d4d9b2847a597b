package app.payment

/**
 * The subscribe chooser's gateway view model (app/screens/PaymentResultScreen.kt: koinViewModel), declared in no file:
 * the card page's own view model, which holds the payment form and the navigator the web view reports to (*guess*).
 */
typealias PaymentGatewayViewModel = app.recharge2.ServiceLocatorHolder
