package app.feed

import app.troubleshoot.TroubleShootModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends a troubleshooting step's signal (and the user's inputs) for the run in progress, and applies the answer. */
class LoginResultMapper(
    private val viewModel: InputViewModel,
    private val pstn: String?,
    private val jsessionid: String?,
    private val instanceId: String?,
    private val step: String?,
    private val percentage: String?,
    private val signal: String,
    private val stepId: String?,
    private val data: HashMap<String, String>?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = troubleShoot(
        viewModel, TroubleShootModel(pstn, stepId, instanceId, step, percentage, signal, jsessionid, data as HashMap<String, Any>?), true
    )
}
