package banners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import ir.kaaveh.sdpcompose.sdp

/** A screen's notice from the app config: its message, opening [link] when tapped and one is given. */
@Composable
fun ScreenNotice(message: String, link: String?, screen: String) {
    val uriHandler = LocalUriHandler.current
    Text(
        text = message,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.sdp, vertical = 5.sdp)
            .clickable(enabled = !link.isNullOrEmpty()) { link?.let(uriHandler::openUri) }
    )
}

/** Whether the config section [id] of [screen] is shown, kept across recreation. */
@Composable
fun rememberSectionState(id: String, screen: String): MutableState<Boolean> =
    rememberSaveable(id, screen) { mutableStateOf(true) }
