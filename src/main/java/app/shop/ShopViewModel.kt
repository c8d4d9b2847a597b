package app.shop

/**
 * Another version's name of the shop's view model (app/screens/ConnectionScreen.kt injects it): in this version the
 * shop's state and actions are CheckoutViewModel's (a single in Koin).
 */
typealias ShopViewModel = app.sync.CheckoutViewModel
