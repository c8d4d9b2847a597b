package app.theme

/** sdp-compose's screen-scaled sizes (dimens.Dimens) under the name these callers import. */
typealias Dimens = dimens.Dimens

/** The screens' colour roles (ColorTokens) under the name these callers import. */
typealias AppColors = ColorTokens

/** The receipt's colour roles (ColorTokens' amount text, icon background and card background) under the names the receipts import. */
val AmountTextColor: androidx.compose.ui.graphics.Color get() = ColorTokens.amountText
val IconBackground: androidx.compose.ui.graphics.Color get() = ColorTokens.iconBackground
val ReceiptBackground: androidx.compose.ui.graphics.Color get() = ColorTokens.cardBackground
