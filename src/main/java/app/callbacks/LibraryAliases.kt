package app.callbacks

/**
 * LoginScreenLambda's view-model callbacks (kinds 6 and 7: the biometric sheet's back and continue hide the sheet; 8:
 * "Skip login" continues as a guest) are the log-in screen's LoginScreenAction, whose kinds run those handlers.
 */
typealias ViewModelCallback = app.login.ui.LoginScreenAction
