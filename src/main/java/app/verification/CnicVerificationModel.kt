/*
 * Holds a CNIC and account id, and build, overriding HeadersBuilder, returns them as a
 * CnicVerificationRequest.
 */
package app.verification

import base.HeadersBuilder
import dto.login.verification.CnicVerificationRequest

data class CnicVerificationModel(
    val cnic: String,
    val accountId: String
) : HeadersBuilder() {
    override fun build(): Any {
        return CnicVerificationRequest(
            cnic = cnic,
            accountId = accountId
        )
    }
}
