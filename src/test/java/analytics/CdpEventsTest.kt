package analytics

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.compose.NavHost
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.screens3.HelpAndSupportMenuScreen
import cdp.android.events.data.model.BaseURLTypeModel
import cdp.android.events.data.network.NetworkRequest
import cdp.android.events.data.utils.CDPNetworkRequestMethodType
import com.sun.net.httpserver.HttpServer
import com.telmetec.backendstub.Server
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.RootRoute
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Analytics and CDP events: the application's start-up task sets up CDPEventsAndroid, and a screen's view
 * (the help screen's "Help & Support Screen") is posted to the backend replacement's CDP events path, which keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class CdpEventsTest : CdpEventsHarness(primaryDown = false) {
    @Test
    fun helpScreenViewReachesTheCdpEvents() {
        openHelp()
        waitFor { helpViews().isNotEmpty() }
        val event = helpViews().first()
        assertEquals("screen_view", event["eventName"])
        val attributes = event["eventAttributes"] as Map<*, *>
        assertEquals("a1b2c3d4e5f60718", attributes["deviceId"])
        assertEquals("Android", attributes["channel"])
        assertEquals("11.0.39", attributes["version"])
        // Headers given for a CDP request are sent with it.
        val header = CompletableFuture<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> header.complete(ex.requestHeaders.getFirst("X-Api-Key")); ex.sendResponseHeaders(200, -1); ex.close() }
        server.start()
        try {
            runBlocking {
                NetworkRequest().callNetworkAPI(BaseURLTypeModel("127.0.0.1:${server.address.port}/", false), ApplicationProvider.getApplicationContext(),
                    "events", requestBodyModel = "{}", headerDictionary = mapOf("X-Api-Key" to "k1"), cdpNetworkRequestMethodType = CDPNetworkRequestMethodType.Post) {}
            }
            assertEquals("k1", header.getNow(null))
        } finally {
            server.stop(0)
        }
    }
}

/** A failed post (the primary path is not served: 404) is sent again to the fallback path, which keeps it. */
@RunWith(RobolectricTestRunner::class)
class CdpEventsFallbackTest : CdpEventsHarness(primaryDown = true) {
    @Test
    fun failedPostGoesToTheFallback() {
        openHelp()
        waitFor { helpViews().isNotEmpty() }
        assertEquals("screen_view", helpViews().first()["eventName"])
    }
}

/** Log-in against the replacement (its primary CDP path down when [primaryDown]), then the help screen. */
abstract class CdpEventsHarness(private val primaryDown: Boolean) {
    protected lateinit var stub: Server

    // The application's start-up task sets CDPEventsAndroid up once the main thread is first idle, which the compose
    // rule lets happen before @Before: the backend, the settings and the device's ANDROID_ID come first.
    @get:Rule(order = 1) val host = object : ExternalResource() {
        override fun before() {
            FakeAndroidKeyStore.install()
            System.setProperty("backend.secret", "test-secret")
            System.setProperty("backend.userKey", "test-user-key")
            System.setProperty("endpoint.cdpEvents", "cdp/events")
            System.setProperty("endpoint.cdpEventsFallback", "cdp/fallback")
            stub = Server.start(0, Server.Settings.fromEnvironment().apply { if (primaryDown) cdpEventsPath = "" }).trustedByThisJvm()
            System.setProperty("backend.baseUrl", stub.url())
            System.setProperty("cdp.baseUrl", stub.url())
            // The device's ANDROID_ID, which Robolectric leaves unset (CDPEventsAndroid reads it when it is set up).
            Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        }
    }
    @get:Rule(order = 2) val rule = createComposeRule()

    @Before
    fun start() {
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
        logInWithOtp("03001234579")
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    protected fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    protected fun openHelp() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, HelpAndSupportMenuScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        // The screen loads its entries in an IO scope of its own, which outlives the test: it must be done before the
        // backend and Koin stop (else its failed request's cache read finds Koin stopped).
        waitFor { rule.onAllNodesWithText("FAQs").fetchSemanticsNodes().isNotEmpty() }
    }

    protected fun helpViews() = stub.cdpEvents().received().filter {
        (it["eventAttributes"] as Map<*, *>)["screenName"] == "Help & Support Screen"
    }
}
