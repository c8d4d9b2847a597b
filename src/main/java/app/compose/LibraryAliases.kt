package app.compose

/** sdp-compose's screen-scaled sizes (dimens.Dimens) under the name these callers import. */
typealias Dimens = dimens.Dimens

/** Compose runtime's Composer under the name these callers import. */
typealias Composer = androidx.compose.runtime.Composer

