package shop

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.screens3.BlazeViewMoreScreen
import app.screens3.BroadBandBlazeScreen
import app.sync.CheckoutViewModel
import ixsavex.response.AddonListItemResponse
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Blaze: the mobilebroadband deep link opens broadband_blaze with the number's balance and the catalogue's Blaze
 * devices; a device's view more opens its page (blaze_view_more_screen), where choosing a package makes it the purchase's.
 */
@RunWith(RobolectricTestRunner::class)
class BlazeTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun theDeepLinkListsTheBlazeDevicesAndOpensOne() = System.setProperty("endpoint.blazeDevice", "3scale_shop/shop/blaze/device").let {
        rule.loggedIn("03001234627", "https://deeplinks.example/mobilebroadband") {
            rule.idleUntil { currentRoute() == BroadBandBlazeScreen.instance.route.route && rule.onAllNodesWithText("Blaze 4G MiFi").fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { rule.onAllNodesWithTag("blazeBalance").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("blazeViewMore_852").performScrollTo().performClick()
            rule.idleUntil { currentRoute() == BlazeViewMoreScreen.instance.route.route && rule.onAllNodesWithText("Blaze 100 GB Monthly").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("blazePackage_862").performScrollTo().performClick()
            rule.idleUntil { rule.onAllNodesWithTag("blazePackageChosen_862").fetchSemanticsNodes().isNotEmpty() }
            val purchase = get<CheckoutViewModel>(CheckoutViewModel::class.java).blazePurchaseState.value
            assertEquals("852" to "862", (purchase.offersInner as ixsavex.response.OfferInnerResponseItem).id to (purchase.addOnsItem as AddonListItemResponse).id)
        }
    }
}
