/*
 * Serializable response holding a nullable PDF string that overrides the property declared in
 * AmiruseCertificateBaseResponse.
 */
package work.space.superapp.data.remote.dto.tax_certificate.response

import kotlinx.serialization.Serializable

@Serializable
data class DalmeRaResponse(
    override val dalmeRaPdf: String?,
) : AmiruseCertificateBaseResponse()
