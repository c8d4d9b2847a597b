package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import ir.kaaveh.sdpcompose.sdp as libSdp
import ir.kaaveh.sdpcompose.ssp as libSsp
import runtime.compose
import runtime.composeValue
import work.space.superapp.theme.Spacer

// sdp-compose's screen-scaled sizes (Int.sdp / Int.ssp) under the names these callers import; the compiled forms
// (an explicit Composer) give the dp value as the Float a Dp holds.

@Composable fun scaledDp(value: Int): Dp = value.libSdp
@Composable fun scaledSp(value: Int): TextUnit = value.libSsp

// The theme's spacer (work/space/superapp/theme/CommonSpacing.kt, sizes in sdp): a vertical spacer is [height] high;
// the compiled form (width and height, the Composer, changed flags and defaults mask) passes both sizes.
@Composable fun VerticalSpacer(height: Int) = Spacer(height = height)
@Composable fun SpacerHeight(height: Int) = Spacer(height = height)
@JvmName("VerticalSpacerCompiled")
fun VerticalSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
    compose(composer) { Spacer(width = width, height = height) }

// What the screens call LoadingIndicator is the theme's square spacer, [size] sdp on each side.
@Composable fun LoadingIndicator(size: Int) = Spacer(size)
