/*
 * Wraps a nullable list of FNFListing entries, each possibly null, for
 * FNFListingResponseSerializer; equality and hashing use fnfList only.
 */
package app.model.second

import app.model.orders.ManageFavouriteListItemResponse as FNFListing
import dashboard.DashboardOffer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.LazyThreadSafetyMode

@Serializable(with = FNFListingResponseSerializer::class)
public class FNFListingResponse public constructor(
        public val fnfList: List<FNFListing?>?
) : DashboardOffer() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FNFListingResponse) return false

        if (fnfList != other.fnfList) return false

        return true
    }

    override fun hashCode(): Int {
        return this.fnfList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FNFListingResponse(fnfList=" + this.fnfList + ')'
    }

    public companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> =
                arrayOf<Lazy<KSerializer<*>>>(
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FNFListing.serializer().nullable) }
            )
    }
}
