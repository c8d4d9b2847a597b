package app.checkout2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import app.checkout.model.PtclConnectionCheckOutData
import androidx.compose.material3.TextField as AppTextField
import androidx.compose.material3.Text
import app.language.LocalizedLabels
import spacing.HeightSpacer as BottomSpacer
import spacing.VerticalSpacer
import app.sync.CheckoutViewModel
import app.theme.ColorTokens

/**
 * Displays the checkout content: shipping address, billing address and the map dialog.
 */
@Composable
fun showCheckout() {

    // koinViewModel returns the CheckoutViewModel held by the current ViewModelStoreOwner, so
    // showMapDialog, which makes the same call, reads the same instance when it is composed under
    // the same owner.
    val viewModel = koinViewModel<CheckoutViewModel>()
    // Koin's inject returns a Lazy, so the labels are resolved only when value is first read,
    // which here happens in the call to showBillingAddress.
    val localizedLabels = inject<LocalizedLabels>(LocalizedLabels::class.java)
    // The checkout data is collected only while the lifecycle is at least STARTED, and each new
    // emission recomposes this screen with the latest value.
    val ptclCheckOutData = viewModel.landlineConnectDataState.collectAsStateWithLifecycle().value
    // The remembered flag survives recompositions; the shipping row sets it to true and the
    // sheet's dismissal sets it back to false.
    var showMapDialog = remember { mutableStateOf(false) }

    // With Unit as the key, the effect starts once when showCheckout enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        // Loading runs in its own IO scope, not bound to this effect
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadCachedCheckoutData()
        }
    }

    Column {
        // The location button passes true through onAddressClick, which is the only place the map
        // flag is raised.
        showShippingAddress(
            onAddressClick = {
                showMapDialog.value = it
            },
            ptclCheckOutData = ptclCheckOutData
        )

        VerticalSpacer(15)
        // The labels are passed already resolved, while the other composables inject their own
        // copy.
        showBillingAddress(localizedLabels.value, ptclCheckOutData, viewModel)

        BottomSpacer(height = 12)

        // showMapDialog stays in composition even while the flag is false, so its remembered
        // camera and sheet state last between openings.
        showMapDialog(showMapDialog.value) {
            showMapDialog.value = it
        }
    }
}

/**
 * Shows shipping address details and allows opening the map dialog.
 */
@Composable
fun showShippingAddress(
    onAddressClick: (Boolean) -> Unit,
    ptclCheckOutData: PtclConnectionCheckOutData
) {

    // Each call resolves the labels through Koin by itself rather than taking them as a parameter.
    val localizedLabels = inject<LocalizedLabels>(LocalizedLabels::class.java)

    // SpaceBetween keeps the two labels on the left and the location button on the right, and
    // Bottom lines the button up with the lower label.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.sdp)
        ) {
            Text(
                text = localizedLabels.value.getLabel("CHECKOUT_SCREEN_lbl_address"),
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.ssp),
            )
            Text(
                text = localizedLabels.value.getLabel("CHECKOUT_SCREEN_lbl_connection_address"),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The button never sets the flag itself; it reports true to the caller, which owns the
        // state.
        FloatingActionButton(
            onClick = { onAddressClick(true) },
            modifier = Modifier.size(30.sdp),
            containerColor = Color.White,
        ) {
            Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
        }
    }
    VerticalSpacer(13)
    // Because the field is disabled and onValueChange ignores input, it only displays data; a
    // stepTitle of A and a stepNumber of 3 are shown as "A," on one line and "3" on the next.
    AppTextField(
        value = "${ptclCheckOutData.stepTitle},\n${ptclCheckOutData.stepNumber}", // Display the selected location address
        onValueChange = {},
        modifier = Modifier
            .height(84.sdp)
            .fillMaxWidth()
            .border(1.dp, ColorTokens.Border, RoundedCornerShape(8.sdp)),
        enabled = false,
        colors = TextFieldDefaults.colors(disabledContainerColor = ColorTokens.FieldBackground),
    )
}



/**
 * Shows the billing label and a checkbox whose checked state comes from sameBillingAddress; any
 * change would go to setPaymentEnabled, but since enabled is false the user cannot toggle it.
 */
