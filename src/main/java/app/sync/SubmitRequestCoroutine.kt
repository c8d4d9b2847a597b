package app.sync

import ixsavex.response.OfferInnerResponseItem
import cart.AddToCartModel
import kotlinx.coroutines.flow.onStart

class SubmitRequestCoroutine(val owner: CheckoutViewModel,val accountId:String,val sessionId:String,val deviceId:String,val appVersion:String,val locale:String,val platform:String,val osVersion:String,val region:String,val tncValues:String,val items:List<Any?>) {
    suspend fun run() {
        val itemFlow = owner.itemFlow
        val apiService = owner.getOrderRepository()
        // A null item or missing attributes gives an empty string for each type.
        val item = itemFlow.value as OfferInnerResponseItem?
        val type = item?.attributes?.firstValue ?: ""
        val item2 = itemFlow.value as OfferInnerResponseItem?
        val type2 = item2?.attributes?.secondValue ?: ""
        // locale fills both the sixth and the eighth positions, and three positions are sent
        // empty.
        val r1 = AddToCartModel(
            accountId, sessionId, deviceId, appVersion, locale, platform, osVersion, locale,
            "", "", "", region, tncValues, type, type2, items
        )
        val delegate = apiService.addToCart(r1)
        val r2 = StoreTimestampRefresh(2)
        // Results go to StateActionHandler in state 1.
        delegate.onStart { r2.invoke(this) }.collect(StateActionHandler(owner, 1))
    }
}
