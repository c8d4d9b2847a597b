/*
 * Holds the store locator screen's state in flows: stores, the cities derived from them, the
 * user's location, two network toggles and a search query. Creating the model starts one load on
 * the IO dispatcher, and every result it emits replaces the store list and rebuilds the cities. A
 * shared counter in SessionClock tracks open requests, so the loading indicator hides only once
 * the last of them completes. fetchCurrentLocation first clears the location, then either requests
 * a fix from fusedLocationClient or raises the permission prompt, so that client must be assigned
 * before it is called.
 */
package store.locator

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.SessionClock
import app.biometric3.ApiHelper
import app.forms.hideLoading
import app.forms.showLoading
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.result.ApiResult
import app.session5.EmptyModel
import di.lazyInject
import app.language.LocalizedLabels
import work.space.superapp.data.remote.dto.storelocator.StoreItemResponse as Store
import work.space.superapp.data.remote.dto.storelocator.StoreLocatorResponse
import app.storelocator.StoreLocatorLoader
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreLocatorViewModel : ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * fetchCurrentLocation would do.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    val isFirstNetworkSelected = MutableStateFlow(true)
    val isSecondNetworkSelected = MutableStateFlow(true)
    private val _userLocation = MutableStateFlow<LatLng?>(null)
    /**
     * This exposes the same mutable flow as the private field, so code outside the model can also
     * write the location.
     */
    val userLocation: MutableStateFlow<LatLng?> = _userLocation
    val showPermissionPrompt = MutableStateFlow(true)
    val searchQuery = MutableStateFlow("")
    private val apiHelper: ApiHelper by lazyInject(ApiHelper::class.java)
    private val _stores = MutableStateFlow<List<Store>>(emptyList())
    val stores: StateFlow<List<Store>> = _stores.asStateFlow()
    private val _cities = MutableStateFlow<List<String>>(emptyList())
    val cities: StateFlow<List<String>> = _cities.asStateFlow()
    internal val labels: LocalizedLabels by lazyInject(LocalizedLabels::class.java)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The loader gets the producer scope and emits its results into it, and the flow ends
            // once load returns.
            channelFlow { StoreLocatorLoader(apiHelper, EmptyModel(), Environment2()).load(this) }
                .onStart {
                    // Remember when the request started; see TimeoutCheckLambda.
                    SessionClock.lastTime = System.currentTimeMillis()
                    // The counter lets overlapping requests share one loading indicator.
                    SessionClock.count++
                    showLoading()
                }
                .onCompletion {
                    // The request is over, answered or cancelled with the screen.
                    SessionClock.count--
                    if (SessionClock.count <= 0) {
                        // Clamping at zero stops an extra decrement from leaving the count
                        // negative.
                        SessionClock.count = 0
                        hideLoading()
                    }
                }
                .collect { result ->
                    // The answer (or, when the call fails, the cached one) replaces the stores.
                    val answer = ((result as ApiResult<*>).response as WrappedResponse<*>).data as StoreLocatorResponse?
                    answer?.let { updateStores(it.notificationList) }
                }
        }
    }

    /**
     * This runs during construction after the init block, so labels is read immediately; the map
     * tab comes before the list tab.
     */
    val tabTitles: ArrayList<String> = arrayListOf(
        labels.getLabel("STORE_LOCATOR_SCREEN_lbl_map"),
        labels.getLabel("STORE_LOCATOR_SCREEN_lbl_list"),
    )

    /**
     * Matching is by substring and is case-sensitive. For example, with ["Cairo"] a store in "Cai"
     * is skipped, but one in "cairo" is added. An empty list gives no cities.
     */
    private fun updateStores(stores: List<Store>) {
        _stores.update { stores }
        // Collect the store cities, skipping any already covered by an added entry.
        val cities = ArrayList<String>()
        for (store in stores) {
            if (cities.isEmpty()) {
                // The first store always seeds the list, and a null city becomes "".
                cities.add(store.city ?: "")
                continue
            }
            var found = false
            for (city in cities) {
                // A null city after the first store always counts as found, because every string
                // contains "".
                if (city.contains(store.city ?: "", false)) {
                    found = true
                }
            }
            if (!found) {
                cities.add(store.city ?: "")
            }
        }
        _cities.update { cities }
    }

    fun fetchCurrentLocation(context: Context) {
        // The location is cleared first so observers never show a stale fix; it stays null when
        // permission is denied or no fix comes back.
        _userLocation.update { null }
        // Both the fine and the coarse permission must be granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // The token source is created here and never cancelled.
            fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
                .addOnSuccessListener { location ->
                    if (location != null) {
                        _userLocation.update { LatLng(location.latitude, location.longitude) }
                    }
                }
            // Returning here keeps the prompt from being raised once the request has been sent.
            return
        }
        // This is reached when either permission is missing.
        showPermissionPrompt.update { true }
    }
}
