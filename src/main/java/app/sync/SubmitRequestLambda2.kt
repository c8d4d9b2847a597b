/*
 * Builds an AddToCartModel from the caller's strings, the purchase list and the current purchase
 * data, then sends it through the order repository's addToCart.
 */
package app.sync

import app.checkout.model.BlazePurchaseData
import cart.AddToCartModel
import work.space.superapp.config.constants.ApiResult
import kotlinx.coroutines.flow.onStart

suspend fun submitRequestLambda2(
    s: CheckoutViewModel,
    a: String,
    b: String,
    c: String,
    d: String,
    e: String,
    f: String,
    g: MutableList<BlazePurchaseData>
) {
    val api = s.getOrderRepository()
    // Each name falls back to an empty string when offersInner or attributes is null.
    val primary = (s.purchaseData.value).offersInner?.attributes?.primaryName ?: ""
    val secondary = (s.purchaseData.value).offersInner?.attributes?.secondaryName ?: ""
    // The arguments are positional. d fills both the fifth and eighth slots, and empty strings
    // fill the slots not taken from parameters.
    val model =
        AddToCartModel(
            a,
            b,
            c,
            "",
            d,
            e,
            f,
            d,
            "",
            "",
            "",
            primary,
            secondary,
            "",
            "",
            g
        )

    // Results are collected to the end, but no branch acts on them.
    api.addToCart(model).onStart { }.collect { r ->
        when (r) {
            is ApiResult.Success -> {
            }
            is ApiResult.Failure -> {
            }
            else -> {}
        }
    }
}
