/*
 * Holds a user's profile as 22 nullable strings and a non-null list of UserProfileDetails.
 * UserProfileListsSerializer reads and writes it through element indexes 0 to 22, in declaration
 * order. Decoding goes through the secondary constructor, which takes a seen0 mask and rejects
 * input in which any of the 23 fields never appeared.
 */
package navigation.savable

import kotlinx.serialization.Serializable as f_2
import kotlinx.serialization.builtins.ListSerializer
import wo.b1_2

/**
 * bannerLink is the only var. Data-class equals and hashCode cover all 23 properties, so changing
 * it changes both.
 */
@f_2
public data class UserProfileLists constructor(
  public val address: String?,
  public val associatedMsisdn: String?,
  public val isFirstTimeLogin: String?,
  public val pinnedAccountsCount: String?,
  public val cnic: String?,
  public val dob: String?,
  public val email: String?,
  public val name: String?,
  public val network: String?,
  public val avatar: String?,
  public val primaryMsisdn: String?,
  public val subscriberType: String?,
  public val verifiedAssociatedMsisdn: String?,
  public val verifiedEmail: String?,
  public val segmentIds: String?,
  public val csvSegmentIds: String?,
  public val token: String?,
  public val subToken: String?,
  public val userProfileList: List<UserProfileDetails>,
  public var bannerLink: String?,
  public val customerId: String?,
  public val billingAccountId: String?,
  public val ownerName: String?,
) {
  /**
   * Takes the list last, after ownerName, which matches the decoder's call. All 23 low bits of
   * seen0, 0x7fffff, must be set, and a field that arrived as null still counts. With only
   * ownerName absent, seen0 is 0x3fffff and the check fails.
   */
  public constructor(
    seen0: Int,
    address: String?,
    associatedMsisdn: String?,
    isFirstTimeLogin: String?,
    pinnedAccountsCount: String?,
    cnic: String?,
    dob: String?,
    email: String?,
    name: String?,
    network: String?,
    avatar: String?,
    primaryMsisdn: String?,
    subscriberType: String?,
    verifiedAssociatedMsisdn: String?,
    verifiedEmail: String?,
    segmentIds: String?,
    csvSegmentIds: String?,
    token: String?,
    subToken: String?,
    bannerLink: String?,
    customerId: String?,
    billingAccountId: String?,
    ownerName: String?,
    userProfileList: List<UserProfileDetails>?,
  ) : this(address, associatedMsisdn, isFirstTimeLogin, pinnedAccountsCount, cnic,
      dob, email, name, network, avatar, primaryMsisdn, subscriberType,
      verifiedAssociatedMsisdn, verifiedEmail, segmentIds, csvSegmentIds, token, subToken,
      // a missing list is reported as a missing field, like any other
      userProfileList ?: run {
        // This runs while arguments are evaluated, so a missing list reaches b1_2.h here, before
        // the mask check below.
        b1_2.h(seen0, 8388607, UserProfileListsSerializer.e())
        throw NullPointerException()
      }, bannerLink, customerId, billingAccountId, ownerName) {
    if(!(8388607 == (0x7fffff and seen0))) {
      b1_2.h(seen0, 8388607, UserProfileListsSerializer.e())
      throw NullPointerException()
    }
  }

  public companion object {
    /**
     * Slot 18 is userProfileList and is the only non-null entry. Under concurrent first access,
     * PUBLICATION may build the ListSerializer more than once, but every reader gets the first
     * stored value.
     */
    @JvmField
    public val childSerializers: Array<Lazy<Any?>?> = arrayOf<Lazy<Any?>?>(null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(UserProfileDetailsSerializer) }, null, null, null, null)
  }
}
