package spacer

import androidx.compose.runtime.Composable
import work.space.superapp.theme.Spacer

// The spacers in sdp that the forms call by these names: the theme's Spacer (work/space/superapp/theme/CommonSpacing.kt).

@Composable
fun VerticalSpacer(height: Int) = Spacer(height = height)

@Composable
fun Space(width: Int = 0, height: Int = 0) = Spacer(width = width, height = height)
