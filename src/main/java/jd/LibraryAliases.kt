package jd

import androidx.compose.runtime.Composer
import io.ktor.http.HttpMethod

/**
 * An R8-merged class of static helpers; O = HttpMethod.Post (Ktor); m = the theme's square sdp Spacer(size) in
 * compiled form (size, composer, changed).
 */
object b_2 {
    fun O(): HttpMethod = HttpMethod.Post
    @JvmStatic fun m(size: Int, composer: Composer, changed: Int) = spacing.SquareSpacer(size, composer, changed)
    /** k = the theme's Spacer(width, height) in compiled form (width, height, composer, changed, defaults). */
    @JvmStatic fun k(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
        spacing.SizedSpacer(width, height, composer, changed, defaults)
    /** l = the theme's square Spacer(modifier, size) in compiled form (size, changed, composer, modifier). */
    @JvmStatic fun l(size: Int, changed: Int, composer: Composer, modifier: androidx.compose.ui.Modifier) =
        runtime.compose(composer) { work.space.superapp.theme.Spacer(modifier, size) }
}
