package startup

import app.remote2.AppSession
import app.screens3.DashboardScreen
import launch.logInWithOtp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash's session check with the token the log-in got: the backend knows it, the app goes on to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class SessionCheckTest : SessionCheckBase() {
    @Test
    fun knownSessionGoesOnToTheDashboard() {
        val customer = logInWithOtp("03001234568")
        startLoggedIn("03001234568", customer.token!!)
        settle { answer() != "{}" && route() == DashboardScreen.instance.route.route }
        assertTrue(answer(), answer().contains(""""isUserValid\":\"true\""""))
        assertEquals(DashboardScreen.instance.route.route, route())
        assertEquals("false", AppSession.isGuest)
    }
}
