/*
 * Holds a serializable member-management reply: an offer, member counts kept as strings, a list
 * that may contain null entries, a view value and remaining attempts, all nullable.
 */
package work.space.superapp.data.remote.dto.ixvezo.response.member

import kotlinx.serialization.Serializable
import o.makeSnapshot
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem

/**
 * Every property overrides one declared by makeSnapshot, so this class fills that type's values
 * straight from the decoded fields.
 */
@Serializable
data class ManageMemberResponse(
    override val offer: OfferInnerResponseItem?,
    override val totalMembers: String?,
    override val engagedMembers: String?,
    override val membersList: List<MembersListResponse?>?,
    override val view: String?,
    override val remainingAttempts: String?,
) : makeSnapshot()
