/*
 * Carries identifier and msisdn, and toRequest wraps both, in that order, into a BiometricRequest.
 */
package app.prefs

import base.HeadersBuilder
import app.dto.BiometricRequest

data class BiometricRequestModel(val identifier : String,
val msisdn : String ) : HeadersBuilder() {
    override fun toRequest(): Any {
        return BiometricRequest(identifier,msisdn)
    }
}
