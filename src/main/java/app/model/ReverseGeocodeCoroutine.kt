/*
 * Looks up the locality of a Location synchronously through AppUtils.getLocality2, keeps it as the
 * view model's city, then asks updateCity for that city's deals; that request runs only while
 * canRefresh holds.
 */
package app.model

import android.content.Context
import android.location.Location
import app.util2.AppUtils

class ReverseGeocodeCoroutine(
    private val context: Context,
    private val location: Location,
    private val viewModel: RewardsViewModel
) {
    operator fun invoke() {
        val latitude = location.latitude
        val longitude = location.longitude
        
        val cityName = AppUtils.getLocality2(context, latitude, longitude)
        
        viewModel.city = cityName
        viewModel.updateCity(viewModel.city)
    }
}
