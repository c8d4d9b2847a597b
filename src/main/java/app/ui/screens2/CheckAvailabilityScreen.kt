/*
 * Composes a screen with a localized title, a two-dot step indicator, a centered message and a
 * styled progress bar, while a session fetch runs in the background. The CheckoutViewModel comes
 * from Koin. Its cart response gives the cart badge count, and its stored location feeds the fetch
 * launched once on entering composition. Back presses, the top bar's back button and its cart
 * button each get a PresenterActionLambda over the same view model, each with a different case
 * number.
 */
package app.ui.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.compose.Dimens
import spacing.AppUtils
import launcher.CoroutineLauncher
import app.ixvivan.PresenterActionLambda
import app.language.LocalizedLabels
import app.logger.LoggerTracker
import app.sync.CheckoutViewModel
import app.sync.FetchSessionLambda
import app.ui.progress.ProgressValueLambda as WarmupTask
import app.forms.TextComposables
import app.ui.loading.DotPair
import app.ui.loading.ProgressLambda
import app.ui.loading.TwoStateDots
import app.ui.progress.ProgressValueLambda
import com.telmetec.R
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

const val DEFAULT_ID = 0

/**
 * This runs once, when this file's top-level class is initialized, which happens at the latest on
 * the first call of CheckAvailabilityScreen; WarmupTask is an alias of ProgressValueLambda.
 */
private val warmup = WarmupTask.instance.start()

@Composable
fun CheckAvailabilityScreen() {
    val viewModel = koinViewModel<CheckoutViewModel>()
    // Logged once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) { LoggerTracker.trackScreenView("Check Availability Screen") }
    // The delegate resolves LocalizedLabels lazily on the first read below, and it is set up again
    // on each recomposition.
    val labels by KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    val ptclLabel = labels.getLabel("SHOP_CONNECTION_SCREEN_lbl_ptcl_connection")
    val findingLabel = labels.getLabel("SHOP_CONNECTION_SCREEN_lbl_finding_availabile_services")
    val cartData = viewModel.cartListResponse.value

    // This is null when either the cart response or its list is null, and that null is passed
    // unchanged to the top bar.
    val cartCount: Int? = cartData?.list?.size
    BackHandler(
        onBack = remember(viewModel) {
            PresenterActionLambda(viewModel, 5)
        }
    )
    // A constant key, like Unit above, makes this run once per entry into composition.
    LaunchedEffect(true) {
        val locationEntry = viewModel.localDataStorage.location.value
        // With no stored location, toString on the null value yields the text "null" for both
        // coordinates.
        val lat = locationEntry?.latitude.toString()
        val lng = locationEntry?.longitude.toString()
        val timestamp = System.currentTimeMillis()
        // The timestamp is taken when the effect runs, and the fetch is handed to
        // CoroutineLauncher rather than run in the effect's own coroutine.
        CoroutineLauncher.launch(null) { FetchSessionLambda(viewModel, lat, lng, timestamp)() }
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 0.dp, vertical = 0.dp)
    ) {
        TextComposables.TopBar(
            modifier = null,
            title = ptclLabel,
            isRtl = null,
            onBackClick = remember(viewModel) {
                PresenterActionLambda(viewModel, 6)
            },
            onCartClick = remember(viewModel) { PresenterActionLambda(viewModel, 7) },
            startIcon = R.drawable.shop_topbar_end_icon,
            cartCount = cartCount
        )

        TwoStateDots(
            DotPair.FIRST,
        )
        // weight(1f) gives this column all the height left under the top bar and dots, so the
        // message and bar sit centered in that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextComposables.StyledText(
                text = findingLabel,
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = Dimens.scaledSp(14)),
            )
            AppUtils.Spacer(height = 14)
            val barHeight = Dimens.scaledDp(9)
            // The remembered lambdas are cast to the function types the indicator expects, and
            // remember keeps one instance of each across recompositions.
            @Suppress("UNCHECKED_CAST")
            LinearProgressIndicator(
                progress = remember { ProgressValueLambda(21) } as () -> Float,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.scaledDp(28))
                    .height(barHeight)
                    .drawBehind(remember { ProgressLambda(13) } as DrawScope.() -> Unit),
                color = AppColors.primary,
                trackColor = AppColors.progressTrack,
                strokeCap = StrokeCap.Round,
                drawStopIndicator = remember { ProgressLambda(14) } as DrawScope.() -> Unit,
            )
        }
    }
}
