package rewards

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Spin the wheel and claim the prize: logged in from the start, the spin_wheel deep link shows the first
 * commit's app.spinwheel.RewardsScreen with the wheel's slices (endpoint.spinWheel, loaded by its loadRewards); a spin
 * claims the slice the wheel stops on (endpoint.claimSpinWheel), which the backend
 * keeps, and the wheel, asked for again, is closed for the day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi") // the start command's screen: the frame's bars leave the spin button in view
class SpinWheelTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun spinsTheWheelAndClaimsThePrize() {
        System.setProperty("endpoint.spinWheel", "3scale_gamification/gamification/get/spinWheel")
        System.setProperty("endpoint.claimSpinWheel", "3scale_gamification/gamification/claim/spinWheel")
        rule.loggedIn("03001234578", "https://deeplinks.example/spin_wheel") { stub ->
            rule.idleUntil { rule.onAllNodesWithTag("spinWheelSlice_7").fetchSemanticsNodes().isNotEmpty() }
            // The wheel arrives after the screen's first frame; today's spin is unclaimed, so the start sheet opens.
            rule.idleUntil { rule.onAllNodesWithContentDescription("daily reward").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("spinWheelSpin").performClick()
            rule.idleUntil { stub.store().spinClaims("03001234578").size == 1 }
            rule.idleUntil {
                rule.onAllNodesWithTag("spinWheelResult").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodes(hasTestTag("spinWheelSpin").and(isNotEnabled())).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
