package rewards

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.koin.java.KoinJavaComponent.get
import work.space.superapp.data.common.languages.Translations
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My vouchers (job F8): logged in from the start, the my_voucher_screen deep link opens the first commit's
 * MyVouchersScreen: its title bar, the claimed-vouchers card and the vouchers-for-you heading, in the labels its
 * Translations gives; its back arrow leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class MyVouchersTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun opensMyVouchers() {
        rule.loggedIn("03001234579", "https://deeplinks.example/my_voucher_screen") {
            val translations = get<Translations>(Translations::class.java)
            rule.idleUntil {
                listOf("REWARDS_SCREEN_lbl_my_vouchers", "REWARDS_SCREEN_lbl_claimed_vouchers", "REWARDS_SCREEN_lbl_vouchers_for_you").all {
                    rule.onAllNodesWithText(translations.getString(it)).fetchSemanticsNodes().isNotEmpty()
                }
            }
            // The bar's back arrow (PageViewModel.onBackPressed) leaves the screen.
            rule.onNodeWithContentDescription("backPress").performClick()
            rule.idleUntil { rule.onAllNodesWithText(translations.getString("REWARDS_SCREEN_lbl_vouchers_for_you")).fetchSemanticsNodes().isEmpty() }
        }
    }
}
