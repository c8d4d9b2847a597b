/*
 * Runs the start-up work for the reward main screen. It records a screen view, loads vouchers,
 * starts the share request job for prepaid users, then launches the loyalty points range fetch.
 * The finally block always sets the loaded flag, so a failure still ends the loading state.
 */
package rewards

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import app.model.RewardsViewModel
import app.spinwheel.ShareRequest
import spinwheel.ShareRequestJob
import app.loyalty.RangeRepository
import kotlin.jvm.internal.Ref

class RewardMainScreenLambda(
    private val viewModel: RewardsViewModel,
    private val shareRequest: ShareRequest,
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val isScreenLoaded: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            AnalyticsTracker.instance.trackScreenView("Reward Main Screen")
            viewModel.loadVouchers()
            if (AppUtils.isPrepaid()) {
                // The fresh BooleanRef starts false and is shared only with the job launched
                // below.
                val shouldForceItemUiUpdate = Ref.BooleanRef()
                // launch does not wait for the job, so the rest of this method keeps running while
                // the job runs.
                scope.launch(block = ShareRequestJob(shareRequest, shouldForceItemUiUpdate, null))
                shareRequest.navigator = ActivityNavigator(activity, 0)
            }
            val repository = viewModel.voucherRepository
            val onFetched = LoyaltyPointsFetch(viewModel, 8)
            // The repository is read from the view model after loadVouchers returns.
            // LoyaltyPointsFetch with argument 8 is the callback handed to RangeRepository.
            CoroutineLauncher.launchBlocking(null, RangeRepository(false, repository, onFetched, null))
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stays cancelled instead of
            // being logged as a failure.
            if (e is CancellationException) throw e
            // Other exceptions are logged; the finally block still marks the screen loaded.
            Log.e("RewardMainScreen", "Reward screen loading failed", e)
        } finally {
            isScreenLoaded.value = true
        }
    }
}
