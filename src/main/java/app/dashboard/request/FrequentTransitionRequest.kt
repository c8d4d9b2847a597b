/*
 * Serializable request body carrying one required msisdn string for kotlinx.serialization.
 */
package app.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class FrequentTransitionRequest(
    val msisdn: String
)
