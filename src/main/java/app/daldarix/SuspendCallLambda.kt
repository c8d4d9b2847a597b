package app.daldarix

import app.repository.Repository
import app.repository.disable
import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(
    private val repository: Repository,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Always disables; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.disable()
    }
}
