/*
 * Holds a snapshot of the eleven session strings that AppSession keeps, in a form
 * HeadersSerializer converts to and from JSON. SessionInitializer decodes one from the stored
 * applicationHeaders string and copies each field into AppSession. The secondary constructor and
 * the serializer both assign all eleven fields, which are the two ways an instance is filled.
 */
package app.remote2

/**
 * Every field is lateinit, so reading a field before it is assigned throws. equals, hashCode and
 * toString read all eleven, so they also throw on a partly filled instance. The serializer's
 * deserialize assigns every field.
 */
@kotlinx.serialization.Serializable(with = HeadersSerializer::class)
class Headers() {
    /** The session values as UserActivity saves them on pause. */
    constructor(
        network: String, fcmID: String, savedLanguage: String, isGuest: String, primaryMsisdn: String,
        secondaryMsisdn: String, subscriberType: String, token: String, subToken: String, segmentIds: String,
        csvSegmentIds: String,
    ) : this() {
        // No parameter has a default, so every caller supplies all eleven values, assigned here in
        // declaration order.
        this.network = network; this.fcmID = fcmID; this.savedLanguage = savedLanguage; this.isGuest = isGuest
        this.primaryMsisdn = primaryMsisdn; this.secondaryMsisdn = secondaryMsisdn; this.subscriberType = subscriberType
        this.token = token; this.subToken = subToken; this.segmentIds = segmentIds; this.csvSegmentIds = csvSegmentIds
    }

    lateinit var network: String
    lateinit var fcmID: String
    lateinit var savedLanguage: String
    lateinit var isGuest: String
    lateinit var primaryMsisdn: String
    lateinit var secondaryMsisdn: String
    lateinit var subscriberType: String
    lateinit var token: String
    lateinit var subToken: String
    lateinit var segmentIds: String
    lateinit var csvSegmentIds: String

    /**
     * Compares the fields one by one in declaration order and returns false at the first unequal
     * pair; strings compare by value.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is Headers -> false
            network != other.network -> false
            fcmID != other.fcmID -> false
            savedLanguage != other.savedLanguage -> false
            isGuest != other.isGuest -> false
            primaryMsisdn != other.primaryMsisdn -> false
            secondaryMsisdn != other.secondaryMsisdn -> false
            subscriberType != other.subscriberType -> false
            token != other.token -> false
            subToken != other.subToken -> false
            segmentIds != other.segmentIds -> false
            csvSegmentIds != other.csvSegmentIds -> false
            else -> true
        }

    /**
     * Starts at 0 and for each field multiplies by 31 and adds its hash; e.g. two fields hashing
     * to 1 and 2 give (0*31+1)*31+2 = 33.
     */
    override fun hashCode(): Int =
        arrayOf(
            network,
            fcmID,
            savedLanguage,
            isGuest,
            primaryMsisdn,
            secondaryMsisdn,
            subscriberType,
            token,
            subToken,
            segmentIds,
            csvSegmentIds
        ).fold(0) { hash, value -> hash * 31 + value.hashCode() }

    /**
     * Labels savedLanguage as "language", unlike its field name.
     */
    override fun toString(): String {
        val buffer = StringBuilder()
        buffer.append("Headers(network=").append(network)
        buffer.append(", fcmID=").append(fcmID)
        buffer.append(", language=").append(savedLanguage)
        buffer.append(", isGuest=").append(isGuest)
        buffer.append(", primaryMsisdn=").append(primaryMsisdn)
        buffer.append(", secondaryMsisdn=").append(secondaryMsisdn)
        buffer.append(", subscriberType=").append(subscriberType)
        buffer.append(", token=").append(token)
        buffer.append(", subToken=").append(subToken)
        buffer.append(", segmentIds=").append(segmentIds)
        buffer.append(", csvSegmentIds=").append(csvSegmentIds)
        buffer.append(")")
        return buffer.toString()
    }
}
