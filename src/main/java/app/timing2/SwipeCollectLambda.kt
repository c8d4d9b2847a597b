/*
 * Builds an UpdateProfileModel from six parent fields and sends it through the account
 * repository's updateProfile flow. It stamps SessionClock and shows the loader at start, then
 * hands each result to DashboardActionHandler.
 */
package app.timing2

import app.dashboard.DashboardActionHandler
import kotlinx.coroutines.flow.onStart
import profile.update.UpdateProfileModel

class SwipeCollectLambda(
    private val parent: FilterViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The arguments are positional, so their order must match the model's constructor.
        val model = UpdateProfileModel(
            parent.name,
            parent.loginId,
            parent.mobile,
            parent.sessionId,
            parent.token,
            parent.emailAddress
        )

        val flow = parent.accountRepository.value

        flow.updateProfile(model).onStart(
            ForegroundMarkLambda()
        ).collect(DashboardActionHandler(parent, 7))
    }
}
