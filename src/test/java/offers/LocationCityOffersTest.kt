package offers

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.navhost.NavHostState
import app.screens3.LocationBaseCityScreen
import app.screens3.LocationBaseParentScreen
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
 * Location-based offers by province (the city step): from the locationbasedservices link's screen the app's
 * navigator opens location_base_city_screen (as unnamed/ActionInvoker 10 does), ProvinceScreen; its province chips come
 * from the backend's "lbs" listing, and a chip shows that province's offers only.
 */
@RunWith(RobolectricTestRunner::class)
class LocationCityOffersTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aProvinceChipShowsItsOffers() {
        rule.loggedIn("03001234741", "https://deeplinks.example/locationbasedservices") {
            rule.idleUntil { currentRoute() == LocationBaseParentScreen.instance.route.route }
            get<NavHostState>(NavHostState::class.java).navigate(LocationBaseCityScreen.instance.route.route)
            rule.idleUntil { currentRoute() == LocationBaseCityScreen.instance.route.route && shown("Sindh") }
            rule.onAllNodesWithText("Sindh")[0].performClick()
            rule.idleUntil { shown("Karachi Nights 10 GB") }
            assertEquals(false, shown("Lahore Data Fest 6 GB"))
        }
    }
}
