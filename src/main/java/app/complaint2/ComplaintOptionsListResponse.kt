/*
 * Wraps the complaint options payload, a single nullable list of category items, each of which may
 * be null. ComplaintOptionsListResponseSerializer builds it with a seen mask that the constructor
 * checks. The serializer also reuses the lazy list serializer kept in the companion at slot 0.
 */
package app.complaint2

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import dto.ComplaintOptionsListResponseBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import wo.b1_2

@Serializable(with = ComplaintOptionsListResponseSerializer::class)
public class ComplaintOptionsListResponse(
    seen0: kotlin.Int,
    val complaintsListing: List<ComplaintCategoryItemResponse?>?
) : ComplaintOptionsListResponseBase() {
    init {
        // The single field must have been present
        if (1 != (seen0 and 1)) {
            // Only bit 1 is tracked. A payload without complaintsListing gives mask 0, and 0 and 1
            // is 0, so b1_2.h is called.
            b1_2.h(seen0, 1, ComplaintOptionsListResponseSerializer.descriptor)
        }
    }

    companion object {
        @JvmField
        val childSerializers: Array<kotlin.Lazy<KSerializer<List<ComplaintCategoryItemResponse?>>>> =
            run {
                val listingSerializerFactory = { ListSerializer(ComplaintCategoryItemResponseSerializer.nullable) }
                arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, listingSerializerFactory))
            }
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ComplaintOptionsListResponse) return false
        if (this.complaintsListing != other.complaintsListing) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // A null list hashes to 0, while an empty list hashes to 1 under the List hashCode
        // contract.
        return this.complaintsListing?.hashCode() ?: 0
    }

    override fun toString(): kotlin.String {
        return "ComplaintOptionsListResponse(" +
            "complaintsListing=" + this.complaintsListing + ")"
    }
}
