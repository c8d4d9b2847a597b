package shop

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.bottomnav.ShopDestination
import app.home.HomeViewModel
import app.language.LocalizedLabels
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps the dashboard's Shop tab (a view of the curved bottom bar), which opens the shop screen; once it is the selected
 * one (hidden under the bar's circle), the bar's indicator animation, whose end selects the tab again, is let run out.
 */
fun ComposeTestRule.openShopTab() {
    val name = get<HomeViewModel>(HomeViewModel::class.java).menuFlowRef.value.first { it.bottomItem == ShopDestination.shop }.displayName
    fun tab() = ArrayList<View>().also { tabs ->
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
                .window.decorView.findViewsWithText(tabs, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }
    }
    idleUntil { tab().any { it.isShown } }
    tab().first { it.isShown }.performClick()
    idleUntil { tab().none { it.isShown } }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
}

/**
 * The shop: the Shop tab opens the shop screen, whose load shows the catalogue's sections
 * (offers_service/shop/catalogue), the devices with their prices (offers_service/shop/getdevices) and the first shop
 * widget's carousel (getWidgets "Shop", getWidgetCarousel); a device's tap opens its details, whose "Add to cart" puts
 * it in the backend's cart (shop/cart/add).
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ShopTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun devices(stub: com.telmetec.backendstub.Server) =
        ((stub.call("3scale_offersservice/offers_service/shop/getdevices", """{"identifier":""}""", "{}")["data"]
            as Map<String, Any?>)["offersListings"] as List<Map<String, Any?>>).flatMap { it["offers"] as List<Map<String, Any?>> }

    @Test
    fun shopTabShowsTheCatalogueAndDevices() = rule.loggedIn("03001234582") { stub ->
        val sections = (stub.call("3scale_offersservice/offers_service/shop/catalogue", """{"identifier":""}""", "{}")["data"]
            as Map<String, Any?>)["offersListings"] as List<Map<String, Any?>>
        val widget = ((stub.call("3scale_widgets/widgets/getWidgets", """{"showingOption":"Shop"}""", "{}")["data"]
            as Map<String, Any?>)["widgets"] as List<Map<String, Any?>>).first()["id"]
        val slide = (((stub.call("3scale_widgets/widgets/getWidgetCarousel", """{"widgetId":"$widget"}""", """{"primaryMsisdn":"03001234582"}""")["data"]
            as Map<String, Any?>)["genericCarousalList"] as List<Map<String, Any?>>).first()["widgetDataList"] as List<Map<String, Any?>>)
            .maxBy { (it["sortOrder"] as String?)?.toIntOrNull() ?: 0 }["title"] as String
        rule.openShopTab()
        rule.idleUntil { rule.onAllNodesWithText(devices(stub).last()["price"] as String).fetchSemanticsNodes().isNotEmpty() &&
            rule.onAllNodesWithContentDescription(slide).fetchSemanticsNodes().isNotEmpty() &&
            sections.all { rule.onAllNodesWithText(it["categoryName"] as String).fetchSemanticsNodes().isNotEmpty() } }
        sections.forEach { rule.onNodeWithText(it["categoryName"] as String).assertExists() }
        devices(stub).forEach { rule.onNodeWithText(it["price"] as String).assertExists() }
    }

    @Test
    fun deviceDetailsAddToCart() = rule.loggedIn("03001234583") { stub ->
        val device = devices(stub).last()
        rule.openShopTab()
        rule.idleUntil { rule.onAllNodesWithText(device["price"] as String).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(device["price"] as String).performSemanticsAction(SemanticsActions.OnClick)
        // The shop's page loads (catalogue, carousel) may still be answering: their full-screen loader takes taps until then.
        rule.idleUntil { rule.onAllNodesWithTag("addToCart").fetchSemanticsNodes().isNotEmpty() && !app.forms.loaderVisible.value }
        rule.onNodeWithTag("devicePrice").assertTextEquals("Rs. " + device["price"])
        rule.onNodeWithTag("addToCart").performClick()
        val cart = { (stub.call("3scale_shop/shop/cart/get", "{}", """{"primaryMsisdn":"03001234583"}""")["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>> }
        rule.idleUntil { cart().isNotEmpty() }
        assertEquals(listOf(device["id"] to device["price"]), cart().map { it["productId"] to it["productPrice"] })
    }

    /** The shop's "view all": the devices' listing, its handset search by name, and a result's details. */
    @Test
    fun viewAllListsAndSearchesTheDevices() = rule.loggedIn("03001234584") { stub ->
        val names = devices(stub).map { it["name"] as String }
        rule.openShopTab()
        val viewAll = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("SHOP_SCREEN_btn_view_all")
        rule.idleUntil { rule.onAllNodesWithText(viewAll).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(viewAll).performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { rule.onAllNodesWithTag("deviceSearch").fetchSemanticsNodes().isNotEmpty() &&
            names.all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // The field's placeholder and icon (the first commit's ScreenLambda kinds 1 and 0) carry its search label.
        val search = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("SHOP_SCREEN_lbl_search")
        rule.onNodeWithText(search, useUnmergedTree = true).assertExists()
        rule.onNodeWithContentDescription(search, useUnmergedTree = true).assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("wingle")
        rule.idleUntil { rule.onAllNodesWithTag("searchResult").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(names.filter { it.contains("wingle", true) },
            rule.onAllNodesWithTag("searchResult").fetchSemanticsNodes().map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() })
        rule.onNodeWithTag("searchResult").performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { rule.onAllNodesWithTag("addToCart").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("devicePrice").assertTextEquals("Rs. " + devices(stub).first { (it["name"] as String).contains("wingle", true) }["price"])
    }

    /**
     * The cart: the listing's cart icon opens the cart (shop/cart/get) with the device added to it; the item
     * card's delete removes it (the setting endpoint.removeCart), in the backend too.
     */
    @Test
    fun cartShowsTheItemAndRemovesIt() {
        System.setProperty("endpoint.removeCart", "3scale_shop/shop/cart/remove")
        rule.loggedIn("03001234585") { stub ->
            val device = devices(stub).last()
            val headers = """{"primaryMsisdn":"03001234585"}"""
            stub.call("3scale_shop/shop/cart/add", """{"productId":"${device["id"]}","category":"handsets"}""", headers)
            val cart = { (stub.call("3scale_shop/shop/cart/get", "{}", headers)["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>> }
            rule.openShopTab()
            val viewAll = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("SHOP_SCREEN_btn_view_all")
            rule.idleUntil { rule.onAllNodesWithText(viewAll).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(viewAll).performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithTag("cart").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("cart").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithText("handsets").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(device["name"] as String).assertExists()
            rule.onAllNodes(hasContentDescription("flashFiber") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { cart().isEmpty() && rule.onAllNodesWithText("handsets").fetchSemanticsNodes().isEmpty() }
        }
    }
}
