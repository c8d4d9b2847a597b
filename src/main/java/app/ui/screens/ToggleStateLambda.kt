package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Shows or hides the sheet depending on [isSubscribed], then stores that flag in
 * [requestSubscribedToPremium].
 */
class ToggleStateLambda(
  private val isSubscribed: Boolean,
  private val notifications: SheetState,
  private val requestSubscribedToPremium: MutableState<Boolean>,
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    if (isSubscribed) {
      notifications.show()
    } else {
      notifications.hide()
    }
    // The flag is stored only after the show or hide call returns. If that call
    // throws, the state keeps its old value.
    requestSubscribedToPremium.value = isSubscribed
  }
}
