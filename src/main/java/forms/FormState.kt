package forms

/**
 * Declared in no file; written from its caller app.billing.ViewModelActionLambda: the credit limit upgrade form's
 * state. [amount] is the amount entered ("0" when blank), [total] the current limit plus it (kind 4); a new
 * FormState() is the empty form (kinds 0 and the reset after a payment).
 */
data class FormState(val total: String = "", val amount: String = "")
