/*
 * Holds one account entry for kotlinx.serialization, with every property a nullable String;
 * flag-like values such as isPinned and isLocked are carried as strings, not booleans.
 */
package app.dto2

import kotlinx.serialization.Serializable

/**
 * None of the 21 properties has a default value, so the generated serializer treats each key as
 * required: under default Json settings each key must appear in the payload, even when its value
 * is null.
 */
@Serializable
data class UserAccountListsResponse(
    val msisdn: String?,
    val network: String?,
    val address: String?,
    val isPinned: String?,
    val subscriberType: String?,
    val cnic: String?,
    val token: String?,
    val dob: String?,
    val sortOrder: String?,
    val isLocked: String?,
    val email: String?,
    val verifiedEmail: String?,
    val avatar: String?,
    val csvSegmentIds: String?,
    val nickname: String?,
    val segmentIds: String?,
    val associateNumber: String?,
    val ownerName: String?,
    val bannerLink: String?,
    val billingAccountId: String?,
    val customerId: String?,
) {
    /** Creates an account with only [msisdn], [network], [subscriberType] and [associateNumber] set. */
    constructor(
        msisdn: String?,
        network: String?,
        subscriberType: String?,
        associateNumber: String?,
    ) : this(
        msisdn = msisdn,
        network = network,
        address = null,
        isPinned = null,
        subscriberType = subscriberType,
        cnic = null,
        token = null,
        dob = null,
        sortOrder = null,
        isLocked = null,
        email = null,
        verifiedEmail = null,
        avatar = null,
        csvSegmentIds = null,
        nickname = null,
        segmentIds = null,
        associateNumber = associateNumber,
        ownerName = null,
        bannerLink = null,
        billingAccountId = null,
        customerId = null,
    )
}
