/*
 * Sends an AddToCartModel holding the account, session, device, version and locale values plus the
 * item list, with the remaining ten string positions empty, through addToCart.
 * StoreTimestampNotify runs on start, and StateActionHandler in mode 14 collects the results.
 */
package app.sync

import cart.AddToCartModel
import kotlinx.coroutines.flow.onStart

class SubmitSimpleRequestCoroutine(val owner: CheckoutViewModel,val accountId:String,val sessionId:String,val deviceId:String,val appVersion:String,val locale:String,val items:List<Any?>) {
    suspend fun run(){
        val apiService = owner.getOrderRepository()
        val r1 = AddToCartModel(
            accountId, sessionId, deviceId, "", "", appVersion,
            locale, "", "", "", "", "", "", "", "", items
        )
        val delegate = apiService.addToCart(r1)
        val r2 = StoreTimestampNotify()
        delegate.onStart { r2.invoke(this) }.collect(StateActionHandler(owner, 14))
    }
}
