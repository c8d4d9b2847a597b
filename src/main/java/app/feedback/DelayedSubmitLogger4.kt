/*
 * Pauses 500 ms, then has DeepLinkRouter navigate to the submit_feedback route.
 */
package app.feedback

import app.screens3.DeepLinkRouter
import kotlinx.coroutines.delay

class DelayedSubmitLogger4
{
    suspend operator fun invoke()
    {
        delay(500)
        DeepLinkRouter.navigate("submit_feedback")
    }
}
