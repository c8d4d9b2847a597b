package app.navhost

import app.core.FeatureFlags
import app.core.LoggingBehavior
import app.events.ProfileController
import app.screens.SdkConstants
import work.space.superapp.presentation.activities.UserActivity

// Activates app event logging and enables the app-events logging behavior.
class EnableAppEventsTask(private val activity: UserActivity) {
    fun run() {
        // Any exception is printed and swallowed, so callers continue even if setup fails partway.
        try {
            FeatureFlags.init()
            FeatureFlags.enabled = true
            val application = activity.application
            val identifier = SdkConstants.identifier
            ProfileController.initialize(application, null)
            val behavior = LoggingBehavior.APP_EVENTS
            val behaviors = FeatureFlags.loggingBehaviors
            // Held for the add and the check together, so other users of the set never see it
            // half-updated.
            synchronized(behaviors) {
                behaviors.add(behavior)
                // Debug info logging always brings debug warning logging along with it.
                if (
                    behaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO) &&
                        !behaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
                ) {
                    behaviors.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
