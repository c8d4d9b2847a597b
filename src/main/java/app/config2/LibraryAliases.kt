package app.config2

import androidx.compose.runtime.Composable
import work.space.superapp.theme.Spacer

// The theme's spacer (work/space/superapp/theme/CommonSpacing.kt, sizes in sdp) under the names these callers use:
// a vertical spacer is [height] high, a horizontal one [width] wide.

@Composable fun VerticalSpacer(height: Int) = Spacer(height = height)
@Composable fun HorizontalSpacer(width: Int) = Spacer(width = width)
