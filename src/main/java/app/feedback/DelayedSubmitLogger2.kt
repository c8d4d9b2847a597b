/*
 * Suspends for half a second before navigating DeepLinkRouter to submit_feedback.
 */
package app.feedback

import app.screens3.DeepLinkRouter
import kotlinx.coroutines.delay

class DelayedSubmitLogger2
{
    suspend operator fun invoke()
    {
        delay(500)
        DeepLinkRouter.navigate("submit_feedback")
    }
}
