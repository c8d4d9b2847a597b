/*
 * Collects checkout details for a connection order and converts them into a
 * PtclConnectionCheckoutRequest. These include contact, address, schedule and the chosen
 * ProductData, and promoCode may be omitted.
 */
package app.leads

import a4.BaseModel
import app.cart.ProductData
import app.cart.PtclConnectionCheckoutRequest

data class PtclConnctionCheckoutModel(

    val fullName: String,
    val contactNumber: String,
    val email: String,
    val cnic:String,
    val city: String,
    val sectorArea: String,
    val shippingAddress:String,
    val billingAddress:String,
    val preferredDate: String,
    val preferredTime: String,
    val promoCode:String="",
    val categoryName: String,
    val product: ProductData


) :BaseModel(3) {
    override fun getRequest(): Any {
        // Values go in by position, so reordering either parameter list would silently swap String
        // fields.
        return PtclConnectionCheckoutRequest(

            fullName, contactNumber, email, cnic, city,sectorArea,shippingAddress,billingAddress, preferredDate,
            preferredTime,promoCode,  categoryName, product
        )
    }



}
