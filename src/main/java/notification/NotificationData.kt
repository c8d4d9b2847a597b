package notification

/** The notification extras (Notification.NOTIFICATION_TYPE, NOTIFICATION_IDENTIFIER) the app was opened with. */
object NotificationData {
    var notificationType: String = ""
    var identifier: String = ""
}
