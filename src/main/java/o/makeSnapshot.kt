package o

import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.data.remote.dto.ixvezo.response.member.MembersListResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ManageMemberResponse: the fields it overrides. */
abstract class makeSnapshot : BaseEntity() {
    abstract val offer: OfferInnerResponseItem?
    abstract val totalMembers: String?
    abstract val engagedMembers: String?
    abstract val membersList: List<MembersListResponse?>?
    abstract val view: String?
    abstract val remainingAttempts: String?
}
