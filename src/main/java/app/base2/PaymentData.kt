/*
 * Holds one payment's msisdn, payment mode, amount, order and offer ids, package names, category
 * and vasOffers, plus a SubscribeOfferData attached after construction. Equality and hashing are
 * written by hand over every constructor property and offerData, so two instances built from the
 * same values compare equal.
 */
package app.base2

class PaymentData(
    val msisdn: String,
    val paymentMode: String,
    val amount: String?,
    val orderId: String?,
    val packageNameEN: String?,
    val packageNameUR: String?,
    val category: String? = "",
    val offerId: String,
    val vasOffers: List<*>?
) {

    /**
     * Mutable and not set by the constructor. Because equals and hashCode both read it, assigning
     * it changes the instance's equality and its hash.
     */
    var offerData: SubscribeOfferData? = null

    /**
     * Compares fields in declaration order and returns false at the first mismatch. vasOffers is
     * compared with List equality, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentData) return false

        if (msisdn != other.msisdn) return false
        if (paymentMode != other.paymentMode) return false
        if (amount != other.amount) return false
        if (orderId != other.orderId) return false
        if (packageNameEN != other.packageNameEN) return false
        if (packageNameUR != other.packageNameUR) return false
        // category defaults to an empty string, so an instance built without it is not equal to
        // one given null.
        if (category != other.category) return false
        if (offerId != other.offerId) return false
        if (offerData != other.offerData) return false
        if (vasOffers != other.vasOffers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = 31 * result + paymentMode.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (packageNameEN?.hashCode() ?: 0)
        result = 31 * result + (packageNameUR?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + offerId.hashCode()
        result = 31 * result + (offerData?.hashCode() ?: 0)
        result = 31 * result + (vasOffers?.hashCode() ?: 0)
        // The flag is the same constant for every instance, so it shifts each hash equally and
        // never changes which instances collide.
        result = 31 * result + isFromFrequentTransitionOrMyPayment.hashCode()
        return result
    }

    // constant flag, only part of hashCode and toString
    val isFromFrequentTransitionOrMyPayment: String = "true"

    override fun toString(): String {
        return "PaymentData(msisdn=$msisdn, paymentMode=$paymentMode, amount=$amount, orderId=$orderId, packageNameEN=$packageNameEN, packageNameUR=$packageNameUR, category=$category, offerId=$offerId, offerData=$offerData, vasOffers=$vasOffers, isFromFrequentTransitionOrMyPayment=true)"
    }
}
