package app.coverage2

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import app.language.LanguageManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose2.showTopBar
import app.coverage3.CoverageMap
import app.coverage3.FuelViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.ui.screens.StateUpdater
import app.util4.AppHelpers
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.Polygon
import coveragemap.response.CityResponse
import coveragemodel.CoverageCategory

// The coverage map's pieces that LocationRoute/MapContent call and no file of the first commit declares: each does
// the work its call site names, with what that site hands it. (The network chips' and the city list's first-commit
// bodies stand in the unbuilt app/ui/screens2/PredictionItemContent.kt and unnamed/ComposableContentLambda.kt.)

/** The screen's top bar: the "Coverage_Map_Screen_title" label and a back arrow that leaves the map. */
@Composable
fun CoverageTopBar(viewModel: FuelViewModel, labels: LocalizedLabels) {
    showTopBar(title = labels.getLabel("Coverage_Map_Screen_title"), onBackButtonClick = { viewModel.navHost.popBackStackTo() })
}

/**
 * One chip per network of the coverage answer; the chip of the network the filter names is marked, and choosing a
 * chip makes its network the filter's (its cities then come from the same answer).
 */
fun LazyListScope.networkFilterItems(
    isLoading: Boolean,
    filter: CoverageMap,
    viewModel: FuelViewModel,
    listState: LazyListState,
    labels: LocalizedLabels,
) {
    val networks = viewModel.region.value?.list.orEmpty()
    items(networks) { network ->
        val key = network.keyForCategory ?: ""
        val selected = key.equals(filter.category, ignoreCase = true)
        Text(
            text = network.category ?: "",
            color = if (selected) Color.White else ColorTokens.Title,
            modifier = Modifier
                .background(if (selected) FuelViewModel.parseTariff(key) else Color.White, RoundedCornerShape(AppHelpers.sdpToDp(15)))
                .border(AppHelpers.sdpToDp(1), FuelViewModel.parseTariff(key), RoundedCornerShape(AppHelpers.sdpToDp(15)))
                .clickable(enabled = !selected) {
                    viewModel.updateFilter(filter.copy(category = key, selectedCity = null, categoryName = network.category))
                }
                .padding(horizontal = AppHelpers.sdpToDp(12), vertical = AppHelpers.sdpToDp(6)),
        )
    }
}

/** The coverage polygons of the chosen city, in the chosen network's colour; the camera moves to them once the map has loaded. */
@Composable
@GoogleMapComposable
fun StationMarkers(
    allStations: List<CoverageCategory?>?,
    cameraPositionState: CameraPositionState,
    selectedNetwork: MutableState<Boolean>,
    viewModel: FuelViewModel,
    filter: CoverageMap,
) {
    val colour = FuelViewModel.parseTariff(filter.category)
    allStations.orEmpty().filterNotNull().filter { it.size >= 3 }.forEach { outline ->
        Polygon(points = outline, fillColor = colour.copy(alpha = 0.35f), strokeColor = colour, strokeWidth = 2f)
    }
    val first = allStations?.firstOrNull { !it.isNullOrEmpty() }?.first()
    LaunchedEffect(first, selectedNetwork.value) {
        if (first != null && selectedNetwork.value) cameraPositionState.position = CameraPosition.fromLatLngZoom(first, 11f)
    }
}

/** The my-location button: asks for a fresh fix (the permission request runs again while it is missing). */
fun moveToCurrentLocation(viewModel: FuelViewModel, context: Context) {
    viewModel.locationLoading.value = true
    viewModel.requestLocation(context)
}

/**
 * With the permissions granted: asks for the current fix when a location provider is on; otherwise asks the
 * location settings, whose prompt to turn it on returns to [launcher] (LocationResultListener mode 0).
 */
fun requestCurrentLocation(
    locationServices: LocationManager,
    viewModel: FuelViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) {
    viewModel.locationLoading.value = false
    if (locationServices.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationServices.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        viewModel.requestLocation(context)
        return
    }
    val request = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()).build()
    LocationServices.getSettingsClient(context).checkLocationSettings(request)
        .addOnSuccessListener { viewModel.requestLocation(context) }
        .addOnFailureListener { e ->
            if (e is ResolvableApiException) launcher.launch(IntentSenderRequest.Builder(e.resolution).build())
        }
}

/** The permission sheet's "allow": opens the app's settings page, where the location permission is given, and closes the sheet. */
fun openLocationSettings(context: Context, showRationale: MutableState<Boolean>, permissionGranted: Lazy<StateUpdater>) {
    showRationale.value = false
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * The linked provider card's body, as the first commit's CoverageCardContent lays it out (that file stays out: it calls
 * composer members and helpers under names no file declares): the network's logo and a close button, "your current
 * location", the address, the network, and the signal strength.
 */
@Composable
fun LinkedProviderContent(iconRes: Int, title: String, message: String, onClose: () -> Unit, labels: LocalizedLabels) {
    Column(Modifier.padding(AppHelpers.sdpToDp(17)).fillMaxWidth()) {
        Row(Modifier.fillMaxWidth()) {
            Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(AppHelpers.sdpToDp(48)))
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onClose, modifier = Modifier.size(AppHelpers.sdpToDp(17))) {
                Icon(Icons.Default.Close, contentDescription = "Close")
            }
        }
        Text(labels.getLabel("Coverage_Map_Screen_lbl_your_current_location"), color = ColorTokens.Title)
        Text(message, color = ColorTokens.Title, maxLines = 2)
        Text(title, color = ColorTokens.Title)
        Text(labels.getLabel("Coverage_Map_Screen_lbl_signal_strength") + ": " + if (LanguageManager.isFirstLanguage()) "Fair" else "\u0645\u0646\u0635\u0641\u0627\u0646\u06c1", color = ColorTokens.Title)
    }
}

/** The cities of the chosen network; the city the filter holds is marked, and choosing one shows its coverage. */
@Composable
fun OfferSubscribedCard(cities: List<CityResponse?>, onSelect: (CityResponse?, Int) -> Unit, selectedCity: String) {
    Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(AppHelpers.sdpToDp(8)))) {
        cities.forEachIndexed { index, city ->
            val name = city?.city ?: ""
            Text(
                text = name,
                color = if (name.equals(selectedCity, ignoreCase = true)) ColorTokens.primaryAccent else ColorTokens.Title,
                modifier = Modifier.fillMaxWidth().clickable { onSelect(city, index) }
                    .padding(horizontal = AppHelpers.sdpToDp(12), vertical = AppHelpers.sdpToDp(8)),
            )
        }
    }
}
