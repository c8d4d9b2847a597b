/*
 * Handles incoming push messages. It copies routing fields from the data payload into the shared
 * NotificationData fields. Then, unless the stored notificationStatus preference reads true, it
 * runs LoadImageAndNotifyJob with the notification's title, body and image URL inside a
 * Dispatchers.IO coroutine scope.
 */
package work.space.superapp.presentation.notification

import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import eo.launch
import com.google.firebase.messaging.RemoteMessage
import app.notification.LoadImageAndNotifyJob
import notification.NotificationData as OffersScreenUtils
import app.remote2.PreferenceStore

public class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Built on first use inside onMessageReceived, once the service is attached as a Context.
     */
    @JvmField
    val preferences = lazy { PreferenceStore(this) }

    companion object {
        @JvmField
        val count = 0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            var imageUri: String? = null
            var myTitle = remoteMessage.notification?.title
            var imageListDto = remoteMessage.data.toString()
            val title = remoteMessage.notification?.title
            val message = remoteMessage.notification?.body

            if (remoteMessage.notification?.imageUrl != null) {
                imageUri = remoteMessage.notification?.imageUrl?.toString()
            }
            // keep the identifier, WebView title and notification type sent in the data payload
            remoteMessage.data["identifier"]?.let { OffersScreenUtils.identifier = it }

            // As with identifier, a key absent from the payload leaves the earlier message's value
            // in place.
            remoteMessage.data["webview_title"]?.let { OffersScreenUtils.webViewTitle = it }

            remoteMessage.data["notification_type"]?.let { OffersScreenUtils.notificationType = it }

            // toBoolean is true only for true, ignoring case, so a missing preference or any other
            // stored value lets the job run.
            if (!preferences.value.getLocalString("notificationStatus", "false").toBoolean()) {
                CoroutineScope(Dispatchers.IO).launch {
                    LoadImageAndNotifyJob(this@MyFirebaseMessagingService, imageUri, title, message, remoteMessage)()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
