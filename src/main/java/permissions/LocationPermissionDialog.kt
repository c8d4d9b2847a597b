package permissions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.language.LocalizedLabels
import org.koin.compose.koinInject

/**
 * Asks for the device's location before the location-based offers are shown; Allow runs [onConfirm]. Closed by a tap
 * outside or by Not now only when [dismissible].
 */
@Composable
fun LocationPermissionDialog(dismissible: Boolean, onConfirm: () -> Unit) {
    val labels = koinInject<LocalizedLabels>()
    val open = remember { mutableStateOf(true) }
    if (!open.value) return
    AlertDialog(
        onDismissRequest = { if (dismissible) open.value = false },
        confirmButton = { TextButton(onClick = { open.value = false; onConfirm() }) { Text(labels.getLabel("Allow")) } },
        dismissButton = if (dismissible) ({ TextButton(onClick = { open.value = false }) { Text(labels.getLabel("Not now")) } }) else null,
        text = { Text(labels.getLabel("Allow location access to see the offers of your city")) },
    )
}
