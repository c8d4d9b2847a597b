package payments

/**
 * The Payments tab's view model (ComposeScreens.PaymentsScreen) is app.home.PaymentViewModel, the one that holds the
 * history's "dd/MM/yyyy - dd/MM/yyyy" date range, its filter and the history it loads.
 */
typealias PaymentsViewModel = app.home.PaymentViewModel
