package app.sync

import app.dashboard.FamilyService
import app.json.encode
import kotlinx.coroutines.CoroutineScope
import shop.dto.CartListResponse

/**
 * Loads the user's shop cart (shop/cart/get) into the view model's saved checkout state. A cart that
 * arrives is also stored under "shopCartList", the key ApiService.loadSavedCheckout reads back.
 */
class CheckoutDataTask(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = viewModel.getOrderRepository()
        FamilyService.collect(service.cartList()) { answer ->
            val cart = answer.data as CartListResponse?
            if (cart != null) {
                service.preferences.putString("shopCartList", service.jsonConverter.encode(CartListResponse.serializer(), cart))
                viewModel.savedCheckoutState.value = cart
            }
        }
    }
}
