package actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import app.subscription.VasListingViewModel
import app.ui.actions.BiometricSheetContent
import ixsavex.response.OfferInnerResponseItem

/**
 * The VAS main screen's scaffold content (VasComposables' ComposableScreenLambda kind 0), written from its one caller,
 * no file holds it: the content list (showVasContent) of the view model and labels inside the scaffold's padding.
 * Kind 3, the VAS details screen's bottom bar (bottombars.BottomBar 12), in no file too: its Subscribe button opens the
 * first commit's confirmation sheet (BiometricSheetContent mode 0), whose Yes subscribes the VAS (DismissSheetAction).
 */
class ComposableScreenLambda(
    private val viewModelLazy: Lazy<*>,
    private val labelsLazy: Lazy<*>,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 3) {
            runtime.compose(composer as Composer) { subscribeBar(viewModelLazy.value as VasListingViewModel) }
            return Unit
        }
        runtime.compose(composer as Composer) {
            Box(Modifier.padding(padding as PaddingValues)) {
                VasMainScreen.showVasContent(
                    viewModelLazy.value as VasListingViewModel, labelsLazy.value as LocalizedLabels, currentComposer, 0
                )
            }
        }
        return Unit
    }

    @Composable
    private fun subscribeBar(viewModel: VasListingViewModel) {
        val strings = remember { ComposeScreens.inject(LocalizedLabels::class.java) }
        val sheet = remember { mutableStateOf(false) }
        DisposableEffect(viewModel) {
            viewModel.onAction = { sheet.value = it == true }
            onDispose { viewModel.onAction = null }
        }
        Button(onClick = { sheet.value = true }, enabled = viewModel.subscriptionInfo is OfferInnerResponseItem,
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("appVasSubscribe")) {
            Text(strings.value.getLabel("COMMON_SCREEN_btn_subscribe"))
        }
        if (sheet.value) {
            ModalBottomSheet(onDismissRequest = { sheet.value = false }) {
                BiometricSheetContent(viewModel, strings, { sheet.value = false }, 0)(this, currentComposer, 0)
            }
        }
    }
}
