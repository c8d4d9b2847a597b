/*
 * Holds coverage-map screen state as StateFlows: the device location and its address, the selected
 * filter (category and city), that category's cities and the loaded stations. requestLocation
 * reads the current location, reverse-geocodes it into addressState and, when a locality is found,
 * picks the matching city from areas and passes it to updateFilter. updateFilter stores the
 * filter, rebuilds areas from region for the filter's category, puts the matched city id in
 * searchState, then either launches SearchLoader or clears stations. The location-based city match
 * only finds something if areas is already populated.
 */
package app.coverage3

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import app.navhost.NavHostState
import app.remote2.AppSession
import app.theme.ColorTokens
import app.util2.AppUtils
import app.biometric3.ApiHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import coveragemap.response.CityResponse
import coveragemap.response.CoverageCityResponse
import coveragemodel.CoverageCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class FuelViewModel : ViewModel() {

    val navHost: NavHostState by inject(NavHostState::class.java)

    val apiHelper: ApiHelper by inject(ApiHelper::class.java)

    /**
     * Starts true; requestLocation sets it to true when a location permission is missing.
     */
    val locationLoading = MutableStateFlow(true)

    val selectedLatLng = MutableStateFlow<LatLng?>(null)

    val addressState = MutableStateFlow<String?>(null)

    val isBusy = MutableStateFlow(false)

    init {
        // Created and discarded; nothing keeps a reference to it.
        MutableStateFlow<Any?>(null)
    }

    /**
     * Locality from the last location lookup; an empty value skips the city match.
     */
    var regionName = ""


    val stationsState = MutableStateFlow<List<CoverageCategory?>?>(null)
    val stations = stationsState.asStateFlow()

    val regionState = MutableStateFlow<CoverageCityResponse?>(null)
    val region = regionState.asStateFlow()

    val areaState = MutableStateFlow<List<CityResponse?>?>(null)
    val areas = areaState.asStateFlow()

    /**
     * The initial category comes from AppSession.subscriberType, compared case-insensitively:
     * "broadband" gives "broad", "bridavex" gives "bridavex", and anything else gives "flash". The
     * other two constructor arguments start null.
     */
    private val filterState = MutableStateFlow(
        CoverageMap(
            when {
                AppSession.subscriberType.equals("broadband", ignoreCase = true) -> "broad"
                AppSession.subscriberType.equals("bridavex", ignoreCase = true) -> "bridavex"
                else -> "flash"
            }, null, null
        )
    )
    val filter = filterState.asStateFlow()

    private val searchState = MutableStateFlow("")

    val searchQuery = searchState.asStateFlow()

    /**
     * Must be assigned before requestLocation runs, otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    @SuppressLint("MissingPermission")
    fun requestLocation(context: android.content.Context) {
        val hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both fine and coarse permissions must be granted. If either is missing, the method only
        // sets locationLoading and returns without requesting a location.
        if (hasFine != PackageManager.PERMISSION_GRANTED || hasCoarse != PackageManager.PERMISSION_GRANTED) {
            while (true) {
                val current = locationLoading.value
                val updated = true
                if (locationLoading.compareAndSet(current, updated)) break
            }
            return
        }
        val cancellationTokenSource = CancellationTokenSource()
        // Makes a one-shot high-accuracy request. The success listener runs on the main thread, so
        // the geocoding and the filter update below run there too.
        fusedLocationClient
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) locationResultListener@{ location ->
                if (location == null) return@locationResultListener
                // Geocodes the received location and retries if addressState changed meanwhile.
                while (true) {
                        val oldAddress = addressState.value
                        val address = AppUtils.reverseGeocodeAddress(
                            context, LatLng(location.latitude, location.longitude)
                        )
                        if (addressState.compareAndSet(oldAddress, address)) break
                    }
                    regionName = AppUtils.getLocality2(context, location.latitude, location.longitude)
                    if (regionName != "") {
                        val currentFilter = filter.value
                        val cities = areas.value
                        // Matches the locality to a city in areas by case-insensitive name. If
                        // areas is null or no name matches, matchedCity is null and the copied
                        // filter's selected city becomes null.
                        val matchedCity = cities?.firstOrNull { it?.city?.let { city ->
                            city.equals(regionName, ignoreCase = true)
                        } == true }
                        updateFilter(currentFilter.copy(selectedCity = matchedCity))
                    }
                }
    }

    companion object {

        /**
         * Maps a tariff name to an accent colour, case-insensitively. BRIDAVEX, Charji and Blaze
         * give primaryAccent, Flash gives secondaryAccent, and Broad or any unknown name gives
         * neutralAccent.
         */
        fun parseTariff(name: String): Color = when {
            name.equals("BRIDAVEX", ignoreCase = true) -> ColorTokens.primaryAccent
            name.equals("Flash", ignoreCase = true) -> ColorTokens.secondaryAccent
            name.equals("Broad", ignoreCase = true) -> ColorTokens.neutralAccent
            name.equals("Charji", ignoreCase = true) -> ColorTokens.primaryAccent
            name.equals("Blaze", ignoreCase = true) -> ColorTokens.primaryAccent
            else -> ColorTokens.neutralAccent
        }
    }

    fun updateFilter(value: CoverageMap) {
        while (true) {
            val oldFilter = filterState.value
            val newFilter = value
            if (filterState.compareAndSet(oldFilter, newFilter)) break
        }
        // Rebuilds areas from the region entry whose keyForCategory matches the new filter's
        // category, ignoring case. The result is null if region is unset or no entry matches.
        while (true) {
            val oldAreas = areaState.value
            val newAreas = region.value?.list?.find {
                it.keyForCategory?.equals(filter.value.category, ignoreCase = true) == true
            }?.coverageCities
            if (areaState.compareAndSet(oldAreas, newAreas)) break
        }
        // Finds the selected city in the freshly rebuilt areas. With no selected city the name
        // compared is "", so nothing matches and the id falls back to "". For example, a city
        // whose id is "42" sets searchState to "42".
        val matchedCity = areas.value?.find {
            it?.city.equals(filter.value.selectedCity?.city ?: "", ignoreCase = true)
        }
        val cityId = matchedCity?.id ?: ""
        searchState.value = cityId
        val query = searchQuery.value
        // A non-empty city id starts SearchLoader in a new CoroutineScope on Dispatchers.IO.
        // Otherwise stations is set to an empty list.
        if (query.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch(block = SearchLoader(this, query))
        } else while (true) {
            val oldStations = stationsState.value
            if (stationsState.compareAndSet(oldStations, emptyList())) break
        }
    }
}
