package spacers

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import runtime.compose
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.Spacer

// The theme's spacers (work/space/superapp/theme/CommonSpacing.kt, sizes in sdp) under the names these callers use,
// in compiled form (explicit Composer, changed flags, defaults mask; a defaulted size arrives as 0, the theme's default).

private fun square(size: Int, composer: Composer) = compose(composer) { Spacer(size) }
private fun sized(width: Int, height: Int, composer: Composer) = compose(composer) { Spacer(width = width, height = height) }
private fun custom(modifier: Modifier?, width: Int, height: Int, composer: Composer) =
    compose(composer) { CustomSpacer(modifier ?: Modifier, width, height) }
// A spacer [size] sdp high on [modifier]; the size is read with the first Composer, the spacer emitted with the second.
private fun vertical(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) {
    var length = 0.dp
    compose(sizeComposer) { length = size.sdp }
    compose(composer) { androidx.compose.foundation.layout.Spacer(modifier.height(length)) }
}

/** A gap of [margin] sdp across a row. */
@Composable fun HorizontalSpacer(margin: Int) = Spacer(width = margin)
/** A gap of [margin] (or [height]) sdp down a column. */
@Composable fun VerticalSpacer(margin: Int = 0, height: Int = margin) = Spacer(height = height)

object Spacers {
    @JvmStatic fun heightSpacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun vertical(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun verticalSpace(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun vertical(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun paddedSpacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
        custom(modifier, width, height, composer)
    @JvmStatic fun heightSpacer(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = vertical(size, sizeComposer, modifier, composer)
    @JvmStatic fun verticalSpacer(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = vertical(size, sizeComposer, modifier, composer)
    @JvmStatic fun spacer(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = vertical(size, sizeComposer, modifier, composer)
    @JvmStatic fun leadingSpacer(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = vertical(size, sizeComposer, modifier, composer)
}
