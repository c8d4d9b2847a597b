package offers

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Fixed-line packages and their upgrade: a fixed-line account's exclusive offers (the exlusive_offers deep
 * link, OfferScreensKt) are its network's packages, its own marked; a package's Subscribe opens the upgrade's confirm
 * sheet (the first commit's package change content, PackageChangeContent: "Current Package", "New Package" and the
 * package's lines), whose
 * Confirm runs SubmitRequestLambda (shop/upgrade/package); the answer opens "Update Request Received"
 * (PackagesScreenContent). Picking the package the account is on is refused by the backend, whose message shows.
 */
@RunWith(RobolectricTestRunner::class)
class PtclPackageUpgradeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val account = "0519876543"

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Suppress("UNCHECKED_CAST")
    private fun packageName(stub: Server) =
        (stub.call("3scale_provisioningsettings/provisioning_settings/get/userMetaData", "{}", """{"primaryMsisdn":"$account"}""")["data"] as Map<String, Any?>)["packageName"]

    private fun confirm() = rule.onAllNodesWithContentDescription("Confirm")

    /** Opens the packages after log-in and confirms the upgrade to the package of card [index]. */
    private fun upgrade(index: Int, check: (Server) -> Unit) {
        System.setProperty("endpoint.exclusiveOffers", "3scale_offersservice/offers_service/exclusiveOffers")
        rule.loggedIn(account, "https://deeplinks.example/exlusive_offers") { stub ->
            rule.idleUntil { shown("Flash Fiber 50 Mbps") && shown("Your package") }
            rule.onAllNodesWithTag("exclusiveSubscribe")[index].performSemanticsAction(SemanticsActions.OnClick)
            // the sheet's cards: the new package's lines (its validity) under "New Package"
            rule.idleUntil { shown("New Package") && rule.onAllNodesWithText("30 Days").fetchSemanticsNodes().isNotEmpty() && confirm().fetchSemanticsNodes().isNotEmpty() }
            confirm()[0].performSemanticsAction(SemanticsActions.OnClick)
            check(stub)
        }
    }

    @Test
    fun aFixedLinePackageIsUpgradedTo() = upgrade(1) { stub ->
        rule.idleUntil { shown("Update Request Received") }
        assertEquals("Flash Fiber 50 Mbps", packageName(stub))
    }

    @Test
    fun theCurrentPackageIsRefused() = upgrade(0) { stub ->
        rule.idleUntil { shown("You are already on this package.") }
        assertEquals("Flash Fiber 20 Mbps", packageName(stub))
    }
}
