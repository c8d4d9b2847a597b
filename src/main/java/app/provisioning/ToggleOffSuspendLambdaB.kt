/*
 * Adapts a (Boolean) -> Unit callback into a coroutine block that, when launched, calls it with
 * false.
 */
package app.provisioning

import kotlinx.coroutines.CoroutineScope

internal class ToggleOffSuspendLambdaB(
  private val onCloseClick: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    onCloseClick(false)
  }

}
