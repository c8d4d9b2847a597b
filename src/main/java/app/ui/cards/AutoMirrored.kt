package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Written from its caller (CardContent's row arrow); no file declares it: the modifier flipped left-to-right when the
 * layout runs right-to-left, so the arrow points the reading way.
 */
@Composable
fun autoMirrored(modifier: Modifier): Modifier =
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) modifier.scale(-1f, 1f) else modifier
