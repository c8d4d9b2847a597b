/*
 * Deserializable resource entry that supplies ResourceItem's five properties as nullable strings,
 * including sortOrder, which is kept as text rather than a number.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.Serializable
import model.ResourceItem

@Serializable
data class ResourceResponseItem(
    override val unit: String?,
    override val value: String?,
    override val key: String?,
    override val label: String?,
    override val sortOrder: String?
): ResourceItem()
