package app.config

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens2.ComposeScreens as Injector
import app.subscription.VasListingViewModel
import app.ui.actions.BiometricSheetContent
import ixsavex.response.OfferInnerResponseItem
import org.koin.compose.koinInject

/**
 * Route speed_bolton_detail_screen (NavScreensA 24 names `ComposeScreens.boltonDetailScreen`, which no file declares,
 * nor any file the screen around it): written after the first commit. It shows the offer that
 * PaymentController.selectBillItem put into VasListingViewModel.subscriptionInfo (a bolt-on, or the VAS a category
 * link such as `agriculture` names), and its subscribe button opens the first commit's confirmation sheet
 * (BiometricSheetContent: mode 0 the VAS charge, 1 the bolt-on), whose Yes subscribes it (DismissSheetAction); the
 * answer (VasListingViewModel.detailState) is shown.
 */
@Composable
fun ComposeScreens.boltonDetailScreen() {
    val viewModel = koinInject<VasListingViewModel>()
    val navigator = koinInject<NavHostState>()
    val strings = remember { Injector.inject(LocalizedLabels::class.java) }
    val offer = viewModel.subscriptionInfo as OfferInnerResponseItem?
    val sheet = remember { mutableStateOf(false) }
    DisposableEffect(viewModel) {
        viewModel.onAction = { sheet.value = it == true }
        viewModel.onBoltOnAction = { sheet.value = it == true }
        onDispose { viewModel.onAction = null; viewModel.onBoltOnAction = null }
    }
    Column {
        showTopBar(title = viewModel.selectedTitleCode, onBackButtonClick = { navigator.popBackStackTo() })
        Column(Modifier.padding(16.dp).fillMaxWidth()) {
            Text(offer?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            Text(offer?.details.orEmpty(), modifier = Modifier.padding(vertical = 8.dp))
            Text("Rs. " + offer?.price.orEmpty())
            viewModel.detailState.value?.let { Text(it.respDes, modifier = Modifier.padding(vertical = 8.dp).testTag("vasResult")) }
            Button(onClick = { sheet.value = true }, enabled = offer != null, modifier = Modifier.padding(top = 16.dp).testTag("vasSubscribe")) {
                Text(strings.value.getLabel("COMMON_SCREEN_btn_subscribe"))
            }
        }
    }
    if (sheet.value) {
        ModalBottomSheet(onDismissRequest = { sheet.value = false }) {
            BiometricSheetContent(viewModel, strings, { sheet.value = false }, if (offer?.service == "bolton") 1 else 0)(this, currentComposer, 0)
        }
    }
}
