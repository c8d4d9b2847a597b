/*
 * Two module-level state flows drive a full-screen dialog. show() writes both flows, and Content()
 * collects them and renders a BasicAlertDialog around the stored item while the visibility flag is
 * true. onDismissRequest does nothing, so back presses and outside taps leave the dialog open
 * until something else sets overlayVisible to false.
 */
package app.forms

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.model.items.OverLayItemResponse as OverlayItemResponse
import dimens.scaledDp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

val overlayVisible = MutableStateFlow(false)

val overlayEntity = MutableStateFlow<OverlayItemResponse?>(null)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content() {
    val fullScreenOverLayItemEntity = overlayEntity.collectAsState().value
    val showFullScreenOverlay = overlayVisible.collectAsState().value

    if (showFullScreenOverlay) {
        // Keyed on Unit, this effect runs FullOverlayLogLambda once each time the dialog enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit, FullOverlayLogLambda())
        BasicAlertDialog(
            onDismissRequest = {},
            modifier = Modifier.fillMaxSize().padding(horizontal = scaledDp(17)),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // The entity can still be null here, because its flow starts at null and visibility is
            // set independently.
            FullScreenOverlayItem(fullScreenOverLayItemEntity)
        }
    }
}

fun show(fullScreenOverLayItemEntity: OverlayItemResponse) {
    // Visibility is set before the entity, so a collector can briefly see the dialog shown with
    // the previous or null item.
    overlayVisible.update { true }
    overlayEntity.update { fullScreenOverLayItemEntity }
}
