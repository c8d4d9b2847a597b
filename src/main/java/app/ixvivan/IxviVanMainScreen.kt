@file:OptIn(ExperimentalMaterial3Api::class)

package app.ixvivan

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.telmetec.R
import components.AppTextField
import components.selectedSimState
import data.AppRepository
import dimens.responsiveDp
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import theme.BorderActive
import theme.BorderInactive
import app.sync.OtpViewModel
import app.sync.ValidationData

// The duplicate SIM main screen (duplicate_sim_main_screen) with its date field and confirm sheet, moved whole out of
// IxviVanScreens.kt (not built) so the route builds without the OTP, delivery and place-order screens beside them.

@Composable
fun IxviVanScreen() {
    val translations: LocalizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val vm = koinViewModel<OtpViewModel>()
    val scope = rememberCoroutineScope()
    // Unit as the key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { onIxviVanScreenStart() }
    Scaffold(
        topBar = { IxviVanTopBar(scope, vm, translations) },
        bottomBar = { IxviVanBottomBar(vm, translations) },
        containerColor = Color.White,
    ) { innerPadding ->
        IxviVanContent(innerPadding, translations)
    }
    // Placed outside the Scaffold so it registers its view-model callback even while its sheet is
    // hidden.
    ConfirmSimDialog(vm)
}

@Composable
fun DateBirthField(data: ValidationData, viewModel: OtpViewModel, label: String, onSelect: (Boolean) -> Unit) {
    val translations: LocalizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    Column {
        // The same hasDob flag drives both the active border colour and isError.
        val borderColor = if (data.hasDob) BorderActive else BorderInactive
        val modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(responsiveDp(8)))
        val hint = translations.translate("DUPLICATE_SIM_SCREEN_lbl_date_birth")
        val colors = TextFieldDefaults.colors(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
        // Read-only, with onValueChange ignored. The date changes only through the trailing icon,
        // which calls onSelect(true).
        AppTextField(
            isError = data.hasDob,
            modifier = modifier,
            value = label,
            onValueChange = {},
            maxLines = 1,
            placeholder = hint,
            trailingIcon = R.drawable.calender_image,
            readOnly = true,
            onTrailingIconClick = remember(onSelect) { { onSelect(true) } },
            colors = colors,
        )
    }
}

@Composable
fun ConfirmSimDialog(viewModel: OtpViewModel) {
    val translations: LocalizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val scope = rememberCoroutineScope()
    // True skips the half-expanded state, so this sheet opens fully expanded.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val show = rememberSaveable { mutableStateOf(false) }
    // selectedSimState is read during composition and handed to the sheet content.
    val selection = selectedSimState
    // The view model opens and closes this sheet through the callback
    viewModel.onConfirmSheetToggle = { visible: Boolean ->
        if (visible) {
            show.value = true
        } else {
            // Same order as the other sheet: animate the hide, then clear show in
            // invokeOnCompletion, which runs on both normal and cancelled completion.
            scope.launch { state.hide() }.invokeOnCompletion { show.value = false }
        }
    }
    val repository: AppRepository by inject<AppRepository>(AppRepository::class.java)
    if (show.value) {
        // The container is transparent, so only the content's own background shows.
        ModalBottomSheet(
            onDismissRequest = { show.value = false },
            modifier = Modifier.fillMaxWidth(),
            sheetState = state,
            shape = RectangleShape,
            containerColor = Color.Transparent,
        ) {
            ConfirmSimSheetContent(viewModel, selection, translations, repository)
        }
    }
}
