package state

/**
 * The billing view model's answer state (ApplyStatusResult's `Theme(message, code, true)`, declared in no file): the
 * VAS listing's ErrorData, which holds the same three values (description, code, whether the dialog opens).
 */
typealias Theme = app.subscription.ErrorData
