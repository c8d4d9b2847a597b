package app.checkout.model

// The device order's product and accessory (CheckoutViewModel.selectedItems, DevicesCheckoutData.product), which the
// order (app/checkout4/PriceUpdateCoroutine.kt) reads and no file declares, written from its reads: each one's details.

class DeviceProductDetails(
    val ecareNameEn: String?,
    val ecareNameUr: String?,
    val offeringId: String?,
    val taxonomyId: String?,
    val deviceModel: String?,
    val deviceCompany: String?,
)

class DeviceProduct(val details: DeviceProductDetails?)

data class DeviceSelection(val selectedProduct: DeviceProduct? = null, val selectedAccessory: DeviceProduct? = null)
