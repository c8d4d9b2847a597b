/*
 * Serializable response carrying nullable status and type strings that override members of
 * getOffsetForPosition3MmeM6k.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import o.getOffsetForPosition3MmeM6k

@Serializable
data class LatLongResponse(
   override val status: String?,
   override val type: String?
):getOffsetForPosition3MmeM6k()
