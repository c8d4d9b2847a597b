package app.shop

/** Load state of the shop list kept by CheckoutViewModel. */
enum class ShopLoadState {
    initial
}
