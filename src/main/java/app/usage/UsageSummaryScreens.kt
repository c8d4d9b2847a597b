@file:JvmName("UsageScaffoldScreens")
package app.usage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.swipe.SwipeViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import spacing.AppSpacer

/**
 * The usage history destination (usage_history_main_screen, NavScreensA 9), named by the first commit and declared in
 * no file: it shows the first commit's UsageSummaryScreen (app/usage/UsageScreenKt.kt). The first commit starts the
 * history's loads when a number is picked in the screen's number switcher (ItemSelectHandler: submitSwipe, then
 * DeferredAction kind 4's startLoading), a part not built: on entry the same two loads run for the number shown.
 * (The file's class is named UsageScaffoldScreens, as UsageSummaryScreensKt is the first commit's list pieces below.)
 */
@Composable
fun UsageScaffoldScreen() {
    val vm = koinViewModel<SwipeViewModel>()
    LaunchedEffect(vm) { vm.submitSwipe { vm.startLoading() } }
    UsageSummaryScreen()
}

/**
 * The usage history list's fixed items, as the first commit's ContentLazyColumn case 2 (app/account/ui/
 * UsageHistoryColumn.kt) adds them; no file declares them, so they are written from that caller: a top gap before
 * the date filters, the calls' section title before the two calls cards, and a bottom gap after them.
 */
object UsageSummaryScreensKt {
    val headerContent: @Composable LazyItemScope.() -> Unit = { AppSpacer(height = 16) }

    val sectionHeaderContent: @Composable LazyItemScope.() -> Unit = {
        AppSpacer(height = 16)
        TextComposables.StyledText(
            text = koinInject<LocalizedLabels>().getLabel("USAGE_SUMMARY_SCREEN_lbl_calls"),
            style = MaterialTheme.typography.titleSmall,
        )
        AppSpacer(height = 10)
    }

    val footerContent: @Composable LazyItemScope.() -> Unit = { AppSpacer(height = 24) }
}
