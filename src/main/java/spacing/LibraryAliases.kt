package spacing

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import runtime.compose
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.Spacer

// The theme's spacers (work/space/superapp/theme/CommonSpacing.kt, sizes in sdp) under the names their callers give
// them. As in the theme, a lone positional Int is the square spacer; width and height are passed by name.

@Composable
fun AppSpacer(size: Int) = Spacer(size)
@Composable
fun AppSpacer(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
@Composable
fun VerticalSpacer(size: Int) = Spacer(size)
@Composable
fun VerticalSpacer(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
@Composable
fun Gap(size: Int) = Spacer(size)
@Composable
fun Gap(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
@Composable
fun ScaledSpacer(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
@Composable
fun SizedSpacer(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
@Composable
fun HorizontalSpacer(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
@Composable
fun HeightSpacer(height: Int) = Spacer(height = height)
@Composable
fun VerticalSpace(height: Int) = Spacer(height = height)
@Composable
fun WidthSpacer(width: Int) = Spacer(width = width)
@Composable
fun HorizontalSpace(width: Int) = Spacer(width = width)
@Composable
fun HorizontalGap(width: Int) = Spacer(width = width)
@Composable
fun gap(size: Int) = Spacer(size)
/** A spacer that takes the room its modifier gives it (a weight). */
@Composable
fun WeightSpacer(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
@Composable
fun FlexibleSpacer(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
/** The theme's Spacer(modifier, size): the modifier's room, sized [size] sdp square. */
@Composable
fun FlexibleSpacer(modifier: Modifier, size: Int) = Spacer(modifier, size)
@Composable
fun SpacerBox(modifier: Modifier, size: Int) = Spacer(modifier, size)

// Compiled forms (explicit Composer, changed flags, defaults mask; a defaulted size arrives as 0, the theme's default).
private fun square(size: Int, composer: Composer) = compose(composer) { Spacer(size) }
private fun sized(width: Int, height: Int, composer: Composer) = compose(composer) { Spacer(width = width, height = height) }
private fun custom(modifier: Modifier?, width: Int, height: Int, composer: Composer) =
    compose(composer) { CustomSpacer(modifier ?: Modifier, width, height) }

fun SquareSpacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
fun HorizontalSpacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
@JvmName("SizedSpacerCompiled")
fun SizedSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
fun SpacerBox(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
    custom(modifier, width, height, composer)

/** Spacer(size), Spacer(width, height) and CustomSpacer(modifier, width, height) in compiled form, by arity. */
object Spacers {
    @JvmStatic fun space(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)
    @JvmStatic fun spacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)
    @JvmStatic fun Gap(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)
    @JvmStatic fun vertical(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)
    @JvmStatic fun verticalSpacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)

    @JvmStatic fun space(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun SizedGap(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun sizedGap(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun sizedSpace(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun vertical(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun spacerWithHeight(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun horizontal(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun flexibleSpace(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun HorizontalSpace(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)

    @JvmStatic fun verticalSpace(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun vertical(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun verticalSpacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun gap(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun bottomSpace(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun listEnd(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun VerticalGap(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun scaledTextSize(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun VerticalSpace(size: Int, composer: Composer, changed: Int) = square(size, composer)
    /** Spacer(modifier) in compiled form, the size all in the modifier. */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
    // Source forms, as in the theme: a lone positional Int is the square spacer, width and height by name.
    @Composable fun Gap(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
    @JvmName("VerticalGapHeight") @Composable fun VerticalGap(height: Int) = Spacer(height = height)
    @Composable fun FixedGap(size: Int) = Spacer(size)
}

/**
 * The screens' spacer helper object (the callers name it AppUtils): the theme's spacers by name, in source form and in
 * compiled form by arity as above, plus sdp-compose's sizes (ScaledUnits).
 */
object AppUtils : dimens.ScaledUnits() {
    @JvmStatic fun VerticalSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun Spacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun Gap(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)

    @JvmStatic fun Spacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)
    @JvmStatic fun Spacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun spacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun SdpSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun HorizontalSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun verticalSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun FixedSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = sized(width, height, composer)
    @JvmStatic fun VerticalSpacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun LoadingIndicator(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun spacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun SdpSpacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun VerticalGap(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun VerticalSpace(size: Int, composer: Composer, changed: Int) = square(size, composer)
    /** A gap [width] sdp wide (no height), in compiled form. */
    @JvmStatic fun widthSpacer(width: Int, composer: Composer, changed: Int) = sized(width, 0, composer)
    @JvmStatic fun verticalSpacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun verticalSpace(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun addSpacer(size: Int, composer: Composer, changed: Int) = square(size, composer)
    @JvmStatic fun separator(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)
    // A square spacer of [size] sdp on [modifier] (such as a weight), compiled form.
    @JvmStatic fun WeightedSpacer(size: Int, changed: Int, composer: Composer, modifier: Modifier) =
        compose(composer) { work.space.superapp.theme.Spacer(modifier, size) }
    @JvmStatic fun SpacerWithModifier(size: Int, changed: Int, composer: Composer, modifier: Modifier) =
        compose(composer) { work.space.superapp.theme.Spacer(modifier, size) }

    // Source forms: a lone Int is the square spacer, except where the callers name it a height.
    @JvmName("SpacerSquare") @Composable fun Spacer(size: Int) = work.space.superapp.theme.Spacer(size)
    @JvmName("SpacerSized") @Composable fun Spacer(width: Int = 0, height: Int = 0) = work.space.superapp.theme.Spacer(width = width, height = height)
    @JvmName("VerticalSpacerHeight") @Composable fun VerticalSpacer(height: Int) = work.space.superapp.theme.Spacer(height = height)
    @JvmName("verticalSpacerHeight") @Composable fun verticalSpacer(height: Int) = work.space.superapp.theme.Spacer(height = height)
    @JvmName("LoadingIndicatorSquare") @Composable fun LoadingIndicator(height: Int) = work.space.superapp.theme.Spacer(height)
    @JvmName("VerticalGapSquare") @Composable fun VerticalGap(size: Int) = work.space.superapp.theme.Spacer(size)
    @JvmName("VerticalSpaceHeight") @Composable fun VerticalSpace(height: Int) = work.space.superapp.theme.Spacer(height = height)
    @Composable fun Gap(width: Int = 0, height: Int = 0) = work.space.superapp.theme.Spacer(width = width, height = height)
    @Composable fun Space(width: Int = 0, height: Int = 0) = work.space.superapp.theme.Spacer(width = width, height = height)
}

object Gaps {
    @JvmStatic fun Gap(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = custom(modifier, width, height, composer)
}

// A spacer of [size] sdp along one axis on [modifier]; the size is read with the first Composer, the spacer emitted with the second.
private fun along(vertical: Boolean, size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) {
    var length = 0.dp
    compose(sizeComposer) { length = size.sdp }
    compose(composer) { androidx.compose.foundation.layout.Spacer(if (vertical) modifier.height(length) else modifier.width(length)) }
}

object SpacerOutlines {
    @JvmStatic fun verticalSpacer(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = along(true, size, sizeComposer, modifier, composer)
    @JvmStatic fun verticalGap(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = along(true, size, sizeComposer, modifier, composer)
}

object SpacerItems {
    @JvmStatic fun verticalSpacer(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = along(true, size, sizeComposer, modifier, composer)
}

object SpacingHelpers {
    @JvmStatic fun verticalSpacer(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = along(true, size, sizeComposer, modifier, composer)
}

object SpacerHelpers {
    @JvmStatic fun rowSpacer(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = along(false, size, sizeComposer, modifier, composer)
    @JvmStatic fun spacerHeight(size: Int, sizeComposer: Composer, modifier: Modifier, composer: Composer) = along(true, size, sizeComposer, modifier, composer)
    /** The square spacer of [size], as the source-form callers call this object. */
    @Composable operator fun invoke(size: Int) = Spacer(size)
}
