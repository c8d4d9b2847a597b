/*
 * Turns the checkout state into an order request when the user places an order. It first stores a
 * copy of the checkout data with the new total in the view model. It then reads the checkout and
 * selection state back and picks price and category by product category. From these it builds a
 * ProductData, with at most one accessory AddOnData, and starts DefaultBlock on an IO coroutine
 * with the customer fields, that product and three string holders.
 */
package app.checkout4

import app.cart.AddOnData
import app.cart.ProductData
import app.checkout.model.DevicesCheckoutData
import app.sync.CheckoutViewModel
import app.sync.DefaultBlock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * price is the Double total computed by the caller and is stored as a string in totalAmount.
 */
class PriceUpdateCoroutine(val viewModel: CheckoutViewModel, val checkoutData: DevicesCheckoutData, val price: Double) {

    fun invoke(coroutineScope: CoroutineScope) {

        // Only the total amount changes, everything else is kept
        val newCheckoutData = checkoutData.copy(totalAmount = price.toString())

        // The updated copy goes to the view model before any field is read back from
        // viewModel.checkout below.
        viewModel.setCheckoutState(newCheckoutData)

        val selection = viewModel.selectedItems
        // These three mutable holders start as "" and are handed to DefaultBlock; only category is
        // set in this function.
        val taxnomicId = Ref.ObjectRef<String>()
        taxnomicId.element = ""
        val categoryName = Ref.ObjectRef<String>()
        categoryName.element = ""
        val category = Ref.ObjectRef<String>()
        category.element = ""

        val checkout = viewModel.checkout

        // offer price, devices use their own price
        var amount: String? = checkout.value.selectedOffer?.price ?: ""
        // Telephone, handsets and wifiextenders use devicePrice with category "device"; "blaze"
        // keeps the offer price with category "blaze". Any other category keeps the offer price
        // and category "". Example: "handsets" with devicePrice "45000" gives amount "45000".
        when (checkout.value.category) {
            "Telephone" -> {
                amount = checkout.value.devicePrice
                category.element = "device"
            }
            "handsets" -> {
                amount = checkout.value.devicePrice
                category.element = "device"
            }
            "blaze" -> {
                category.element = "blaze"
            }
            "wifiextenders" -> {
                amount = checkout.value.devicePrice
                category.element = "device"
            }
        }

        // ecare name
        val ecareNameUr = checkout.value.ecareName
        val ecareName = checkout.value.ecareName

        // category
        val offeringId = checkout.value.category

        // nic
        val nic = checkout.value.user.info.cnic

        // email address
        val emailAddress = checkout.value.email

        // contact number
        val number = checkout.value.contactNumber

        // selected offer id
        val selectedCityNum = checkout.value.selectedOffer?.id ?: ""

        // total amount
        val deliveryTypeCharges = checkout.value.totalAmount

        // Customer Name
        val customerName = checkout.value.customerName

        // cart id
        val areaName = checkout.value.cartItem?.cartId ?: ""

        // time slot
        val areaNumCode = checkout.value.timeSlot

        // delivery charges
        var areaNameValue = checkout.value.deliveryCharges
        // Null delivery charges become "", so ProductData and DefaultBlock receive a non-null
        // string.
        if (areaNameValue == null) {
            areaNameValue = ""
        }

        // deviceId
        val deviceIdValue = checkout.value.deviceId

        // accessory selected name
        val accessoryNameValue = checkout.value.accessoryName

        // accessory_price
        var accessoryPriceNameValue = checkout.value.accessoryPrice
        // A null accessory price becomes "", which also makes the accessory check below fail.
        if (accessoryPriceNameValue == null)
            accessoryPriceNameValue = ""

        // accessory id
        val accessoryIdNameValue = checkout.value.accessoryId

        // delivery type
        val deliveryType = if (checkout.value.deliveryMethod == "Home Delivery")
            "1"
        else
            "2"

        // accessory
        var accessoryItems: List<AddOnData> = emptyList()
        // An accessory is attached only when both its name and price are non-empty. Each field
        // falls back from the selected accessory, to the checkout product's details, to the first
        // cart product for names; offering and taxonomy ids may end up null.
        if (accessoryNameValue.isNotEmpty() && accessoryPriceNameValue.isNotEmpty()) {
            val addonEcareNameEn = selection.value.selectedAccessory?.details?.ecareNameEn
                ?: checkout.value.product?.details?.ecareNameEn
                ?: checkout.value.cartItem?.products?.firstOrNull()?.ecareNameEn
            val addonEcareNameUr = selection.value.selectedAccessory?.details?.ecareNameUr
                ?: checkout.value.product?.details?.ecareNameUr
                ?: checkout.value.cartItem?.products?.firstOrNull()?.ecareNameUr
            val addonOfferingId = selection.value.selectedAccessory?.details?.offeringId
                ?: checkout.value.product?.details?.offeringId
            val addonTaxonomyId = selection.value.selectedAccessory?.details?.taxonomyId
                ?: checkout.value.product?.details?.taxonomyId
            val addon = AddOnData(
                accessoryIdNameValue,
                accessoryNameValue,
                accessoryPriceNameValue,
                addonEcareNameEn,
                addonEcareNameUr,
                addonOfferingId,
                addonTaxonomyId
            )
            // The add-on list never holds more than one item.
            accessoryItems = listOf(addon)
        }

        // Product names use the user's selection first, then the checkout product's details, then
        // the cart item.
        val productEcareNameEn = selection.value.selectedProduct?.details?.ecareNameEn
            ?: checkout.value.product?.details?.ecareNameEn
            ?: checkout.value.cartItem?.ecareNameEn
        val productEcareNameUr = selection.value.selectedProduct?.details?.ecareNameUr
            ?: checkout.value.product?.details?.ecareNameUr
            ?: checkout.value.cartItem?.ecareNameUr
        // Device model and company skip the selection and come only from product details or the
        // cart item, so they may be null.
        val deviceModal = checkout.value.product?.details?.deviceModel
            ?: checkout.value.cartItem?.deviceModel
        val deviceCompany = checkout.value.product?.details?.deviceCompany
            ?: checkout.value.cartItem?.deviceCompany

        // Arguments are positional: cart id, device id, time slot, delivery charges, delivery type
        // "1" or "2", the stored total, category, then the resolved price or "".
        val productData = ProductData(
            areaName,
            deviceIdValue,
            areaNumCode,
            areaNameValue,
            "",
            deliveryType,
            deliveryTypeCharges,
            offeringId,
            amount ?: "",
            "",
            productEcareNameEn,
            productEcareNameUr,
            deviceCompany,
            deviceModal,
            null,
            null,
            accessoryItems
        )

        // DefaultBlock runs on a new CoroutineScope on Dispatchers.IO, not on the coroutineScope
        // parameter, so it is not cancelled with the caller's scope.
        CoroutineScope(Dispatchers.IO).launch(
            block = DefaultBlock(
                viewModel,
                emailAddress,
                customerName,
                number,
                nic,
                selectedCityNum,
                ecareName,
                ecareNameUr,
                offeringId,
                productData,
                taxnomicId,
                categoryName,
                category,
                areaNumCode,
                areaNameValue,
                deviceIdValue
            )
        )
    }
}
