/*
 * Asks the view model to fetch the current location for the activity. If that throws, city falls
 * back to a fixed default name.
 */
package rewards

import android.app.Activity
import app.model.RewardsViewModel

class ClientSetupLambda(
    private val viewModel: RewardsViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        try {
            viewModel.fetchCurrentLocation(activity)
        } catch (e: Exception) {
            e.message
            viewModel.city = "Karachi"
        }
    }
}
