/*
 * Serializable holder for a single msisdn string.
 */
package work.space.superapp.domain.models.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkModel(
    val msisdn: String
)
