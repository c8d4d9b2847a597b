/*
 * Decides whether the device looks rooted. Test-keys build tags or /system/xbin/su count only when
 * the device does not look like an emulator, while Superuser.apk counts in every case. A null
 * Android ID, including one lost to a caught exception, marks the device as an emulator.
 */
package app.crypto

import android.os.Build
import android.provider.Settings
import work.space.superapp.presentation.activities.UserActivity
import java.io.File

class EmulatorRootCheck(private val activity: UserActivity) {
    suspend fun run(): Boolean {
        val androidId = try {
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        val isEmulator = Build.PRODUCT == "sdk"
            || Build.PRODUCT == "google_sdk"
            || androidId == null
        return (!isEmulator && Build.TAGS != null && Build.TAGS.contains("test-keys"))
            || File("/system/app/Superuser.apk").exists()
            || (!isEmulator && File("/system/xbin/su").exists())
    }
}
