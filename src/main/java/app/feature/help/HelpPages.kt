/*
 * Builds the help screen as a Material 3 Scaffold whose top bar gets its navigation state and
 * localized labels from the global Koin container, and whose body receives the Scaffold's inner
 * padding.
 */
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

@Composable
fun HelpPage() {
    // inject returns a Lazy, so through the by delegate Koin resolves the instance only on first
    // read, inside the top bar lambda; a new Lazy is created on every recomposition because it is
    // not remembered.
    val navigator by KoinJavaComponent.inject<NavHostState>(NavHostState::class.java)
    val labels by KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    LaunchedEffect(Unit) {
    }
    // The padding passed to the content lambda covers the space the top bar takes, so
    // HelpPageContent must apply it or the body is drawn underneath the bar.
    Scaffold(
        topBar = { HelpTopBar(navigator, labels) },
    ) { padding ->
        HelpPageContent(padding)
    }
}
