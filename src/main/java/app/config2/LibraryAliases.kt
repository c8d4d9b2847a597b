package app.config2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import runtime.compose
import work.space.superapp.theme.Spacer

// The theme's spacer (work/space/superapp/theme/CommonSpacing.kt, sizes in sdp) under the names these callers use:
// a vertical spacer is [height] high, a horizontal one [width] wide.

@Composable fun VerticalSpacer(height: Int) = Spacer(height = height)
@Composable fun HorizontalSpacer(width: Int) = Spacer(width = width)

// What the screens call LoadingIndicator is the theme's square spacer, [spacing] sdp on each side (it sits between
// items of both rows and columns); the compiled form takes the Composer and changed flags.
@Composable fun LoadingIndicator(spacing: Int) = Spacer(spacing)
@JvmName("LoadingIndicatorCompiled")
fun LoadingIndicator(spacing: Int, composer: Composer, changed: Int) = compose(composer) { Spacer(spacing) }
