package session

import app.remote2.SessionInitializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Restores the saved request headers and language into the session before anything is requested. */
class SessionInitTask(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionInitializer().initialize()
    }
}
