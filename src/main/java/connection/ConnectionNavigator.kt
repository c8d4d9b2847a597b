package connection

/**
 * ComposeScreens.ConnectionErrorScreen's holder of the page to show (declared in no file): the account manager that
 * ClickToRouteNavigator.openWebUrl stores the URL on before opening the in-app web view; the first commit's web view
 * factory (app/ixvivan/ScreenLambda.kt kind 4, over the same Activity and shared state) reads it from there.
 */
typealias ConnectionNavigator = app.account.AccountManager
