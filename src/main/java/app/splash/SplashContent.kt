package app.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.ColorTokens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult

/** The splash animation, centred on the screen background, while [visible] holds. */
@Composable
fun SplashContent(composition: LottieCompositionResult, visible: MutableState<Boolean>) {
    Box(Modifier.fillMaxSize().background(ColorTokens.background).testTag("splash"), contentAlignment = Alignment.Center) {
        if (visible.value) {
            LottieAnimation(composition.value, modifier = Modifier.fillMaxSize())
        }
    }
}
