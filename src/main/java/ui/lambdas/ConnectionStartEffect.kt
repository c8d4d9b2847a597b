package ui.lambdas

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ComposeScreens.ConnectionErrorScreen's start effect (declared in no file): the in-app web view's screen view, which
 * the first commit's app.chat.ChatScreenTrackingCoroutine records and nothing else runs.
 */
class ConnectionStartEffect(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.chat.ChatScreenTrackingCoroutine().run()
}
