/*
 * Shows the coverage screen: a row of network filters, a map of station markers, a linked-provider
 * card, a my-location button and an offer card, all read from shared FuelViewModel flows.
 * LocationRoute starts station loading once and wraps MapContent in a Scaffold. While
 * locationLoading is true, MapContent asks for location permissions and, once they are granted,
 * calls requestCurrentLocation. A settings-prompt result goes to LocationResultListener in mode 0,
 * which clears selectedLatLng and runs LocationCheckLambda again.
 */
package app.coverage2

import app.forms.clickableNoRipple
import spacing.VerticalSpacer
import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coverage3.FuelViewModel
import app.language.LocalizedLabels
import di.lazyInject
import app.ui.screens.StateUpdater
import app.theme.ColorTokens
import app.forms.ConfirmSheet
import app.util4.AppHelpers
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.telmetec.R
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point of the location / coverage screen. Starts the station loading once via
 * [LocationViewModelLaunch] and shows [MapContent] inside a [Scaffold] with a top bar.
 */
@Composable
fun LocationRoute() {
    // The top bar and MapContent get this same instance, so both read the same filter and loading
    // state.
    val viewModel = koinViewModel<FuelViewModel>()
    val localizedLabels by lazyInject(LocalizedLabels::class)

    // The key is Unit, so this runs once each time LocationRoute enters composition, not on every
    // recomposition. LocationViewModelLaunch starts its own IO scope, so leaving this effect does
    // not cancel the loading it started.
    LaunchedEffect(Unit) {
        LocationViewModelLaunch(viewModel).launch()
    }

    Scaffold(
        topBar = { CoverageTopBar(viewModel, localizedLabels) },
        containerColor = Color.White,
    ) { paddingValues ->
        MapContent(Modifier.padding(paddingValues), viewModel)
    }
}

/**
 * Map + station list for a single coverage selection.
 */
@Composable
fun MapContent(modifier: Modifier, viewModel: FuelViewModel) {
    val context = LocalContext.current
    val locationServices =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // This is reassigned on every recomposition from the current context, so the view model always
    // holds a client before this composable makes any location call.
    viewModel.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    // ── Local Compose state ────────────────────────────────────────────────
    val currentOrOverrideLatLng = remember {
        mutableStateOf(LatLng(33.6844, 73.0479)) // Islamabad fallback
    }
    // The initializer runs only when the state is first created. Later changes to
    // currentOrOverrideLatLng do not move the camera, which starts at the fallback point at zoom
    // 12.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(currentOrOverrideLatLng.value, 12f)
    }

    val localizedLabels by lazyInject(LocalizedLabels::class)

    val stateAddress = viewModel.addressState.collectAsState().value
    val allStations = viewModel.stations.collectAsState().value
    // This becomes true in onMapLoaded and is handed to StationMarkers together with the camera
    // state.
    val selectedNetwork = remember { mutableStateOf(false) }
    val isLoading = viewModel.locationLoading.collectAsStateWithLifecycle().value
    val filteredStations = viewModel.areas.collectAsStateWithLifecycle().value
    val filter = viewModel.filter.collectAsStateWithLifecycle().value

    // Activity launcher for GPS enable prompt
    val locationPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        LocationResultListener(viewModel, context, 0),
    )

    // locationLoading decides whether RequestLocationPermission is in composition. Each time it
    // goes from false to true, the permission request runs again.
    if (viewModel.locationLoading.collectAsState().value) {
        RequestLocationPermission(onPermissionGranted = {
            requestCurrentLocation(locationServices, viewModel, context, locationPickerLauncher)
        })
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpacer(height = 16)
        val listState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .background(Color.White)
                .padding(start = AppHelpers.sdpToDp(12), end = AppHelpers.sdpToDp(5)),
            horizontalArrangement = Arrangement.spacedBy(AppHelpers.sdpToDp(15)),
        ) {
            networkFilterItems(isLoading, filter, viewModel, listState, localizedLabels)
        }
        VerticalSpacer(height = 16)
        Box {
            // ── Map ─────────────────────────────────────────────────────
            GoogleMap(
                modifier = Modifier.fillMaxSize().padding(top = AppHelpers.sdpToDp(5)),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(isMyLocationEnabled = true),
                uiSettings = MapUiSettings(zoomControlsEnabled = false),
                onMapLoaded = { selectedNetwork.value = true },
            ) {
                StationMarkers(allStations, cameraPositionState, selectedNetwork, viewModel, filter)
            }
            // ── Linked provider card + my-location button ───────────────
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppHelpers.sdpToDp(17), vertical = AppHelpers.sdpToDp(17))
                    .align(Alignment.BottomCenter),
            ) {
                Row(modifier = Modifier.weight(1f)) {
                    // The card is shown only while isBusy is true. LocationResultListener sets
                    // isBusy on a location fix, and onClose clears it.
                    if (viewModel.isBusy.collectAsState().value) {
                        val providerName = filter.category
                        // Provider codes map to their logo; Blaze keeps the default one.
                        val iconRes = when {
                            // equals with ignoreCase = true, so "bridavex" and "BRIDAVEX_4G" both match
                            // the first branch.
                            providerName.equals("BRIDAVEX", true) || providerName.equals("BRIDAVEX_4G", true) ->
                                R.drawable.bridavex_login_linked
                            // The match is on the whole value, ignoring case. "flash_fiber" lands
                            // here, but "Flash Fiber" with a space matches no branch and gets
                            // no_image.
                            providerName.equals("Flash", true) || providerName.equals("FLASH_FIBER", true) ->
                                R.drawable.flash_icon
                            providerName.equals("Broad", true) || providerName.equals("BROADBAND", true) ->
                                R.drawable.ptcl_login_linked
                            // Only the exact word "Charji", in any case, reaches this logo.
                            providerName.equals("Charji", true) -> R.drawable.charji_logo
                            providerName.equals("Blaze", true) -> R.drawable.bridavex_login_linked
                            else -> R.drawable.no_image
                        }
                        // A null categoryName is passed to getLabel as an empty key.
                        val title = localizedLabels.getLabel(filter.categoryName ?: "")
                        // A null address is shown as an empty message.
                        LinkedProviderDialog(
                            title = title,
                            iconRes = iconRes,
                            message = stateAddress ?: "",
                            onClose = { viewModel.isBusy.value = false },
                        )
                    }
                }
                // The my-location button is shown whatever isBusy holds. Tapping it calls
                // moveToCurrentLocation without a ripple.
                Image(
                    painter = painterResource(R.drawable.my_loc),
                    contentDescription = "my_loc",
                    modifier = Modifier
                        .size(AppHelpers.sdpToDp(51))
                        .clickableNoRipple { moveToCurrentLocation(viewModel, context) },
                )
            }
            // ── Offer / station list card ─────────────────────────────
            if (!filteredStations.isNullOrEmpty()) {
                // This card is composed only when areas is neither null nor empty.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppHelpers.sdpToDp(17), vertical = AppHelpers.sdpToDp(17)),
                ) {
                    // Picking an entry copies the current filter and changes only selectedCity, so
                    // the category is kept. The second callback argument is ignored. With no city
                    // selected, the label is empty.
                    OfferSubscribedCard(
                        filteredStations,
                        { result, _ -> viewModel.updateFilter(filter.copy(selectedCity = result)) },
                        filter.selectedCity?.city ?: "",
                    )
                }
            }
        }
    }
}

