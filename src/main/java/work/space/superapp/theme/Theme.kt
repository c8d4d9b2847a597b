/*
 * Light Material 3 color scheme; roles not set here keep the library's light defaults.
 */
package work.space.superapp.theme

import androidx.compose.material3.lightColorScheme

val themeLight = lightColorScheme(
    primary = mainGrayColor,
    secondary = accentColor,
    background = white,
    onPrimaryContainer = white,
    onSecondaryContainer = white
)
