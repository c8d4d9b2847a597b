/*
 * Shows a full-height bottom sheet with a map where the user picks a delivery location, backed by
 * a view model resolved from Koin. On each composition the view model gets a fused location client
 * and a location request, and it receives a camera-moving lambda that it can call with new
 * coordinates. A local followUserLocation flag stays false until the map first loads, so the map's
 * load callback does the first camera placement and only later positions go through the lambda.
 * When the view model's shouldRequestPermission flow is true, a permission dialog appears, and it
 * either requests the location directly or opens the system location settings. The caller owns the
 * sheet's visibility through showSheet and onVisibilityChange.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.ixvivan

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import ir.kaaveh.sdpcompose.sdp
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import shared.DuplicateSimViewModel
import shared.LocationPermissionDialog
import work.space.superapp.R
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.runInBackground
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.customClickable
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.presentation.widgets.navigation.common.requestLocationSettings
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.startPadding

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IxviVanMap(showSheet: Boolean, onVisibilityChange: (Boolean) -> Unit) {
    val ixviVanViewModel: DuplicateSimViewModel = koinViewModel()
    // KoinJavaComponent.inject returns a Lazy, so the Translations instance is resolved the first
    // time translations.value is read in the sheet content.
    val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)
    val context = LocalContext.current

    // ---------------- LOCATION LOGIC ----------------

    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // These calls are in the composable body rather than in an effect, so they run again on every
    // recomposition, not just once when the screen opens.
    ixviVanViewModel.setFusedLocationClient(
        LocationServices.getFusedLocationProviderClient(context)
    )

    ixviVanViewModel.requestUserLocation(context)

    // ---------------- MAP LOGIC ----------------

    val defaultLocation = LatLng(33.71167, 73.05746)

    // remember keeps the flag across recompositions; it goes back to false only if IxviVanMap
    // leaves the composition and is composed again.
    val followUserLocation = remember { mutableStateOf(false) }

    // The initializer runs only when the state is first created, and followUserLocation is still
    // false then, so the camera keeps the library's default position until onMapLoaded moves it.
    val cameraPositionState = rememberCameraPositionState {
        if (followUserLocation.value) {
            position =
                CameraPosition.fromLatLngZoom(
                    ixviVanViewModel.currentLocation.value ?: defaultLocation,
                    16f
                )
        }
    }

    // Keyed on cameraPositionState, so the same lambda instance is kept across recompositions; it
    // does nothing until onMapLoaded has set followUserLocation to true.
    val moveCameraToLatLng =
        remember(cameraPositionState) {
            { latLng: LatLng ->
                if (followUserLocation.value) {
                    // move applies the update at once with no animation, and zoom is fixed at 16
                    // like the other camera updates here.
                    cameraPositionState.move(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.fromLatLngZoom(latLng, 16f)
                        )
                    )
                }
            }
        }

    // Any LatLng the view model passes to this callback recenters the map, but only after the map
    // has loaded.
    ixviVanViewModel.setUpdateLocationOnMap(moveCameraToLatLng)

    // ---------------- SHEET STATE ----------------

    val ixviVanSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // ---------------- LOCATION SETTINGS RESULT ----------------

    val locationSettingsLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // Only RESULT_OK from the settings resolution, meaning location was turned on,
            // triggers a new location request; a cancelled dialog leaves the state unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                runInBackground({
                    ixviVanViewModel.requestUserLocation(context)
                })
            }
        }

    // collectAsState subscribes to the flow, so the dialog appears and disappears as the view
    // model flips the value.
    if (ixviVanViewModel.shouldRequestPermission.collectAsState().value) {

        LocationPermissionDialog(
            true,
            onConfirmation = {

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // With the GPS provider already on, the location can be requested directly
                    // without the settings round trip.
                    ixviVanViewModel.requestUserLocation(context)
                } else {
                    // The intent-sender callback starts locationSettingsLauncher, so the user's
                    // answer comes back to the result block above.
                    requestLocationSettings(
                        context,
                        { intentSender ->
                            locationSettingsLauncher.launch(intentSender)
                        }
                    ) {
                        // The trailing lambda only logs; when it is called is decided inside
                        // requestLocationSettings.
                        logE("yesss", "yexxxgps")
                    }
                }

            }
        )
    }

    // ---------------- BOTTOM SHEET ----------------

    if (showSheet) {

        // Composed only while showSheet is true; dismissing the sheet just reports false to the
        // caller, which must then pass showSheet = false to remove it.
        ModalBottomSheet(
            onDismissRequest = { onVisibilityChange(false) },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 80.sdp),
            sheetState = ixviVanSheetState,
            shape = RectangleShape,
            containerColor = Color.White
        ) {

            // Stacks the close row, the heading and the map area from top to bottom.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 10.sdp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The cross icon closes the sheet the same way as a dismiss gesture, by
                    // reporting false through onVisibilityChange.
                    Image(
                        painter = painterResource(id = R.drawable.cross_icon),
                        contentDescription = "cross",
                        modifier = Modifier
                            .size(30.sdp)
                            .clickable {
                                onVisibilityChange(false)
                            },
                        contentScale = ContentScale.FillBounds
                    )
                }

                // The heading text is looked up by key in the injected Translations.
                CustomText(
                    body = translations.value.getString("PLACE_ORDER_SCREEN_lbl_choose_your_delivery_location"),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.fillMaxWidth()
                )

                CustomSpacer(height = 14)

                // Holds both the map box and the continue button, so the button is drawn over the
                // map area instead of below it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // MAP
                    Box(
                        modifier = Modifier
                            .padding(bottom = startPadding())
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {

                        // A tap on the map passes the tapped LatLng to updateLocation. onMapLoaded
                        // centers the camera on the current location, or on defaultLocation when
                        // that is null, and only if following has not started yet; after that it
                        // sets the flag, which switches camera updates over to moveCameraToLatLng.
                        GoogleMap(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 5.sdp),
                            cameraPositionState = cameraPositionState,
                            onMapClick = {
                                ixviVanViewModel.updateLocation(context, it)
                            },
                            onMapLoaded = {

                                if (!followUserLocation.value) {

                                    cameraPositionState.move(
                                        CameraUpdateFactory.newCameraPosition(
                                            CameraPosition.fromLatLngZoom(
                                                ixviVanViewModel.currentLocation.value
                                                    ?: defaultLocation,
                                                16f
                                            )
                                        )
                                    )
                                }

                                followUserLocation.value = true
                            }
                        ) {

                            // Collected inside the map content so the marker recomposes whenever
                            // the view model publishes a new location.
                            val location = ixviVanViewModel.currentLocation.collectAsState().value

                            // A new MarkerState is created on each recomposition, placing the
                            // marker at the latest location; a null location puts it at 0.0, 0.0
                            // instead of at defaultLocation.
                            Marker(
                                state = MarkerState(
                                    position = LatLng(
                                        location?.latitude
                                            ?: 0.0,
                                        location?.longitude
                                            ?: 0.0
                                    )
                                )
                            )
                        }

                        // SEARCH BAR
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = startPadding(),
                                    top = 20.sdp,
                                    end = startPadding()
                                )
                                .align(Alignment.TopCenter),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Aligned TopCenter inside the map box, so the search field floats
                            // over the top of the map.
                            PlaceSearchIxviVan()
                        }

                        // MY LOCATION BUTTON
                        Row(
                            modifier = Modifier
                                .padding(top = 180.sdp, end = 18.sdp)
                                .align(Alignment.CenterEnd),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The my-location icon makes the same requestUserLocation call that
                            // runs on composition, without the permission dialog or GPS check.
                            Image(
                                painter = painterResource(id = R.drawable.my_loc),
                                contentDescription = "my_loc",
                                modifier = Modifier
                                    .size(51.sdp)
                                    .customClickable { ixviVanViewModel.requestUserLocation(context) }
                            )
                        }
                    }

                    // CONTINUE BUTTON
                    CustomButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterEnd)
                            .padding(
                                start = 27.sdp,
                                top = 260.sdp,
                                end = 27.sdp
                            ),
                        trans = "COMMON_SCREEN_btn_continue",
                        onClick = {
                            ixviVanViewModel.searchPlaces(ixviVanViewModel.searchText.value)
                            onVisibilityChange(false)
                        }
                    ) {
                        // The button draws its own translated label from the same key that is
                        // passed as trans. Its click first calls searchPlaces with the current
                        // searchText value, then closes the sheet through
                        // onVisibilityChange(false).
                        CustomText(
                            translations.value.getString("COMMON_SCREEN_btn_continue"),
                            MaterialTheme.typography.headlineSmall,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}
