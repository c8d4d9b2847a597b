package ixsavex.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

/**
 * Carries the same first three fields as IxsaVexItemResponse but no offer lists.
 */
@Serializable
data class CategorySortOrderResponseItem(
    val sortOrder: String?,
    val categoryName: String?,
    val categoryId: String?
) : BaseDetailItem()
