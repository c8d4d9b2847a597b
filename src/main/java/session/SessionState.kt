package session

import app.remote2.AppSession

/** Whether the session is a signed-in user's (not a guest's), as the shop's presenter actions ask it. */
object SessionState {
    @JvmStatic
    fun isEnabled(): Boolean = !AppSession.isGuest.trim().toBoolean()
}
