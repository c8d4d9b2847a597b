package navigation

/** The navigator the order confirmation takes from CheckoutViewModel.navigationHandler(): the app's NavHostState. */
typealias NavigationHandler = app.navhost.NavHostState
