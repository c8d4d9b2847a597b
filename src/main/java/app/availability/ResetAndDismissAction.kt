package app.availability

import app.sync.CheckoutViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Suspend block that clears the flag and then notifies the owner.
class ResetAndDismissAction(
    val owner: CheckoutViewModel,
    val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared before the owner hears of the dismissal, so the owner already sees
        // it as false.
        flag.value = false
        owner.onPopupDismissed()
    }
}
