package model

import app.dto2.UserAccountListsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CustomerDetailsResponse: the fields it overrides. */
abstract class CustomerDetails : BaseEntity() {
    abstract val address: String?
    abstract val pinnedAccountsCount: String?
    abstract val associatedMsisdn: String?
    abstract val isFirstTimeLogin: String?
    abstract val cnic: String?
    abstract val dob: String?
    abstract val email: String?
    abstract val name: String?
    abstract val network: String?
    abstract val primaryMsisdn: String?
    abstract val subscriberType: String?
    abstract val userAccountLists: List<UserAccountListsResponse>?
    abstract val verifiedAssociatedMsisdn: String?
    abstract val verifiedEmail: String?
    abstract val segmentIds: String?
    abstract val csvSegmentIds: String?
    abstract val token: String?
    abstract val subToken: String?
    abstract val avatar: String?
    abstract val bannerLink: String?
    abstract val billingAccountId: String?
    abstract val customerID: String?
    abstract val ownerName: String?
}
