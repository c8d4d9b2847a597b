package app.coverage2

import app.coverage3.FuelViewModel
import app.coverage3.StationsLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches the station loading of [LocationRoute] on a new IO-dispatched scope.
 *
 * @param viewModel The [FuelViewModel] that holds the current
 *   location/stations state.
 */
internal class LocationViewModelLaunch(private val viewModel: FuelViewModel) {

    /**
     * Starts [StationsLoader] for [viewModel] on `Dispatchers.IO`.
     */
    fun launch() {
        // The scope is created here and not kept or tied to any lifecycle, so loading continues
        // after the screen leaves and is never cancelled from this class.
        CoroutineScope(Dispatchers.IO).launch(block = StationsLoader(viewModel))
    }
}
