/*
 * Serializable favourite-account list payload that fills the FavouriteListModel properties, each
 * nullable, including parent identifiers.
 */
package work.space.superapp.data.remote.dto.managefavourite.getfavouritelist

import kotlinx.serialization.Serializable
import shared.FavouriteListModel

@Serializable
data class ManageFavouriteListResponse(
    override val favoriteAccounts: List<ManageFavouriteListItemResponse>?,
    override val parentMsisdn: String?,
    override val parentId: String?
): FavouriteListModel() {

    /**
     * Returns this same instance, so no copy is made.
     */
    override fun toResponse(): ManageFavouriteListResponse = this
}
