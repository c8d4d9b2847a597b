package login

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.language.LocalizedLabels
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/**
 * From the start class: the first log-in screen's "what is my login ID" link opens the help sheet, which explains
 * each kind of login ID (mobile, fibre, wireless); its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginIdHelpTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    @Test
    fun linkOpensTheSheetThatExplainsEachLoginId() {
        ActivityScenario.launch(UserActivity::class.java).use {
            val link = "FIRST_LOGIN_SCREEN_btn_what_is_my_Login_id"
            idleUntil { rule.onAllNodesWithTag(link).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag(link).performClick()
            val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
            val title = labels.getLabel("WHAT_IS_MY_LOGIN_ID_title_what_is_my_login_id")
            idleUntil { rule.onAllNodesWithText(title).fetchSemanticsNodes().size == 2 }
            for (kind in listOf("bridavex", "flash_fiber", "charJi"))
                rule.onNodeWithText(labels.getLabel("WHAT_IS_MY_LOGIN_ID_lbl_${kind}_login_info")).assertExists()
            // the sheet's close button (no tag or text), beside its texts
            val info = labels.getLabel("WHAT_IS_MY_LOGIN_ID_lbl_bridavex_login_info")
            rule.onNode(hasClickAction() and hasAnySibling(hasText(info))).performClick()
            idleUntil { rule.onAllNodesWithText(info).fetchSemanticsNodes().isEmpty() }
        }
    }
}
