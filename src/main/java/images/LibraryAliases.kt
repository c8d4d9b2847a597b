package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import runtime.compose
import runtime.composeValue

// foundation's Image and ui's painterResource under the names these callers import, in compiled form: the
// Composer, the changed flags and the defaults mask follow the arguments; a defaulted argument takes the library's default.

private fun drawImage(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
                  alpha: Float, colorFilter: ColorFilter?, composer: Composer, defaults: Int) = compose(composer) {
    Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
        if (defaults and 32 != 0) DefaultAlpha else alpha, colorFilter)
}

private fun loadDrawable(id: Int, composer: Composer): Painter = composeValue(composer) { painterResource(id) }

/** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) and painterResource(id). */
open class ImageForms {
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
              alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        drawImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, defaults)
    fun Image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
              alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        drawImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, defaults)
    fun painter(id: Int, composer: Composer, changed: Int): Painter = loadDrawable(id, composer)
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter = loadDrawable(id, composer)
    fun loadPainter(id: Int, composer: Composer, changed: Int): Painter = loadDrawable(id, composer)
    /** Image(painterResource(id), contentDescription, modifier, contentScale, colorFilter); a null argument keeps Image's default. */
    fun DrawableImage(id: Int, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, colorFilter: ColorFilter?,
                      composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Image(painterResource(id), contentDescription, modifier ?: Modifier, contentScale = contentScale ?: ContentScale.Fit,
            colorFilter = colorFilter)
    }
}

object Images : ImageForms()
object ImageViews : ImageForms()
object CoroutineLauncher : ImageForms()

/** Coil's painter for an image URL (app.ui.shared.ComposeUiHelpers): [placeholder] shows while loading and on failure, none when 0. */
@Composable
fun rememberUrlPainter(url: String?, placeholder: Int = 0): Painter = app.ui.shared.ComposeUiHelpers.rememberUrlPainter(url, placeholder)

/** Image of painterResource(id), as the receipts' action icons draw it. */
@Composable
fun ResourceIcon(id: Int, contentDescription: String?, modifier: Modifier = Modifier) = Image(painterResource(id), contentDescription, modifier)
