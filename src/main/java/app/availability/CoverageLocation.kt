package app.availability

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow

/**
 * CheckoutViewModel's localDataStorage as the availability check reads it (CheckAvailabilityScreen: its location's
 * latitude and longitude go to the coverage request): the position the connection is wanted at.
 */
class CoverageLocation(val location: StateFlow<LatLng?>)
