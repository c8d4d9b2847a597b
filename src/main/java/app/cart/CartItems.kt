package app.cart

/** The cart under the name the package selection reads it by (app/availability/ResultScreen.kt): the view model's CartListResponse. */
typealias CartItems = shop.dto.CartListResponse
