package app.dispatch3

import app.analytics4.AnalyticsTracker

/**
 * Reports the given customer id to the analytics tracker with a value of "0".
 */
object CustomerIdResetter : (String) -> Unit {
    override fun invoke(customerId: String) {
        // The reported value is always "0", whatever customer id is passed.
        AnalyticsTracker.trackActiveUsers(customerId, "0")
    }
}
