/*
 * A suspend function of a CoroutineScope driving repo from subscribed; when showing, it puts
 * bundle into enabledState and enabled into bundleState.
 */
package app.family.actions

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import offeritems.Item

// Shows or hides the sheet; when shown, records the selected bundle and its flag.
class BundleToggleJob(
    val subscribed: Boolean,
    val repo: SheetState,
    val loadingState: MutableState<Boolean>,
    val bundle: Item?,
    val bundleState: MutableState<Boolean>,
    val enabled: Boolean,
    val enabledState: MutableState<Item?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (subscribed) {
            false -> {
                repo.hide()
                loadingState.value = false
            }

            else -> {
                // show() suspends until its animation ends, so the writes below run only
                // afterwards and are skipped if the coroutine is cancelled meanwhile.
                repo.show()
                loadingState.value = true
                enabledState.value = bundle
                bundleState.value = enabled
            }
        }
    }

}
