/*
 * Decodes one JSON object with sortOrder, categoryName and categoryId keys into a
 * CategorySortOrder.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.CategorySortOrder

/**
 * Every field is nullable without a default, so explicit JSON nulls decode to null.
 */
@Serializable
data class CategorySortOrderResponseItem(
    @SerialName("sortOrder")
    override val sortOrder: String?,
    @SerialName("categoryName")
    override val categoryName: String?,
    @SerialName("categoryId")
    override val categoryId: String?
): CategorySortOrder()
