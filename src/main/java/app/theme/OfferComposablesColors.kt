package app.theme

import work.space.superapp.theme.white

// The colour roles app/offer/ui/OfferComposables.kt imports under these names (its dropdown, fields, menu and offer
// rows), as ColorTokens' field border, primary text and white.
val DropdownBorderColor: androidx.compose.ui.graphics.Color get() = ColorTokens.fieldBorderColor
val FieldBorderColor: androidx.compose.ui.graphics.Color get() = ColorTokens.fieldBorderColor
val DropdownTextColor: androidx.compose.ui.graphics.Color get() = ColorTokens.textPrimary
val OfferTextColor: androidx.compose.ui.graphics.Color get() = ColorTokens.textPrimary
val MenuBackgroundColor: androidx.compose.ui.graphics.Color get() = white
