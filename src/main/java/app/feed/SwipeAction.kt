package app.feed

import app.provisioning.model.PtclNumberName
import app.troubleshoot.TroubleShootModel
import kotlinx.coroutines.CoroutineScope

class SwipeAction(
    private val viewModel: InputViewModel,
    private val item: PtclNumberName
) : suspend (CoroutineScope) -> Unit {

    /**
     * Starts the troubleshooting of the swiped number; only its number goes into the request.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        troubleShoot(viewModel, TroubleShootModel(item.number, null, null, null, null, null, null, null), false)
}
