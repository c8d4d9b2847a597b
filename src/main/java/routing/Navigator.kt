package routing

/** The app's navigation host holder (NavHostState) under the name the screen dispatchers use. */
typealias Navigator = app.navhost.NavHostState
