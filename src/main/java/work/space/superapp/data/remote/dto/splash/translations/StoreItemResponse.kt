/*
 * Describes one store as a kotlinx-serializable record whose properties override those declared by
 * StoreItemBase.
 */
package work.space.superapp.data.remote.dto.splash.translations

import common.StoreItemBase
import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.storelocator.TimeResponse

/**
 * timing is the only non-nullable property, so a JSON null for timing fails decoding, while the
 * other fields accept null.
 */
@Serializable
data class StoreItemResponse(
    override val address: String?,
    override val contactNumbers: List<String>?,
    override val city: String?,
    override val timing: List<TimeResponse>,
    override val latitude: String?,
    override val longitude: String?,
    override val storeName: String?,
    override val id: String?,
    override val type: String?
) : StoreItemBase()
