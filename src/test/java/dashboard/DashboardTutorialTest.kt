package dashboard

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import app.home.HomeViewModel
import app.profile.ProfileKind
import app.remote2.PreferenceStore
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard's coach marks, logged in from the start: 2 s into the first dashboard the first commit's
 * TutorialFlowLambda reveals the top bar's profile entry and clears "inAppTutorials", so the tutorial runs once.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTutorialTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun revealsTheProfileEntryOnce() {
        rule.loggedIn("03001234662") {
            val home = get<HomeViewModel>(HomeViewModel::class.java)
            rule.idleUntil { home.profileTheme?.revealedKey == ProfileKind.Profile }
            assertEquals("false", get<PreferenceStore>(PreferenceStore::class.java).getLocalString("inAppTutorials", "true"))
        }
    }
}
