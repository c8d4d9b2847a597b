/*
 * Holds the key strings for notification title, type and identifier, plus the web view title.
 */
package work.space.superapp.presentation.common

object Notification {
    const val NOTIFICATION_TITLE = "notification_title"
    const val WEBVIEW_TITLE = "webview_title"
    const val NOTIFICATION_TYPE = "notification_type"
    const val NOTIFICATION_IDENTIFIER = "identifier"
}
