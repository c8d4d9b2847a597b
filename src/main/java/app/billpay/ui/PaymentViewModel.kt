package app.billpay.ui

/** The bill-payment view model under the name this package's flows were written against. */
typealias PaymentViewModel = BillPaymentViewModel
