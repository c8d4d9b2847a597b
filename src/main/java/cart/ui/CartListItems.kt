package cart.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.PtclConnectionCheckOutData
import app.payment.ui3.IndexedListAction
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import app.model.CartItem
import shop.dto.CartListResponse

/**
 * The cart's item rows in its list: app/screens4/ScreenBuilderFunction's case 4, moved whole (that grab-bag file stays out
 * of the build and forwards here). ListUtils.toDisplayList is declared nowhere: the items' list as it is.
 */
fun CartListItems(
    lazyListScope: LazyListScope,
    cartItem: CartItem?,
    text: String,
    coroutineScope: CoroutineScope,
    appComponent: CheckoutViewModel,
    ptclData: PtclConnectionCheckOutData,
    bridavexData: BridavexConnectionCheckoutData,
    devicesData: DevicesCheckoutData
) {
    // A null cart item adds nothing. A non-null one must be a CartListResponse, or the cast
    // throws.
    if (cartItem != null) {
        val items = (cartItem as CartListResponse).list
        if (items != null) {
            // Nothing is added when the items or the display list are null.
            val list = items.toList()
            val size = list.size
            // The same list drives the item count and the content type, so both stay the
            // same length.
            val contentType = IndexedListAction(19, list)
            val cartItemsLambda = CartItemsLambda(list, text, coroutineScope, appComponent, ptclData, bridavexData, devicesData)
            lazyListScope.items(size, null, contentType, cartItemsLambda)
        }
    }
}
