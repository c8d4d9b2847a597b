package services

import android.content.Context
import android.content.Intent
import work.space.superapp.presentation.notification.MyFirebaseMessagingService

/**
 * ServiceLocator.service (StopServiceTask's `service.stop()` after the language is saved; declared in no
 * file): the service the app runs, its messaging service (the one service the manifest gives the app);
 * stop() stops it.
 */
class AppService(private val context: Context) {
    fun stop() {
        context.stopService(Intent(context, MyFirebaseMessagingService::class.java))
    }
}
