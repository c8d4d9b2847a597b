package callbacks

import android.util.Log
import work.space.superapp.presentation.activities.UserActivity

/** Runs once the start-up translations are in the label repository: notes it in the activity's log. */
class LabelsCallback(private val activity: UserActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        Log.d(activity.localClassName, "labels loaded")
    }
}
