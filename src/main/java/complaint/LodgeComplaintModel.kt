/*
 * Holds the details of a complaint to be lodged and turns them into a LodgeComplaintRequest in
 * toRequest.
 */
package complaint

import base.HeadersBuilder
import app.dto.complaint.LodgeComplaintRequest

/**
 * The primary constructor is private, so code outside the class can only use the six-argument
 * constructor, which puts an empty string in city. The city field still exists, so it counts in
 * the generated equals, hashCode and toString. mobileNumber is the only non-null field.
 */
data class LodgeComplaintModel private constructor(val mobileNumber: String,
                               val complaintCategory: String?,
                               val subCategory1: String?,
                               val subCategory2: String?,
                               val initiatorMsisdn: String?,
                               val city: String?,
                               val srCode: String?
) : HeadersBuilder(3) {
    // City is always sent empty
    constructor(mobileNumber: String,
                complaintCategory: String?,
                subCategory1: String?,
                subCategory2: String?,
                initiatorMsisdn: String?,
                srCode: String?
    ) : this(mobileNumber, complaintCategory, subCategory1, subCategory2, initiatorMsisdn, "", srCode)

    /**
     * Copies each property into the request by name, city included, so a model built outside the
     * class always sends city as an empty string.
     */
    override fun toRequest(): Any {
        return LodgeComplaintRequest(
            mobileNumber = mobileNumber,
            complaintCategory = complaintCategory,
            subCategory1 = subCategory1,
            subCategory2 = subCategory2,
            initiatorMsisdn = initiatorMsisdn,
            city = city,
            srCode=srCode
        )
    }
}
