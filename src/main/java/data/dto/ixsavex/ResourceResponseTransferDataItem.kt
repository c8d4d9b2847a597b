/*
 * Holds five nullable string fields; its serializer writes them all and rejects input missing any
 * key.
 */
package data.dto.ixsavex

import kotlinx.serialization.Serializable

@Serializable(with = ResourceResponseTransferDataItemSerializer::class)
data class ResourceResponseTransferDataItem(val unit : kotlin.String?, val value : kotlin.String?, val key : kotlin.String?, val label : kotlin.String?, val sortOrder : kotlin.String?)
