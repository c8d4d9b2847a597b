package notification

/**
 * The notification extras (Notification.NOTIFICATION_TYPE, NOTIFICATION_IDENTIFIER) the app was opened with, and those of
 * a push received while it runs (MyFirebaseMessagingService writes them, with the WebView title, as OffersScreenUtils'
 * members, which no file declares).
 */
object NotificationData {
    var notificationType: String = ""
    var identifier: String = ""
    var webViewTitle: String = ""
}
