package theme

import work.space.superapp.theme.fontsUrdu
import work.space.superapp.theme.nexaFontFamily

/** The two font families of the app's typography: Nexa for the first language, the system font for the second. */
object AppFonts {
    val defaultFontFamily = nexaFontFamily
    val alternateFontFamily = fontsUrdu
}
