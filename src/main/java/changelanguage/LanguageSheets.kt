/*
 * Composable entry points for the language sheets. Each keeps a remembered coroutine scope and a
 * sheet state that only opens fully, and composes a ModalBottomSheet only while its flag is true.
 * It hands the scope and state to a content builder that hides the sheet from coroutines.
 * showConfirmation also installs a result callback on the shared SettingsViewModel and logs a
 * screen view each time the sheet opens.
 */
@file:JvmName("LanguageSheets")

package changelanguage

import actions.ScreenComposables
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.SettingsViewModel
import app.language.LocalizedLabels
import app.debug.DebugText as StringResolver
import app.screens2.ComposeScreens
import app.dalmera.ui.FlowCollectAction
import app.theme.ColorTokens
import app.analytics4.AnalyticsTracker
import confirmation.ConfirmationComposables
import androidx.compose.foundation.layout.navigationBarsPadding

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun openSheet(
    openBottomSheet: Boolean,
    openBottomSheetEvent: (Boolean) -> Unit,
    onClick: (Boolean) -> Unit,
    hideBottom: () -> Unit
) {
    // These are remembered outside the if, so the scope and sheet state survive while the sheet is
    // closed and content coroutines keep one target. skipPartiallyExpanded means the sheet opens
    // fully.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (openBottomSheet) {
        // Tapping outside or pressing back reports false to the caller, who must clear
        // openBottomSheet for the sheet to leave composition.
        ModalBottomSheet(
            onDismissRequest = {
                openBottomSheetEvent(false)
            },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.sheetContainer,
            dragHandle = null,
            content = ScreenComposables(scope, sheetState, openBottomSheetEvent, hideBottom, onClick),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dismissSheet(
    openBottomSheet: Boolean,
    onDismissRequest: (Boolean) -> Unit,
    onClick: (Boolean) -> Unit
) {
    val labels = ComposeScreens.inject(LocalizedLabels::class.java)
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (openBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                onDismissRequest(false)
            },
            modifier = Modifier.fillMaxWidth(1f).navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.sheetContainer,
            dragHandle = null,
            content = ScreenComposables(
                scope,
                sheetState,
                onDismissRequest,
                onClick,
                labels
            )
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmation(
    openBottomSheet: MutableState<Boolean>,
    openBottomSheetEvent: (Boolean) -> Unit,
) {
    StringResolver.of("${openBottomSheet}")

    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // viewModel() returns the instance owned by the nearest ViewModelStoreOwner, so every
    // composable under that owner gets this same object.
    val viewModel: SettingsViewModel = viewModel()
    // Reassigned on every recomposition, but remember, keyed on scope and sheetState, keeps the
    // same FlowCollectAction until either changes. The Sheet*Suspend blocks call it with false
    // after hiding.
    viewModel.onResultCallback = remember(scope, sheetState) {
        FlowCollectAction(scope, openBottomSheetEvent, sheetState, 3)
    }

    // Reading value here makes this composable recompose when the state flips.
    if (openBottomSheet.value) {
        // Track screen view
        LaunchedEffect(Unit) {
            AnalyticsTracker.trackScreenView("Change Language Confirmation Screen")
        }

        ModalBottomSheet(
            onDismissRequest = {
                openBottomSheetEvent(false)
            },
            modifier = Modifier.fillMaxWidth(1f).navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.sheetContainer,
            dragHandle = null,
            content = ConfirmationComposables(scope, viewModel, sheetState)

        )
    }
}