@Composable
fun showBillingAddress(
    translations: LocalizedLabels,
    ptclCheckOutData: PtclConnectionCheckOutData,
    viewModel: CheckoutViewModel
) {
    Text(
        text = translations.getLabel("CHECKOUT_SCREEN_lbl_billing_address"),
        style = MaterialTheme.typography.bodyMedium,
    )

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The value comes straight from the collected data, so the box changes only when
        // landlineConnectDataState emits, and the remembered callback is rebuilt when the data
        // object changes.
        var state = ptclCheckOutData.sameBillingAddress
        // Checkbox
        Checkbox(
            checked = state,
            onCheckedChange = remember(
                viewModel, ptclCheckOutData
            ) {
                { checked: Boolean -> viewModel.setPaymentEnabled(checked) }
            },
            modifier = Modifier,
            enabled = false,
            colors = CheckboxDefaults.colors(
                checkedColor = ColorTokens.Primary
            )
        )


        Text(
            text = translations.getLabel("CHECKOUT_SCREEN_lbl_same_as_above"),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}




/**
 * Opens a full-height bottom sheet with a map centred on the device location if one is known, or
 * else on the stored checkout coordinates, or on fixed fallback values when those do not parse.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showMapDialog(
    showDialog: Boolean,
    onCloseClick: (Boolean) -> Unit
) {
    val viewModel = koinViewModel<CheckoutViewModel>()
    val localizedLabels = inject<LocalizedLabels>(LocalizedLabels::class.java)
    // The collected value is cast to a nullable LatLng; null means no current location, and the
    // stored coordinates are used instead.
    val currentLocation = viewModel.currentLocationRef.collectAsStateWithLifecycle().value as LatLng?
    val ptclCheckOutData = viewModel.landlineConnectDataState.collectAsStateWithLifecycle().value
    // These fallback coordinates are used only when the stored latitude or longitude cannot be
    // parsed as a Double.
    val defaultLat = 33.71172854238254
    val defaultLng = 73.0571431679515

    // For example, a latitude of "33.5" gives 33.5, while "n/a" gives null and falls back to
    // defaultLat; each coordinate falls back on its own.
    val latitude = ptclCheckOutData.latitude.toDoubleOrNull() ?: defaultLat
    val longitude = ptclCheckOutData.longitude.toDoubleOrNull() ?: defaultLng



    // Keyed on the coordinates, so the location follows later changes to the checkout data.
    val location = remember(latitude, longitude) { mutableStateOf(LatLng(latitude, longitude)) }

    // currentLocation wins over the stored location when it is non-null, and zoom is 15. The
    // camera moves again only when either of them changes.
    val cameraPositionState = rememberCameraPositionState {
        // This block only sets the starting position when the state is first created; later moves
        // come from the effect below.
        position = CameraPosition.fromLatLngZoom(currentLocation ?: location.value, 15f)
    }
    LaunchedEffect(currentLocation, location.value) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(currentLocation ?: location.value, 15f)
    }
    // Setting skipPartiallyExpanded to true makes the sheet open straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // The sheet is composed only while showDialog is true, and sheetState and cameraPositionState
    // stay remembered outside it.
    if (showDialog) {
        // A swipe down or a tap outside reports false to the caller, which clears the flag;
        // statusBarsPadding keeps the sheet below the status bar.
        ModalBottomSheet(
            onDismissRequest = { onCloseClick(false) },
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.White,
            dragHandle = null,
        ) {
            // The map takes up the whole sheet and follows cameraPositionState, so the effect
            // above moves it without recreating the map.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState
            )
        }
    }
}


/**
 * Shows a date dialog; OK passes the picked date and then calls onDismiss, while Cancel and
 * dismissing outside the dialog only call onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDatePicker(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
    dateRange: Long,
    minDate: Long = 0L,
    maxDate: Long,
) {
    val localizedLabels = inject<LocalizedLabels>(LocalizedLabels::class.java)
    // Without a preset date, the day after minDate is preselected
    val dateRangePicker = rememberDatePickerState(
        initialSelectedDateMillis = if (dateRange != 0L) dateRange else 86400000 + minDate,
        selectableDates = RangeFilter(maxDate, minDate)
    )

    // Reading selectedDateMillis here recomposes the dialog on each pick; with nothing selected
    // the value is 0, so onDateSelected never receives null from this call.
    val state = dateRangePicker.selectedDateMillis ?: 0L

    // onDateSelected is called before onDismiss, so the caller gets the date before it hides the
    // dialog.
    DatePickerDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = {
                onDateSelected(state)
                onDismiss()
            }) {
                Text(
                    text = stringResource(android.R.string.ok),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(
                    text = stringResource(android.R.string.cancel),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        },
    ) {
        // The picker and the confirm button share dateRangePicker, so OK always uses whatever date
        // is currently highlighted.
        DatePicker(state = dateRangePicker)
    }
}
