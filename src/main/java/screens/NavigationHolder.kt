package screens

/** The app's navigation holder is NavHostState (registered in Koin as a single). */
typealias NavigationHolder = app.navhost.NavHostState
