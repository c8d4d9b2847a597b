/*
 * Sends one screen-view event for the identity verification screen to AnalyticsTracker's shared
 * instance.
 */
package app.identity.ui

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class IdentityScreenLogger {
    operator fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.instance.trackScreenView("Identity Verification Screen")
    }
}
