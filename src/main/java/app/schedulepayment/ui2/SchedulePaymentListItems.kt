package app.schedulepayment.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import spacing.AppSpacer

/**
 * The scheduled payments list's first item, as the first commit's ContentLazyColumn case 5
 * (schedulelist.ScheduleListContent) adds it before the filter row; no file declares it, so it is written from that
 * caller: a top gap under the screen's bar.
 */
object SchedulePaymentScreenKt {
    val topContent: @Composable LazyItemScope.() -> Unit = { AppSpacer(height = 20) }
}
