package settings

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.compose.screens.HtmlContentView
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.search.StartupController
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import services.ServiceLocator
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** The privacy route's page: its title in the bar and the privacy policy the backend replacement serves, in the web view. */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class PrivacyPageTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(ApplicationProvider.getApplicationContext(), get(), get(), get(), get()) }
            single { NavHostState(ApplicationProvider.getApplicationContext()) }
            single { StartupController(get(), get(), ApplicationProvider.getApplicationContext()) }
            single { ServiceLocator(get()) }
        }))
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) }
    }

    @Test
    fun showsThePrivacyPolicy() {
        val expected = ((stub.call("3scale_general/general/getSettingContent", """{"identifier":"privacy_policy"}""", "{}")["data"]
            as Map<String, Any?>)["staticContent"] as Map<String, Any?>)["content"] as String
        rule.setContent { HtmlContentView("Privacy Policy", "privacy_policy") }
        rule.onNodeWithText("Privacy Policy").assertExists()
        rule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            webView(rule.activity.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } == expected
        }
        assertEquals(expected, shadowOf(webView(rule.activity.window.decorView)!!).lastLoadDataWithBaseURL.data)
    }
}
