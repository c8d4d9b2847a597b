package auth

/** The activity injects the navigation state under this name. */
typealias AuthRepository = app.navhost.NavHostState
