/*
 * Posts an add-to-cart request and collects the resulting flow on the caller's coroutine. invoke
 * builds an AddToCartModel from the constructor's product, location and seller fields, obtains a
 * flow from the order repository's addToCart, and collects it through FlowCollector2 with
 * StoreSyncTimeRetryLambda, handing each item to a StateActionHandler tied to the repository with
 * code 11.
 */
package app.sync

import cart.AddToCartModel
import flows.FlowCollector2
import kotlinx.coroutines.CoroutineScope

/**
 * Builds an add-to-cart request from the product details and the location,
 * calls the API and collects the result flow.
 */
class ShopRequestLambda(
    private val repository: CheckoutViewModel,
    private val latitude: Double?,
    private val longitude: Double?,
    private val productId: String,
    private val productImage: String,
    private val priceTag: String,
    private val productTitle: String,
    private val brand: String,
    private val device: String,
    private val model: String,
    private val seller: String,
    private val status: String,
    private val items: List<Any?>
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val api = repository.getOrderRepository()

        // Positional arguments; a null latitude or longitude becomes the text "null" through
        // Kotlin's nullable toString.
        val request = AddToCartModel(
            productId,
            productImage,
            priceTag,
            "",
            productTitle,
            brand,
            device,
            productTitle,

            latitude.toString(),
            longitude.toString(),

            model,
            seller,
            status,
            "",
            "",
            items
        )

        val flow = api.addToCart(request)

        // Collection suspends until the flow finishes or fails; a failure propagates out of
        // invoke.
        FlowCollector2(
            StoreSyncTimeRetryLambda(),
            flow
        ).collect(
            // collect response
            StateActionHandler(repository, 11)
        )
    }


}
