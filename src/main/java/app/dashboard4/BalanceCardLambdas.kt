package app.dashboard4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Written from its caller `BalanceCardContent` (no file declares it): the content of the balance row's refresh
 * buttons, before the balance (top) or after the currency (bottom). The first commit's icon has no file; Material's
 * refresh icon stands in.
 */
object BalanceCardLambdas {
    val topButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, "refresh", Modifier.testTag("balanceRefresh")) }
    val bottomButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, "refresh", Modifier.testTag("balanceRefresh")) }
}
