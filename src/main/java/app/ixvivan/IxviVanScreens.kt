/*
 * Shows a modal bottom sheet whose visibility the OtpViewModel controls through its
 * onResendSuccess callback. On every composition, ShowIxviVanSheet assigns that callback again, so
 * it always uses the current coroutine scope, sheet state and visibility flag. A saveable Boolean
 * decides whether the sheet is composed. A true value from the view model sets the flag right
 * away, while a false value plays the hide animation before clearing it. The same flag is handed
 * to IxviVanSheetContent, so the sheet's content can also read or change whether it is shown.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package app.ixvivan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telmetec.R
import androidx.activity.compose.BackHandler
import common.ProfileAvatar
import components.AppText
import components.AppTextField
import components.selectedSimState
import data.AppRepository
import dimens.responsiveDp
import dimens.responsiveSp
import kotlinx.coroutines.launch
import language.LanguageState
import app.language.LocalizedLabels
import app.topbar.TopBarItem
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import theme.BorderActive
import theme.BorderInactive
import theme.DividerColor
import theme.EmphasisText
import theme.LabelText
import theme.LinkColor
import theme.SelectedBackground
import theme.SurfaceColor
import spacing.Gap
import util.TextFormatter
import app.sync.OtpData
import app.sync.OtpViewModel
import app.sync.ValidationData
import java.util.Calendar

/**
 * Calling this composable replaces any earlier value of viewModel.onResendSuccess, so the callback
 * stays bound to whichever composition ran most recently.
 */
@Composable
fun ShowIxviVanSheet(viewModel: OtpViewModel, translations: LocalizedLabels) {
    // Coroutines started here are tied to this composition and are cancelled when it leaves.
    val scope = rememberCoroutineScope()
    // Setting skipPartiallyExpanded to false lets the sheet rest at partial height as well as
    // fully expanded.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // rememberSaveable keeps the flag across activity recreation, so a sheet that was open is
    // composed again afterwards.
    val show = rememberSaveable { mutableStateOf(false) }
    // The view model opens and closes this sheet through the callback
    viewModel.onResendSuccess = { visible: Boolean ->
        if (visible) {
            show.value = true
        } else {
            // The sheet is animated away before the flag is cleared. invokeOnCompletion also runs
            // if the launch is cancelled, so the flag still ends up false.
            scope.launch { state.hide() }.invokeOnCompletion { show.value = false }
        }
    }
    if (show.value) {
        // imePadding keeps the sheet's content above the on-screen keyboard. A swipe down or a tap
        // on the scrim clears the flag directly, without going through the view model.
        ModalBottomSheet(
            onDismissRequest = { show.value = false },
            modifier = Modifier.fillMaxWidth().imePadding(),
            sheetState = state,
            shape = RectangleShape,
            containerColor = SurfaceColor,
        ) {
            // Passing the MutableState itself, rather than its value, means any write to it inside
            // the content shows or removes this sheet.
            IxviVanSheetContent(viewModel, translations, show)
        }
    }
}
