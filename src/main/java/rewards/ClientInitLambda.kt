/*
 * Creates the fused location client for the view model, then raises the readiness flag. The flag
 * is set true whether creation succeeds or throws, so an exception does not leave it false.
 */
package rewards

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.LocationServices
import app.model.RewardsViewModel

class ClientInitLambda(
    private val viewModel: RewardsViewModel,
    private val activity: Activity,
    private val isClientReady: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            viewModel.locationClient = LocationServices.getFusedLocationProviderClient(activity)
            isClientReady.value = true
        } catch (e: Exception) {
            e.message
            isClientReady.value = true
        }
    }
}
