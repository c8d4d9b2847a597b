/*
 * Holds one decoded store record and supplies the properties that StoreItem declares.
 */
package work.space.superapp.data.remote.dto.storelocator

import kotlinx.serialization.Serializable
import model.StoreItem

/**
 * No property has a default, so each key must be present when decoded; only timing rejects null.
 */
@Serializable
data class StoreItemResponse(
    override val address:String?,
    override val contactNumbers:List<String>?,
    override val city: String?,
    override val timing: List<TimeResponse>,
    override val latitude: String?,
    override val longitude: String?,
    override val storeName: String?,
    override val id: String?,
    override val type: String?
): StoreItem()
