package search

import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.compose2.SearchOfferScreen
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Once the dashboard has fetched the menu, the search lists the services whose names contain the query. */
@RunWith(RobolectricTestRunner::class)
class SearchOfferTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234567"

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
            single { app.dashboard.usage.MenuLoader(get()) }
            single { app.dashboard2.DashboardRepository(get(), get(), get()) }
            factory { app.flow5.ResultsState(get(), app.shop.order.ScreenState(get(), get(), get()), app.login2.SplashRepository(get()), app.manage.member.SessionConfig(get())) }
        }))
    }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun typedQueryListsTheMatchingServices() {
        logInWithOtp(msisdn)

        // The dashboard fetches the menu; the search reads it from the cache.
        val dashboard = HomeViewModel2()
        dashboard.refreshMenu()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); get<app.dashboard.usage.MenuLoader>(app.dashboard.usage.MenuLoader::class.java).loadMenu() != null }

        rule.setContent { SearchOfferScreen(dashboard) }
        rule.onNodeWithTag("searchOpen").performClick()
        rule.onNodeWithTag("searchInput").performTextInput("sett")
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("searchResult").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("Settings").assertExists()
        rule.onNodeWithText("Provisioning settings").assertExists()
    }
}
