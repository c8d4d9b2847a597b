package emailsubmit

/** The e-mail form's button (UpdateEmailScreen, kind 9): LoginScreenAction, whose kind 9 submits the e-mail. */
typealias EmailSubmit = app.login.ui.LoginScreenAction
