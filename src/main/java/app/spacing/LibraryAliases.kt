package app.spacing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.compose
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.Spacer

// The theme's spacers (work/space/superapp/theme/CommonSpacing.kt, sizes in sdp) under the names these callers use,
// in compiled form (explicit Composer, changed flags, defaults mask; a defaulted size arrives as 0, the theme's default).

private fun square(size: Int, composer: Composer) = compose(composer) { Spacer(size) }
private fun sized(width: Int, height: Int, composer: Composer) = compose(composer) { Spacer(width = width, height = height) }
private fun custom(modifier: Modifier?, width: Int, height: Int, composer: Composer) =
    compose(composer) { CustomSpacer(modifier ?: Modifier, width, height) }

@Composable fun SizedSpacer(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
@Composable fun AppSpacer(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
/** A gap the size of [modifier] (the dashboard's title bar keeps a button's place with it). */
@Composable fun AppSpacer(modifier: Modifier) = CustomSpacer(modifier)
@Composable fun SpacerBox(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
/** A gap of [width] sdp across a row. */
@Composable fun HorizontalSpacer(width: Int) = Spacer(width = width)
@JvmName("SizedSpacerCompiled")
fun SizedSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
fun AppSpacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
    custom(modifier, width, height, composer)

object SpacerComposables {
    @JvmStatic fun AppUtils_Spacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
        custom(modifier, width, height, composer)
    @JvmStatic fun Spacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
        custom(modifier, width, height, composer)
}

object Spacers {
    @JvmStatic fun spacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun horizontalSpace(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun fixedSpace(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun space(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun verticalSpace(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
        custom(modifier, width, height, composer)
}
