package app.common

import androidx.compose.runtime.Composable

// The theme's square spacer (work/space/superapp/theme/CommonSpacing.kt, [padding] sdp on each side) under the names
// these callers use.

@Composable fun LoadingIndicator(padding: Int) = work.space.superapp.theme.Spacer(padding)
@Composable fun Spacer(padding: Int) = work.space.superapp.theme.Spacer(padding)

/** kotlinx `launch` under the name these callers use (launcher/LibraryAliases.kt). */
typealias CoroutineLauncher = launcher.CoroutineLauncher
