/*
 * Builds the daily rewards screen from the page view model: it reads three observed flows, logs
 * one screen view, and decides from the response's isCampaign flag whether a campaign is running.
 * In that case a full-screen background image is layered under a Scaffold whose gradient turns
 * transparent. The top bar and body are handed to ScreenContentLambda and
 * SubscriptionScreenLambda, which get the same view model, and back presses go to a remembered
 * ScreenCallback.
 */
package app.dailyreward2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.analytics4.AnalyticsTracker
import app.dashboard.ui.SubscriptionScreenLambda
import app.language.LocalizedLabels
import app.model.PageViewModel
import dailyreward2.DailyRewardsListResponse
import app.screens2.ComposeScreens
import app.theme.ColorTokens
import app.ui.screens.ScreenContentLambda
import app.ui.shared.ComposeUiHelpers
import com.telmetec.R
import org.koin.androidx.compose.koinViewModel
import rewards.ScreenCallback

/**
 * Root composable for the Daily Rewards screen.
 *
 * Draws a gradient background (transparent while a campaign is active, when the campaign
 * background image is shown instead), the top bar and the reward content.
 */
@Composable
fun DailyRewardScreen() {
    // Resolved through Koin, so one view model instance is shared by the top bar, the body and the
    // back handler below.
    val viewModel = koinViewModel<PageViewModel>()

    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    // Each collectAsState read subscribes this composable, so a new value from primaryError,
    // secondaryError or pendingConsentFlow recomposes the whole screen.
    val title = viewModel.primaryError.collectAsState().value
    val items = viewModel.secondaryError.collectAsState().value


    // Keyed on Unit, so the screen view is logged once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreenView("Daily Reward Screen")
    }

    val state = viewModel.pendingConsentFlow.collectAsState().value
    // A campaign is active when the flag is "true" or "1" (case-insensitive)
    val campaignFlag = (state as DailyRewardsListResponse?)?.isCampaign
    // equals on a nullable String returns false for null, so a missing response or flag means no
    // campaign; for example "TRUE" or "1" enable it, while "yes" does not.
    val isCampaign = campaignFlag.equals("true", ignoreCase = true) ||
        campaignFlag.equals("1", ignoreCase = true)

    // Gradient colors
    val c = if (isCampaign) Color.Transparent else ColorTokens.neutralStart
    val c2 = if (isCampaign) Color.Transparent else ColorTokens.neutralEnd

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Background image
        var backgroundImageUrl = ""
        // The URL is replaced only when the response has a non-empty backgroundImage; otherwise
        // the empty string is passed, with the bundled drawable as the second argument.
        if(state != null){
             state.backgroundImage?.let { bgUrl ->
                if(bgUrl.isNotEmpty()){
                    backgroundImageUrl = bgUrl
                }
            }
        }
        val painter = ComposeUiHelpers.renderImage(
            backgroundImageUrl,
            R.drawable.bg_for_rewards
        )
        // Box draws children in order, so the image sits behind the Scaffold and shows through
        // only because the gradient colors and containerColor are transparent in the campaign
        // case.
        if (isCampaign) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Screen content
        Scaffold(
            modifier = Modifier.background(
                Brush.linearGradient(
                    listOf(
                        c,
                        c2
                    )
                )
            ),
            topBar = { ScreenContentLambda(title, items, viewModel, labels) },
            containerColor = Color.Transparent,
            content = { padding ->
                SubscriptionScreenLambda(
                    padding,
                    state,
                    viewModel,
                    isCampaign
                )
            }
        )
    }

    // remember keyed on viewModel keeps one ScreenCallback instance with kind 5 across
    // recompositions; the cast requires it to be a no-argument function.
    BackHandler(onBack = remember(viewModel) { ScreenCallback(viewModel, 5) } as () -> Unit)
}
