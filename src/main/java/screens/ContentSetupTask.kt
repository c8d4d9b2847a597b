package screens

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.navigation2.UserActivityContent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import work.space.superapp.presentation.activities.UserActivity

/**
 * Last step of onCreate: sets the activity's Compose content, the root UserActivityContent (type 3),
 * which nests the theme (4), the layout direction and toast panel (1) and the navigation screen (2).
 */
class ContentSetupTask(private val activity: UserActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setContent { UserActivityContent(activity, 3, 0).invoke(currentComposer, 0) }
    }
}
