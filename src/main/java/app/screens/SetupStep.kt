package app.screens

import com.google.android.gms.tasks.OnFailureListener

/**
 * A failure listener that leaves everything as it was: the failed lookup changes no state. [kind]
 * tells the call sites apart.
 */
class SetupStep(val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
    }
}
