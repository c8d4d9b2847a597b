package app.model

import android.content.Context
import android.location.Geocoder
import android.location.Location
import app.offers2.LocalityListener
import java.util.Locale

class GeocodeLocationCoroutine(
    private val context: Context,
    private val location: Location,
    private val viewModel: RewardsViewModel
) {
    /**
     * Runs the lookup through the listener form of getFromLocation, which delivers the locality to LocalityListener rather
     * than returning it.
     */
    operator fun invoke() {
        val latitude = location.latitude
        val longitude = location.longitude
        
        val listener = LocalityListener(viewModel, 1)
        
        // Uses the device default locale, so locality names follow the user's language.
        val geocoder = Geocoder(context, Locale.getDefault())
        geocoder.getFromLocation(latitude, longitude, 1, listener)
    }
}
