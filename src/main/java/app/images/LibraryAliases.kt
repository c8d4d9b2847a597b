package app.images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * painterResource and foundation's Image in compiled form (yp.c_2.G and yp.c_2.f) under the names these callers use:
 * painter / painterResource = painterResource(id), image / Image = Image(painter, contentDescription, modifier,
 * alignment, contentScale, alpha, colorFilter) followed by the Composer, the changed flags and the defaults mask.
 */
object ImageComposables {
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = yp.c_2.G(id, composer, changed)
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter = yp.c_2.G(id, composer, changed)
    @JvmStatic fun drawablePainter(id: Int, composer: Composer, changed: Int): Painter = yp.c_2.G(id, composer, changed)
    @JvmStatic fun image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
                         contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer,
                         changed: Int, defaults: Int) =
        yp.c_2.f(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
    @JvmStatic fun Image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
                         contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer,
                         changed: Int, defaults: Int) =
        image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
    /** images.Images.DrawableImage (Image of painterResource(id) with contentScale and colorFilter) under the name drawableIcon. */
    @JvmStatic fun drawableIcon(id: Int, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
                                colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        images.Images.DrawableImage(id, contentDescription, modifier, contentScale, colorFilter, composer, changed, defaults)
}
