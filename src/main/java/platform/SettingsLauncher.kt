package platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Declared nowhere; written from its caller (app/coverage2/CoverageClickHandler mode 0): opens this app's details page in the system settings. */
object SettingsLauncher {
    fun open(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
