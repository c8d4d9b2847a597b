/*
 * Suspend-function form of the location handling in FuelViewModel.requestLocation. It geocodes
 * into addressState, resolves regionName from the given location and, if that is non-empty,
 * selects the matching city from areas through updateFilter.
 */
package app.coverage3

import android.location.Location
import app.util2.AppUtils

internal class LocationUpdater(
    private val ui: FuelViewModel,
    private val context: android.content.Context,
    private val location: Location
) : suspend () -> Unit {

    override suspend fun invoke() {
        while (true) {
            val oldAddress = ui.addressState.value
            // The address is geocoded from selectedLatLng, while the locality below comes from the
            // location passed in.
            val address = AppUtils.reverseGeocodeAddress(
                context, ui.selectedLatLng.value
            )
            if (ui.addressState.compareAndSet(oldAddress, address)) break
        }
        ui.regionName = AppUtils.getLocality2(context, location.latitude, location.longitude)
        if (ui.regionName == "") return
        val currentFilter = ui.filter.value
        val cities = ui.areas.value
        val matchedCity = cities?.firstOrNull {
            it?.city?.let { city ->
                city.equals(ui.regionName, ignoreCase = true)
            } == true
        }
        ui.updateFilter(currentFilter.copy(selectedCity = matchedCity))
    }
}
