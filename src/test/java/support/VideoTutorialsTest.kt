package support

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens3.HelpAndSupportMenuScreen
import app.screens3.HelpAndSupportVideoDetail
import app.screens3.VideoListScreen
import app.session7.SupportViewModel
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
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
import routes.RootRoute
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Video tutorials: the help screen's video entry lists the dashboard's tutorials, and a tutorial opens its video. */
@RunWith(RobolectricTestRunner::class)
class VideoTutorialsTest {
    @get:Rule val rule = createComposeRule()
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
        }))
        logInWithOtp("03001234577")
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun videoEntryListsTheTutorialsAndOpensOne() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, HelpAndSupportMenuScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        // The tutorials come with the help dashboard (getHelpAndSupport's tutorialList).
        waitFor { get<SupportViewModel>(SupportViewModel::class.java).successEvents.isNotEmpty() }
        waitFor { rule.onAllNodesWithText("Video tutorials").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Video tutorials").performClick()
        waitFor { route() == VideoListScreen.instance.route.route }
        waitFor { rule.onAllNodesWithText("How to recharge").fetchSemanticsNodes().isNotEmpty() }
        // The handed-over tutorials carry no category, so the list is titled with the general-videos label.
        rule.onNodeWithText(get<LocalizedLabels>(LocalizedLabels::class.java).getLabel(Translations.Keys.GENERAL_VIDEOS)).assertExists()
        rule.onNodeWithTag("video_2").performClick()
        waitFor { route() == HelpAndSupportVideoDetail.INSTANCE.route.route }
        waitFor { rule.onAllNodesWithTag("videoPlayer").fetchSemanticsNodes().isNotEmpty() }
    }
}
