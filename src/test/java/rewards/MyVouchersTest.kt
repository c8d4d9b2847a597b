package rewards

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My vouchers: logged in from the start, the my_voucher_screen deep link opens the first commit's
 * MyVouchersScreen: its title bar, the claimed-vouchers card and the vouchers-for-you heading, in the labels the start
 * path loads (read through Translations); its back arrow leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class MyVouchersTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun opensMyVouchers() {
        rule.loggedIn("03001234579", "https://deeplinks.example/my_voucher_screen") {
            rule.idleUntil {
                listOf("My vouchers", "Claimed vouchers", "Vouchers for you").all {
                    rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty()
                }
            }
            // The bar's back arrow (PageViewModel.onBackPressed) leaves the screen.
            rule.onNodeWithContentDescription("backPress").performClick()
            rule.idleUntil { rule.onAllNodesWithText("Vouchers for you").fetchSemanticsNodes().isEmpty() }
        }
    }
}
