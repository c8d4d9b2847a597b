package app.availability

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Suspend block that clears the given flag when it runs.
class ResetFlagAction(val flag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only writes false and never reads the old value, so running it again changes nothing.
        flag.value = false
    }
}
