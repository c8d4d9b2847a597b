package app.screens

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.topup.TopUpViewModel
import kotlinx.coroutines.launch
import localization.Translations
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import theme.AppColors

// The top-up sheet host (the VAS details screen's scaffold content composes it, HtmlCallback 26/27): the first
// commit's renderBottomSheet, moved here whole out of ScreenHelpersKt.kt (not built).

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderBottomSheet(
    onClick: (String) -> Unit,
    hideBottom: () -> Unit,
) {
    val stringFormatter = inject<Translations>(Translations::class.java)
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val topUpViewModel: TopUpViewModel = koinViewModel()
    // rememberSaveable keeps the sheet open across configuration changes.
    val showSheet = rememberSaveable { mutableStateOf(false) }
    // Showing sets the flag before animating, because the sheet must already be composed for
    // show() to act on it. Hiding animates out before the flag removes it.
    topUpViewModel.onSheetRequest = { show: Boolean ->
        scope.launch {
            if (show) {
                showSheet.value = true
                sheetState.show()
            } else {
                sheetState.hide()
                showSheet.value = false
            }
        }
    }
    if (showSheet.value) {
        // A user dismissal notifies the view model first, then animates out and removes the sheet.
        ModalBottomSheet(
            onDismissRequest = {
                topUpViewModel.onSheetDismissed()
                scope.launch {
                    sheetState.hide()
                    showSheet.value = false
                }
            },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.Background,
            dragHandle = null,
        ) {
            TopUpSheetContent(topUpViewModel, stringFormatter.value, hideBottom)
        }
    }
}
