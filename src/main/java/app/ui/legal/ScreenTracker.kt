/*
 * Records a screen view for one of four legal or info screen keys, then sends the key and the view
 * model through SendStatusLambda on an IO coroutine. An unknown key skips the screen view but
 * still sends.
 */
package app.ui.legal

import app.billing.SendStatusLambda
import app.billing.SettingsViewModel
import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenTracker(
    private val screenKey: String,
    private val analytics: SettingsViewModel
) {
    operator fun invoke() {
        val screenName = getScreenName(screenKey)
        screenName?.let { tracker.trackScreenView(it) }
        CoroutineScope(Dispatchers.IO).launch {
            SendStatusLambda(
                screenKey,
                analytics
            ).invoke()
        }
    }

    private val tracker = AnalyticsTracker.instance

    /**
     * Maps each known key to its display name; null marks a key that gets no screen view.
     */
    private fun getScreenName(type: String) = when (type) {
        "terms_and_conditions" -> "Terms & Conditions Screen"
        "privacy_policy" -> "Privacy Policy Screen"
        "about_us" -> "About Us Screen"
        "licenses_android" -> "Licenses Screen"
        else -> null
    }
}
