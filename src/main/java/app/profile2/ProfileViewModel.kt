package app.profile2

/** The profile view model under the name this package's lambdas, the manage-account screens and the Koin definitions use. */
typealias ProfileViewModel = app.profile3.ProfileViewModel
