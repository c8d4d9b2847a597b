package app.coverage2

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResult
import com.google.android.gms.maps.model.LatLng
import app.coverage3.FuelViewModel
import app.coverage3.LocationUpdater
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

/**
 * Mode 0: result of the location settings prompt; on success the selected position is
 * cleared and [LocationCheckLambda] runs.
 * Other modes: a received location fix is stored in [FuelViewModel.selectedLatLng],
 * [FuelViewModel.isBusy] is set and [LocationUpdater] runs.
 */
internal class LocationResultListener(
    private val viewModel: FuelViewModel,
    private val context: Context,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects an ActivityResult; any other type throws ClassCastException.
                val activityResult = p1 as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Cleared before LocationCheckLambda runs, so the check starts with no
                    // selected position.
                    viewModel.selectedLatLng.update { null }
                    // Blocks the calling thread until the lambda finishes.
                    runBlocking { LocationCheckLambda(viewModel, context)() }
                }
            }
            else -> {
                val location = p1 as Location?
                location?.getLatitude()
                location?.getLongitude()
                // A null fix leaves all state unchanged.
                location?.let {
                    viewModel.selectedLatLng.update { _ -> LatLng(it.getLatitude(), it.getLongitude()) }
                    // Setting isBusy shows the linked provider card in MapContent.
                    viewModel.isBusy.update { true }
                    runBlocking { LocationUpdater(viewModel, context, it)() }
                }
            }
        }
    }
}
