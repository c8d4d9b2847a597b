package db0

import app.raldetia.ActionType
import app.raldetia.FamilyMember
import app.raldetia.RaldeTiaViewModel
import ixvezo.member.response.MembersListResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The manage page's load effect (AppUtils.FamilyContent: `db0.p_2(viewModel, null)`, LaunchedEffect keyed on Unit):
 * no file declares it. It asks the view model for the owner's family (ixvezo/manage/members), which fills
 * familyListFlow, the list the page draws.
 */
class p_2(
    private val viewModel: RaldeTiaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkPendingRequest()
    }
}

/**
 * A member row's icons (AppUtils.MemberActions: `db0.m_2(viewModel, member, kind)`): no file declares it. Kinds 2 and 4
 * (edit) open the number entry in edit mode for the member's number (the view model's onThirdAction, as
 * SubmitCallback closes it); kinds 0, 1 and 3 (delete: the owner removing a member, or a member leaving) ask to
 * confirm the removal of the member's number (onOfferConfirm with ActionType.Remove).
 */
class m_2(
    private val viewModel: RaldeTiaViewModel,
    private val member: MembersListResponse,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val number = member.msisdn ?: ""
        when (kind) {
            2, 4 -> viewModel.onThirdAction?.invoke(true, FamilyMember.EditNumber, number)
            else -> viewModel.onOfferConfirm?.invoke(true, number, ActionType.Remove, "")
        }
    }
}

/**
 * "Add more members" (AppUtils.AddMoreMembers: `db0.n_2(viewModel, 0)`): no file declares it. Kind 0 opens the
 * number entry to add a member (onThirdAction with FamilyMember.AddNumber and no number being edited).
 */
class n_2(private val viewModel: RaldeTiaViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onThirdAction?.invoke(true, FamilyMember.AddNumber, "")
        }
    }
}
