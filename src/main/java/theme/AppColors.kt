package theme

typealias AppColors = app.theme.ColorTokens

/** The divider colour role (ColorTokens.DividerColor) under the name these callers import. */
val DividerColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.DividerColor

/** The price text colour role (ColorTokens.PriceText) under the name these callers import. */
val PriceTextColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.PriceText

/** The offer screens' colour roles (ColorTokens) under the names OfferScreens imports. */
val BannerTint: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.noticeColor
val OfferCardBackground: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.cardBackground
val SelectedBorder: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.selectedBorder
val UnselectedBorder: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.unselectedBorder
val TagDefault: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.tagDefault
val TextPrimary: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.TextPrimary

/** The colour roles app/recharge/ui/RechargeComposablesKt.kt imports under these names (ColorTokens' accent, outline, hint, text and surface). */
val AccentColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.accent
val OutlineColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.outline
val PlaceholderColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.hint
val PrimaryTextColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.textPrimary
val SurfaceColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.surface
// The location-based offers' colours (app/validity/LocationOffers.kt).
val BackgroundColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.background
val BodyTextColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.bodyText
val HighlightColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.whiteColor
val SecondaryTextColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.textSecondary
val ShadowColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.border
val TagFallbackColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.tagFallbackColor
// The wallet account's number card and issue date field (app/ixrorix/account/IxrorixAccountScreensKt.kt).
val CardBackgroundColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.cardBackground
val DefaultBorderColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.border
val ErrorBorderColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.errorBorder
// The duplicate SIM OTP step's colours (app/ixvivan/IxviVanOtpScreen.kt): label, emphasised (e-mail) and link text.
val LabelText: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.LabelText
val EmphasisText: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.textTitle
val LinkColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.linkColor
// The duplicate SIM number menu's selected row (app/ixvivan/IxviVanFranchisesScreen.kt).
val SelectedBackground: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.selectedContainer

/** The default text colour role (ColorTokens.textPrimary) under the name the fixed-line payment form imports (app/checkout/ui2/CheckoutContent.kt). */
val DefaultTextColor: androidx.compose.ui.graphics.Color get() = app.theme.ColorTokens.textPrimary
