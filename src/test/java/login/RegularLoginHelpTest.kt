package login

import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.screens3.HelpAndSupport
import app.screens3.LoginRegularScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.idleUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.presentation.activities.UserActivity

/** A returning user's regular log-in screen (LoginScreenLambda) has the header's help entry, which opens help. */
@RunWith(RobolectricTestRunner::class)
class RegularLoginHelpTest {
    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()

    @Test
    fun helpEntryOpensHelpBeforeLogIn() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        val stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        coil3.SingletonImageLoader.setUnsafe(coil3.ImageLoader.Builder(ApplicationProvider.getApplicationContext<Context>()).interceptorCoroutineContext(kotlinx.coroutines.Dispatchers.Main.immediate).build())
        try {
            val store = get<PreferenceStore>(PreferenceStore::class.java)
            store.putLocalString("isNewUser", "false")
            store.putLocalString("isUserLoggedIn", "false")
            ActivityScenario.launch(UserActivity::class.java).use {
                val route = { get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route }
                rule.idleUntil { route() == LoginRegularScreen.instance.route.route }
                rule.idleUntil { rule.onAllNodesWithTag("FIRST_LOGIN_SCREEN_btn_help").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithTag("FIRST_LOGIN_SCREEN_btn_help").performClick()
                rule.idleUntil { route() == HelpAndSupport.INSTANCE.route.route }
            }
        } finally {
            stub.stop()
            coil3.SingletonImageLoader.reset()
        }
    }
}
