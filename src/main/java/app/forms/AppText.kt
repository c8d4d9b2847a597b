package app.forms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import runtime.compose
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import text.packedTextUnit

/** The screens' text, as they call it through TextComposables. */
object TextComposables {
    /** [text] in [textStyle] (callers name it style or textStyle) with the given colour, alignment and sizes. */
    @Composable
    fun AppText(
        text: String,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = LocalTextStyle.current,
        style: TextStyle = textStyle,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        textDecoration: TextDecoration? = null,
    ) = Text(
        text, modifier, color = color, fontSize = fontSize, textDecoration = textDecoration, textAlign = textAlign,
        lineHeight = lineHeight, maxLines = maxLines, style = style
    )

    /** AppText in compiled form: the same text as StyledText's compiled form. */
    fun AppText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun AppText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /** [text] in [style] under the name other screens call it, with colour, alignment, font size and overflow. */
    @Composable
    fun styledText(
        text: String,
        style: TextStyle,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = Text(
        text, modifier, color = color, fontSize = fontSize, textAlign = textAlign, overflow = overflow,
        maxLines = maxLines, style = style
    )

    /** [text] in [style] and [textColor], cut with an ellipsis past [maxLines]. */
    @Composable
    fun StyledText(
        text: String,
        style: TextStyle,
        modifier: Modifier? = null,
        textColor: Color = Color.Unspecified,
        textDecoration: TextDecoration? = null,
        maxLines: Int = Int.MAX_VALUE,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
    ) = Text(
        text, modifier ?: Modifier, color = textColor, fontSize = fontSize, textDecoration = textDecoration,
        textAlign = textAlign, overflow = TextOverflow.Ellipsis, maxLines = maxLines, style = style
    )

    /**
     * The compiled form: a set bit i of [defaults] means parameter i takes its default; the sixth place holds the
     * alignment as TextAlign's Int (5 = Start), the font size comes packed as TextUnit's Long (unit in bits 32-39, Float
     * value in the low 32 bits), then maxLines, the overflow as TextOverflow's Int (2 = Ellipsis) and minLines.
     */
    fun StyledText(
        text: String, style: TextStyle?, modifier: Modifier?, textColor: Color, textDecoration: TextDecoration?,
        textAlign: Int, fontSize: Long, maxLines: Int, overflow: Int, minLines: Int, composer: Composer, changed: Int,
        defaults: Int,
    ) = compose(composer) {
        Text(
            text, modifier ?: Modifier, color = if (defaults and 8 != 0) Color.Unspecified else textColor,
            fontSize = if (defaults and 64 != 0) TextUnit.Unspecified else packedTextUnit(fontSize),
            textDecoration = textDecoration,
            // TextAlign's constructor is internal; its hash is the Int it holds.
            textAlign = if (defaults and 32 != 0) null else TextAlign.values().firstOrNull { it.hashCode() == textAlign },
            overflow = when {
                defaults and 256 != 0 || overflow == 2 -> TextOverflow.Ellipsis
                overflow == 1 -> TextOverflow.Clip
                else -> TextOverflow.Visible
            },
            maxLines = if (defaults and 128 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (defaults and 512 != 0) 1 else minLines,
            style = if (style == null || defaults and 2 != 0) LocalTextStyle.current else style
        )
    }

    /** The compiled form with the colour as Color's packed Long. */
    fun StyledText(
        text: String, style: TextStyle?, modifier: Modifier?, textColor: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, Color(textColor.toULong()), textDecoration, maxLines, fontSize, i7, i8, i9, composer,
        changed, defaults
    )

    /** StyledText's compiled form under the name styledText. */
    fun styledText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun styledText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /**
     * Text's compiled form under the name customText, with the letter spacing in the seventh place (a TextUnit or its
     * packed Long) and the colour as a Color or its packed Long; bit i of [defaults] defaults parameter i.
     */
    fun customText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Any, textDecoration: TextDecoration?,
        maxLines: Int, letterSpacing: Any, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Text(
            text, modifier ?: Modifier,
            color = if (defaults and 8 != 0) Color.Unspecified else color as? Color ?: Color((color as Long).toULong()),
            letterSpacing = if (defaults and 64 != 0) TextUnit.Unspecified
                else letterSpacing as? TextUnit ?: packedTextUnit(letterSpacing as Long),
            textDecoration = textDecoration, maxLines = if (defaults and 32 != 0) Int.MAX_VALUE else maxLines,
            style = if (style == null || defaults and 2 != 0) LocalTextStyle.current else style
        )
    }

    /** customText under the name the offer and OTP slots call (ContentSlot). */
    fun CustomText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Any, textDecoration: TextDecoration?,
        maxLines: Int, letterSpacing: Any, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = customText(text, style, modifier, color, textDecoration, maxLines, letterSpacing, i7, i8, i9, composer, changed, defaults)

    /** StyledText's compiled form under the name appText. */
    fun appText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun appText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /** StyledText's compiled form under the name alignedText. */
    @JvmStatic fun alignedText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /** StyledText's compiled form under the name LabelText (app/account/ui/ScreenLambda's labels). */
    fun LabelText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun LabelText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /** [text] in [style] and [color] under the name Text, as the idiomatic callers name it (app/ui5/ItemViews.kt). */
    @Composable
    fun Text(text: String, style: TextStyle, color: Color = Color.Unspecified, modifier: Modifier = Modifier) =
        AppText(text, modifier, style = style, color = color)

    /** StyledText's compiled form under the name Text, as most compiled callers name it. */
    fun Text(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun Text(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /** The same text under the name other screens call it, with the overflow some of them set. */
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = Text(
        text, modifier, color = color, textAlign = textAlign, overflow = overflow, lineHeight = lineHeight,
        maxLines = maxLines, style = style
    )

    /** StyledText's compiled form under the same name. */
    fun text(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun text(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /**
     * The complaint form's number field in compiled form (ComplaintsFormLambda kind 0): TextInputField with the hint,
     * keyboard, error, frame colour, change callback and filter the call gives. The call leaves the text to the
     * field's default, so the field keeps what is typed and hands each change to [onChange].
     */
    @Suppress("UNCHECKED_CAST")
    fun inputField(
        modifier: Modifier, hint: String, text: String?, value: String?, keyboardType: Int, a5: Int, isError: Boolean,
        errorText: String, a8: Boolean, a9: Long, a10: Any?, a11: Long, a12: Long, frameColor: Long,
        a14: Any?, onChange: Function1<*, *>, a16: Boolean, a17: Boolean, a18: Int, onNext: Function1<*, *>?,
        a20: Any?, onDone: Function1<*, *>?, a22: Any?, a23: Any?, regex: Regex,
        colors: androidx.compose.material3.TextFieldColors?, a26: Int, a27: Int, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = compose(composer) {
        val typed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(text ?: "") }
        val frame = Color(frameColor.toULong())
        TextInputField(borderColor = frame, isError = isError,
            modifier = modifier.border(1.dp, if (isError) theme.AppColors.errorBorder else frame, androidx.compose.foundation.shape.RoundedCornerShape(8.dp)),
            value = text ?: typed.value, errorText = errorText,
            onValueChange = { typed.value = it; (onChange as (String) -> Unit)(it) }, placeholder = hint,
            keyboardType = if (keyboardType == 4) androidx.compose.ui.text.input.KeyboardType.Phone
            else androidx.compose.ui.text.input.KeyboardType.Text, filterRegex = regex)
    }

    /**
     * The guest number field in compiled form (ScreenComposable case 2, `app/otp3/GuestSignInSheet.kt`): [inputField]
     * with its hint, number, keyboard, error flag and change callback; no error text or filter given, the field's own.
     */
    fun textField(
        modifier: Modifier?, hint: String, text: String?, value: String?, keyboardType: Int, a5: Int, isError: Boolean,
        errorText: String?, a8: Boolean, a9: Long, a10: Any?, a11: Long, a12: Long, frameColor: Long,
        a14: Any?, onChange: Function1<*, *>, a16: Boolean, a17: Boolean, a18: Int, onNext: Function1<*, *>?,
        a20: Any?, onDone: Function1<*, *>?, a22: Any?, a23: Any?, regex: Regex?,
        colors: androidx.compose.material3.TextFieldColors?, a26: Int, a27: Int, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = inputField(modifier ?: Modifier, hint, text, value, keyboardType, a5, isError, errorText.orEmpty(), a8, a9, a10, a11,
        a12, frameColor, a14, onChange, a16, a17, a18, onNext, a20, onDone, a22, a23, regex ?: notEmojiRegex, colors, a26, a27,
        composer, changed, changed1, changed2, defaults)

    /** [text] under the name renderText that other screens call it. */
    @Composable
    fun renderText(text: String, style: TextStyle = LocalTextStyle.current, modifier: Modifier = Modifier) =
        text(text, modifier, style)

    /** StyledText's compiled form under the name renderText. */
    fun renderText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun renderText(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /** The app's button (components.AppButton): CustomButton with [text] as its label and [content] inside. */
    @Composable
    fun AppButton(
        modifier: Modifier = Modifier,
        text: String,
        onClick: () -> Unit,
        content: @Composable RowScope.() -> Unit = {},
    ) = components.AppButton(modifier, text, onClick, content = content)

    /**
     * The shop screen's heading, written from its one caller (ShopScreenKt.shopScreen; no file holds it): [header]
     * beside [action], a link that runs [onActionClick] (the shop's "my orders").
     */
    @Composable
    fun ShopHeader(header: String, action: String, onActionClick: () -> Unit) =
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
        ) {
            AppText(header, style = androidx.compose.material3.MaterialTheme.typography.headlineMedium)
            AppText(action, Modifier.clickable(onClick = onActionClick), color = theme.AppColors.linkColor)
        }

    /** components.AppButton in compiled form under the name its callers give it (colours as packed Longs). */
    fun ActionButton(
        modifier: Modifier?, text: String, onClick: Function0<*>, shape: androidx.compose.ui.graphics.Shape?,
        border: androidx.compose.foundation.BorderStroke?, cornerRadius: Float, borderWidth: Float, enabled: Boolean,
        elevation: androidx.compose.material3.ButtonElevation?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        borderColor: Long, containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = components.AppButton(
        modifier, text, onClick, shape, border, cornerRadius, borderWidth, enabled, elevation, contentPadding, borderColor,
        containerColor, contentColor, disabledContainerColor, disabledContentColor, content, composer, changed, changed1, defaults
    )

    /** The same under the name the schedule list's bottom bar (app/feature/help/ScheduleBars.kt) calls it by. */
    fun button(
        modifier: Modifier?, text: String, onClick: Function0<*>, shape: androidx.compose.ui.graphics.Shape?,
        border: androidx.compose.foundation.BorderStroke?, cornerRadius: Float, borderWidth: Float, enabled: Boolean,
        elevation: androidx.compose.material3.ButtonElevation?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        borderColor: Long, containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ActionButton(
        modifier, text, onClick, shape, border, cornerRadius, borderWidth, enabled, elevation, contentPadding, borderColor,
        containerColor, contentColor, disabledContainerColor, disabledContentColor, content, composer, changed, changed1, defaults
    )

    /** The same with the container colour as a Color. */
    fun ActionButton(
        modifier: Modifier?, text: String, onClick: Function0<*>, shape: androidx.compose.ui.graphics.Shape?,
        border: androidx.compose.foundation.BorderStroke?, cornerRadius: Float, borderWidth: Float, enabled: Boolean,
        elevation: androidx.compose.material3.ButtonElevation?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        borderColor: Long, containerColor: Color, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = components.AppButton(
        modifier, text, onClick, shape, border, cornerRadius, borderWidth, enabled, elevation, contentPadding, borderColor,
        containerColor, contentColor, disabledContainerColor, disabledContentColor, content, composer, changed, changed1, defaults
    )

    /** The same with the border and container colours as Colors. */
    fun ActionButton(
        modifier: Modifier?, text: String, onClick: Function0<*>, shape: androidx.compose.ui.graphics.Shape?,
        border: androidx.compose.foundation.BorderStroke?, cornerRadius: Float, borderWidth: Float, enabled: Boolean,
        elevation: androidx.compose.material3.ButtonElevation?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        borderColor: Color, containerColor: Color, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = components.AppButton(
        modifier, text, onClick, shape, border, cornerRadius, borderWidth, enabled, elevation, contentPadding, borderColor,
        containerColor, Color(contentColor.toULong()), Color(disabledContainerColor.toULong()),
        Color(disabledContentColor.toULong()), content, composer, changed, changed1, defaults
    )

    /**
     * The checkout address field in compiled form (the first commit's CheckoutStepTwoContent): the first commit's
     * TextInputField of the given height with the value, hint, error, change callback and maximum length it is given.
     */
    @Suppress("UNCHECKED_CAST")
    fun appTextField(
        a0: Long, a1: Float, a2: Any?, isError: Boolean, height: Float, a5: Any?, value: String, errorText: String,
        onChange: Function1<*, *>, readOnly: Boolean, a10: Any?, hint: String, keyboardType: Int, a13: Int, a14: Long,
        regex: Regex?, maxLength: Int, a17: Any?, a18: Long, a19: Boolean, a20: Any?, a21: Any?, a22: Any?, a23: Any?,
        a24: Boolean, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = compose(composer) {
        // A defaulted height (bit 4 of defaults) is the field's own default.
        TextInputField(isError = isError, height = if (defaults and 16 != 0) androidx.compose.material3.TextFieldDefaults.MinHeight else height.dp, value = value, errorText = errorText,
            onValueChange = onChange as (String) -> Unit, isEnabled = !readOnly, placeholder = hint,
            filterRegex = regex ?: notEmojiRegex, maxLength = maxLength)
    }

    /**
     * The schedule form's payment-method field (SchedulePaymentComposables calls it): [value] (the mask when [masked])
     * with [placeholder] as hint, [message] under it as its error, [trailingIcon] at its end; text outside
     * [inputPattern] is not taken.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun InputField(
        modifier: Modifier, placeholder: String, value: String, masked: Boolean, message: String, containerColor: Color,
        onValueChange: Function1<*, *>, enabled: Boolean, onFocusChange: Function1<*, *>, onDone: Function1<*, *>,
        trailingIcon: @Composable () -> Unit, inputPattern: Regex,
    ) = app.forms.InputField(modifier, placeholder, if (masked) "**** **** **** ****" else value, message.isNotEmpty(),
        message, enabled, containerColor, { if (inputPattern.matches(it)) (onValueChange as (Any?) -> Any?)(it) }, true,
        { (onFocusChange as (Any?) -> Any?)(it) }, { (onDone as (Any?) -> Any?)(null) },
        trailingIcon)

    /**
     * The schedule form's field (schedulepayment2's StringResolver and ScheduleAmountLambda call it): TextInputField with
     * [label] as its hint, the [value] it is given (kept while typing), the number keyboard for [keyboardType] 3,
     * [isValid] marking the error (the schedule view model's flags are true on failure), [trailingContent] at its end.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun textField(
        modifier: Modifier, label: String, value: String? = null, keyboardType: Int = 1, isValid: Boolean = false,
        errorText: String = "", backgroundColor: Color = Color.Unspecified, onValueChange: Function1<*, *>? = null,
        enabled: Boolean = true, onDone: Function1<*, *>? = null, onNext: Function1<*, *>? = null,
        trailingContent: (@Composable () -> Unit)? = null,
    ) {
        var typed by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(value ?: "") }
        val shown = value ?: typed
        androidx.compose.foundation.layout.Box {
            // The caller's modifier (its tag) goes on the field itself, with the field's own height and error border.
            TextInputField(isError = isValid, value = shown, errorText = errorText,
                modifier = modifier.height(androidx.compose.material3.TextFieldDefaults.MinHeight)
                    .border(1.dp, if (isValid) theme.AppColors.errorBorder else theme.AppColors.fieldBorder, androidx.compose.foundation.shape.RoundedCornerShape(8.dp)),
                onValueChange = { typed = it; (onValueChange as ((String) -> Any?)?)?.invoke(it) },
                isEnabled = enabled, placeholder = label,
                keyboardType = if (keyboardType == 3) androidx.compose.ui.text.input.KeyboardType.Number
                else androidx.compose.ui.text.input.KeyboardType.Text)
            if (trailingContent != null) androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterEnd)) { trailingContent() }
        }
    }

    /**
     * The shop's top bar as the availability check calls it (CheckAvailabilityScreen), written from that call: the back
     * arrow ([onBackClick]), the title, and [startIcon] (the shop bars' cart icon) with [cartCount] ([onCartClick]);
     * right to left when [isRtl].
     */
    @Composable
    fun TopBar(
        modifier: Modifier?,
        title: String,
        isRtl: Boolean?,
        onBackClick: () -> Unit,
        onCartClick: () -> Unit,
        startIcon: Int,
        cartCount: Int?,
    ) = androidx.compose.runtime.CompositionLocalProvider(
        androidx.compose.ui.platform.LocalLayoutDirection provides
            if (isRtl == true) androidx.compose.ui.unit.LayoutDirection.Rtl else androidx.compose.ui.unit.LayoutDirection.Ltr
    ) {
        val size = app.util4.AppHelpers.scaledDp(24)
        androidx.compose.foundation.layout.Row(
            (modifier ?: Modifier).fillMaxWidth().padding(app.util4.AppHelpers.scaledDp(17)),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.foundation.Image(
                androidx.compose.ui.res.painterResource(com.telmetec.R.drawable.arrow_back), "back",
                Modifier.size(size).clickable(onClick = onBackClick)
                    .testTag("back")
            )
            androidx.compose.material3.Text(title, Modifier.weight(1f).padding(horizontal = app.util4.AppHelpers.scaledDp(10)))
            androidx.compose.foundation.layout.Row(Modifier.clickable(onClick = onCartClick).testTag("cart")) {
                androidx.compose.foundation.Image(
                    androidx.compose.ui.res.painterResource(startIcon), "cart", Modifier.size(size)
                )
                androidx.compose.material3.Text(cartCount?.toString() ?: "")
            }
        }
    }

    /**
     * A bar's surface (app/feature/help/ScreenContent.kt 12 and 28: the VAS details bottom bar), in no file; written
     * from its calls: a raised Material surface the width of the screen holding a column, in which the content (a
     * compiled composable over the column's scope) runs.
     */
    fun surface(content: Any, composer: Composer, changed: Int) = compose(composer) {
        androidx.compose.material3.Surface(Modifier.fillMaxWidth(), shadowElevation = 8.dp) {
            androidx.compose.foundation.layout.Column {
                (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
    /**
     * The store locator's network buttons (app/store/ui/SearchComponents.kt), declared in no file, written from that call:
     * the first commit's CustomButton with [text] as its label and the given logo as its content.
     */
    @Composable
    fun OutlinedButton(
        modifier: Modifier, text: String, onClick: () -> Unit, cornerRadius: androidx.compose.ui.unit.Dp,
        elevation: androidx.compose.material3.ButtonElevation, contentPadding: androidx.compose.foundation.layout.PaddingValues,
        borderColor: Color, contentColor: Color, content: androidx.compose.runtime.internal.ComposableLambda,
    ) = work.space.superapp.presentation.widgets.CustomButton(
        modifier = modifier, label = text, onClick = onClick, cornerRadius = cornerRadius, elevation = elevation,
        contentPadding = contentPadding, borderColor = borderColor, contentColor = contentColor,
    ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }

    /**
     * The store locator's search field (SearchComponents.kt SearchBar), declared in no file, written from that call: the
     * one-line input (components.AppTextField) with [label] as its hint and [leadingIcon] before the text.
     */
    @Composable
    fun SearchField(
        modifier: Modifier, label: String?, value: String, maxLines: Int, textColor: Color, fontSize: TextUnit,
        containerColor: Color, onValueChange: (String) -> Unit, minLines: Int, onFocusChanged: (Boolean) -> Unit,
        onKeyboardAction: () -> Unit, leadingIcon: androidx.compose.runtime.internal.ComposableLambda, imeAction: Int,
    ) = components.AppTextField(
        modifier = modifier, value = value, placeholder = label.orEmpty(), maxLines = maxLines, textColor = textColor,
        fontSize = fontSize, containerColor = containerColor, onValueChange = onValueChange,
        onFocusChanged = onFocusChanged, onImeAction = onKeyboardAction,
        imeAction = if (imeAction == 2) androidx.compose.ui.text.input.ImeAction.Go else androidx.compose.ui.text.input.ImeAction.Default,
        leadingIcon = { leadingIcon.invoke(androidx.compose.runtime.currentComposer, 0) },
    )
}

/** The same text as a top-level call, with the style second (as components.AppText takes it). */
@Composable
fun AppText(
    text: String,
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
) = TextComposables.AppText(
    text, modifier, style = style, color = color, fontSize = fontSize, textAlign = textAlign, lineHeight = lineHeight,
    maxLines = maxLines, textDecoration = textDecoration
)

/** The same text in compiled form (see TextComposables.StyledText). */
fun AppText(
    text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
    maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
) = TextComposables.StyledText(
    text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
)

fun AppText(
    text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
    maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
) = TextComposables.StyledText(
    text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
)

/** The compiled form with the size as a TextUnit rather than its packed Long. */
fun AppText(
    text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
    maxLines: Int, fontSize: TextUnit, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
) = AppText(text, style, modifier, color, textDecoration, maxLines, packTextUnit(fontSize), i7, i8, i9, composer, changed, defaults)

fun AppText(
    text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
    maxLines: Int, fontSize: TextUnit, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
) = AppText(text, style, modifier, color, textDecoration, maxLines, packTextUnit(fontSize), i7, i8, i9, composer, changed, defaults)

// TextUnit as the Long the compiled forms take: unit in bits 32-39 (1 sp, 2 em, 0 unspecified), the Float value below.
private fun packTextUnit(unit: TextUnit): Long =
    (if (unit.isSp) 0x100000000L else if (unit.isEm) 0x200000000L else 0L) or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)

/** The same text in compiled form under the names its callers give it (see TextComposables.StyledText). */
object AppText {
    fun text(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = TextComposables.StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun text(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = TextComposables.StyledText(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun label(
        text: String, style: TextStyle?, modifier: Modifier?, color: Color, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = text(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    fun label(
        text: String, style: TextStyle?, modifier: Modifier?, color: Long, textDecoration: TextDecoration?,
        maxLines: Int, fontSize: Long, i7: Int, i8: Int, i9: Int, composer: Composer, changed: Int, defaults: Int,
    ) = text(
        text, style, modifier, color, textDecoration, maxLines, fontSize, i7, i8, i9, composer, changed, defaults
    )

    /**
     * The wallet form's number field in compiled form (the recharge screen's WalletNumberField): the first commit's
     * TextInputField with the value, hint, error, border, change callback, enabled flag and filter it is given.
     */
    @Suppress("UNCHECKED_CAST")
    fun inputField(
        modifier: Modifier, hint: String, text: String, value: String, keyboardType: Int, a5: Int, isError: Boolean,
        errorText: String, a8: Boolean, borderColor: Color, a10: Any?, a11: Long, a12: Long, containerColor: Color,
        a14: Any?, onChange: Function1<*, *>, a16: Boolean, enabled: Boolean, a18: Int, onNext: Function1<*, *>?,
        a20: Any?, onDone: Function1<*, *>?, a22: Any?, a23: Any?, regex: Regex,
        colors: androidx.compose.material3.TextFieldColors, imeAction: Int, a27: Int, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = compose(composer) {
        TextInputField(borderColor = borderColor, isError = isError, modifier = modifier, value = text, errorText = errorText,
            onValueChange = onChange as (String) -> Unit, isEnabled = enabled, placeholder = hint,
            keyboardType = if (keyboardType == 4) androidx.compose.ui.text.input.KeyboardType.Phone
            else androidx.compose.ui.text.input.KeyboardType.Text, filterRegex = regex, colors = colors)
    }

    /** The wallet form's CNIC field in compiled form: the first commit's OutlinedTextField over a TextFieldValue. */
    @Suppress("UNCHECKED_CAST")
    fun cnicField(
        a0: Long, a1: Float, a2: Any?, isError: Boolean, a4: Float, a5: Any?,
        value: androidx.compose.ui.text.input.TextFieldValue, errorText: String, onChange: Function1<*, *>,
        readOnly: Boolean, a10: Any?, hint: String, keyboardType: Int, a13: Int, a14: Long, regex: Regex, maxLength: Int,
        a17: Long, a18: Any?, a19: Any?, a20: Any?, a21: Any?, composer: Composer, changed: Int,
    ) = compose(composer) {
        OutlinedTextField(value, hint, !readOnly, errorText, onChange as (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
            isError, if (keyboardType == 3) androidx.compose.ui.text.input.KeyboardType.Number
            else androidx.compose.ui.text.input.KeyboardType.Text, regex, maxLength)
    }
}
