/*
 * Checks READ_CONTACTS at the moment check is called: when it is granted, the given intent goes to
 * the first launcher; otherwise the permission name goes to the second launcher, and the caller
 * handles that launcher's result.
 */
package app.remote2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class ContactsPermissionCheck(
    val context: Context,
    val grantedCallback: androidx.activity.result.ActivityResultLauncher<Intent>,
    val intent: Intent,
    val deniedCallback: androidx.activity.result.ActivityResultLauncher<String>
) {
    fun check() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                "android.permission.READ_CONTACTS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            grantedCallback.launch(intent)
        } else {
            deniedCallback.launch(android.Manifest.permission.READ_CONTACTS)
        }
    }
}
