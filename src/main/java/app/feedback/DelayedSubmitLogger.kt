/*
 * Waits 500 ms, then asks DeepLinkRouter to open the submit_feedback route.
 */
package app.feedback

import app.screens3.DeepLinkRouter
import kotlinx.coroutines.delay

class DelayedSubmitLogger
{
    suspend operator fun invoke()
    {
        delay(500)
        DeepLinkRouter.navigate("submit_feedback")
    }
}
