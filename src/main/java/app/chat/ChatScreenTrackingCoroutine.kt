/*
 * Records one analytics screen view for the chat web view screen.
 */
package app.chat

import app.analytics4.AnalyticsTracker

class ChatScreenTrackingCoroutine {

    suspend fun run() {
        AnalyticsTracker.trackScreenView("Northwind Chat In App Webview Screen")
    }
}
