package contact

/** The contact update forms' view model (app/screens UpdateEmailScreen, app/logger TypedBase.updateContactForm): ContactDetailsViewModel, which ContentLambda hands them. */
typealias UpdateContactViewModel = app.contactinfo.ContactDetailsViewModel
