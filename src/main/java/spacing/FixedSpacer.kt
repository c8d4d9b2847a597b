package spacing

import androidx.compose.runtime.Composable
import work.space.superapp.theme.Spacer

// FixedSpacer as its callers name it (width and height in sdp): the theme's Spacer (work/space/superapp/theme/CommonSpacing.kt).
@Composable
fun FixedSpacer(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
