/*
 * Coroutine body that calls fetchDateRange on the view model and then b on the SheetState, in that
 * order; neither result is read.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state2

import app.home.AccountViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class RefreshLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val viewModel: AccountViewModel,
    private val repository: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchDateRange()
        repository.b()
    }
}
