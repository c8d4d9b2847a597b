package app.rewards.model

/** Compose ui's Modifier under the names the callers use (Java callers import androidx.compose.ui.Modifier). */
typealias Modifier2 = androidx.compose.ui.Modifier
typealias r_2 = androidx.compose.ui.Modifier
