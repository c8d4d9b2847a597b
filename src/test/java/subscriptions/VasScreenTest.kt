package subscriptions

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import app.screens3.VasScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * VAS main screen (E12): the vas deep link opens vas_screen (the first commit's showVasMainScreen), titled by its top
 * bar, listing the services of the VAS page's carousels (the backend's games); a tap routes the service's deep link.
 */
@RunWith(RobolectricTestRunner::class)
class VasScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun theServicesListAndOpen() = rule.loggedIn("03004455261", "https://deeplinks.example/vas") {
        rule.idleUntil { currentRoute() == VasScreen.instance.route.route }
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        rule.idleUntil { rule.onAllNodesWithText(labels.getLabel("VAS_BRIDAVEX_SCREEN_lbl_vas")).fetchSemanticsNodes().isNotEmpty() }
        rule.idleUntil { rule.onAllNodesWithText("Cricket Run").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Cricket Run").onFirst().performClick()
        rule.idleUntil { currentRoute() != VasScreen.instance.route.route }
    }
}
