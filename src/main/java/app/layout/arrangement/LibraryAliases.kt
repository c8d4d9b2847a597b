package app.layout.arrangement

/** sdp-compose's screen-scaled sizes (dimens.Dimens) under the name these callers import. */
typealias Dimens = dimens.Dimens

@androidx.compose.runtime.Composable
fun scaledDp(value: Int): androidx.compose.ui.unit.Dp = dimens.scaledDp(value)
