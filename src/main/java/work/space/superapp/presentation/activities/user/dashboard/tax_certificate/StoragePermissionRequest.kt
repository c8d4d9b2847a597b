/*
 * Requests read and write external storage permissions together once, when the composable first
 * enters composition. The launcher's result picks one path: all granted calls onGranted; a denial
 * where a rationale may still be shown for both permissions calls onDenied; any other denial shows
 * a dialog offering to open the app settings. The dialog's visibility is remembered local state
 * shared by the result callback and the dialog's buttons.
 */
package work.space.superapp.presentation.activities.user.dashboard.tax_certificate

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import org.koin.java.KoinJavaComponent
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.widgets.AppDialog

@Composable
fun StoragePermissionRequest(
    navigateOnSettings: Boolean,
    onDenied: () -> Unit,
    onGranted: () -> Unit
) {
    // inject returns a lazy holder, so the nav host is only resolved when its value is read in the
    // confirm action.
    val parentNavHost = KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)
    var showSettingsDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Keying the remembered callback on context and both callbacks rebuilds it when any of them
    // changes, so a result never reaches a stale lambda.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            onResult = remember(context, onGranted, onDenied) {
                { permissions: Map<String, Boolean> ->
                    val areGranted = permissions.isNotEmpty() && permissions.values.all { it }
                    // An empty result map, as from an interrupted request, does not count as
                    // granted.
                    if (areGranted) {
                        onGranted()
                    } else {
                        // Both rationale checks must be true to call onDenied; if either
                        // permission would show no rationale, the settings dialog is shown
                        // instead. The casts require the hosting context to be an Activity.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                context as Activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                                context as Activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            onDenied()
                        } else showSettingsDialog = true // no rationale allowed anymore: point the user to the settings
                    }
                }
            }
        )
    if (showSettingsDialog) {
        AppDialog(
            title = "",
            text = "To Continue please allow Storage permission from settings",
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            ),
            onConfirm = remember(context, navigateOnSettings, parentNavHost) {
                {
                    context.openAppSettings()
                    // The dialog is hidden after settings open, and the back stack is popped only
                    // when navigateOnSettings is true.
                    showSettingsDialog = false
                    if (navigateOnSettings) parentNavHost.value.popBackStack()
                }
            },
            onDismiss = remember {
                { showSettingsDialog = false }
            },
            positiveButtonText = "Go To Settings"
        )
    }

    // A constant key makes the request run once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        val permissionsList = mutableListOf<String>()
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissionsList.isNotEmpty()) {
            requestPermissionLauncher.launch(permissionsList.toTypedArray())
        }
    }
}
