package app.theme

/** sdp-compose's screen-scaled sizes (dimens.Dimens) under the name these callers import. */
typealias Dimens = dimens.Dimens

/** The screens' colour roles (ColorTokens) under the name these callers import. */
typealias AppColors = ColorTokens

/** The receipt's colour roles (ColorTokens' amount text, icon background and card background) under the names the receipts import. */
val AmountTextColor: androidx.compose.ui.graphics.Color get() = ColorTokens.amountText
val IconBackground: androidx.compose.ui.graphics.Color get() = ColorTokens.iconBackground
val ReceiptBackground: androidx.compose.ui.graphics.Color get() = ColorTokens.cardBackground

/** The package details' text colours (app/sort2/PackagesScreen.kt) under the names it imports: ColorTokens' accent text, price, primary and secondary text. */
val TextAccent: androidx.compose.ui.graphics.Color get() = ColorTokens.accentText
val TextPrice: androidx.compose.ui.graphics.Color get() = ColorTokens.PriceText
val TextPrimary: androidx.compose.ui.graphics.Color get() = ColorTokens.TextPrimary
val TextSecondary: androidx.compose.ui.graphics.Color get() = ColorTokens.TextSecondary
