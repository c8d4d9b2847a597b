/*
 * Holds an order id, category and payment status, which defaults to "NA", and builds a
 * LeadGenrationRequest from them.
 */
package app.leads

import a4.BaseModel
import app.cart.LeadGenrationRequest

data class LeadGenratonModel(val orderId: String, val orderCategory: String, val paymentStatus: String="NA") :
    BaseModel(3) {

    override fun getRequest(): Any {
        return LeadGenrationRequest(orderId, orderCategory, paymentStatus)

    }

}
