package dashboard

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Banner carousel: after log-in the dashboard asks its widget list (getWidgets, FeedCollector) and the banner
 * widget's banners (getWidgetCarousel through LoadAfterDelay), the number's bundles, on the first commit's banner cards
 * (app/ui5/ItemViews.kt); a banner's arrow follows its link (openCarousalItem → ClickToRouteNavigator → DeepLinkRouter
 * `packages`) to the packages screen.
 */
@RunWith(RobolectricTestRunner::class)
class BannerCarouselTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun followsABanner() {
        rule.loggedIn("03001234611") {
            rule.idleUntil { rule.onAllNodes(hasTestTag("dashboard")).fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { runCatching { rule.onNodeWithTag("dashboard").performScrollToNode(hasText("Daily Data Max")) }.isSuccess }
            rule.onNode(hasContentDescription("arrow") and hasAnySibling(hasText("Daily Data Max"))).performClick()
            rule.idleUntil { rule.onAllNodes(hasTestTag("offerSubscribe")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
