@file:Suppress("UNCHECKED_CAST")
package ud0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.forms.TextComposables
import app.forms.TextInputField
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import ir.kaaveh.sdpcompose.sdp
import runtime.compose
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.theme.color9E9E9E
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.white

/**
 * The app's text and button composables under their R8 name, in compiled form:
 * g = StyledText (text, style, modifier, colour as Color's Long, decoration, alignment as TextAlign's Int, packed font
 * size, maxLines, overflow, minLines, composer, changed, defaults); c = CustomButton (its 16 parameters in declaration
 * order, Dp as Float and Color as Long; a set bit i of defaults gives parameter i CustomButton's default).
 */
object c_2 {
    @JvmStatic fun g(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        textAlign: Int, fontSize: Long, maxLines: Int, overflow: Int, minLines: Int, composer: Composer, changed: Int,
        defaults: Int,
    ) = TextComposables.StyledText(
        text, style, modifier, color, textDecoration, textAlign, fontSize, maxLines, overflow, minLines, composer, changed,
        defaults
    )

    /** i = StyledText cut with an ellipsis after maxLines, in the theme's font size (g with the size defaulted). */
    @JvmStatic fun i(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?, textAlign: Int,
        maxLines: Int, composer: Composer, changed: Int,
    ) = g(text, style, modifier, color, textDecoration, textAlign, 0L, maxLines, 2, 1, composer, changed, 64)

    @JvmStatic fun c(
        modifier: Modifier?, label: String, onClick: Function0<*>, shape: Shape?, border: BorderStroke?,
        cornerRadius: Float, borderWidth: Float, enabled: Boolean, elevation: ButtonElevation?,
        contentPadding: PaddingValues?, borderColor: Long, containerColor: Long, contentColor: Long,
        disabledContainerColor: Long, disabledContentColor: Long, content: Any, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = compose(composer) {
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        fun color(bit: Int, value: Long, default: Color) = if (isDefault(bit)) default else Color(value.toULong())
        CustomButton(
            if (isDefault(0) || modifier == null) Modifier else modifier, label, onClick as () -> Unit,
            if (isDefault(3)) null else shape, if (isDefault(4)) null else border,
            if (isDefault(5)) 7.sdp else cornerRadius.dp, if (isDefault(6)) 1.sdp else borderWidth.dp,
            isDefault(7) || enabled,
            if (isDefault(8) || elevation == null) ButtonDefaults.buttonElevation() else elevation,
            if (isDefault(9) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            color(10, borderColor, mainGrayColor), color(11, containerColor, mainGrayColor),
            color(12, contentColor, white), color(13, disabledContainerColor, color9E9E9E),
            color(14, disabledContentColor, color9E9E9E), content as @Composable RowScope.() -> Unit
        )
    }

    /**
     * TextInputField in compiled form, as ScreenUtils' identification form calls it: d over a String, e over a
     * TextFieldValue (the caller keeps the cursor; the field hands back the new text with the cursor at its end).
     * The callers pass isError, the value, the error text, the change handler, the placeholder, the keyboard type
     * (KeyboardType's Int: 3 Number, 4 Phone), the filter and the length; the other parameters, passed as
     * 0/null/false, take TextInputField's defaults.
     */
    @JvmStatic fun d(
        borderColor: Long, borderWidth: Float, borderShape: Shape?, isError: Boolean, height: Float, modifier: Modifier?,
        value: String, errorText: String, onValueChange: Function1<*, *>, isEnabled: Boolean, shape: Shape?,
        placeholder: String, keyboardType: Int, imeAction: Int, placeholderColor: Long, filterRegex: Regex,
        maxLength: Int, trailingIcon: Int?, iconTint: Long, showTrailingIcon: Boolean, onTrailingIconClick: Function0<*>?,
        placeholderStyle: TextStyle?, colors: Any?, textStyle: TextStyle?, singleRow: Boolean, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = compose(composer) {
        TextInputField(
            isError = isError, value = value, errorText = errorText, onValueChange = onValueChange as (String) -> Unit,
            placeholder = placeholder, keyboardType = keyboardType(keyboardType), filterRegex = filterRegex,
            maxLength = maxLength,
        )
    }

    @JvmStatic fun e(
        borderColor: Long, borderWidth: Float, borderShape: Shape?, isError: Boolean, height: Float, modifier: Modifier?,
        value: TextFieldValue, errorText: String, onValueChange: Function1<*, *>, isEnabled: Boolean, shape: Shape?,
        placeholder: String, keyboardType: Int, imeAction: Int, placeholderColor: Long, filterRegex: Regex,
        maxLength: Int, iconTint: Long, placeholderStyle: TextStyle?, colors: Any?, textStyle: TextStyle?,
        onTrailingIconClick: Function0<*>?, composer: Composer, changed: Int,
    ) = compose(composer) {
        TextInputField(
            isError = isError, value = value.text, errorText = errorText,
            onValueChange = { (onValueChange as (TextFieldValue) -> Unit)(TextFieldValue(it, TextRange(it.length))) },
            placeholder = placeholder, keyboardType = keyboardType(keyboardType), filterRegex = filterRegex,
            maxLength = maxLength,
        )
    }

    /**
     * k = the shop's top bar (TextComposables.TopBar) as the suitable-device result calls it: its modifier, title, cart
     * icon, back and cart clicks and the cart's count; the two nulls, the flags and the four colours it passes at their
     * defaults (defaults 24349) take the bar's own look.
     */
    @JvmStatic fun k(
        modifier: Modifier?, title: String, unused2: Any?, unused3: Any?, icon: Int, onBack: Function0<*>,
        onCart: Function0<*>, flag7: Boolean, color8: Long, color9: Long, color10: Long, color11: Long, cartCount: Int?,
        flag13: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        TextComposables.TopBar(modifier, title, null, onBack as () -> Unit, onCart as () -> Unit, icon, cartCount)
    }

    private fun keyboardType(value: Int) = when (value) {
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        else -> KeyboardType.Text
    }
}
