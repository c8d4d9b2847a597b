package connection

/**
 * ComposeScreens.ConnectionErrorScreen's view model (declared in no file): the navigator that its back action, the
 * first commit's app.chat.UiActionFunction kind 1, reads as its dependency (destroys the web view, then goes back to
 * the troubleshooting screen).
 */
typealias ConnectionViewModel = app.navhost.NavHostState
