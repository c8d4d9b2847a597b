package usage

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.swipe.SwipeViewModel
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Usage history (I1), its loads: after the log-in, the usagehistory link resets the history view model; its filter
 * request (submitSwipe: SwipeRequestLambda, SuspendDispatcher kind 15) preselects the first date filter, and the history
 * load (startLoading: ContentLoadLambda, DashboardActionHandler kind 18) fills the sections with that filter's window.
 * (UsageHistoryScreenTest shows them on the screen.)
 */
@RunWith(RobolectricTestRunner::class)
class UsageHistoryLoadTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun loadsTheFirstFiltersHistory() {
        System.setProperty("endpoint.usageHistory", "3scale_usage/usage/history")
        System.setProperty("endpoint.usageHistoryFilters", "3scale_usage/usage/historyFilters")
        rule.loggedIn("03009876541", "https://deeplinks.example/usagehistory") {
            val vm = KoinJavaComponent.get<SwipeViewModel>(SwipeViewModel::class.java)
            vm.submitSwipe {}
            rule.idleUntil { vm.formState.value != null }
            assertEquals(listOf("Last 7 days", "Last 15 days", "Last 30 days"), vm.optionLabels.value)
            assertEquals("7", vm.formState.value?.note)
            vm.startLoading()
            rule.idleUntil { vm.billDetail.value != null }
            assertEquals("Last 7 days", vm.billDetail.value?.label)
            assertEquals("Total calls", vm.callsDetail.value?.totalCalls?.details?.label)
        }
    }
}
