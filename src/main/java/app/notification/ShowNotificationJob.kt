/*
 * Builds and posts a system notification from a title, a body, an optional picture and the FCM
 * message data, then asks BadgeHelper to refresh the badge. Channel setup, a PendingIntent that
 * opens UserActivity and permission-gated sound are added step by step. Any exception is printed
 * and swallowed.
 */
package app.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.telmetec.R
import common.BadgeHelper
import com.google.firebase.messaging.RemoteMessage
import util.AppUtils
import work.space.superapp.presentation.activities.UserActivity
import work.space.superapp.presentation.notification.MyFirebaseMessagingService

internal class ShowNotificationJob(
    private val service: MyFirebaseMessagingService,
    private val title: String?,
    private val body: String?,
    private val bitmap: Bitmap?,
    private val message: RemoteMessage
) {

    suspend operator fun invoke() {
        val ctx: Context = service
        val messageData = message.data
        // A null title ends the job before anything is built, and an empty title or blank body
        // does the same on the next check.
        val titleText = title ?: return

        try {
            if (titleText.isEmpty() || !AppUtils.isNonBlank(body)) return

            val channelId = ctx.getString(R.string.default_notification_channel_id)
            val builder = NotificationCompat.Builder(ctx, channelId)
                .setSmallIcon(R.drawable.notification_final)
                .setContentTitle(titleText)
                .setContentText(body)
                .setColor(ctx.getColor(R.color.ptclTheme))
                .setAutoCancel(true)

            val img = bitmap
            // With a picture, the bitmap serves as both the large icon and the expanded image;
            // otherwise the expanded view shows the full body text.
            if (img != null) {
                builder.setLargeIcon(img)
                builder.setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(img)
                )
            } else {
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
            }

            val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

            // Channels exist only from API 26, and the channel id doubles as its visible name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(
                    NotificationChannel(
                        channelId, channelId,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }

            val launchIntent = Intent(ctx, UserActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = Intent.ACTION_MAIN
                // The extras carry the title plus the identifier and notification_type data
                // values; a missing key stores a null string.
                if (messageData != null) {
                    putExtras(Bundle().apply {
                        putString("notification_title", titleText)
                        putString("identifier", messageData["identifier"])
                        putString("notification_type", messageData["notification_type"])
                    })
                }
            }

            // The current time truncated to Int serves as both request code and notification id,
            // so each post normally gets its own slot instead of replacing the previous one.
            val reqCode = System.currentTimeMillis().toInt()
            builder.setContentIntent(
                PendingIntent.getActivity(
                    ctx, reqCode, launchIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            val hasNotifPerm = ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            // The permission result decides only sound and vibration; notify is called either way.
            if (hasNotifPerm) {
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                builder.setVibrate(longArrayOf(100, 200, 300, 400, 500))
            }
            nm.notify(reqCode, builder.build())

            BadgeHelper.sendBadgeUpdate(ctx)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
