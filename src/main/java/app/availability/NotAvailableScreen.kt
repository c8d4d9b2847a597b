package app.availability

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * not_available_in_your_screen (RouteComposable 18, ScreenUtils.AvailabilityResultScreen, declared in no file): a new
 * layout, as no file holds this screen: the shop bar over the labels the app keeps for it (Translations
 * SHOP_CONNECTION_SCREEN_lbl_service_not_available_inYour_area and its description).
 */
@Composable
fun NotAvailableScreen() {
    val viewModel: CheckoutViewModel = koinViewModel()
    val label: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)
    Column(Modifier.fillMaxWidth()) {
        ConnectionTopBar(label.getLabel("SHOP_CONNECTION_SCREEN_lbl_ptcl_connection"), viewModel, rememberCoroutineScope(), null)
        Text(label.getLabel("SHOP_CONNECTION_SCREEN_lbl_service_not_available_inYour_area"), Modifier.padding(AppHelpers.scaledDp(17)).testTag("notAvailable"))
        Text(label.getLabel("SHOP_CONNECTION_SCREEN_lbl_we_are_working_on_experience_our_coverage"), Modifier.padding(AppHelpers.scaledDp(17)))
    }
}
