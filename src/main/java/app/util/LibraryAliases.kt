package app.util

/** kotlinx `launch` under the name these callers use (launcher/LibraryAliases.kt). */
typealias CoroutineLauncher = launcher.CoroutineLauncher

/** sdp-compose's value.sdp (the Float of dp) and value.ssp in compiled form, under the names these callers import. */
fun sdpToDp(value: Int, composer: androidx.compose.runtime.Composer): Float = dimens.Dimens.sdpToDp(value, composer)
fun sdpToSp(value: Int, composer: androidx.compose.runtime.Composer): androidx.compose.ui.unit.TextUnit =
    dimens.Dimens.scaledSp(value, composer)
