package subscribe

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.home.HomeViewModel2
import app.screens3.DeepLinkRouter
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.data.common.languages.Translations

/**
 * Subscribe from balance with a low balance: the subscribe screen shows the first commit's UseBalanceView (balance at
 * or under the u_advance limit) and its Get uAdvance claims the advance (uadvance/process) through the confirm dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeLowBalanceTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234632"

    private fun shown(tag: String) = rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aLowBalanceGetsTheAdvanceOnTheSubscribeScreen() = rule.loggedIn(msisdn, before = { it.store().spendTo(msisdn, 20.0) }) { stub ->
        // The dashboard's card asks whether an advance is offered; leaving it before the answer cancels the question.
        rule.idleUntil { shown("getUAdvance") && get<HomeViewModel2>(HomeViewModel2::class.java).uAdvanceEligible.value }
        rule.runOnUiThread { DeepLinkRouter.navigate("packages") }
        rule.idleUntil { shown("offerSubscribe") }
        rule.onAllNodesWithTag("offerSubscribe").onFirst().performClick()
        val getAdvance = get<Translations>(Translations::class.java).getString("COMMON_SCREEN_btn_get_uAdvance")
        rule.idleUntil { shown("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe") && rule.onAllNodesWithText(getAdvance).fetchSemanticsNodes().isNotEmpty() }
        // The chooser's body scrolls; the low-balance card sits under the ways to pay.
        rule.onAllNodesWithText(getAdvance).onFirst().performScrollTo().performClick()
        rule.idleUntil { shown("uadvance_confirm") }
        rule.onAllNodesWithTag("uadvance_confirm").onFirst().performClick()
        rule.idleUntil { stub.store().loan(msisdn).substringAfter('/') != "0" }
    }
}
