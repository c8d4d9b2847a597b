package app.ui.shared

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import runtime.composeValue

/**
 * Coil's rememberAsyncImagePainter for an image URL under the names these callers use: [placeholder] (a drawable id,
 * none when 0) shows while the image loads and when it fails. The compiled forms take the Composer, the changed
 * flags and the defaults mask.
 */
object ComposeUiHelpers {
    @Composable
    fun rememberUrlPainter(url: String?, @DrawableRes placeholder: Int): Painter {
        val request = ImageRequest.Builder(LocalContext.current).data(url ?: "")
        if (placeholder != 0) request.placeholder(placeholder).error(placeholder)
        return rememberAsyncImagePainter(request.build())
    }

    @Composable fun renderImage(url: String?, @DrawableRes placeholder: Int): Painter = rememberUrlPainter(url, placeholder)

    fun rememberImagePainter(url: String?, placeholder: Int, composer: Composer, changed: Int, defaults: Int): Painter =
        composeValue(composer) { rememberUrlPainter(url, placeholder) }

    fun rememberPainter(url: String?, placeholder: Int, composer: Composer, changed: Int, defaults: Int): Painter =
        composeValue(composer) { rememberUrlPainter(url, placeholder) }

    @Composable fun renderTextLine(line: String?) = app.ui.composables.renderTextLine(line)
}
