/*
 * Waits 1.5 seconds, then sets the owner's isErrorShown flag back to false.
 */
package app.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ClearLoadingFlag(private val owner: AccountViewModel) {
    suspend operator fun invoke() {
        delay(1_500)
        owner.isErrorShown.update { false }
    }
}
