/*
 * One member entry of four nullable strings, read and written by MembersListResponseSerializer.
 */
package ixvezo.member.response

import kotlinx.serialization.Serializable

@Serializable(with = MembersListResponseSerializer::class)
data class MembersListResponse(
    val msisdn : String?,
    val owner : String?,
    val status : String?,
    val you : String?
)
