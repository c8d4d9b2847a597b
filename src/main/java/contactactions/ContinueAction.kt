package contactactions

/** The contact number form's Continue (app/logger updateContactForm, kind 11): LoginScreenAction, whose kind 11 submits the number. */
typealias ContinueAction = app.login.ui.LoginScreenAction
