/*
 * Serializable item for one favourite entry, where every field is nullable and overrides a base
 * class property, and only isPinned and avatar are mutable.
 */
package work.space.superapp.data.remote.dto.managefavourite.getfavouritelist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.SelectionManager

@Serializable
data class ManageFavouriteListItemResponse(
    override val subscriberType: String?,
    @SerialName("nickname")
    override val name: String?,
    override val msisdn: String?,
    override val network: String?,
    override var isPinned: String?,
    override var avatar: String?
) : SelectionManager()
