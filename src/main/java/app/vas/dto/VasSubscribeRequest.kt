/*
 * Serializable subscription payload of vasId, two ecare names and an identifier, all required and
 * non-null.
 */
package app.vas.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.vas.request.VasSubscribeRequest")
data class VasSubscribeRequest(
    val vasId: String,
    val ecareNameUr: String,
    val ecareNameEn: String,
    val identifier: String
) {
    companion object
}
