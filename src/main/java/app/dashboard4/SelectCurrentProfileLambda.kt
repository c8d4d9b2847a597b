/*
 * Turns debug mode off and passes the banner entry whose msisdn matches the primary one to the
 * item-selected callback with true. It then initializes the view model even when no entry matches
 * or the banner is null.
 */
package app.dashboard4

import appstate.AppUtils
import app.home.HomeViewModel2
import app.remote2.AppSession

class SelectCurrentProfileLambda(private val viewModel: HomeViewModel2) {
    suspend operator fun invoke() {
        AppUtils.isDebugMode = false
        val existingName = viewModel.banner.value?.firstOrNull { it.msisdn == AppSession.primaryMsisdn }
        if (existingName != null) {
            existingName.toString()
            viewModel.onItemSelectedCallback.invoke(existingName, true)
        }
        viewModel.initialize()
    }
}
