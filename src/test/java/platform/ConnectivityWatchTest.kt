package platform

import android.content.Context
import android.net.ConnectivityManager
import app.screens3.DeepLinkRouter
import app.screens3.Settings2
import network.ConnectivityCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import startup.currentRoute
import startup.settle
import startup.startLoggedIn

/**
 * Connectivity watch: each resume runs ConnectivityCheckTask (ConnectivityUpdater), so the screen views posted
 * to the CDP events carry the connectivity; with the network dropped it is "No connection", and when a network comes
 * back the activity's network watch (ConnectivityCallback kind 6) refreshes the stale store, without a resume.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectivityWatchTest {
    @Test
    fun screenViewsCarryTheConnectivityTheWatchRefreshes() = startLoggedIn("03001234581", mapOf("endpoint.cdpEvents" to "cdp/events")) { controller, backend ->
        val activity = controller.get()
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val settingsViews = { backend.cdpEvents().received().filter { (it["eventAttributes"] as Map<*, *>)["screenName"] == "Setting Screen" } }
        // Opens settings and waits until its view is logged (the CDP event is made from the fields as they are then).
        fun openSettings(views: Int) {
            DeepLinkRouter.navigate("settings")
            settle { ShadowLog.getLogsForTag("Analytics").count { it.msg == "screen Setting Screen" } == views }
            settle(500) { false }
        }
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        controller.pause().resume()
        settle { activity.cdpEventsData.value.connectivity == "No connection" }
        openSettings(1)

        shadowOf(manager).setActiveNetworkInfo(online)
        shadowOf(manager).networkCallbacks.filterIsInstance<ConnectivityCallback>().forEach { it.onAvailable(manager.activeNetwork!!) }
        settle { activity.cdpEventsData.value.connectivity != "No connection" }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { currentRoute() != Settings2.instance.route.route }
        openSettings(2)
        // The view made offline is kept by CDPEventsAndroid and posted once it is online again, so it may come second.
        settle { settingsViews().size == 2 }
        assertEquals(setOf("No connection", "Mobile Data"), settingsViews().map { (it["eventAttributes"] as Map<*, *>)["networkConnectionMode"] }.toSet())
    }
}
