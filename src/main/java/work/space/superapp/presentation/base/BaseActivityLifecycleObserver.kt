package work.space.superapp.presentation.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/*
 Lifecycle observer that records the time when the activity stops.
 */
class BaseActivityLifecycleObserver internal constructor(private val activity: BaseActivity) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        BaseActivity.saveStopTime(activity, System.currentTimeMillis())
    }
}
