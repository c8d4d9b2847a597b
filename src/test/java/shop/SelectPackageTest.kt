package shop

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.screens3.PtclConnectionScreen
import app.screens3.SelectingPackageConnectionScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.currentRoute

/**
 * The package selection: the availability check at a place with fibre (CoverageCheckTest's path) opens
 * selecting_package_screen (the first commit's ResultScreen) with the type's packages (shop/catalogue); a package chosen,
 * the order footer's add to cart opens the order sheet, whose add to cart puts the package in the backend's cart.
 */
@RunWith(RobolectricTestRunner::class)
class SelectPackageTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun aCoveredPlaceSellsAPackage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 33.71167; longitude = 73.05746 })
        rule.loggedIn("03001234692", "https://deeplinks.example/ptclconnection") { stub ->
            rule.idleUntil { currentRoute() == PtclConnectionScreen.instance.route.route && rule.onAllNodesWithText("Allow").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Allow")[0].performClick()
            rule.onNodeWithTag("connectionAddress").performTextReplacement("Blue Area, Islamabad")
            rule.onNodeWithTag("checkAvailability").performClick()
            rule.idleUntil { currentRoute() == SelectingPackageConnectionScreen.instance.route.route && rule.onAllNodesWithTag("package_802").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("package_802").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("orderAddToCart").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("orderAddToCart").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("orderAddToCart").fetchSemanticsNodes().size == 2 }
            rule.onAllNodesWithTag("orderAddToCart")[1].performClick()
            @Suppress("UNCHECKED_CAST")
            val cart = { (stub.call("3scale_shop/shop/cart/get", "{}", """{"primaryMsisdn":"03001234692"}""")["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>> }
            rule.idleUntil { cart().isNotEmpty() }
            assertEquals(listOf(Triple("802", "Flash Fiber 50 Mbps", "5499")), cart().map { Triple(it["productId"], it["productName"], it["productPrice"]) })
        }
    }
}
