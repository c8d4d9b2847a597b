package ixrorix

/**
 * The view model of be/UiHelpers.kt PaymentMethodSheet under the name it gives it: the sheet hands it to the
 * first-commit app.paymentmethod.sheet.PaymentMethodSheetContent in the slot typed WalletAccountViewModel, which is
 * the payment view model (app.home.PaymentViewModel).
 */
typealias PaymentMethodsViewModel = app.home.PaymentViewModel
