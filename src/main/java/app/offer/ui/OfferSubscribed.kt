/*
 * Holds one offer as two strings and an optional icon resource id, with equality and hashing over
 * all three.
 */
package app.offer.ui

class OfferSubscribed(val first: String, val second: String, val icon: Int? = null)
{

    override fun equals(other: Any?): Boolean
    {
        if(this === other)
        {
            return true
        }

        if(other !is OfferSubscribed)
        {
            return false
        }

        val offer = other

        if (this.first != offer.first)
        {
            return false
        }

        if (this.second != offer.second)
        {
            return false
        }

        // null and null are equal, while null differs from 0.
        return this.icon == offer.icon
    }


    override fun hashCode(): Int
    {
        val firstHash = this.first.hashCode() * 31
        // A null icon counts as 0, so objects that equals treats as equal get equal hashes.
        return  (firstHash + this.second.hashCode()) * 31 + (this.icon?.hashCode() ?: 0)
    }

    override fun toString(): String = StringBuilder("OfferSubScribed(first=").append(this.first).append(", second=")
        .append(this.second).append(", icon=").append(this.icon).append(")").toString()
}
