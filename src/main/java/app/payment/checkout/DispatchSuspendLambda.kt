/*
 * Shows the given tooltip state at default mutate priority when run as a suspend lambda; the scope
 * argument is not used.
 */
package app.payment.checkout

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

/*
 Shows the tooltip of the subscription card.
*/
@OptIn(ExperimentalMaterial3Api::class)
class DispatchSuspendLambda(
    val scaffoldState: TooltipState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.show(MutatePriority.Default)
    }
}
