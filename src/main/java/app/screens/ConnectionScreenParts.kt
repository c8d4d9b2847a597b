package app.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import app.account.ui.ShopTopBar
import app.sync.CheckoutViewModel
import app.ui.screens2.ConfigInitializer
import app.util4.AppHelpers
import components.AppButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.Translations
import org.koin.java.KoinJavaComponent.inject

// renderConnectionScreen's parts (the fixed-line connection screen, ConnectionScreen.kt), which it calls and no file
// declares, written from its calls: the shop's bar with the cart count, the address the check is made for (the
// device's, found once location is allowed, or typed) and the "check availability" button, which runs the first
// commit's ConfigInitializer (its navigation to finding_availability_screen, not registered yet, fails and NavHostState
// logs it; the screen stays); and the permission dialog's confirm.

@Composable
fun ConnectionTopBar(viewModel: CheckoutViewModel, cartCount: Int?, title: String) =
    ShopTopBar(title, viewModel, cartCount)

@Composable
fun CheckAvailabilityBar(
    label: String,
    scope: CoroutineScope,
    viewModel: CheckoutViewModel,
    enabled: Boolean,
    isGpsEnabled: MutableState<Boolean>
) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(AppHelpers.scaledDp(17)).testTag("checkAvailability"),
        text = label,
        onClick = { scope.launch { ConfigInitializer(lazyOf(viewModel))(this) } },
        enabled = enabled
    ) { Text(label) }
}

@Composable
fun ConnectionContent(viewModel: CheckoutViewModel, padding: PaddingValues) {
    val labels by inject<Translations>(Translations::class.java)
    val address = viewModel.address.observeAsState("")
    Column(Modifier.padding(padding).padding(horizontal = AppHelpers.scaledDp(17))) {
        OutlinedTextField(
            value = address.value,
            onValueChange = { viewModel.address.value = it },
            modifier = Modifier.fillMaxWidth().testTag("connectionAddress"),
            label = { Text(labels.getString("SHOP_SCREEN_lbl_enter_address")) }
        )
    }
}

/** The permission dialog's confirm: the device's address when location is allowed, else the system's request. */
fun requestLocationAccess(
    locationManager: LocationManager,
    context: Context,
    viewModel: CheckoutViewModel,
    launcher: ActivityResultLauncher<String>
) {
    viewModel.showLocationPermissionState.value = false
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        viewModel.locateAddress(context, locationManager)
    } else {
        launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
