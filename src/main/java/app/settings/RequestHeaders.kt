/*
 * Holds fourteen required string values. A second constructor takes a bitmask and checks that
 * decoding supplied every one of them before the object is returned. RequestHeadersSerializer
 * builds that mask with one bit per field index, from 0 for appVersion to 13 for segmentIds.
 */
package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = RequestHeadersSerializer::class)
data class RequestHeaders(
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
) {
    /** Decoding constructor; [seen] has one bit per decoded field and all fourteen fields are required. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        appVersion: String,
        channel: String,
        deviceId: String,
        fcmId: String,
        isGuest: String,
        language: String,
        network: String,
        primaryMsisdn: String,
        secondaryMsisdn: String,
        subscriberType: String,
        token: String,
        subToken: String,
        csvSegmentIds: String,
        segmentIds: String
    ) : this(
        appVersion,
        channel,
        deviceId,
        fcmId,
        isGuest,
        language,
        network,
        primaryMsisdn,
        secondaryMsisdn,
        subscriberType,
        token,
        subToken,
        csvSegmentIds,
        segmentIds
    ) {
        // 16383 is 0x3fff, the fourteen low bits. If any bit is clear, MissingFieldException is
        // thrown and the serializer's descriptor gives the field names. For example, mask 8191
        // means segmentIds at bit 13 was never decoded.
        if (16383 != (seen and 0x3fff)) {
            throwMissingFieldException(seen, 16383, RequestHeadersSerializer.descriptor)
        }
    }

    companion object
}
