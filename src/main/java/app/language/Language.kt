/*
 * Wraps a language code; its string form reads Languages(languageCode=…).
 */
package app.language

data class Language(val languageCode: String) {
    override fun toString(): String {
        return "Languages(languageCode=$languageCode)"
    }
}
