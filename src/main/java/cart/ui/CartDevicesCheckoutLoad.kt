package cart.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.copy
import app.shop.devicesCheckOutDetailRoute
import app.sync.CheckoutViewModel
import catalog.CatalogItem
import checkout.CheckoutEvent
import shop.dto.CartProductResponse

/**
 * The cart's checkout of a device (Telephone, handsets, blaze, wifiextenders): CartCategoryLoadLambda's device branch,
 * moved whole, as that file's other branches (broadband, SIM) stay out of the build (README "Files not in the build").
 */
fun CartDevicesCheckoutLoad(
    category: String,
    item: CatalogItem,
    viewModel: CheckoutViewModel,
    deviceData: DevicesCheckoutData
) {
    // Category keys are matched exactly and case sensitively. Any key not listed falls
    // through to the else branch and does nothing.
    val product = item as CartProductResponse
    val addOnName = if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.addonName ?: "" else ""
    val addOnPrice = if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.addonPrice ?: "" else ""
    val addOnId = if (!product.addonItems.isNullOrEmpty()) product.addonItems?.firstOrNull()?.addonId ?: "" else ""
    val emptyInput = TextFieldValue("")
    val productCategory = product.category.let { if (it != null && !it.isBlank()) it else category }
    val productName = product.productName ?: ""
    val productPrice = product.productPrice ?: ""
    val productId = product.productId ?: ""
    viewModel.setCheckoutState(
        deviceData.copy(
            "", "", emptyInput, "", "", null, "", null, productName, productPrice, productId,
            addOnName, addOnPrice, addOnId, productCategory, item, null, null
        )
    )
    viewModel.devicesCheckoutEvent.value = CheckoutEvent()
    viewModel.navigateTo(devicesCheckOutDetailRoute.path)
}
