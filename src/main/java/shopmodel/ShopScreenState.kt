package shopmodel

/**
 * The SIM number screen's state (another version's ShopViewModel.screenState, read by ComposeScreens.shopConnectionScreen
 * and declared in no file): a number search on its way ([loading]) and the chosen number sent on ([submitted]).
 */
data class ShopScreenState(val loading: Boolean = false, val submitted: Boolean = false)
