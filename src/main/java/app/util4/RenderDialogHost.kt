package app.util4

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** Shows [content] (a receipt) in a dialog over the screen; dismissing it runs [dispatchAction], as the receipt's close does. */
@Composable
fun RenderDialogHost(dispatchAction: () -> Unit, content: @Composable () -> Unit) =
    Dialog(onDismissRequest = dispatchAction, properties = DialogProperties(usePlatformDefaultWidth = false)) { content() }
