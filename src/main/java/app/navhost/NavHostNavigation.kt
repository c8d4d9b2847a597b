package app.navhost

/**
 * Declared in no file; the forms LoginScreenAction calls NavHostState's navigation in: [navigateTo] opens [route]
 * with the screen name as the logged label, [navigateBack] pops the current entry.
 */
fun NavHostState.navigateTo(route: String, screenName: String) = navigate(route, label = screenName)

fun NavHostState.navigateBack() = popBackStack(null, false)
