/*
 * Passes true to the owner's onValidity callback; a null callback is skipped.
 */
package app.offers2

import kotlinx.coroutines.CoroutineScope

class ValidityNotifier(
    private val owner: ScreenCallbacksLite
) {
    suspend operator fun invoke(cor: CoroutineScope) {
        owner.onValidity?.invoke(true)
    }
}
