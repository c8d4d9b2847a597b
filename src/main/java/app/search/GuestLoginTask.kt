package app.search

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.get

/**
 * Guest entry from the log-in screen: the caller has flagged the session as guest; [clicked] records that the user
 * chose it (SplashSessionSetup reports such guest log-ins), the guest log-in request is sent (LoginGuestLambda, the
 * task of StartupController.fetchWithCallback, setting backend.guestLoginPath) and [onDone] continues on the main thread.
 */
class GuestLoginTask(
    private val repository: SearchController,
    private val clicked: Ref.BooleanRef,
    private val onDone: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clicked.element = true
        LoginGuestLambda(Ref.ObjectRef<String>().apply { element = "" }, get(StartupController::class.java))()
        withContext(Dispatchers.Main) { onDone(repository) }
    }
}
