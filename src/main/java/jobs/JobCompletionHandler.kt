package jobs

import android.util.Log

/** Completion of a background job started by the activity: a failure is logged, not rethrown. */
class JobCompletionHandler(private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) Log.w("UserActivity", "background job failed", cause)
    }
}
