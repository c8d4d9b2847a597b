/*
 * Serializable resource entry with nullable string fields; withSortOrder yields a changed copy
 * rather than mutating the item.
 */
package ixsavex.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class ResourceResponseItem(
    val unit: String?,
    val value: String?,
    val key: String?,
    val label: String?,
    val sortOrder: String?
) : BaseDetailItem(){
    /**
     * Same result as copy(sortOrder = sortOrder); the receiver itself stays unchanged.
     */
    fun withSortOrder(sortOrder: String?): ResourceResponseItem {
        return ResourceResponseItem(
            unit = unit,
            value = value,
            key = key,
            label = label,
            sortOrder = sortOrder
        )
    }
}
