package app.home

/** The payment view model that also holds the Ixrorix open-account form, under the name its account screens use. */
typealias IxrorixAccountViewModel = PaymentViewModel
