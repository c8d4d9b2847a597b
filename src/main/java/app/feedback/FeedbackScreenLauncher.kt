/*
 * Starts SessionRefreshTask on the IO dispatcher in a fresh scope and returns at once, without
 * waiting for it.
 */
package app.feedback

import app.feed.InputViewModel
import app.screens.SessionRefreshTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackScreenLauncher(private val state: InputViewModel)
{
    suspend operator fun invoke()
    {
        CoroutineScope(Dispatchers.IO).launch { SessionRefreshTask(state)() }
    }
}
