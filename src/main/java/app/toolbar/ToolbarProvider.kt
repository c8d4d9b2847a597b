package app.toolbar

/**
 * What FnfScreens injects for its top bar under this name: the navigation the bar's back arrow pops (the same bar in
 * app/feature/help/ScreenContent.kt kind 1 pops through the Lazy it is given).
 */
typealias ToolbarProvider = app.navhost.NavHostState
