package notifications

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import app.notification.card.NotificationHost
import app.session6.LazyHolder
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Job C10: the dashboard's bell counts the unread notifications; the inbox lists them, after which none is unread. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    @get:Rule val rule = createComposeRule()
    private lateinit var stub: Server
    private val msisdn = "03001234565"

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
            factory { LazyHolder() }
        }))
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    fun inboxListsTheNotificationsAndClearsTheBadge() {
        // Log in with the OTP the backend hands out, and keep the session as the log-in does.
        logInWithOtp(msisdn)

        // The account's welcome and bill notifications are both unread.
        val dashboard = HomeViewModel2()
        dashboard.refreshNotificationCount()
        // The count arrives on the main thread, which nothing composed yet runs.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); dashboard.notificationCount.value == "2" }

        rule.setContent { NotificationHost() }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Welcome").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Your bill").assertExists()

        dashboard.refreshNotificationCount()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); dashboard.notificationCount.value == "0" }
    }
}
