package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import app.forms.TextInputField
import runtime.compose

/**
 * The forms' text field in compiled form (UpdateEmailScreen's e-mail field), written from its call: [hint] over the
 * typed text (starting as [text]), the e-mail keyboard for [keyboardType] 6 (KeyboardType.Email), the phone's for 4 (the number form), the border [borderColor];
 * each edit goes through [filter] (a21) when given, then to [onChange].
 */
object Widgets {
    @Suppress("UNCHECKED_CAST")
    fun textField(
        modifier: Modifier?, hint: String, text: String?, a3: Any?, keyboardType: Int, a5: Int, isError: Boolean,
        errorText: String?, a8: Boolean, a9: Long, a10: Any?, a11: Long, a12: Long, borderColor: Any?, a14: Any?,
        onChange: Function1<*, *>, a16: Boolean, a17: Boolean, a18: Int, a19: Function1<*, *>?, a20: Any?,
        filter: Function1<*, *>?, a22: Any?, a23: Any?, a24: Any?, a25: Any?, a26: Int, a27: Int, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = compose(composer) {
        var value by remember { mutableStateOf(text ?: "") }
        Box(modifier ?: Modifier) {
            TextInputField(
                borderColor = borderColor as? Color ?: theme.AppColors.fieldBorder, isError = isError, value = value,
                errorText = errorText ?: "", placeholder = hint, keyboardType = when (keyboardType) { 6 -> KeyboardType.Email; 4 -> KeyboardType.Phone; else -> KeyboardType.Text },
                onValueChange = { typed ->
                    value = (filter as ((String) -> Any?)?)?.invoke(typed) as? String ?: typed
                    (onChange as (String) -> Unit)(value)
                },
            )
        }
    }
}
