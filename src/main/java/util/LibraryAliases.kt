package util

/** kotlinx `launch` under the name these callers use (launcher/LibraryAliases.kt). */
typealias CoroutineLauncher = launcher.CoroutineLauncher

/** CoreUtils.applyWindowFlags as these callers import it: clears focus without forcing it (FocusManager.clearFocus(false)). */
fun androidx.compose.ui.focus.FocusManager.applyWindowFlags() = clearFocus(false)

/** The text helpers (maskEmail) under the name the duplicate SIM's OTP step (app/ixvivan/IxviVanOtpScreen.kt) calls. */
typealias TextFormatter = appstate.AppUtils
