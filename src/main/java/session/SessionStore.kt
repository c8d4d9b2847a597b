package session

import app.dto.manageprofile.ManageUserNumberRequest
import app.dto.manageprofile.UserNumberListRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/** The manage-profiles request (AccountRepository.startSwipeFlow): the linked numbers in their new order, with their pin flags. */
class SessionStore(val numberList: List<UserNumberListRequest>?) : BaseRequestModel() {
    override fun toRequestModel(): Any = ManageUserNumberRequest(numberList)
}
