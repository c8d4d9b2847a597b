package app.ui.theme

/** sdp-compose's screen-scaled sizes (dimens.Dimens) under the name these callers import. */
typealias Dimens = dimens.Dimens
