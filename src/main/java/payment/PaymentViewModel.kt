package payment

/** The payment view model of app.home under the package these screens import it from. */
typealias PaymentViewModel = app.home.PaymentViewModel
