package app.home

/** The payment view model under the name its bundle, date-range and OTP helpers use. */
typealias AccountViewModel = PaymentViewModel
