package numbers

/** The number a screen is showing (UsageSummaryScreen.selectedNumberState, drawn by app.ui.cards.CardContent kind 0): a linked account's profile. */
typealias NumberSelection = navigation.savable.UserProfileDetails