/**
 * Requests the location permissions on first composition. When they are denied and
 * [showSettingsDialog] is set, asks the user to allow them from the settings.
 */
@Composable
fun RequestLocationPermission(
    showSettingsDialog: Boolean = true,
    onPermissionDenied: (() -> Unit)? = null,
    onPermissionGranted: () -> Unit,
) {
    // This is not read here. It is only passed on to openLocationSettings from the settings
    // dialog.
    val permissionGranted = lazyInject(StateUpdater::class)
    val showRationale = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Permissions count as granted only if the result map is non-empty and every entry is true.
    // For example, fine denied with coarse granted takes the denied path, and so does an empty
    // map.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        if (results.isNotEmpty() && results.values.all { it }) {
            onPermissionGranted()
        } else {
            // The optional denied callback runs first, then the flag that can show the settings
            // dialog.
            onPermissionDenied?.invoke()
            showRationale.value = true
        }
    }

    // Setting showSettingsDialog to false keeps the dialog hidden even after a denial. Choosing
    // allow opens settings, and any other choice only hides the dialog.
    if (showRationale.value && showSettingsDialog) {
        // ── Permission error dialog ──
        ConfirmSheet(
            "",
            "To Continue please allow location permission from settings",
            { allow -> if (allow) openLocationSettings(context, showRationale, permissionGranted) else showRationale.value = false },
            true,
            true,
        )
    }

    // The constant key launches the request once per entry into composition. Whether it runs again
    // depends on the caller removing and re-adding this composable.
    LaunchedEffect(true) {
        permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
}

/**
 * Card showing the linked provider's logo, title and address, with a close action.
 */
@Composable
fun LinkedProviderDialog(
    title: String,
    iconRes: Int,
    message: String,
    onClose: () -> Unit,
) {
    val localizedLabels by lazyInject(LocalizedLabels::class)

    // The card uses theme tokens for its colour and border. Only the elevation is scaled through
    // sdpToDp.
    Card(
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = AppHelpers.sdpToDp(2)),
        border = BorderStroke(0.3.dp, ColorTokens.cardBorder),
    ) {
        // onClose is passed through unchanged, so the close action in the content runs the
        // caller's handler directly.
        LinkedProviderContent(iconRes, title, message, onClose, localizedLabels)
    }
}
