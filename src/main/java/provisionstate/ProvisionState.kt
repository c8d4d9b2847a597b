package provisionstate

/**
 * Declared in no file: the state app.screens.AppUtils.ProvisionSettings reads from its view model (state.amount, the
 * amount the credit limit grows by) is the upgrade form's state that ViewModelActionLambda 4 writes (rule 1).
 */
typealias ProvisionState = forms.FormState
