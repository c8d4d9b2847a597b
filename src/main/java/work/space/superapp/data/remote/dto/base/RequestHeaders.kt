/*
 * Groups fourteen String values in a data class that kotlinx.serialization can encode and decode.
 */
package work.space.superapp.data.remote.dto.base

import kotlinx.serialization.Serializable

/**
 * No property has a default, so callers must supply all fourteen, and decoding fails if any is
 * missing.
 */
@Serializable
data class RequestHeaders (
    val appVersion: String,
    val channel: String,
    val deviceId: String,
    val fcmId: String,
    val isGuest: String,
    val language: String,
    val network: String,
    val primaryMsisdn: String,
    val secondaryMsisdn: String,
    val subscriberType: String,
    val token: String,
    val subToken: String,
    val csvSegmentIds: String,
    val segmentIds: String
)
