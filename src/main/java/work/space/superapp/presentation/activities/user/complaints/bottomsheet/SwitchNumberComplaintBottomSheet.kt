package work.space.superapp.presentation.activities.user.complaints.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.complaints3.ComplaintViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import layout.LayoutHelpers
import org.koin.java.KoinJavaComponent
import sheetactions.DismissAction
import sheetactions.SheetToggleAction
import sheetcontent.InitialSheetVisibility

/**
 * Stand-in for be/UiHelpers.kt ComplaintSheet (not built; its body sheetcontent.SheetContent is declared in no file).
 * The complaint number switcher's sheet host, whose content is this file's SwitchNumberComplaintBottomSheetKt$$
 * ExternalSyntheticLambda4 (the sheet's body, shared.SwitchNumberComplaintLambdas). No built file holds the host: its
 * compiled twin is be/UiHelpers.kt ComplaintSheet (not built), whose steps it follows: the saved sheet flag, the list
 * state kept outside the sheet, the view model's onShowSheet toggle, and the sheet while the flag is up.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ComplaintOptionsBottomSheet(viewModel: ComplaintViewModel) {
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(true)
    val showSheet = rememberSaveable(init = InitialSheetVisibility(18)) as MutableState<Any?>
    val listState = rememberLazyListState(0)
    val labels = remember { KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java) }
    viewModel.onShowSheet = remember(coroutineScope, showSheet, sheetState) { SheetToggleAction(coroutineScope, sheetState, showSheet, 6) }
    if (showSheet.value as Boolean) {
        val content = remember(viewModel, sheetState, showSheet, listState, coroutineScope) {
            `SwitchNumberComplaintBottomSheetKt$$ExternalSyntheticLambda4`(sheetState, showSheet, viewModel, labels, listState, coroutineScope)
        }
        ModalBottomSheet(
            remember(showSheet) { DismissAction(showSheet, 8) }, LayoutHelpers.insetsPadding(Modifier).fillMaxWidth(), sheetState,
            shape = RectangleShape, containerColor = ColorTokens.background, content = content as @Composable ColumnScope.() -> Unit,
        )
    }
}
