package support

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.screens3.HelpAndSupport
import app.screens3.VideoListScreen
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.telmetec.backendstub.Server
import kotlinx.coroutines.Dispatchers
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.presentation.activities.UserActivity

/** Help before log-in: the first log-in screen's help button opens help_and_support, whose video entry lists the tutorials. */
@RunWith(RobolectricTestRunner::class)
class HelpBeforeLoginTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()

    @Test
    fun helpButtonOpensHelpAndItsVideos() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        val stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Images load on the main thread, as in launch/LoggedInApp.kt.
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(context).interceptorCoroutineContext(Dispatchers.Main.immediate).build())
        try {
            ActivityScenario.launch<UserActivity>(Intent(context, UserActivity::class.java)).use {
                rule.idleUntil { rule.onAllNodesWithTag("FIRST_LOGIN_SCREEN_btn_help").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithTag("FIRST_LOGIN_SCREEN_btn_help").performClick()
                val route = { get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route }
                rule.idleUntil { route() == HelpAndSupport.INSTANCE.route.route }
                rule.idleUntil { rule.onAllNodesWithText("Video tutorials").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Video tutorials").performClick()
                rule.idleUntil { rule.onAllNodesWithText("How to recharge").fetchSemanticsNodes().isNotEmpty() }
                assertEquals(VideoListScreen.instance.route.route, route())
            }
        } finally {
            stub.stop()
            SingletonImageLoader.reset()
        }
    }
}
