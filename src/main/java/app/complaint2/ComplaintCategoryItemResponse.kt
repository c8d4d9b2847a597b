/*
 * Holds one complaint category node with a nested subcategory list of the same type, so categories
 * form a tree. ComplaintCategoryItemResponseSerializer builds instances and passes a bit mask of
 * the fields it saw, which the constructor checks first. The companion holds the lazily built list
 * serializer that the serializer reuses for element index 4. Equality, hashing and the text form
 * cover all seven values.
 */
package app.complaint2

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import dto.ComplaintCategoryItemResponseBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import wo.b1_2

@Serializable(with = ComplaintCategoryItemResponseSerializer::class)
class ComplaintCategoryItemResponse(
    seen0: kotlin.Int,
    val code: kotlin.String?,
    val sortOrder: kotlin.String?,
    val id: kotlin.String?,
    val title: kotlin.String?,
    val srType: kotlin.String?,
    val srSubarea: kotlin.String?,
    val subcategory: List<ComplaintCategoryItemResponse?>?
) : ComplaintCategoryItemResponseBase() {
    init {
        // All seven fields must have been present
        if (127 != (seen0 and 127)) {
            // Mask 127 sets bits 1 through 64, one per field in descriptor order. A payload
            // missing srSubarea yields 63, and 63 and 127 is not 127, so the seen mask, the
            // expected mask and the descriptor go to b1_2.h.
            b1_2.h(seen0, 127, ComplaintCategoryItemResponseSerializer.descriptor)
        }
    }

    companion object {
        @JvmField
        val childSerializers: Array<kotlin.Lazy<KSerializer<List<ComplaintCategoryItemResponse?>>>?> =
            run {
                // The factory refers back to this type's own serializer, and lazy defers building
                // the list serializer until value is first read. PUBLICATION lets concurrent first
                // reads each run the factory, with one result kept.
                val subcategorySerializerFactory = { ListSerializer(ComplaintCategoryItemResponseSerializer.nullable) }
                // Only slot 4 is filled, matching the subcategory element index, and the
                // serializer reads that slot with !!.
                arrayOf(
                    null,
                    null,
                    null,
                    null,
                    lazy(LazyThreadSafetyMode.PUBLICATION, subcategorySerializerFactory),
                    null,
                    null
                )
            }
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ComplaintCategoryItemResponse) return false
        if (this.code != other.code) return false
        if (this.sortOrder != other.sortOrder) return false
        if (this.id != other.id) return false
        if (this.title != other.title) return false
        if (this.subcategory != other.subcategory) return false
        if (this.srType != other.srType) return false
        if (this.srSubarea != other.srSubarea) return false
        return true
    }

    /**
     * Folds each field in descriptor order as 31 * hash plus the field's hash, with null counting
     * as 0, so all-null fields give 0.
     */
    override fun hashCode(): kotlin.Int {
        var result: kotlin.Int = 0
        var hash =
            31 * result + (this.code?.hashCode() ?: 0)
        hash = 31 * hash + (this.sortOrder?.hashCode() ?: 0)
        hash = 31 * hash + (this.id?.hashCode() ?: 0)
        hash = 31 * hash + (this.title?.hashCode() ?: 0)
        hash = 31 * hash + (this.subcategory?.hashCode() ?: 0)
        hash = 31 * hash + (this.srType?.hashCode() ?: 0)
        hash = 31 * hash + (this.srSubarea?.hashCode() ?: 0)
        result = hash
        return result
    }

    override fun toString(): kotlin.String {
        return "ComplaintCategoryItemResponse(" +
            "code=" + this.code + ", " +
            "sortOrder=" + this.sortOrder + ", " +
            "id=" + this.id + ", " +
            "title=" + this.title + ", " +
            "subcategory=" + this.subcategory + ", " +
            "srType=" + this.srType + ", " +
            "srSubarea=" + this.srSubarea + ")"
    }
}
