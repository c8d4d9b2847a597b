/*
 * Carries the fields of a subscription price selection and turns them into a
 * MyobSubscribePriceRequest when getRequest is called. Every field is nullable and is forwarded
 * without checks, so a missing value reaches the request as null.
 */
package app.billing2

import a4.BaseModel
import app.sellania.MyobSubscribePriceRequest

data class MyobSubscribePriceModel(val identifier: String?,
                              val validity: String?,
                              val social: String?,
                              val data: String?,
                              val onnet: String?,
                              val offnet: String?,
                              val sms: String?,
                              val offerName: String?,
                              val balance: String?,
                              val id:String?,

):BaseModel(3) {
    override fun getRequest(): Any {
        // Arguments are positional, so their order must match the request constructor.
        return MyobSubscribePriceRequest(
            identifier,
            validity,
            social,
            data,
            onnet,
            offnet,
            sms,
            offerName,
            balance,
            id
        )
    }

}
