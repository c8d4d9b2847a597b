package ixvezo.member.response

import ixsavex.response.OfferInnerResponseItem
import response.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Represents a response that contains information related to IxveZo plan
 */

@Serializable(with = ManageMemberResponseSerializer::class)
data class ManageMemberResponse(
    val offer : OfferInnerResponseItem?,
    val totalMembers : String?,
    val engagedMembers : String?,
    val membersList : List<MembersListResponse>?,
    val view : String?,
    val remainingAttempts : String?
) : BaseResponse()

// Lazily created child serializers by element index; only membersList needs one
val manageMemberChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, lazy(mode = LazyThreadSafetyMode.PUBLICATION, initializer = { ListSerializer(MembersListResponseSerializer) }), null, null)
