package app.ui.theme

import app.theme.ColorTokens

// The edit-profile screen's colours under the names it imports, at the theme's roles.
val DarkTextColorPrimary = ColorTokens.primaryText
val SurfaceDarker = ColorTokens.chipBackground
val SurfaceDarkest = ColorTokens.surface
