package shop

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.screens3.FindingAvailabilityScreen
import app.screens3.PtclConnectionScreen
import app.screens3.ShopScreen
import app.checkout.model.CheckAvailabilityData
import app.sync.CheckoutViewModel
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.currentRoute

/**
 * The availability check: from the fixed-line connection screen (deep link ptclconnection), with the device far
 * from every city the backend serves and the address typed, Check availability opens finding_availability_screen (the
 * first commit's CheckAvailabilityScreen), whose coverage request (shop/filters/coverage/check) answers "not covered":
 * the answer is kept and the shop's main page opens.
 */
@RunWith(RobolectricTestRunner::class)
class CoverageCheckTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun aPlaceOutOfCoverageReturnsToTheShop() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 27.0; longitude = 63.5 })
        rule.loggedIn("03001234691", "https://deeplinks.example/ptclconnection") {
            rule.idleUntil { currentRoute() == PtclConnectionScreen.instance.route.route && rule.onAllNodesWithText("Allow").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Allow")[0].performClick()
            rule.onNodeWithTag("connectionAddress").performTextReplacement("Coastal Highway, Gwadar")
            rule.onNodeWithTag("checkAvailability").performClick()
            rule.idleUntil { currentRoute() == ShopScreen.instance.route.route }
            assertEquals(CheckAvailabilityData("false", "none"), get<CheckoutViewModel>(CheckoutViewModel::class.java).contactInfoState.value)
        }
    }
}
