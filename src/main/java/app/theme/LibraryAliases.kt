package app.theme

/** sdp-compose's screen-scaled sizes (dimens.Dimens) under the name these callers import. */
typealias Dimens = dimens.Dimens

/** The screens' colour roles (ColorTokens) under the name these callers import. */
typealias AppColors = ColorTokens
