package app.feature.help

import app.contactinfo.FormStateHolder
import app.contactinfo.ProfileUpdateHandler
import app.core4.CoreBase
import app.forms.SnackbarMessages
import app.search.SearchController
import dto.login.verification.CnicVerificationResponse
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen
import search.SubmitReasonTask
import state.MutableState
import tasks.TaskRunner

/**
 * The identity question's Confirm (LoginVerification.loginVerificationScreen): RewardTask's mode 20, moved whole, as
 * that file's other modes stay out of the build (README "Files not in the build"). Its result callback
 * `ReasonResultCallback(viewModel, launchMode, 1)` is ProfileUpdateHandler kind 1.
 */
class IdentityConfirmAction(
    val third: MutableState<*>,
    val first: FormStateHolder,
    val second: OtpDataForDetailsScreen,
    val fourth: CoreBase
) : () -> Unit {

    override fun invoke() {
                val selectedReason = third as MutableState<*>
                val viewModel = first as FormStateHolder
                val launchMode = second as OtpDataForDetailsScreen
                val cnicVerificationModel = fourth as CoreBase?
                if ((selectedReason.value as Number).toInt() == -1) {
                    // An index of -1 means no option is chosen, so nothing is submitted.
                    SnackbarMessages.show("Select one option", 0L, 253)
                } else {
                    // The reason stays "" when the response has no options or the chosen entry is
                    // null. fourth must be a CnicVerificationResponse on this path.
                    var reason = ""
                    val options = (cnicVerificationModel as CnicVerificationResponse).answer
                    if (options != null) {
                        val option = options.get((selectedReason.value as Number).toInt()) as String?
                        if (option != null) {
                            reason = option
                        }
                    }
                    val searchController = (viewModel.`sessionManager$delegate` as Lazy<*>).value as SearchController
                    val resultCallback = ProfileUpdateHandler(viewModel, launchMode, 1)
                    TaskRunner.run(null, SubmitReasonTask(searchController, reason, resultCallback, null))
                }
    }
}
