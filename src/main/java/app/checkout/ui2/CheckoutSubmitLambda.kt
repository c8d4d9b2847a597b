/*
 * Gathers the current checkout state and the selected offer into one submission model, then starts
 * submitting it. Every field is read from the state flow's value at invoke time, so state changes
 * made afterwards do not reach this model. The add-on list, the product data and the final model
 * are built in that order because each one is wrapped by the next. The result goes to
 * SubmitCheckoutTask, which is launched on a new scope using the IO dispatcher instead of the
 * scope passed in.
 */
package app.checkout.ui2

import app.cart.AddOnData
import app.cart.ProductData
import app.leads.ConnectionCheckoutModel
import app.sync.CheckoutViewModel
import app.sync.SubmitCheckoutTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CheckoutSubmitLambda(
    private val viewModel: CheckoutViewModel
) : suspend CoroutineScope.() -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // The selected offer supplies name, city name, price and sku below, and each of these
        // falls back to an empty string when no offer is selected.
        val selectedOfferFlow = viewModel.selectedOfferFlow
        val checkoutState = viewModel.checkoutState

        val offerName = checkoutState.value.offerName
        val city = checkoutState.value.city
        val category = checkoutState.value.category
        val address = checkoutState.value.shippingAddress
        val customerName = checkoutState.value.name
        val areaName = checkoutState.value.addressLine
        val email = checkoutState.value.email
        val couponCode = checkoutState.value.couponCode
        val paymentMode = checkoutState.value.paymentMode
        val billingType = checkoutState.value.billingType
        val cnic = checkoutState.value.cnic
        val phone = checkoutState.value.contactNumber

        // A missing productDetails gives an empty product id instead of null.
        val detailsProductId = checkoutState.value.productDetails?.productId ?: ""

        val installationAddress = checkoutState.value.installationAddress
        val productName = checkoutState.value.productName
        val packagePrice = checkoutState.value.packagePrice
        val contactNumber = checkoutState.value.contactNumber
        val packageId = checkoutState.value.packageId
        val productId = checkoutState.value.productId
        val referenceCode = checkoutState.value.referenceCode
        val packageValidity = checkoutState.value.packageValidity
        val installationCharges = checkoutState.value.installationCharges
        val supervisorId = checkoutState.value.supervisorId

        // AddOns
        val addOnsList = if (productName.isNotEmpty() && contactNumber.isNotEmpty()) {
            // An add-on is sent only when both product name and contact number are non-empty. For
            // example, a blank contact number gives an empty add-on list.
            listOf(
                AddOnData(
                    productId = productId,
                    name = productName,
                    contactNumber = contactNumber,
                    price = installationCharges,
                    supervisorId = supervisorId,
                    identityCardOrWebAccessCode = selectedOfferFlow.value.selectedOffer?.details?.name ?: "",
                    paymentMethod = selectedOfferFlow.value.selectedOffer?.details?.cityName ?: ""
                )
            )
        } else {
            emptyList()
        }

        // The flag starts as false and is passed by reference to the submit task, which receives
        // the same mutable holder.
        val skipExecution = Ref.BooleanRef()

        // ProductData
        val productData = ProductData(
            detailsProductId,
            packageId,
            installationAddress,
            packagePrice,
            packageValidity,
            "",
            paymentMode,
            offerName,
            "",
            referenceCode,
            selectedOfferFlow.value.selectedOffer?.details?.price ?: "",
            selectedOfferFlow.value.selectedOffer?.details?.sku ?: "",
            null,
            null,
            null,
            null,
            addOnsList,
        )


        // Final Model
        val connectionCheckoutModel = ConnectionCheckoutModel(
            boxName = category,
            category = billingType,
            address = address,
            city = city,
            areaName = areaName,
            email = email,
            cnic = cnic,
            phone = phone,
            customerName = customerName,
            couponCode = couponCode,
            productName = offerName,
            productData = productData
        )
        // The launch is not a child of the invoking scope, so cancelling that scope does not
        // cancel the submission.
        CoroutineScope(Dispatchers.IO).launch(
            block = SubmitCheckoutTask(
                viewModel,
                connectionCheckoutModel,
                skipExecution,
                installationAddress,
                packagePrice,
                packageId
            )
        )
    }
}
