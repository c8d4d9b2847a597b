package imaging

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** foundation's Image and ui's painterResource under the names these callers use, in compiled form (images/LibraryAliases.kt). */
object CoroutineLauncher : images.ImageForms() {
    fun drawImage(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
                  alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}
