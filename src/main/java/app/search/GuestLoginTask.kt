package app.search

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Guest entry from the log-in screen: the caller has flagged the session as guest; [clicked]
 * records that the user chose it (SplashSessionSetup reports such guest log-ins) and [onDone]
 * continues on the main thread. The code holds no guest-login request, so none is sent.
 */
class GuestLoginTask(
    private val repository: SearchController,
    private val clicked: Ref.BooleanRef,
    private val onDone: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clicked.element = true
        withContext(Dispatchers.Main) { onDone(repository) }
    }
}
