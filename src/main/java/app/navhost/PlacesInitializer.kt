/*
 * Initializes the Places SDK with the new Places API enabled. It passes the application context
 * and a key that CryptoUtil decrypts on each call.
 */
package app.navhost

import app.crypto.CryptoUtil
import com.google.android.libraries.places.api.Places
import work.space.superapp.presentation.activities.UserActivity

class PlacesInitializer(private val activity: UserActivity) {
    fun run() {
        Places.initializeWithNewPlacesApiEnabled(
            activity.applicationContext,
            CryptoUtil.decryptTrimmed("6InEIfVRwHGo+34vAYZ6r8ezWCIY6s3n4dWVxbh4igrNFH5N6ky+HBA9puJCFoU5WeTBFlN6/w=="),
        )
    }
}
