package platform

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.remote2.PreferenceStore
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.settle
import startup.startLoggedIn
import work.space.superapp.presentation.activities.UserActivity
import work.space.superapp.presentation.notification.MyFirebaseMessagingService

/**
 * Push notifications: a message handed to the app's FCM service (MyFirebaseMessagingService) is posted by
 * LoadImageAndNotifyJob/ShowNotificationJob, its tap opening UserActivity with the message's identifier and type; none
 * is posted while the stored notificationStatus says off.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val notifications get() =
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)).allNotifications

    /** A notification message with a data payload, as FCM hands it to the service. */
    private fun push() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1"); putString("gcm.notification.title", "Bundle offer"); putString("gcm.notification.body", "5 GB for Rs. 100")
        putString("identifier", "packages"); putString("notification_type", "offer")
    }))

    @Test
    fun messageIsPostedAndOpensTheApp() = startLoggedIn("03001234582", emptyMap()) { _, _ ->
        push()
        settle { notifications.isNotEmpty() }
        val posted = notifications.single()
        assertEquals("Bundle offer", posted.extras.getString("android.title"))
        assertEquals("5 GB for Rs. 100", posted.extras.getString("android.text"))
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(UserActivity::class.java.name, opens.component?.className)
        assertEquals("packages", opens.getStringExtra("identifier"))
        assertEquals("offer", opens.getStringExtra("notification_type"))
    }

    @Test
    fun noneWhileNotificationsAreOff() = startLoggedIn("03001234583", emptyMap()) { _, _ ->
        get<PreferenceStore>(PreferenceStore::class.java).putLocalString("notificationStatus", "true")
        push()
        settle(3_000) { notifications.isNotEmpty() }
        assertTrue(notifications.isEmpty())
    }
}
