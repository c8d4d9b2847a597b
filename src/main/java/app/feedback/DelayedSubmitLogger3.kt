/*
 * After a 500 ms delay, routes through DeepLinkRouter to submit_feedback.
 */
package app.feedback

import app.screens3.DeepLinkRouter
import kotlinx.coroutines.delay

class DelayedSubmitLogger3
{
    suspend operator fun invoke()
    {
        delay(500)
        DeepLinkRouter.navigate("submit_feedback")
    }
}
