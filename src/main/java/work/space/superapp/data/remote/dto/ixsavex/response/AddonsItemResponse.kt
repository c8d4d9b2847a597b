/*
 * Serializable response holding one add-on category: its name, its translated name and its list of
 * add-ons.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.Serializable
import o.AddonsItemBase

/**
 * Every field may be null, and so may the list and each entry in it.
 */
@Serializable
data class AddonsItemResponse(
    override val categoryName: String?,
    override val addOnsList: List<AddonListItemResponse?>?,
    override val categoryTranslation: String?,
) : AddonsItemBase()
