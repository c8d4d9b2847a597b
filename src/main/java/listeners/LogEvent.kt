package listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to [block]; [kind] tells the call sites apart and does not change what
 * runs.
 */
class LogEvent(private val block: (Any?) -> Any?, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        block(result)
    }
}
