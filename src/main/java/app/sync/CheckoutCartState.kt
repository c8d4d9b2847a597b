package app.sync

/**
 * CheckoutViewModel's cart under the name ComposeScreens.RecommendedAddons and app/checkout/CheckoutScreens.kt read
 * it by (declared in no file): the view model's cartItems, the CartListResponse it loads and saves.
 */
val CheckoutViewModel.cartState get() = cartItems
