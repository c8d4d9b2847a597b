/*
 * A suspend function object that resolves the lazy InputViewModel when invoked and calls
 * navigateNext on it.
 */
package icons

import app.feed.InputViewModel
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

class RefreshAction(val lazyService: Lazy<InputViewModel>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyService.value.navigateNext()
    }
}
