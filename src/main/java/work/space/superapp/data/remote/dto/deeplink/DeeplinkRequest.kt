/*
 * Serializable payload carrying one required msisdn string; decoding fails without it.
 */
package work.space.superapp.data.remote.dto.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkRequest(val msisdn: String)
