/*
 * Holds the four account-opening inputs, passes 3 to the base class, and copies every field, in
 * order, into an OpenIxrorixAccountRequest.
 */
package accountopening

import base.HeadersBuilder as RequestModel
import app.model.third.OpenIxrorixAccountRequest

data class OpenIxrorixAccountModel(
    val mobileNumber: String,
    val cnicIssuanceDate: String,
    val areaName: String,
    val usecase: String
) : RequestModel(3) {

    override fun toRequest() = OpenIxrorixAccountRequest(
        mobileNumber,
        cnicIssuanceDate,
        areaName,
        usecase
    )
}
