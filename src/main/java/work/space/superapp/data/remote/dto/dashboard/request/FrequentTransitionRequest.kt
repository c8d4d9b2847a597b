/*
 * Serializable request body with a single msisdn string field, encoded by kotlinx.serialization.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class FrequentTransitionRequest(
    val msisdn: String
)
