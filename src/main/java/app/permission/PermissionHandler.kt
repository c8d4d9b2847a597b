/*
 * Checks one runtime permission and maps it to PermissionGranted, or to PermissionRationale
 * carrying whether a rationale should be shown. Reading status re-checks the permission and stores
 * the result in Compose state. requestPermission works only after launcher has been assigned.
 */
package app.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHandler(
    private val permissionName: String, 
    private val applicationContext: android.content.Context, 
    private val currentActivity: android.app.Activity
) : PermissionRequester {

    /**
     * Captured at construction and refreshed whenever status is read.
     */
    private val _permissionStatusState = androidx.compose.runtime.mutableStateOf(getCurrentPermissionStatus())

    fun getCurrentPermissionStatus(): PermissionStatus {
        val isGranted = ContextCompat.checkSelfPermission(
            applicationContext, permissionName
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        
        return if (isGranted) {
            PermissionGranted
        } else {
            val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                currentActivity, 
                permissionName
            )
            PermissionRationale(shouldShow)
        }
    }

    override val status: PermissionStatus
        get() {
            val current = getCurrentPermissionStatus()
            // The state is written only when the fresh check differs, so it always ends up holding
            // the latest result.
            if (_permissionStatusState.value != current) _permissionStatusState.value = current
            return _permissionStatusState.value
        }

    override fun requestPermission() {
        val localLauncher = launcher
        // launcher starts null and must be set from within the module before any request. Without
        // it, the call throws instead of launching.
        if (localLauncher != null) {
            localLauncher.launch(permissionName)
        } else {
            throw IllegalStateException("ActivityResultLauncher cannot be null")
        }
    }

    internal var launcher: ActivityResultLauncher<String>? = null
}
