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
}
