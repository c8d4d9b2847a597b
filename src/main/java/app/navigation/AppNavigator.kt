package app.navigation

/** The app's navigator (the root graph's NavHostState) under the name the saved payment methods screen injects it by. */
typealias AppNavigator = app.navhost.NavHostState
