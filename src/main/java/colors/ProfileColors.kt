package colors

import app.theme.ColorTokens

// The profile cards' colours under the names their callers import (the theme's roles, app/theme/ColorTokens.kt).

val TitleTextColor = ColorTokens.titleText
val BodyTextColor = ColorTokens.secondaryText
val DividerColor = ColorTokens.DividerColor
/** The number badge by network: mobile (Bridavex), fibre (FlashFiber) or any other. */
val MobileBadgeColor = ColorTokens.badgeBackground
val FiberBadgeColor = ColorTokens.fiberContainer
val OtherBadgeColor = ColorTokens.ChipBackground
