package store.locator

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.analytics4.SessionClock
import app.config.AppConfig
import app.di.DependencyInjector
import app.forms.ScreenStateKt
import app.forms.SnackbarMessages
import app.language.LocalizedLabels
import app.storelocator.Store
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
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreLocatorViewModel : ViewModel() {
    lateinit var fusedLocationClient: FusedLocationProviderClient

    val isFirstNetworkSelected = MutableStateFlow(true)
    val isSecondNetworkSelected = MutableStateFlow(true)
    private val _userLocation = MutableStateFlow<LatLng?>(null)
    val userLocation: MutableStateFlow<LatLng?> = _userLocation
    val showPermissionPrompt = MutableStateFlow(true)
    val searchQuery = MutableStateFlow("")
    private val appConfig: AppConfig by DependencyInjector.inject(AppConfig::class.java)
    private val storeLocatorLoader: StoreLocatorLoader by DependencyInjector.inject(StoreLocatorLoader::class.java)
    private val _stores = MutableStateFlow<List<Store>>(emptyList())
    val stores: StateFlow<List<Store>> = _stores.asStateFlow()
    private val _cities = MutableStateFlow<List<String>>(emptyList())
    val cities: StateFlow<List<String>> = _cities.asStateFlow()
    private val labels: LocalizedLabels by DependencyInjector.inject(LocalizedLabels::class.java)

    init {
        CoroutineScope(Dispatchers.IO).launch {
            storeLocatorLoader.load()
                .onStart {
                    // Remember when the request started; see TimeoutCheckLambda.
                    SessionClock.lastTickMillis = System.currentTimeMillis()
                    // Counts every load start; TimeoutCheckLambda sets this back to 0.
                    SessionClock.tickCount++
                    ScreenStateKt.showLoading()
                }
                .collect { stores -> updateStores(stores) }
        }
    }

    /**
     * Index 0 is the map tab and index 1 is the list tab.
     */
    val tabTitles: ArrayList<String> = arrayListOf(
        labels.getLabel("STORE_LOCATOR_SCREEN_lbl_map"),
        labels.getLabel("STORE_LOCATOR_SCREEN_lbl_list"),
    )

    private fun updateStores(stores: List<Store>) {
        _stores.update { stores }
        // Collect the store cities, skipping any already covered by an added entry.
        val cities = ArrayList<String>()
        for (store in stores) {
            // The first store is always added, even with a null city; an empty list gives no
            // cities.
            if (cities.isEmpty()) {
                cities.add(store.city ?: "")
                continue
            }
            var found = false
            for (city in cities) {
                // Case-sensitive substring test against earlier entries, so results depend on
                // order: with "Lahore Cantt" already listed, "Lahore" is skipped, but not the
                // other way round. A null city becomes "", which every entry contains.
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
        // Cleared first, so the location stays null if the fix fails or returns no location.
        _userLocation.update { null }
        // Both fine and coarse permission are required; otherwise only the prompt flag is set.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // fusedLocationClient must be assigned before this call, since it is lateinit.
            fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
                .addOnSuccessListener { location ->
                    if (location != null) {
                        _userLocation.update { LatLng(location.latitude, location.longitude) }
                    }
                }
            return
        }
        showPermissionPrompt.update { true }
    }

    fun toggleNetworkFilter(first: Boolean) {
        if (first) {
            isFirstNetworkSelected.update { !it }
        } else {
            isSecondNetworkSelected.update { !it }
        }
        // These checks see the toggled values; with both filters off, no snackbar is shown.
        if (isFirstNetworkSelected.value && isSecondNetworkSelected.value) {
            SnackbarMessages.show(labels.getLabel("STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex_and_ptcl"))
            return
        }
        if (isFirstNetworkSelected.value) {
            SnackbarMessages.show(labels.getLabel("STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex"))
            return
        }
        if (isSecondNetworkSelected.value) {
            SnackbarMessages.show(labels.getLabel("STORE_LOCATOR_SCREEN_lbl_showing_data_for_ptcl"))
        }
    }
}
