/*
 * Top-level rewards screen. It gets `RewardsViewModel` from Koin and reads its `rewardConfig`
 * State for the title, the background and the flags that choose between media and background. On
 * first composition, two one-shot effects start loading rewards and try the AdMob flow.
 * `showSheet` is created here and shared with the top bar, bottom bar and content, which can all
 * read or change it. System back presses are sent to `viewModel.onBack()`.
 */
package app.spinwheel

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.telmetec.R
import images.rememberUrlPainter
import app.language.LocalizedLabels
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import theme.RewardsGradientEnd
import theme.RewardsGradientStart

@Composable
fun RewardsScreen() {
    val viewModel = koinViewModel<RewardsViewModel>()
    val sync = viewModel.rewardConfig
    // `KoinJavaComponent.inject` returns a Lazy, so the labels are resolved only when first read.
    val strings = inject<LocalizedLabels>(LocalizedLabels::class.java)
    val title = sync.value?.title ?: ""
    val backgroundUrl = sync.value?.backgroundUrl ?: ""
    val uiState = viewModel.uiState.collectAsState().value
    // The composition must be hosted in an Activity context; otherwise this cast throws.
    val activity= LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    // Keyed on Unit, each effect runs once per entry into composition. They are not re-run when
    // the config changes later.
    LaunchedEffect(Unit) { viewModel.loadRewards(activity, scope) }
    LaunchedEffect(Unit) { AdMobInitEffect(activity, sync, viewModel)(this) }
    sync.value.toString()

    // The sheet starts open for an unclaimed reward that is neither a deduction nor an AdMob reward
    val showSheet = remember(sync.value) {
        // The flag is keyed on `sync.value`, so a new config resets it and drops any change made
        // by the bars. For example, status "0", identifier "spin" and adIdentifier "none" give
        // true. A null config gives false.
        mutableStateOf(
            sync.value?.todayClaimedStatus == "0" &&
                sync.value?.identifier != "deduction" &&
                sync.value?.adIdentifier != "ad_mob"
        )
    }
    // A null mediaType gives false, because the nullable `equals` is comparing against a non-null
    // "video".
    val isVideo = sync.value?.mediaType.equals("video", ignoreCase = true)
    // Only "true" or "1", in any case, counts as an image background; null or any other value
    // keeps the gradient.
    val hasImageBackground = sync.value?.imageBackground?.equals("true", ignoreCase = true) == true ||
        sync.value?.imageBackground?.equals("1", ignoreCase = true) == true
    // The gradient turns transparent over an image background so that the image drawn below stays
    // visible.
    val gradientStart = if (hasImageBackground) Color.Transparent else RewardsGradientStart
    val gradientEnd = if (hasImageBackground) Color.Transparent else RewardsGradientEnd

    Box(modifier = Modifier.fillMaxSize()) {
        // A null or empty imageUrl becomes "".
        val imageUrl = sync.value?.imageUrl?.takeIf { (sync.value?.imageUrl?.length ?: 0) > 0 } ?: ""
        val backgroundPainter = rememberUrlPainter(imageUrl, R.drawable.bg_for_rewards)
        if (hasImageBackground) {
            Image(
                painter = backgroundPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        // `containerColor` is transparent so the Scaffold does not paint over the gradient or the
        // image.
        Scaffold(
            modifier = Modifier.background(Brush.linearGradient(listOf(gradientStart, gradientEnd))),
            topBar = {
                RewardsTopBar(viewModel, showSheet, strings)
            },
            bottomBar = {
                RewardsBottomBar(viewModel, uiState, sync, activity, scope, showSheet)
            },
            containerColor = Color.Transparent
        ) { paddingValues ->
            RewardsContent(paddingValues, isVideo, showSheet, title, backgroundUrl, viewModel, sync)
        }
    }
    BackHandler { viewModel.onBack() }
}
