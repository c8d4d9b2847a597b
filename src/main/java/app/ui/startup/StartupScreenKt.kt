/*
 * Defines two composable screens. SplashScreen places a self-help top bar, built from NavHostState
 * and LocalizedLabels, over a content renderer created once at file level. SettingsScreen gets
 * SupportViewModel from Koin, scoped to the current ViewModelStoreOwner. It shows that model's
 * issue list in one bordered card and hands the list the labels, the saved selection and a
 * coroutine scope tied to the composition.
 */
package app.ui.startup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.offers.ui.SelfHelpContentRenderer
import app.di.ComposableFactory
import app.feature.help.SelfHelpTopBar
import app.helpsupport.ui.HelpAndSupportIssueListContent
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.session7.SupportViewModel
import app.theme.ColorTokens
import app.ui.components.VerticalSpacer
import app.util4.Dimens

/**
 * Created once at file level and shared by every SplashScreen composition instead of being rebuilt
 * on recomposition.
 */
val contentLambda = SelfHelpContentRenderer(17)

@Composable
fun SplashScreen() {
    val vmLazy =
        ComposableFactory.lazyInject(NavHostState::class.java)
    val stringsLazy =
        ComposableFactory.lazyInject(LocalizedLabels::class.java)

    // The casts let these callable objects go where Scaffold expects composable lambdas for the
    // top bar and the content.
    Scaffold(
        topBar = SelfHelpTopBar(vmLazy, stringsLazy, 21) as @Composable () -> Unit,
        content = contentLambda as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
    )
}

@Composable
fun SettingsScreen(modifier: Modifier) {
    val stringsLazy = ComposableFactory.lazyInject(LocalizedLabels::class.java)
    // The Koin lookup below needs an owner to scope SupportViewModel to, so a missing owner throws
    // here.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val supportViewModel =
        org.koin.androidx.compose.koinViewModel<SupportViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
        )

    // This runs when SettingsScreen enters the composition, so the query starts empty each time
    // the screen is shown.
    androidx.compose.runtime.LaunchedEffect(supportViewModel) {
        supportViewModel.searchQuery = ""
    }
    // -1 means no issue is selected; rememberSaveable keeps the selection across recreation of
    // this screen's state.
    val selectedCategory = androidx.compose.runtime.saveable.rememberSaveable {
        androidx.compose.runtime.mutableIntStateOf(
            -1
        )
    }
    // Coroutines the issue list launches in this scope are cancelled when the screen leaves the
    // composition.
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    Column(
        modifier = modifier.padding(horizontal = Dimens.sdpToDp(17)).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(height = 20)
        val elevation = CardDefaults.cardElevation(defaultElevation = Dimens.sdpToDp(1))
        val cardColors = CardColors(
            containerColor = ColorTokens.surfaceCardVariant,
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent,
        )
        // Both shapes use the same 10dp radius: this one is the card's own shape, and clipShape
        // clips the card's bounds through its modifier.
        val shape = RoundedCornerShape(10.dp)
        val clipShape = RoundedCornerShape(10.dp)
        // The issue list receives the selectedCategory state holder itself, so it can both read
        // and change the selection.
        Card(
            modifier = Modifier.clip(clipShape).fillMaxWidth().wrapContentHeight(),
            shape = shape,
            colors = cardColors,
            elevation = elevation,
            border = BorderStroke(0.2.dp, ColorTokens.cardBorder),
            content = HelpAndSupportIssueListContent(supportViewModel, stringsLazy, selectedCategory, coroutineScope, 4) as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
        )
    }
}
