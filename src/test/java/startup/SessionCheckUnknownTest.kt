package startup

import app.remote2.AppSession
import app.remote2.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The splash's session check with a token the backend's replacement never handed out: the session ends at the splash
 * and becomes a guest one, logged out, with notifications off.
 */
@RunWith(RobolectricTestRunner::class)
class SessionCheckUnknownTest : SessionCheckBase() {
    @Test
    fun unknownSessionEndsAsGuest() {
        startLoggedIn("03001234568", "a-token-the-backend-never-gave")
        val prefs = get<PreferenceStore>(PreferenceStore::class.java)
        settle { AppSession.isGuest == "true" && prefs.getLocalString("isUserLoggedIn", "false") == "false" }
        assertEquals("true", AppSession.isGuest)
        assertEquals("", AppSession.primaryMsisdn)
        assertEquals("false", prefs.getLocalString("isUserLoggedIn", "false"))
        assertEquals("false", prefs.getLocalString("notificationStatus", ""))
        // The session clear's own work (cache clear and its one-second pause) ends before the test does.
        settle(1_500) { false }
    }
}
