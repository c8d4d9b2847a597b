package app.usage

import androidx.compose.runtime.Composable

/**
 * The usage history destination (usage_history_main_screen, NavScreensA 9), named by the first commit and declared in
 * no file: it shows the first commit's UsageSummaryScreen (app/usage/UsageScreenKt.kt).
 */
@Composable
fun UsageScaffoldScreen() {
    UsageSummaryScreen()
}
