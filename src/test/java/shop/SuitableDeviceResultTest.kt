package shop

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.SelectedDeviceDetailScreen
import app.sync.CheckoutViewModel
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute
import work.space.superapp.presentation.routes.HomeGraph

/**
 * The suitable-device questionnaire's result (shoe_result_screen, AppUtils.ChooseSuitableDeviceResultScreen), which
 * nothing built opens: the app's navigator opens it with an answer chosen (CheckoutViewModel.selectedFilters); it shows
 * the answer under "Your Selected Option" and the devices its load asks (offers_service/shop/getdevices); a device's tap
 * opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class SuitableDeviceResultTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun resultListsTheDevices() = rule.loggedIn("03001234587") { stub ->
        val names = ((stub.call("3scale_offersservice/offers_service/shop/getdevices", """{"identifier":""}""", "{}")["data"]
            as Map<String, Any?>)["offersListings"] as List<Map<String, Any?>>).flatMap { it["offers"] as List<Map<String, Any?>> }
            .map { it["name"] as String }
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread {
            get<CheckoutViewModel>(CheckoutViewModel::class.java).selectedFilters.add("Gaming")
            get<NavHostState>(NavHostState::class.java).navigate(HomeGraph.ShoeResultScreen.route())
        }
        rule.idleUntil { (listOf("Your Selected Option", "Gaming") + names).all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        rule.onAllNodesWithTag("suitableDevice")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { currentRoute() == SelectedDeviceDetailScreen.instance.route.route }
    }
}
