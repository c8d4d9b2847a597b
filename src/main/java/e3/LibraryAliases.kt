package e3

// Compose text input's TextFieldValue under its R8 name (e3 = androidx.compose.ui.text.input).

typealias z_2 = androidx.compose.ui.text.input.TextFieldValue
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue's constructor in the form Java callers use: the text, the selection as a packed TextRange (start in
 * the high 32 bits, end in the low 32 bits) and the defaults mask (bit 2: selection defaulted to TextRange.Zero).
 */
object TextFieldValues {
    @JvmStatic fun create(text: String, selection: Long, defaults: Int): TextFieldValue =
        TextFieldValue(text, if (defaults and 2 != 0) androidx.compose.ui.text.TextRange.Zero
            else androidx.compose.ui.text.TextRange((selection ushr 32).toInt(), selection.toInt()))
}
