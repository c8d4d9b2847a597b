package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/** sdp-compose's Int.sdp / Int.ssp (screen-scaled dp and sp) under the names its callers use. */
object UseCommon {
    @Composable
    fun passValue(value: Int): Dp = value.sdp

    @Composable
    fun passTextValue(value: Int): TextUnit = value.ssp
}

/** sdp-compose's screen-scaled sizes (dimens.Dimens) under the name these callers import. */
typealias Dimens = dimens.Dimens

/** foundation's Image and painterResource under the name these callers use (images/LibraryAliases.kt). */
typealias CoroutineLauncher = images.CoroutineLauncher
