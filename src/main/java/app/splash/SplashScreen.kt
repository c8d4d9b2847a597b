/*
 * Shows a Lottie splash animation in a left-to-right layout and starts the view model once the
 * animation ends. Three effects keyed on Unit start once when the screen enters composition:
 * launch analytics, a combined root and emulator check, and a check for su binary paths. Both
 * checks run on IO scopes that are not tied to the screen. A positive result emits an event and
 * resets ProfileController on the main dispatcher. isDeviceRooted flags three kinds of evidence
 * and logs each reason it finds to analytics.
 */
package app.splash

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.analytics4.AnalyticsTracker
import app.dispatch3.SessionViewModel
import app.logging.LogLevel
import app.profile.ProfileController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telmetec.R
import java.io.File
import org.koin.androidx.compose.koinViewModel

@Composable
fun SplashScreen() {
    val viewModel = koinViewModel<SessionViewModel>()
    val visibleState = remember {
        mutableStateOf(true)
    }
    val startedState = remember {
        mutableStateOf(false)
    }
    // This controller is not remembered, so a new one is built on each recomposition, but the
    // Unit-keyed effects keep the one from the first composition.
    val profileController = ProfileController(11)
    val state = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_screen))
    val progress = animateLottieCompositionAsState(state.value)
    // Progress reaches exactly 1.0f only when the animation ends. Because startedState is
    // remembered, start() runs once even though later recompositions pass this branch again.
    if (progress.value == 1.0f) {
        if (!startedState.value) {
            viewModel.start()
        }
        startedState.value = true
    }
    // The Unit key keeps this effect from restarting on recomposition.
    LaunchedEffect(Unit) { launchAnalyticsLambda(viewModel) }
    LaunchedEffect(Unit) { rootCheckLauncher(profileController) }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        SplashContent(state, visibleState)
    }
    LaunchedEffect(Unit) { suCheckLauncher(profileController) }
}

/**
 * Returns "YES" when su binaries, emulator-like build information or QEMU device files
 * are found, "NO" otherwise. Found reasons are reported to analytics.
 */
fun isDeviceRooted(): String {
    // Any one of these paths existing is enough to flag the device.
    val suPaths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
        "/system/usr/we-need-root/su", "/system/app/Superuser.apk")
    val hasSuBinary = suPaths.any { File(it).exists() }
    val buildInfo = listOf(Build.BRAND, Build.DEVICE, Build.PRODUCT, Build.MODEL, Build.MANUFACTURER)
        .joinToString()
        .lowercase()
    // Matching is by substring over all five fields joined together, so a model such as "Android
    // SDK built for x86" matches through "sdk".
    val looksLikeEmulator = buildInfo.contains("generic") || buildInfo.contains("emulator") || buildInfo.contains("sdk")
    val hasQemuFiles = File("/dev/qemu_pipe").exists() || File("/dev/qemu_trace").exists()
    val flagged = hasSuBinary || looksLikeEmulator || hasQemuFiles
    if (flagged) {
        val reasons = ArrayList<String>()
        if (hasSuBinary) {
            reasons.add("Device shows signs of being rooted")
        }
        if (looksLikeEmulator) {
            reasons.add("Build information suggests an emulator or test device")
        }
        if (hasQemuFiles) {
            reasons.add("QEMU emulator files were found")
        }
        // The list's toString gives text such as "[QEMU emulator files were found]", logged at
        // WARNING.
        AnalyticsTracker.logEvent(reasons.toString(), LogLevel.WARNING)
    }
    return if (flagged) "YES" else "NO"
}
