package app.dalmera.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tax.DalmeRaViewModel

/**
 * Fire-and-forget submit: invoke starts viewModel.submitRequest in a new IO-dispatcher scope and
 * returns at once, without waiting for it to finish.
 */
class CoroutineLauncher(
    private val viewModel: DalmeRaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.submitRequest()
        }
    }
}
