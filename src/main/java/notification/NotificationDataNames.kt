package notification

/**
 * NotificationData's members under the names the first commit's dashboard selection handler
 * (app.dashboard4.DashboardActionHandler) and MatchingNotificationLambda read them by, on OffersScreenUtils (as
 * MyFirebaseMessagingService, which imports NotificationData under that name): the push's type (pendingText: "2"
 * routes the click), its identifier (lastText: the link) and its WebView title (defaultText: ClickToRouteModel's title).
 */
var NotificationData.pendingText: String get() = notificationType; set(value) { notificationType = value }
var NotificationData.lastText: String get() = identifier; set(value) { identifier = value }
var NotificationData.defaultText: String get() = webViewTitle; set(value) { webViewTitle = value }
