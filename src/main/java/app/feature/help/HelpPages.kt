package app.feature.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.forms.MessageDialog
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.offers.Dimens
import app.offers.HelpViewModel
import offers.promotion.serializer.ItemDetails
import app.request.BaseDetailItem as OfferBundle
import promotions.PromotionItemResponse
import app.screens.renderStyledTextField
import app.theme.ColorTokens
import app.ui.shared.ComposeUiHelpers
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpScreen(onClick: (Any?) -> Unit, hideBottom: () -> Unit) {
    // The labels are looked up in Koin on first read, not at this line.
    val labels by KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded false, the sheet can rest half-expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    val viewModel = koinViewModel<HelpViewModel>()

    // rememberSaveable keeps the open flag through configuration changes, so an open sheet is
    // shown again after recreation.
    val selected = rememberSaveable { mutableStateOf(false) }
    val itemDetails = viewModel.details()

    // The view model opens the bottom sheet through this callback.
    viewModel.onShowSheet = {
        selected.value = true
        scope.launch { sheetState.show() }
    }
    val showSheet = selected.value
    if (showSheet) {
        // Dismissal tells the view model first, and clears the open flag only after hide()
        // finishes, so the sheet animates out before it leaves composition.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onSheetDismissed()
                scope.launch { sheetState.hide() }.invokeOnCompletion { selected.value = false }
            },
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.background,
            dragHandle = null,
        ) {
            HelpSheetContent(itemDetails, labels, viewModel, hideBottom)
        }
    }
}

@Composable
fun Section(modifier: Modifier, offer: OfferBundle?, translations: LocalizedLabels) {
    renderStyledTextField(modifier.padding(top = Dimens.sdp(20))) {
        helpSectionItems(offer, translations)
    }
}

@Composable
fun HelpPage() {
    val navigator by KoinJavaComponent.inject<NavHostState>(NavHostState::class.java)
    val labels by KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    LaunchedEffect(Unit) {
    }
    Scaffold(
        topBar = { HelpTopBar(navigator, labels) },
    ) { padding ->
        HelpPageContent(padding)
    }
}

@Composable
fun SuccessMessage() {
    val labels by KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    val navigator by KoinJavaComponent.inject<NavHostState>(NavHostState::class.java)

    val viewModel = koinViewModel<HelpViewModel>()

    val successInfo = viewModel.successInfo.value
    val itemDetails = viewModel.details()
    // HelpScreen is composed here so that onShowSheet is installed and the sheet can open on this
    // screen as well.
    HelpScreen(onClick = {}, hideBottom = {})

    Scaffold(
        topBar = { SuccessTopBar(itemDetails, navigator) },
        bottomBar = { SuccessBottomBar(viewModel, itemDetails, labels) },
        containerColor = ColorTokens.background,
    ) { padding ->
        SuccessContent(padding, itemDetails, labels)
    }
    val title = labels.get("COMMON_SCREEN_success")
    // When successInfo is null, the dialog gets an empty message and stays hidden.
    val message = successInfo?.message ?: ""
    val visible = successInfo?.visible ?: false
    // Dismissal passes the successInfo read in this composition, which may be null.
    MessageDialog(title, message, { viewModel.dismissSuccess(successInfo) }, visible)
}

@Composable
fun Description(offer: OfferBundle?) {
    // The end padding is sdp(17) plus sdp(5), so it is wider than the start padding.
    Column(
        modifier = Modifier.padding(start = Dimens.sdp(17), end = Dimens.sdp(17) + Dimens.sdp(5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The description is split into one text line per row.
        val lines = (offer as ItemDetails?)?.description?.split("\n")
        // A null offer or description renders an empty column.
        if (lines != null) {
            for (line in lines) {
                // Empty lines are skipped, so "a\n\nb" renders two rows, "a" and "b", with no
                // blank row between them.
                if (line.length > 0) {
                    ComposeUiHelpers.renderTextLine(line)
                }
            }
        }
    }
}
