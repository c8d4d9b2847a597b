package app.listeners

import app.remote2.AppSession
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The messaging token request's listener (ViewModelAndSingleDefinitions 27 hands it kind 18); no file declared it.
 * Written from that caller: a token that arrives becomes the session's fcmId, which every request's headers carry.
 */
class CompleteListener(private val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (kind == 18 && task.isSuccessful) AppSession.fcmId = task.result ?: return
    }
}
