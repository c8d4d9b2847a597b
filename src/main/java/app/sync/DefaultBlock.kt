package app.sync

import androidx.compose.ui.text.input.TextFieldValue
import app.cart.ProductData
import app.dashboard.FamilyService
import app.leads.PtclConnctionCheckoutModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device order (app/checkout4/PriceUpdateCoroutine.kt launches it; declared nowhere, written from that call): the
 * customer, the address of the checkout's form and [productData] go to ApiService.placeOrder (shop/order/place), with
 * the loader and the answer's message; a placed order's answer is kept in CheckoutViewModel.placeOrderResult and its
 * success screen opens. [category] is the order's category name; the e-care names, offer, time slot, delivery charges
 * and device id are in [productData] already.
 */
class DefaultBlock(
    private val viewModel: CheckoutViewModel,
    private val email: String,
    private val customerName: String,
    private val contactNumber: String,
    private val cnic: TextFieldValue,
    private val offerId: String,
    private val ecareName: String,
    private val ecareNameUr: String,
    private val offeringId: String,
    private val productData: ProductData,
    private val taxonomyId: Ref.ObjectRef<String>,
    private val categoryName: Ref.ObjectRef<String>,
    private val category: Ref.ObjectRef<String>,
    private val timeSlot: String,
    private val deliveryCharges: String,
    private val deviceId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val form = viewModel.checkout.value
        val model = PtclConnctionCheckoutModel(
            customerName, contactNumber, email, cnic.text, form.selectedCity, form.selectedArea, form.deliveryAddress,
            form.deliveryAddress, "", "", categoryName = category.element, product = productData
        )
        var placed = false
        FamilyService.collect(viewModel.getOrderRepository().placeOrder(model)) { answer ->
            placed = answer.responseCode == "200"
            if (placed) viewModel.placeOrderResultState.value = answer.data
        }
        // The order runs on the IO dispatcher; the navigation goes on the main thread.
        if (placed) withContext(Dispatchers.Main) { viewModel.navigateTo(app.shop.placeOrderSuccessRoute.path) }
    }
}
