package app.screens

import android.content.Context
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import localization.Translations
import permissions.LocationPermissionDialog
import app.shop.ShopViewModel
import app.shop.packages.ConnectionPackagesResponse
import theme.AppColors
import com.google.android.gms.location.LocationServices
import org.koin.java.KoinJavaComponent.inject

// The fixed-line connection screen (ptcl_connection_screen), moved whole out of ScreenHelpersKt.kt (not built),
// where it was renderConnectionScreen; its permission dialog's import is mended to the app's (permissions package).

@Composable
fun renderConnectionScreen() {
    val viewModel = inject<ShopViewModel>(ShopViewModel::class.java)
    val stringFormatterHolder = inject<Translations>(Translations::class.java)
    val title = stringFormatterHolder.value.getString("SHOP_CONNECTION_SCREEN_lbl_ptcl_connection")
    val buttonLabel = stringFormatterHolder.value.getString("SHOP_CONNECTION_SCREEN_btn_check_availability")
    val showLocationDialog = viewModel.value.showLocationDialog.collectAsState().value

    val context = LocalContext.current
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val scope = rememberCoroutineScope()
    val address = viewModel.value.address.observeAsState()
    // The GPS state is sampled once on first composition. Later changes arrive only through the
    // permission result callback.
    val isGpsEnabled = remember { mutableStateOf(locationManager.isProviderEnabled("gps")) }
    viewModel.value.locationClient = LocationServices.getFusedLocationProviderClient(context)
    // This is null until packages are loaded or when the response has no package list.
    val packageCount = (viewModel.value.packages.value as ConnectionPackagesResponse?)?.packages?.size
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.value.onLocationPermissionResult(context, granted, isGpsEnabled)
    }
    LaunchedEffect(Unit) {
    }
    if (showLocationDialog) {
        LocationPermissionDialog(false, onConfirm = {
            requestLocationAccess(locationManager, context, viewModel.value, permissionLauncher)
        })
    }
    // Both halves require a non-blank address and differ only in the GPS flag, so the result
    // depends on the address alone.
    val canCheckAvailability = isGpsEnabled.value && !address.value.isNullOrBlank()
            || !isGpsEnabled.value && !address.value.isNullOrBlank()
    Scaffold(
        topBar = { ConnectionTopBar(viewModel.value, packageCount, title) },
        bottomBar = { CheckAvailabilityBar(buttonLabel, scope, viewModel.value, canCheckAvailability, isGpsEnabled) },
        containerColor = AppColors.Background,
    ) { padding ->
        ConnectionContent(viewModel.value, padding)
    }
}
