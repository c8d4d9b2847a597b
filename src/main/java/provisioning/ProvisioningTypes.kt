package provisioning

/**
 * SheetScreenContent's provisioning-settings types, declared nowhere. The current-package card (screen 1) reads the
 * account's packageDetails: the subscription answer (base.SubscriptionResponse). The credit-limit success sheet
 * (screen 6) shows number, payment method, new limit and amount paid: the gateway's success data (GateWaySuccessData).
 */
typealias ProvisioningUiState = base.SubscriptionResponse
typealias CreditLimitResult = app.billing.pricing.GateWaySuccessData

/**
 * The credit limit upgrade form's view model (app.screens.AppUtils.ProvisionSettings: state, showError, errorMessage)
 * and its amount field's change (AmountChanged kind 4): the credit limit's view model BillingViewModel, whose
 * ViewModelActionLambda kind 4 is that change (total = current limit + amount, the error past 6 digits or blank).
 */
typealias CalteTiaViewModel = app.billing.BillingViewModel
typealias AmountChanged = app.billing.ViewModelActionLambda
