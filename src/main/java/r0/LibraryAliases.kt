package r0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

// foundation.text under its R8 names (r0 = androidx.compose.foundation.text).

/**
 * KeyboardOptions(keyboardType, imeAction) in the form R8 outlined it: bit 4 / 8 of the mask leave keyboardType /
 * imeAction at Unspecified; the other options keep their defaults. The Ints are the values the library's KeyboardType
 * and ImeAction wrap (KeyboardType 1 Text .. 9 Decimal, ImeAction 0 None .. 7 Done).
 */
fun b1_2(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else keyboardTypeOf(keyboardType),
    imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else imeActionOf(imeAction),
)

private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    1 -> KeyboardType.Text
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Unspecified
}

private fun imeActionOf(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    1 -> ImeAction.Default
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Unspecified
}
