package connectivity

import app.analytics4.ConnectivityUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import work.space.superapp.presentation.activities.UserActivity

/**
 * The suspend block UserActivity's first-commit onResume launches (`ConnectivityCheckTask(this, null)`), which no file
 * declares: it runs the first commit's ConnectivityUpdater over the activity (the profile and connectivity that the
 * CDP events carry).
 */
class ConnectivityCheckTask(private val activity: UserActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConnectivityUpdater(activity, activity)()
}
