/*
 * Builds an AddToCartModel from the constructor's account fields and two attribute values of the
 * selected offer, then sends it through the order repository's addToCart. StoreTimestampRefresh
 * runs when collection starts, and StateActionHandler in mode 1 receives each emitted result. The
 * class can run directly through run or as a suspend lambda; the scope it is given goes unused.
 */
package app.sync

import ixsavex.response.OfferInnerResponseItem
import cart.AddToCartModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class SubmitRequestCoroutine(val viewModel: CheckoutViewModel,val id:String,val name:String,val price:String,val accountPhone:String,val accountStatus:String,val accountOwner:String,val accountType:String,val accountEmail:String,val accountAddress:String,val images:List<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val itemFlow = viewModel.selectedOfferState
        val apiService = viewModel.getOrderRepository()
        // A null offer or null attributes give an empty string for type here and for type2 below.
        val item = itemFlow.value as OfferInnerResponseItem?
        val type = item?.attributes?.firstValue ?: ""
        val item2 = itemFlow.value as OfferInnerResponseItem?
        val type2 = item2?.attributes?.secondValue ?: ""
        // accountStatus fills both the fifth and the eighth positions, and three positions are sent
        // empty.
        val r1 = AddToCartModel(
            id, name, price, accountPhone, accountStatus, accountOwner, accountType, accountStatus,
            "", "", "", accountEmail, accountAddress, type, type2, images
        )
        val delegate = apiService.addToCart(r1)
        val r2 = StoreTimestampRefresh()
        delegate.onStart { r2.invoke(this) }.collect(StateActionHandler(viewModel, 1))
    }
}
