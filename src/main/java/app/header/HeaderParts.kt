package app.header

import androidx.compose.runtime.Composer
import header.HeaderRow
import runtime.compose

/**
 * The regular log-in screen's header, as LoginScreenLambda (variant 1) calls it: `header(54, 0, composer, false, true)`,
 * its changed mask (54: both flags static), its defaults, the composer, then the language choice (off there) and the
 * help entry (on). Written from that call: it lays out the first log-in screen's header row (header/Header.kt).
 */
object HeaderParts {
    @JvmStatic
    fun header(changed: Int, defaults: Int, composer: Composer, showLanguages: Boolean, showHelp: Boolean) = compose(composer) {
        HeaderRow(showLanguages, showHelp)
    }
}
