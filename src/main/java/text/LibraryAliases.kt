package text

/** Compose's TextStyle under the name the callers import (Java callers import androidx.compose.ui.text.TextStyle). */
typealias TextStyle = androidx.compose.ui.text.TextStyle

/** kotlin.text's StringsKt under the names these callers give it: equals / contains with ignoreCase, isBlank, trim. */
object StringUtils {
    @JvmStatic fun textEquals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
    @JvmStatic fun equalsText(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
    @JvmStatic fun areEqual(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

object StringUtils2 {
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean = text.contains(other, ignoreCase)
    @JvmStatic fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean = text.contains(other, ignoreCase)
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun isBlankText(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun trimText(text: CharSequence): CharSequence = text.trim()
}
