package uiutils

/** sdp-compose's screen-scaled sizes (dimens.Dimensions) under the name these callers import. */
typealias Dimensions = dimens.Dimensions
