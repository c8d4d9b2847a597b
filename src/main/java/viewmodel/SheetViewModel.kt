package viewmodel

/** The bill payment view model under the name the bill sheets import: its navigate, bill-fetched and error sheet callbacks. */
typealias SheetViewModel = app.billpay.ui.BillPaymentViewModel
