/*
 * Carries one profile entry, mostly as nullable strings, which kotlinx.serialization reads and
 * writes through UserProfileDetailsSerializer. Flags such as isPinned arrive as strings, and
 * computed properties turn them into typed values. Equality, hashing and the text form are written
 * by hand over all 22 constructor properties. Adding a property therefore means updating equals,
 * hashCode, toString and the serializer together.
 */
package navigation.savable

import app.profile.model.PinState
import kotlinx.serialization.Serializable

/**
 * isPinned and bannerLink are var. Changing either one after the object is stored as a HashMap key
 * or in a HashSet changes its hash, so a later lookup may not find it.
 */
@Serializable(with = UserProfileDetailsSerializer::class)
class UserProfileDetails(
	val msisdn:String?,
	val network:String?,
	val address:String?,
	var isPinned:String?,
	val subscriberType:String?,
	val cnic:String?,
	val token:String?,
	val dob:String?,
	val sortOrder:String?,
	val isLocked:String?,
	val name:String?,
	val email:String?,
	val verifiedEmail:String?,
	val avatar:String?,
	val csvSegmentIds:String?,
	val segmentIds:String?,
	val associatedMsisdn:String?,
	val ownerName:String?,
	var bannerLink:String?,
	val billingAccountId:String?,
	val customerId:String?,
	val isDisabled:Boolean = false
){
	/** Pinned on the dashboard when isPinned is "1". */
	val pinState: PinState get() = if (isPinned == "1") PinState.Pined else PinState.Unpinned

	/** The number's owner name, as the wallet account's number card reads it. */
	val userName: String? get() = name

	/**
	 * pinState and userName are derived from isPinned and name, so they need no comparison of
	 * their own.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UserProfileDetails) return false

		if (msisdn != other.msisdn) return false
		if (network != other.network) return false
		if (address != other.address) return false
		if (isPinned != other.isPinned) return false
		if (subscriberType != other.subscriberType) return false
		if (cnic != other.cnic) return false
		if (token != other.token) return false
		if (dob != other.dob) return false
		if (sortOrder != other.sortOrder) return false
		if (isLocked != other.isLocked) return false
		if (name != other.name) return false
		if (email != other.email) return false
		if (verifiedEmail != other.verifiedEmail) return false
		if (avatar != other.avatar) return false
		if (csvSegmentIds != other.csvSegmentIds) return false
		if (segmentIds != other.segmentIds) return false
		if (associatedMsisdn != other.associatedMsisdn) return false
		if (ownerName != other.ownerName) return false
		if (bannerLink != other.bannerLink) return false
		if (billingAccountId != other.billingAccountId) return false
		if (customerId != other.customerId) return false
		if (isDisabled != other.isDisabled) return false

		return true
	}

	/**
	 * Uses the 31-multiplier scheme, with 0 for each null string, so equal objects hash alike. For
	 * example, if only msisdn is set to "a" (hash 97) and isDisabled is false (hash 1237), the
	 * result is 97 times 31 to the 21st power plus 1237, wrapped to Int.
	 */
	override fun hashCode(): Int {
		var result = msisdn?.hashCode() ?: 0
		result = 31 * result + (network?.hashCode() ?: 0)
		result = 31 * result + (address?.hashCode() ?: 0)
		result = 31 * result + (isPinned?.hashCode() ?: 0)
		result = 31 * result + (subscriberType?.hashCode() ?: 0)
		result = 31 * result + (cnic?.hashCode() ?: 0)
		result = 31 * result + (token?.hashCode() ?: 0)
		result = 31 * result + (dob?.hashCode() ?: 0)
		result = 31 * result + (sortOrder?.hashCode() ?: 0)
		result = 31 * result + (isLocked?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (email?.hashCode() ?: 0)
		result = 31 * result + (verifiedEmail?.hashCode() ?: 0)
		result = 31 * result + (avatar?.hashCode() ?: 0)
		result = 31 * result + (csvSegmentIds?.hashCode() ?: 0)
		result = 31 * result + (segmentIds?.hashCode() ?: 0)
		result = 31 * result + (associatedMsisdn?.hashCode() ?: 0)
		result = 31 * result + (ownerName?.hashCode() ?: 0)
		result = 31 * result + (bannerLink?.hashCode() ?: 0)
		result = 31 * result + (billingAccountId?.hashCode() ?: 0)
		result = 31 * result + (customerId?.hashCode() ?: 0)
		result = 31 * result + isDisabled.hashCode()
		return result
	}

	/**
	 * associatedMsisdn appears under the label associateNumber in this text, so searches through
	 * logged output must use that label.
	 */
	override fun toString(): String {
		return "UserProfileDetails(msisdn=$msisdn, network=$network, address=$address, isPinned=$isPinned, subscriberType=$subscriberType, cnic=$cnic, token=$token, dob=$dob, sortOrder=$sortOrder, isLocked=$isLocked, name=$name, email=$email, verifiedEmail=$verifiedEmail, avatar=$avatar, csvSegmentIds=$csvSegmentIds, segmentIds=$segmentIds, associateNumber=$associatedMsisdn, ownerName=$ownerName, bannerLink=$bannerLink, billingAccountId=$billingAccountId, customerId=$customerId, isDisabled=$isDisabled)"
	}

	companion object {
}}
