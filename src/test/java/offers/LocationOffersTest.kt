package offers

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.language.LocalizedLabels
import app.screens3.LocationBaseParentScreen
import app.screens3.PackagesScreen
import java.util.Locale
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import startup.currentRoute

/**
 * Location-based offers: the locationbasedservices deep link, after log-in, opens location_base_parent_screen
 * (LocationOffers.kt ScreenScaffold); with location permitted, it shows the device's city (here Lahore) and the
 * backend's offers for that city only (getOffersListing "lbs"); an offer's Subscribe opens the subscribe screen, whose
 * Subscribe the backend records and whose receipt then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationOffersTest.LahoreGeocoder::class])
class LocationOffersTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234561"

    /** The device's geocoder: every position is in Lahore. */
    @Implements(Geocoder::class)
    class LahoreGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { locality = "Lahore"; this.latitude = latitude; this.longitude = longitude })
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun cityOffersAreListedAndSubscribed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.5204; longitude = 74.3587 })
        rule.loggedIn(msisdn, "https://deeplinks.example/locationbasedservices") { stub ->
            rule.idleUntil { currentRoute() == LocationBaseParentScreen.instance.route.route && shown("Lahore Data Fest 6 GB") }
            assertEquals(true, shown("Lahore"))
            assertEquals(false, shown("Karachi Nights 10 GB"))
            val subscribe = org.koin.java.KoinJavaComponent.get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("COMMON_SCREEN_btn_subscribe")
            rule.onAllNodesWithText(subscribe)[0].performClick()
            rule.idleUntil { rule.onAllNodesWithTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe").performClick()
            rule.idleUntil { stub.store().subscription(msisdn, "1101") != null }
            assertNotNull(stub.store().subscription(msisdn, "1101"))
            // The receipt shows the backend's transaction id: the app has handled the answer before the test stops Koin.
            rule.idleUntil { rule.onAllNodesWithText("TRX", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** Without the location permission the screen asks for it and lists no offer; Explore opens the packages. */
    @Test
    fun withoutPermissionItAsksAndExploreOpensThePackages() {
        rule.loggedIn(msisdn, "https://deeplinks.example/locationbasedservices") {
            rule.idleUntil { currentRoute() == LocationBaseParentScreen.instance.route.route && shown("Allow") }
            assertEquals(false, shown("Lahore Data Fest 6 GB"))
            rule.onAllNodesWithText("Explore")[0].performClick()
            rule.idleUntil { currentRoute() == PackagesScreen.instance.route.route }
        }
    }
}
