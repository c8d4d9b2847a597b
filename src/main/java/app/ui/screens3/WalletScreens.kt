/*
 * Builds the wallet screen from Compose cards. WalletRoute sets up a Scaffold with Content as its
 * top bar and WalletStatusContent as its body, both fed by injected labels and a Koin-provided
 * view model. StatusButton and ActionButton share an outlined card with 10 dp rounded corners and
 * a thin border. StatusButton recolours itself from the view model's selected bundle, while
 * ActionButton only passes taps to its dispatch lambda. AddWalletButton is a flat rectangular card
 * whose full width calls onAddWalletClick.
 */
package app.ui.screens3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.navhost.NavHostState
import payment.response.PaymentCardResponse
import app.recharge.SavedCardItemListResponse
import app.screens2.lazyInject
import app.theme.ColorTokens
import androidx.compose.runtime.currentComposer
import app.toggle.WalletStatusContent
import app.forms.clickableNoRipple
import app.util4.sdpToDp
import org.koin.androidx.compose.koinViewModel

@Composable
fun AddWalletButton(
    viewModel: IxrorixAccountViewModel,
    onAddWalletClick: () -> Unit
) {
    val localizedLabels: LocalizedLabels by lazyInject()
    val currentContext = LocalContext.current
    Card(
        elevation = CardDefaults.cardElevation(defaultElevation = sdpToDp(12)),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.Background),
        shape = RectangleShape
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onAddWalletClick),
            contentAlignment = Alignment.Center
        ) {
            Text(text = localizedLabels.getIxrorixWalletLabel())
        }
    }
}

@Composable
internal fun StatusButton(
    translations: LocalizedLabels,
    viewModel: IxrorixAccountViewModel
) {
    // The flow is collected here instead of being passed in, so the card recomposes by itself when
    // selectedBundle emits. A null bundle leaves checked false.
    val selectedBundleState = viewModel.selectedBundle.collectAsState().value as SavedCardItemListResponse?

    // A status of "1" marks the selected bundle as active
    val checked = selectedBundleState?.status == "1"

    OutlinedCard(
        colors = CardDefaults.outlinedCardColors(
            containerColor = if (checked) ColorTokens.ActiveSurface else ColorTokens.Surface
        ),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = sdpToDp(2)),
        shape = RoundedCornerShape(10.dp),
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(ColorTokens.Surface, RoundedCornerShape(10.dp))
            .fillMaxWidth(1.0f)
            .height(sdpToDp(70)),
        border = BorderStroke(0.3.dp, ColorTokens.Border)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = translations.getActiveStatusLabel())
        }
    }
}

@Composable
fun ActionButton(
    translations: LocalizedLabels,
    cardResponse: PaymentCardResponse?,
    viewModel: IxrorixAccountViewModel,
    dispatch: () -> Any?
) {
    // Unlike StatusButton, the colours are fixed and the card is 60 scaled units tall, not 70.
    OutlinedCard(
        colors = CardDefaults.outlinedCardColors(containerColor = ColorTokens.Surface),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = sdpToDp(2)),
        shape = RoundedCornerShape(10.dp),
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(ColorTokens.Surface, RoundedCornerShape(10.dp))
            .fillMaxWidth(1.0f)
            .height(sdpToDp(60))
            .clickableNoRipple {
                dispatch.invoke()
            },
        border = BorderStroke(0.3.dp, ColorTokens.Border)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = translations.getActionLabel())
        }
    }
}

@Composable
internal fun WalletRoute() {

    val navHostState: NavHostState by lazyInject()
    val localizedLabels: LocalizedLabels by lazyInject()
    // Resolved from the current Koin scope and ViewModelStoreOwner
    val viewModel: IxrorixAccountViewModel = koinViewModel()

    // The top bar and the body are independent. Content gets the navigation state and labels, and
    // the body gets only the view model and the Scaffold's inner padding.
    Scaffold(
        topBar = { Content(navHostState = navHostState, translations = localizedLabels) },
        containerColor = ColorTokens.Background,
        content = { contentPadding: PaddingValues ->
            // The first commit's ComposableContentRenderer kind 1 (moved whole into WalletStatusContent).
            WalletStatusContent(viewModel)(contentPadding, currentComposer, 0)
        }
    )
}
