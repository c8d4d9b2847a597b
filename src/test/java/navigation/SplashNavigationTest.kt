package navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.navigation.compose.NavHost
import app.dispatch3.SessionViewModel
import app.navhost.NavHostState
import app.screens3.LoginFirstScreen
import app.screens3.SplashScreen
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import routes.RootRoute
import routes.StartRoute

/** The root graph starts on the splash screen, which moves a first-time user to the first-login route. */
@RunWith(RobolectricTestRunner::class)
class SplashNavigationTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()

    @Test
    fun splashMovesToFirstLogin() {
        FakeAndroidKeyStore.install()
        loadKoinModules(module { single { NavHostState(get()) }; viewModelOf(::SessionViewModel) })
        val holder = KoinJavaComponent.get<NavHostState>(NavHostState::class.java)
        rule.mainClock.autoAdvance = false
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, StartRoute.destination.routeName(), route = RootRoute.destination.route, builder = NavGraphContent(8))
            }
        }
        rule.onNodeWithTag("splash").assertExists()
        assertEquals(SplashScreen.instance.route.route, holder.hostState.value?.currentDestination?.route)
        rule.mainClock.autoAdvance = true
        rule.waitUntil(10_000) { holder.hostState.value?.currentDestination?.route == LoginFirstScreen.instance.route.route }
    }
}
