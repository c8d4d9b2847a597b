package rewards

import android.app.Activity
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import analytics.AnalyticsHelper
import app.model.RewardsViewModel
import loyalty.LoyaltyViewModel
import menu.MenuConfigData
import menu.MenuItemData
import org.koin.androidx.compose.koinViewModel
import storelocator.LocationSettingsSheet
import storelocator.StoreLocatorContent
import storelocator.StoreLocatorViewModel

@Composable
fun storeLocatorScreen() {
    val loyaltyViewModel: LoyaltyViewModel = koinViewModel()
    val viewModel: RewardsViewModel = koinViewModel()
    val storeLocatorViewModel: StoreLocatorViewModel = koinViewModel()
    val showLocationSheet = remember { mutableStateOf(false) }
    val locationRequested = remember { mutableStateOf(false) }
    val locationEnabled = remember { mutableStateOf(false) }
    val permissionDenied = remember { mutableStateOf(false) }
    // The hosting context must be an Activity itself. A wrapped context throws ClassCastException
    // on this cast.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    val locationState = storeLocatorViewModel.locationState
    val locationManager = remember {
        // The string "location" is the location system service name. The safe cast leaves null if
        // that service is unavailable.
        activity.getSystemService("location") as? LocationManager
    }
    // Details of the "rewards" entry of the menu configuration, if present
    val rewardsMenuDetails = (loyaltyViewModel.menuConfigProvider.value.menuConfig as MenuConfigData?)
        ?.items
        ?.firstOrNull { (it as MenuItemData?)?.key == "rewards" }
        ?.let { (it as MenuItemData).details }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissionDenied.value = permissions.isEmpty() || permissions.values.any { !it }
        if (!permissionDenied.value) {
            viewModel.onLocationPermissionGranted(activity)
        }
    }
    // The constant key makes this run once each time the screen enters composition, the same as
    // Unit.
    LaunchedEffect(false) { AnalyticsHelper.logMenuVisit(activity, rewardsMenuDetails) }
    // This is re-read only when the activity instance changes.
    LaunchedEffect(activity) { locationEnabled.value = viewModel.isLocationEnabled(activity) }
    // locationRequested only becomes true after loadStores returns, so anything keyed on it sees
    // the stores request already started.
    LaunchedEffect(Unit) {
        storeLocatorViewModel.loadStores(viewModel, scope, activity)
        locationRequested.value = true
    }
    // The effect is keyed on both flags, so it reruns when either changes. A pending request is
    // dropped while location is disabled.
    LaunchedEffect(locationRequested.value, locationEnabled.value) {
        if (locationRequested.value && !locationEnabled.value) {
            locationRequested.value = false
        }
    }
    Scaffold(topBar = { }, containerColor = Color.White) { padding ->
        StoreLocatorContent(
            padding,
            viewModel,
            locationManager,
            activity,
            permissionLauncher,
            storeLocatorViewModel,
            locationState,
            locationRequested,
            locationEnabled,
            permissionDenied,
            showLocationSheet
        )
    }
    if (showLocationSheet.value) {
        LocationSettingsSheet(
            { selection ->
                storeLocatorViewModel.onLocationSelected(selection)
                // The sheet closes only after the selection has been passed to the view model.
                showLocationSheet.value = false
            },
            { showLocationSheet.value = false },
            showLocationSheet.value,
            locationState.value
        )
    }
}
