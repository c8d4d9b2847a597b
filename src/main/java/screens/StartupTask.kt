package screens

import app.navhost.EnableAppEventsTask
import app.navhost.PlacesInitializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import work.space.superapp.presentation.activities.UserActivity

/** First step of UserActivity.onCreate: sets up the Places SDK and app-event logging. */
class StartupTask(private val activity: UserActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlacesInitializer(activity).run()
        EnableAppEventsTask(activity).run()
    }
}
