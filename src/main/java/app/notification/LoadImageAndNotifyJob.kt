/*
 * Downloads an optional image for a push notification, then passes the decoded bitmap, or null, to
 * ShowNotificationJob on the main dispatcher. A missing or invalid URL, or any failure while
 * connecting or decoding, leaves the bitmap null, so a text-only notification is still shown.
 */
package app.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import com.google.firebase.messaging.RemoteMessage
import work.space.superapp.presentation.notification.MyFirebaseMessagingService

internal class LoadImageAndNotifyJob(
    private val service: MyFirebaseMessagingService,
    private val imageUrl: String?,
    private val title: String?,
    private val body: String?,
    private val message: RemoteMessage
) {

    suspend operator fun invoke() {
        var bitmap: Bitmap? = null
        try {
            // Both checks must pass before any connection is opened; a null URL goes straight to
            // posting without a picture.
            if (!imageUrl.isNullOrEmpty() && URLUtil.isValidUrl(imageUrl)) {
                val url = URL(imageUrl)
                val conn = FirebasePerfUrlConnection.instrument(url.openConnection())
                        as HttpURLConnection
                try {
                    conn.doInput = true
                    conn.connect()
                    // use closes the stream and finally disconnects even if decoding throws;
                    // decodeStream returns null for data it cannot decode.
                    bitmap = conn.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    conn.disconnect()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        withContext(Dispatchers.Main) {
            ShowNotificationJob(service, title, body, bitmap, message).invoke()
        }
    }
}
