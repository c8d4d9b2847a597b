package network

import app.analytics4.ConnectivityUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import work.space.superapp.presentation.activities.UserActivity

/**
 * UserActivity.userStore, written from its one caller (ConnectivityCallback kind 6 refreshes an active, stale store when
 * a network comes back); no file declared it. The store is the session's CDP fields that ConnectivityUpdater keeps: a
 * logged-in user's are stale while they record no connection.
 */
class UserStore(private val activity: UserActivity) {
    val isActive get() = activity.isLoggedIn

    val isStale get() = activity.cdpEventsData.value.connectivity == "No connection"

    fun refresh(done: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { ConnectivityUpdater(activity, activity)(); done() }
    }
}
