package navigation.savable

import app.dto2.UserAccountListsResponse

/** The savable form of one linked account of the login response; the nickname becomes the name and isDisabled stays false. */
fun UserProfileDetails.Companion.from(account: UserAccountListsResponse) = UserProfileDetails(
    msisdn = account.msisdn,
    network = account.network,
    address = account.address,
    isPinned = account.isPinned,
    subscriberType = account.subscriberType,
    cnic = account.cnic,
    token = account.token,
    dob = account.dob,
    sortOrder = account.sortOrder,
    isLocked = account.isLocked,
    name = account.nickname,
    email = account.email,
    verifiedEmail = account.verifiedEmail,
    avatar = account.avatar,
    csvSegmentIds = account.csvSegmentIds,
    segmentIds = account.segmentIds,
    associatedMsisdn = account.associateNumber,
    ownerName = account.ownerName,
    bannerLink = account.bannerLink,
    billingAccountId = account.billingAccountId,
    customerId = account.customerId
)
