/*
 * Holds twenty-five read-only offer properties: twenty-three nullable strings, a non-null type
 * string and an untyped vasOffers list. PaymentData refers to it through offerData, so these
 * equals and hashCode also decide PaymentData equality. Values such as discountedFlag are plain
 * strings and are compared as text, so "true" and "TRUE" count as different.
 */
package app.base2

/**
 * No property can be reassigned after construction, unlike PaymentData.offerData, so an instance's
 * field references stay fixed for its lifetime.
 */
class SubscribeOfferData(
    val price: String?,
    val offerID: String?,
    val offerName: String?,
    val validityValue: String?,
    val evcCode: String?,
    val ussdCode: String?,
    val ecareNameUr: String?,
   val ecareNameEn: String?,
    val loadPrice: String?,
    val balancePrice: String?,
    val discountedEvcCode: String?,
    val discountedUssdCode: String?,
    val discountedBalancePrice: String?,
    val discountedLoadPrice: String?,
    val flashdealTimestamp: String?,
    val startTime: String?,
    val endTime: String?,
    val discountedFlag: String?,
    val limitedOffer: String?,
    val type: String,
    val vasOffers: List<*>?,
    val ixveZoSubscribedChild: String?,
    val ixveZoSubscribedOwner: String?,
    val ixveZoSubscribable: String?,
    val isNation: String?,

) {

    /**
     * Checks all twenty-five properties in declaration order and returns false at the first one
     * that differs. Two nullable values compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeOfferData) return false

        if (price != other.price) return false
        if (offerID != other.offerID) return false
        if (offerName != other.offerName) return false
        if (validityValue != other.validityValue) return false
        if (evcCode != other.evcCode) return false
        if (ussdCode != other.ussdCode) return false
        if (ecareNameUr != other.ecareNameUr) return false
        if (ecareNameEn != other.ecareNameEn) return false
        if (loadPrice != other.loadPrice) return false
        if (balancePrice != other.balancePrice) return false
        if (discountedEvcCode != other.discountedEvcCode) return false
        if (discountedUssdCode != other.discountedUssdCode) return false
        if (discountedBalancePrice != other.discountedBalancePrice) return false
        if (discountedLoadPrice != other.discountedLoadPrice) return false
        if (flashdealTimestamp != other.flashdealTimestamp) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (discountedFlag != other.discountedFlag) return false
        if (limitedOffer != other.limitedOffer) return false
        // type is non-null, so it is compared directly and hashed below without a null branch.
        if (type != other.type) return false
        if (vasOffers != other.vasOffers) return false
        if (ixveZoSubscribedChild != other.ixveZoSubscribedChild) return false
        if (ixveZoSubscribedOwner != other.ixveZoSubscribedOwner) return false
        if (ixveZoSubscribable != other.ixveZoSubscribable) return false
        if (isNation != other.isNation) return false

        return true
    }

    /**
     * Folds each property into result with the 31 multiplier, and a null contributes 0; Int
     * arithmetic wraps on overflow. Example: a null price gives 0, offerID "A" gives 31 * 0 + 65 =
     * 65, and a null offerName then gives 31 * 65 + 0 = 2015.
     */
    override fun hashCode(): Int {
        var result = price?.hashCode() ?: 0
        result = 31 * result + (offerID?.hashCode() ?: 0)
        result = 31 * result + (offerName?.hashCode() ?: 0)
        result = 31 * result + (validityValue?.hashCode() ?: 0)
        result = 31 * result + (evcCode?.hashCode() ?: 0)
        result = 31 * result + (ussdCode?.hashCode() ?: 0)
        result = 31 * result + (ecareNameUr?.hashCode() ?: 0)
        result = 31 * result + (ecareNameEn?.hashCode() ?: 0)
        result = 31 * result + (loadPrice?.hashCode() ?: 0)
        result = 31 * result + (balancePrice?.hashCode() ?: 0)
        result = 31 * result + (discountedEvcCode?.hashCode() ?: 0)
        result = 31 * result + (discountedUssdCode?.hashCode() ?: 0)
        result = 31 * result + (discountedBalancePrice?.hashCode() ?: 0)
        result = 31 * result + (discountedLoadPrice?.hashCode() ?: 0)
        result = 31 * result + (flashdealTimestamp?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (discountedFlag?.hashCode() ?: 0)
        result = 31 * result + (limitedOffer?.hashCode() ?: 0)
        // Fields are hashed in the same order that equals checks them, so equal instances always
        // get equal hashes. Reordering these lines changes the hash values but not equality.
        result = 31 * result + type.hashCode()
        result = 31 * result + (vasOffers?.hashCode() ?: 0)
        result = 31 * result + (ixveZoSubscribedChild?.hashCode() ?: 0)
        result = 31 * result + (ixveZoSubscribedOwner?.hashCode() ?: 0)
        result = 31 * result + (ixveZoSubscribable?.hashCode() ?: 0)
        result = 31 * result + (isNation?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property by name, and a null value appears as the text null.
     */
    override fun toString(): String {
        return "SubscribeOfferData(price=$price, offerID=$offerID, offerName=$offerName, validityValue=$validityValue, evcCode=$evcCode, ussdCode=$ussdCode, ecareNameUr=$ecareNameUr, ecareNameEn=$ecareNameEn, loadPrice=$loadPrice, balancePrice=$balancePrice, discountedEvcCode=$discountedEvcCode, discountedUssdCode=$discountedUssdCode, discountedBalancePrice=$discountedBalancePrice, discountedLoadPrice=$discountedLoadPrice, flashdealTimestamp=$flashdealTimestamp, startTime=$startTime, endTime=$endTime, discountedFlag=$discountedFlag, limitedOffer=$limitedOffer, type=$type, vasOffers=$vasOffers, ixveZoSubscribedChild=$ixveZoSubscribedChild, ixveZoSubscribedOwner=$ixveZoSubscribedOwner, ixveZoSubscribable=$ixveZoSubscribable, isNation=$isNation)"
    }
}
