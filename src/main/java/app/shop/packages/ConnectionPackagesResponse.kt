package app.shop.packages

/**
 * Another version's name of what the connection screen's bar counts (ShopViewModel.packages, the cart, as every shop
 * bar's count): the cart's answer, whose `packages` are its items.
 */
typealias ConnectionPackagesResponse = shop.dto.CartListResponse
