package app.home

/**
 * Written from its one reader (the dashboard's title bar reads `IxrorixAccountViewModel.profileFlow` for the avatar); no
 * file declares a profile with these fields: the confirmed account's picture and name.
 */
data class AccountProfile(val imageUrl: String?, val firstName: String?, val lastName: String?)
