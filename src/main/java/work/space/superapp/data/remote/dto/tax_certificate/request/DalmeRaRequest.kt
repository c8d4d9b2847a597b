/*
 * Serializable request body with a required email and optional year, month range and identifier
 * values.
 */
package work.space.superapp.data.remote.dto.tax_certificate.request

import kotlinx.serialization.Serializable

@Serializable
data class DalmeRaRequest(
    val email: String,
    val year: String?,
    val startMonth: String?,
    val endMonth: String?,
    val identifier: String?,
)
