package shop

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens3.ShopDevicesViewAllFilterScreen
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
 * The devices' filter/search screen (shop_devices_view_all_filter_screen, app/devicefilter SearchScreen), which the
 * app's navigator opens after the shop's "view all" loaded the devices (offers_service/shop/getdevices): a typed text
 * lists the devices' names holding it; a result's tap puts that name in the field.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class DeviceFilterTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun filterScreenSearchesTheDevices() = rule.loggedIn("03001234586") { stub ->
        val names = ((stub.call("3scale_offersservice/offers_service/shop/getdevices", """{"identifier":""}""", "{}")["data"]
            as Map<String, Any?>)["offersListings"] as List<Map<String, Any?>>).flatMap { it["offers"] as List<Map<String, Any?>> }
            .map { it["name"] as String }
        rule.openShopTab()
        val viewAll = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("SHOP_SCREEN_btn_view_all")
        rule.idleUntil { rule.onAllNodesWithText(viewAll).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(viewAll).performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { names.all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        rule.runOnUiThread { get<NavHostState>(NavHostState::class.java).navigate(ShopDevicesViewAllFilterScreen.instance.route.route) }
        rule.idleUntil { currentRoute() == ShopDevicesViewAllFilterScreen.instance.route.route &&
            rule.onAllNodesWithTag("deviceSearch").fetchSemanticsNodes().isEmpty() && rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        rule.onNode(hasSetTextAction()).performTextInput("wingle")
        val results = { rule.onAllNodesWithTag("filterResult").fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() } }
        rule.idleUntil { results().isNotEmpty() }
        val wingles = names.filter { it.contains("wingle", true) }
        assertEquals(wingles, results())
        rule.onAllNodesWithTag("filterResult")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { rule.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text == wingles[0] }
    }
}
