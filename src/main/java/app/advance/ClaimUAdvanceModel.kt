/*
 * Holds the five string values of an advance claim and turns them into a ClaimUAdvanceRequest
 * through build(), the override HeadersBuilder requires. The constructor parameters go into
 * read-only properties, so an instance never changes after creation, and equals, hashCode and
 * toString each cover exactly those five.
 */
package app.advance

import a4.HeadersBuilder
import app.dashboard.request.ClaimUAdvanceRequest

class ClaimUAdvanceModel(
    loanAmount: String,
    qualifiedAmount: String,
    profileTierId: String,
    serviceAmount: String,
    productId: String
) : HeadersBuilder(3){
    /**
     * Reads the properties at call time, so their declaration after this method does not matter;
     * each call returns a new request with the same values.
     */
    override fun build(): ClaimUAdvanceRequest {
        return ClaimUAdvanceRequest(
            loanAmount = loanAmount,
            qualifiedAmount = qualifiedAmount,
            profileTierId = profileTierId,
            serviceAmount = serviceAmount,
            productId = productId
        )
    }

    val loanAmount = loanAmount
    val qualifiedAmount = qualifiedAmount
    val profileTierId = profileTierId
    val serviceAmount = serviceAmount
    val productId = productId

    /**
     * Equality is plain text comparison of all five strings, so "100" and "100.0" count as
     * different amounts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimUAdvanceModel) return false

        if (loanAmount != other.loanAmount) return false
        if (qualifiedAmount != other.qualifiedAmount) return false
        if (profileTierId != other.profileTierId) return false
        if (serviceAmount != other.serviceAmount) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loanAmount.hashCode()
        result = 31 * result + qualifiedAmount.hashCode()
        result = 31 * result + profileTierId.hashCode()
        result = 31 * result + serviceAmount.hashCode()
        result = 31 * result + productId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClaimUAdvanceModel(loanAmount=$loanAmount, qualifiedAmount=$qualifiedAmount, profileTierId=$profileTierId, serviceAmount=$serviceAmount, productId=$productId)"
    }
}
