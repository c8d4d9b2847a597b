package provisioning

/**
 * SheetScreenContent's provisioning-settings types, declared nowhere. The current-package card (screen 1) reads the
 * account's packageDetails: the subscription answer (base.SubscriptionResponse). The credit-limit success sheet
 * (screen 6) shows number, payment method, new limit and amount paid: the gateway's success data (GateWaySuccessData).
 */
typealias ProvisioningUiState = base.SubscriptionResponse
typealias CreditLimitResult = app.billing.pricing.GateWaySuccessData
