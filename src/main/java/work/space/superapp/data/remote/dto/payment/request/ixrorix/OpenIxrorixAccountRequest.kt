package work.space.superapp.data.remote.dto.payment.request.ixrorix

import kotlinx.serialization.Serializable

/**
 * Request body to open a IxroRix account.
 *
 * All four fields are required.
 */
@Serializable
data class OpenIxrorixAccountRequest(
    /**
     * Mobile number of the customer.
     */
    val mobileNumber: String,

    /**
     * CNIC issuance date.
     */
    val cnicIssuanceDate: String,

    /**
     * The area name of the customer.
     */
    val areaName: String,

    /**
     * The use case for opening the account.
     */
    val usecase: String
)
