package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Analytics: the help screen's view also goes to Firebase Analytics through FirebaseLogEventAction, as
 * screen_view with the screen's name and the fields the tracker adds (guest flag, channel, version).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseEventsTest.LoggedEvents::class])
class FirebaseEventsTest : CdpEventsHarness(primaryDown = false) {
    @Test
    fun helpScreenViewReachesFirebase() {
        openHelp()
        waitFor { helpEvents().isNotEmpty() }
        val (name, params) = helpEvents().first()
        assertEquals("screen_view", name)
        assertEquals("UserActivity", params.getString("screen_class"))
        assertEquals("false", params.getString("is_guest"))
        assertEquals("Android", params.getString("channel"))
        assertEquals("11.0.39", params.getString("version"))
    }

    private fun helpEvents() = LoggedEvents.events.filter { it.second.getString("screen_name") == "Help & Support Screen" }

    /** What Firebase Analytics' logEvent was handed (the measurement service does not run under Robolectric). */
    @Implements(FirebaseAnalytics::class)
    class LoggedEvents {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            events += name to (params ?: Bundle())
        }

        companion object {
            val events = CopyOnWriteArrayList<Pair<String, Bundle>>()
        }
    }
}
