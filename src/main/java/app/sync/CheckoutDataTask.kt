package app.sync

import app.json.encode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import shop.dto.CartListResponse

/**
 * Loads the user's shop cart (shop/cart/get) into the view model's saved checkout state. A cart that
 * arrives is also stored under "shopCartList", the key ApiService.loadSavedCheckout reads back.
 */
class CheckoutDataTask(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = viewModel.getOrderRepository()
        service.cartList().onStart(OrderRequestStart()).collect(OrderResultCollector { answer ->
            val cart = answer.data as CartListResponse?
            if (cart != null) {
                service.preferences.putString("shopCartList", service.jsonConverter.encode(CartListResponse.serializer(), cart))
                viewModel.savedCheckoutState.value = cart
            }
        })
    }
}
