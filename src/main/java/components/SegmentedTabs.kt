package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

/** The Payments tab's two segmented tabs (ComposeScreens.PaymentsScreen): the first commit's tab row of app/ui/circlecards. */
@Composable
fun SegmentedTabs(tabIndex: MutableIntState, tabs: List<String>, onTabSelected: (Int) -> Unit) =
    app.ui.circlecards.tabRow(tabIndex, tabs, onTabSelected)
