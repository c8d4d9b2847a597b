package shop

import android.location.Address
import android.location.Geocoder
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens3.ConnectionCheckoutConfirmationForm
import app.screens3.DashboardScreen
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import startup.currentRoute
import work.space.superapp.presentation.routes.HomeGraph

/**
 * The fixed-line order's map (ptcl_connection_map_screen, the first commit's MapScreen): its Next looks up the
 * map position's address, keeps its locality and street in the order's connection data and opens the confirmation form
 * (NavScreensA 6, step 3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LandlineCheckoutTest.MallRoadGeocoder::class])
class LandlineCheckoutTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Implements(Geocoder::class)
    class MallRoadGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { locality = "Islamabad"; thoroughfare = "Jinnah Avenue" })
    }

    @Test
    fun mapNextKeepsTheAddress() = rule.loggedIn("03001234612") {
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread { get<NavHostState>(NavHostState::class.java).navigate(HomeGraph.PtclConnectionMap.route.getRouteForNavigation()) }
        rule.idleUntil { currentRoute() == HomeGraph.PtclConnectionMap.route.getRouteForCompose() }
        val next = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("COMMON_SCREEN_btn_next")
        rule.idleUntil { rule.onAllNodesWithText(next).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(next)[0].performClick()
        val vm = get<CheckoutViewModel>(CheckoutViewModel::class.java)
        rule.idleUntil { vm.landlineConnectDataState.value.selectedArea == "Jinnah Avenue" }
        assertEquals("Islamabad", vm.landlineConnectDataState.value.selectedCity)
        rule.idleUntil { currentRoute() == ConnectionCheckoutConfirmationForm.INSTANCE.route.route }
        val confirmation = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("CHECKOUT_SCREEN_lbl_confirmation")
        rule.idleUntil { rule.onAllNodesWithText(confirmation).fetchSemanticsNodes().isNotEmpty() }
    }
}
