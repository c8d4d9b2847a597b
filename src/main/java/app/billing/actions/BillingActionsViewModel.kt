package app.billing.actions

/** The VAS screens' billing view model under the name InfrastructureDefinitions 3 and CallbackLambdas 13 use. */
typealias BillingActionsViewModel = BillingViewModel
