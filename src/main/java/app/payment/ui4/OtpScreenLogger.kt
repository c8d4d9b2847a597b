/*
 * Sends one fixed screen-view name to the analytics tracker per logScreen() call.
 */
package app.payment.ui4

import app.analytics4.AnalyticsTracker

class OtpScreenLogger {

    fun logScreen() {
        AnalyticsTracker.instance.trackScreenView("Digital Wallet OTP Screen")
    }
}
