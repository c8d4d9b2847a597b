/*
 * Runs as a suspendable startup step that starts AnalyticsTracker with the application context,
 * printing any Exception instead of letting startup fail.
 */
package app.startup

import android.MyApplication
import app.analytics4.AnalyticsTracker

class ApplicationInitTask(private val application: MyApplication) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            // Initialize AnalyticsTracker with application context
            AnalyticsTracker.initialize(application.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
