package app.billpayment

/** The bill payment view model under the name InfrastructureDefinitions 10 builds it by (CallbackLambdas 14: a single). */
typealias BillPaymentRepository = BillPaymentViewModel
