package app.offer.ui

import app.hashing.HashHelpers
import unnamed.OutlineHelpers

/**
 * Equality and hashing cover all three fields. A null icon equals only another null icon.
 */
class OfferSubscribed(val first: String, val second: String, val icon: Int?)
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

        return this.icon == offer.icon
    }


    override fun hashCode(): Int
    {
        val firstHash = this.first.hashCode() * 31
        // A null icon adds 0, so equal objects keep equal hashes as equals requires.
        return  HashHelpers.combine(firstHash,31,this.second) + (this.icon?.hashCode() ?: 0)
    }

    override fun toString(): String = OutlineHelpers.builderOf(
        "OfferSubScribed(first=",
        this.first,
        ", second=",
        this.second,
        ", icon="
    ).append(this.icon).append(")").toString()
}
