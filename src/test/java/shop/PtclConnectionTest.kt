package shop

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.screens3.PtclConnectionScreen
import app.sync.CheckoutViewModel
import java.util.Locale
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import startup.currentRoute

/**
 * The fixed-line connection: the ptclconnection deep link opens ptcl_connection_screen (the first commit's
 * renderConnectionScreen); with no address its check availability is off; the location dialog's Allow puts the
 * device's position and address there, and the check is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PtclConnectionTest.MallRoadGeocoder::class])
class PtclConnectionTest {
    @get:Rule val rule = createEmptyComposeRule()

    /** The device's geocoder: every position is on Mall Road. */
    @Implements(Geocoder::class)
    class MallRoadGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "12 Mall Road, Lahore"); this.latitude = latitude; this.longitude = longitude })
    }

    @Test
    fun theDevicesAddressEnablesTheCheck() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.5204; longitude = 74.3587 })
        rule.loggedIn("03001234610", "https://deeplinks.example/ptclconnection") {
            rule.idleUntil { currentRoute() == PtclConnectionScreen.instance.route.route && rule.onAllNodesWithText("Allow").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("checkAvailability").assertIsNotEnabled()
            rule.onAllNodesWithText("Allow")[0].performClick()
            rule.idleUntil { rule.onAllNodesWithText("12 Mall Road, Lahore").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("checkAvailability").assertIsEnabled()
            assertEquals(31.5204, get<CheckoutViewModel>(CheckoutViewModel::class.java).currentLatLngFlow.value.latitude, 1e-6)
        }
    }
}
