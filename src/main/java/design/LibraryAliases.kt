package design

/** sdp-compose's screen-scaled sizes (dimens.Dimens) under the names these callers import. */
typealias Dimens = dimens.Dimens
typealias Dimensions = dimens.Dimensions
