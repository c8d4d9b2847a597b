package app.util4

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import dimens.ScaledUnits
import ir.kaaveh.sdpcompose.ssp

/** sdp-compose's screen-scaled sizes under the name these callers use (see dimens/LibraryAliases.kt). */
object AppHelpers : ScaledUnits() {
    @Composable fun sdpToSp(value: Int): TextUnit = value.ssp
}
