/*
 * Builds a suspend block that turns one cart product into checkout data for the clicked category,
 * saves it on the view model, resets that checkout's event and navigates to its route. The two
 * connection categories fill connectionData and compute a total. The two SIM categories fill
 * simData with the user's number and identity. Device categories go to CartDevicesCheckoutLoad,
 * and any other string does nothing. Nothing runs until the block is launched in a coroutine
 * scope, as CategoryClickLambda does.
 */
package cart.ui

import analytics.UserStatus
import androidx.compose.ui.text.input.TextFieldValue
import catalog.CatalogItem
import app.checkout.model.PtclConnectionCheckOutData as BroadbandConnectionCheckoutData
import checkout.CheckoutEvent
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.BridavexConnectionCheckoutData as SimConnectionCheckoutData
import shop.dto.CartProductResponse
import kotlinx.coroutines.CoroutineScope
import app.checkout.model.copy
import app.shop.landlineCheckoutRoute
import app.shop.simCheckOutDetailRoute
import session.ProfileCache
import app.sync.CheckoutViewModel as AppComponent

/**
 * Fills the checkout data for the chosen category and opens its checkout screen.
 * The device categories' branch is CartDevicesCheckoutLoad.
 */
fun CartCategoryLoadLambda(
    category: String,
    item: CatalogItem,
    viewModel: AppComponent,
    connectionData: BroadbandConnectionCheckoutData,
    simData: SimConnectionCheckoutData,
    deviceData: DevicesCheckoutData
): suspend CoroutineScope.() -> Unit = {
    when (category) {
        "broadbandconnection", "flashfiberconnection" -> {
            // This branch and the SIM branch both require the item to be a CartProductResponse;
            // any other CatalogItem makes the cast throw ClassCastException.
            val product = item as CartProductResponse
            // Each amount is parsed as a float and truncated to Int, and null or unparsable text
            // counts as 0. For example, price "1500.75", first add-on "200" and delivery "99.5"
            // give 1500 + 200 + 99 = 1799, which is saved as the string "1799".
            val price = product.productPrice?.toFloatOrNull()?.toInt() ?: 0
            val addOnAmount = product.addonItems?.firstOrNull()?.addonPrice?.toFloatOrNull()?.toInt() ?: 0
            val deliveryAmount = product.deliveryCharges?.toFloatOrNull()?.toInt() ?: 0
            // Product, first add-on and delivery charges together
            val total = price + addOnAmount + deliveryAmount
            val productName = product.productName ?: ""
            val productPrice = product.productPrice ?: ""
            val productId = product.productId ?: ""
            // The product's own category is used unless it is null or blank; in that case the
            // clicked category string is used.
            val productCategory = product.category.let { if (it != null && !it.isBlank()) it else category }
            // Only the first add-on is read. A null or empty add-on list, or a null field, leaves
            // each add-on value as an empty string.
            val addOnId = if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.addonId ?: "" else ""
            val deliveryCharges = product.deliveryCharges?.toString() ?: ""
            val addOnName = if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.addonName ?: "" else ""
            val addOnPrice = if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.addonPrice ?: "" else ""
            val addOnDescription =
                if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.description ?: "" else ""
            val addOnImageUrl =
                if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.imageUrl ?: "" else ""
            // copy is called with positional arguments, so their order has to follow its parameter
            // list; the literal empty strings, nulls and false fill the remaining positions.
            viewModel.saveConnectData(
                connectionData.copy(
                    "", "", productName, null, productId, productPrice, addOnName, addOnPrice, addOnId,
                    deliveryCharges, productCategory, "", "", null, total.toString(), null,
                    product.productImage ?: "", null, null, product, product.productCode ?: "",
                    product.packageName ?: "", product.packageDetails ?: "", product.validity ?: "",
                    product.dataVolume ?: "", false, addOnDescription, addOnImageUrl
                )
            )
            // The event and the selection index are reset before navigateTo, so the checkout
            // screen is reached with a new CheckoutEvent and index -1.
            viewModel.broadbandCheckoutEvent.value = CheckoutEvent()
            viewModel.selectedIndexState.intValue = -1
            viewModel.navigateTo(landlineCheckoutRoute.path)
        }
        "ufonesimpostpaid", "ufonesimprepaid" -> {
            // Guests get an empty number and identity. For other users the identity comes from
            // ProfileCache when the profile is cached, otherwise from loadUserIdentity, with null
            // turned into an empty string.
            val userNumber = if (UserStatus.isGuest()) "" else viewModel.loadUserNumber() ?: ""
            val userIdentity = if (UserStatus.isGuest()) {
                ""
            } else if (!UserStatus.isProfileCached()) {
                viewModel.loadUserIdentity() ?: ""
            } else {
                ProfileCache.userIdentity
            }
            val product = item as CartProductResponse
            val productCategory = product.category.let { if (it != null && !it.isBlank()) it else category }
            val productName = product.productName ?: ""
            val productPrice = product.productPrice ?: ""
            val addOnName = if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.addonName ?: "" else ""
            val addOnPrice = if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.addonPrice ?: "" else ""
            val addOnImageUrl =
                if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.imageUrl ?: "" else ""
            val addOnDescription =
                if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.description ?: "" else ""
            val productId = product.productId ?: ""
            viewModel.saveMobileConnectData(
                simData.copy(
                    userNumber, "", "", null, "", userIdentity, "", null, "", null, null,
                    addOnName, addOnDescription, addOnImageUrl, addOnPrice, productId, productName, productPrice,
                    null, product, productCategory, null, null
                )
            )
            viewModel.simCheckoutEvent.value = CheckoutEvent()
            viewModel.navigateTo(simCheckOutDetailRoute.path)
            // onSimCheckoutOpened runs only in this branch, and only after navigateTo has been
            // called.
            viewModel.onSimCheckoutOpened()
        }
        "Telephone", "handsets", "blaze", "wifiextenders" -> CartDevicesCheckoutLoad(category, item, viewModel, deviceData)
        else -> {}
    }
}
