package app.checkout.model

import androidx.compose.ui.text.input.TextFieldValue
import app.items.Item
import oz.CityList
import app.model.SavedCardItem

/**
 * Amounts and prices are kept as Strings. Only the device and addon prices, city list, saved card
 * and device data may be null.
 */
data class DevicesCheckoutData(
    val choice:String,
    val option:String,
    val responseDesc:String,
    val responseCode:String,
    val minCharges:String,
    val additionalComments:String,
    val selectedCity:String,
    val selectedArea:String,
    val maxCharges:String,
    val name:String,
    val cnic: TextFieldValue,
    val deliveryType:String,
    val contactNumber:String,
    val email:String,
    val totalAmount:String,
    val deliveryAddress:String,
    val selectedCityList: CityList?,
    val selectedDeviceName:String,
    val selectedDevicePrice:String?,
    val selectedDeviceId:String,
    val selectedDeviceAddonName:String,
    val selectedDeviceAddonPrice:String?,
    val selectedDeviceAddonId:String,
    val selectedCateGory:String,
    val savedCardItemEntity: SavedCardItem?,
    val deviceAllData: Item?,
    val deliveryChargesForDevices:String,
){
    /**
     * Arguments are positional, so they must follow the declaration order. Option, responseDesc
     * and responseCode start as "1", and everything else starts empty or null.
     */
    constructor() : this("","1","1",
        "1","","","","","",""
        , TextFieldValue(""),"","","","","",null,"","",
        "","","","","",null,null,"")

    // The names the order summary (checkout4 PlaceOrderScreen, OrderSummary) and its order (PriceUpdateCoroutine) read,
    // written against another version of this class: each is this version's field of the same meaning.
    val category: String get() = selectedCateGory
    val devicePrice: String? get() = selectedDevicePrice
    val deviceId: String get() = selectedDeviceId
    val timeSlot: String get() = selectedDeviceName
    val accessoryName: String get() = selectedDeviceAddonName
    val accessoryPrice: String? get() = selectedDeviceAddonPrice
    val accessoryId: String get() = selectedDeviceAddonId
    val customerName: String get() = name
    val deliveryCharges: String? get() = deliveryChargesForDevices
    val deliveryMethod: String get() = deliveryType
    val selectedOffer: ixsavex.response.OfferInnerResponseItem? get() = deviceAllData as? ixsavex.response.OfferInnerResponseItem
    val ecareName: String get() = selectedDeviceName
    // The user's identity is this form's CNIC: user.info.cnic reads it.
    val user: DevicesCheckoutData get() = this
    val info: DevicesCheckoutData get() = this
    /** The cart's item being checked out (the cart product, a SavedCardItem). */
    val cartItem: shop.dto.CartProductResponse? get() = savedCardItemEntity as? shop.dto.CartProductResponse
    /** The product ordered: the cart item's e-care names, product id (its offering), model and company. */
    val product: DeviceProduct?
        get() = cartItem?.let { DeviceProduct(DeviceProductDetails(it.ecareNameEn, it.ecareNameUr, it.productId, null, it.deviceModal, it.deviceCompany)) }
}
