package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import work.space.superapp.presentation.activities.UserActivity

/**
 * Watches the whole app (ProcessLifecycleOwner): when the app goes to the background it records the
 * time in the activity's pausedAt, which onStart compares with the dashboard-redirect timeout.
 */
class AppLifecycleObserver(private val activity: UserActivity, private val kind: Int) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        activity.pausedAt = System.currentTimeMillis()
    }
}
