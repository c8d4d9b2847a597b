package common

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

/**
 * ShowNotificationJob's `common.BadgeHelper`, which no file holds, written from that one caller: after a notification
 * is posted, the launcher's badge is set to the number of the app's notifications on show, through the
 * BADGE_COUNT_UPDATE broadcast that badge-showing launchers read.
 */
object BadgeHelper {
    fun sendBadgeUpdate(context: Context) {
        val count = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.size
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className))
    }
}
