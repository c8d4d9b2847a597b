package app.ui.screens

import c1.MutableState
import eo.CoroutineScope
import z0.Repository

/**
 * Subscribes or unsubscribes depending on [isSubscribed], then stores that flag in
 * [requestSubscribedToPremium].
 */
class ToggleStateLambda(
  private val isSubscribed: Boolean,
  private val notifications: Repository,
  private val requestSubscribedToPremium: MutableState<Boolean>,
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    if (isSubscribed) {
      notifications.subscribeToPremium()
    } else {
      notifications.unsubscribeFromPremium()
    }
    // The flag is stored only after the subscribe or unsubscribe call returns. If that call
    // throws, the state keeps its old value.
    requestSubscribedToPremium.value = isSubscribed
  }
}
