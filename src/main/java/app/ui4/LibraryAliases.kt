package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.compose
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.Spacer

/**
 * The theme's spacers (work/space/superapp/theme/CommonSpacing.kt, sizes in sdp) under the names these callers give
 * them; the compiled form takes the Composer, changed flags and defaults mask (a defaulted size arrives as 0).
 * (UiUtils.kt in this folder is a restored library copy kept out of the build.)
 */
object UiUtils {
    @Composable fun VerticalSpacer(heightDp: Int) = Spacer(height = heightDp)
    @Composable fun SectionSpacer(heightDp: Int) = Spacer(height = heightDp)
    fun Spacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { CustomSpacer(modifier ?: Modifier, width, height) }
    /** The square spacer the screens call LoadingIndicator ([size] sdp each side), compiled form. */
    fun LoadingIndicator(size: Int, composer: Composer, changed: Int) =
        compose(composer) { work.space.superapp.theme.Spacer(size) }
}
