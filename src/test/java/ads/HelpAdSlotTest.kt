package ads

import ad.mob.dto.AdMobResponse
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.startup2.ResourceProvider
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Ads: at start consent is not required, so the ads SDK starts and the ad config (general/get/adMobContent)
 * lands in ResourceProvider.adsConfig; the help screen's native slot then asks for its unit, and the no fill leaves it empty.
 */
@RunWith(RobolectricTestRunner::class)
class HelpAdSlotTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun helpSlotAsksForItsAdAndHandlesNoFill() {
        rule.loggedIn("03001234567", "https://deeplinks.example/help") {
            val config = get<ResourceProvider>(ResourceProvider::class.java).adsConfig as AdMobResponse
            val help = config.ads!!.first { it?.screenName == "help_and_support" }!!.native!!.first()!!
            assertEquals("true", help.isEnabled)
            rule.idleUntil { rule.onAllNodesWithText("FAQs").fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil {
                ShadowLog.getLogsForTag("Analytics").any { it.msg == "ad Native native_help_and_support onAdFailedToLoad-No fill. null" }
            }
        }
    }
}
