package paymentmethods

/**
 * The view model of SheetScreenContent's remove-wallet sheet, declared nowhere: RechargeViewModel, the view model
 * that holds the saved wallets and removes one (removeItem), as the sheet's other wallet screen uses it.
 */
typealias PaymentMethodsViewModel = app.recharge2.RechargeViewModel
