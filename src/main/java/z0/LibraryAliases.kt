@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package z0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import runtime.compose
import runtime.composeValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

// material3 under its R8 names (z0 = androidx.compose.material3). Typography's styles are named in the order the
// class declares them; a caller that reads them imports z0.*.

typealias pc = Typography
typealias e0_2 = CardColors

val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall
fun Typography.a(): TextStyle = displayLarge
fun Typography.b(): TextStyle = displayMedium

/** The modal bottom sheet's state (b = hide, e = show). */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = hide()
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.e() = show()

private fun color(v: Any?): Color = v as? Color ?: Color((v as Long).toULong())
private fun dp(v: Any?): Dp = v as? Dp ?: Dp((v as Number).toFloat())
private fun elevation(default: Dp, pressed: Dp, focused: Dp, hovered: Dp, dragged: Dp, disabled: Dp) =
    CardElevation(default, pressed, focused, hovered, dragged, disabled)

/**
 * material3's Card family and theme readers, merged by R8 into one class. Compiled-form members take the arguments
 * in the library's order, then the Composer, the changed flags and the defaults mask; an argument left at its
 * default arrives as null. z = MaterialTheme.typography, d = Card, c = Card(onClick), f = ElevatedCard,
 * r / w = card / elevated card colours (containerColor), s / x = card / elevated card elevation (defaultElevation;
 * the others keep the library's token values), i / q = horizontal / vertical divider, j = IconButton.
 */
/**
 * A compiled-form content lambda handed to a scoped composable parameter. The cast is unchecked: Kotlin's checked cast
 * to a function type reads Compose's ComposableLambda (a two-argument function first) as the wrong arity and throws.
 */
private fun <T> scopedContent(content: Any): T = content as T

object k8_2 {
    @JvmStatic fun z(composer: Composer) = composeValue(composer) { MaterialTheme.typography }

    @JvmStatic fun d(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
                     content: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Card(modifier ?: Modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(),
            elevation ?: CardDefaults.cardElevation(), border, scopedContent(content))
    }
    @Composable fun d(modifier: Modifier = Modifier, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.cardColors(),
                      elevation: CardElevation = CardDefaults.cardElevation(), border: BorderStroke? = null,
                      content: @Composable ColumnScope.() -> Unit) = Card(modifier, shape, colors, elevation, border, content)

    @JvmStatic fun c(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
                     border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Card(onClick as () -> Unit, modifier ?: Modifier, defaults and 4 != 0 || enabled, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(),
            elevation ?: CardDefaults.cardElevation(), border, content = scopedContent(content))
    }

    /** The clickable ElevatedCard(onClick, modifier, enabled, shape, colors, elevation, content); mask bits as Card's (2 = enabled). */
    @JvmStatic fun e(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
                     content: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        ElevatedCard(onClick as () -> Unit, modifier ?: Modifier, defaults and 4 != 0 || enabled, shape ?: CardDefaults.elevatedShape,
            colors ?: CardDefaults.elevatedCardColors(), elevation ?: CardDefaults.elevatedCardElevation(),
            content = scopedContent(content))
    }

    @JvmStatic fun f(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, content: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        ElevatedCard(modifier ?: Modifier, shape ?: CardDefaults.elevatedShape, colors ?: CardDefaults.elevatedCardColors(),
            elevation ?: CardDefaults.elevatedCardElevation(), scopedContent(content))
    }
    @Composable fun f(modifier: Modifier = Modifier, shape: Shape = CardDefaults.elevatedShape,
                      colors: CardColors = CardDefaults.elevatedCardColors(), elevation: CardElevation = CardDefaults.elevatedCardElevation(),
                      content: @Composable ColumnScope.() -> Unit) = ElevatedCard(modifier, shape, colors, elevation, content)

    @JvmStatic @JvmName("rCompiled") fun r(containerColor: Any, composer: Composer, changed: Int): CardColors =
        composeValue(composer) { CardDefaults.cardColors(containerColor = color(containerColor)) }
    @Composable fun r(containerColor: Any): CardColors = CardDefaults.cardColors(containerColor = color(containerColor))
    @JvmStatic fun w(containerColor: Any, composer: Composer): CardColors =
        composeValue(composer) { CardDefaults.elevatedCardColors(containerColor = color(containerColor)) }
    @Composable fun w(containerColor: Any): CardColors = CardDefaults.elevatedCardColors(containerColor = color(containerColor))

    @JvmStatic fun s(defaults: Int, defaultElevation: Any): CardElevation = s(defaultElevation)
    @JvmStatic fun s(defaultElevation: Any): CardElevation = elevation(dp(defaultElevation), 0.dp, 0.dp, 1.dp, 6.dp, 0.dp)
    @JvmStatic fun x(defaults: Int, defaultElevation: Any): CardElevation = x(defaultElevation)
    @JvmStatic fun x(defaultElevation: Any): CardElevation = elevation(dp(defaultElevation), 1.dp, 1.dp, 3.dp, 8.dp, 1.dp)
    /** The clickable Card(onClick, modifier, enabled, shape, colors, elevation, border) around a row's CardContent (LoginScreens' ItemRow). */
    @Composable fun m(onClick: () -> Any?, modifier: Modifier, enabled: Boolean, shape: Shape?, colors: CardColors?, elevation: CardElevation,
                      border: BorderStroke?, content: app.ui.cards.CardContent) =
        Card({ onClick() }, modifier, enabled, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(), elevation, border) { with(content) { invoke() } }

    @JvmStatic fun i(modifier: Modifier?, thickness: Any, color: Any, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { HorizontalDivider(modifier ?: Modifier, dp(thickness), color(color)) }
    @Composable fun i(modifier: Modifier, thickness: Dp, color: Any) = HorizontalDivider(modifier, thickness, color(color))
    @JvmStatic fun q(modifier: Modifier?, thickness: Any, color: Any, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { VerticalDivider(modifier ?: Modifier, dp(thickness), color(color)) }
    @Composable fun q(modifier: Modifier, thickness: Dp, color: Any) = VerticalDivider(modifier, thickness, color(color))

    @JvmStatic fun j(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        IconButton(onClick as () -> Unit, modifier ?: Modifier, defaults and 4 != 0 || enabled, colors ?: IconButtonDefaults.iconButtonColors(),
            content = content as @Composable () -> Unit)
    }

    /**
     * h = Button(onClick, modifier, content) at the library's defaults: every caller passed the same defaults mask, which
     * R8 dropped together with contentPadding and interactionSource, so the false and nulls are the compiler's
     * placeholders for enabled, shape, colors, elevation and border (the content lambdas are `$this$Button`).
     */
    @JvmStatic fun h(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: androidx.compose.material3.ButtonColors?,
                     elevation: androidx.compose.material3.ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer,
                     changed: Int) = compose(composer) {
        androidx.compose.material3.Button(onClick as () -> Unit, modifier ?: Modifier, shape = shape ?: androidx.compose.material3.ButtonDefaults.shape,
            colors = colors ?: androidx.compose.material3.ButtonDefaults.buttonColors(),
            elevation = elevation ?: androidx.compose.material3.ButtonDefaults.buttonElevation(), border = border,
            content = scopedContent(content))
    }
}

/**
 * ModalBottomSheetKt under its R8 name: f = rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange),
 * a = ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
 * tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content). Compiled form: the arguments
 * whose bit is set in the defaults mask take the library's defaults; a null drag handle passed explicitly shows none.
 */
object f7_2 {
    @JvmStatic fun f(skipPartiallyExpanded: Boolean, confirmValueChange: Function1<*, *>?, composer: Composer, changed: Int,
                     defaults: Int): SheetState = composeValue(composer) {
        androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded,
            confirmValueChange as ((androidx.compose.material3.SheetValue) -> Boolean)? ?: { true })
    }

    @JvmStatic fun a(onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, shape: Shape?,
                     containerColor: Any, contentColor: Any, tonalElevation: Float, scrimColor: Any, dragHandle: Function2<*, *, *>?,
                     contentWindowInsets: Function2<*, *, *>?, properties: androidx.compose.material3.ModalBottomSheetProperties?,
                     content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int) = compose(composer) {
        val d = androidx.compose.material3.BottomSheetDefaults
        val container = if (defaults and 32 != 0) d.ContainerColor else color(containerColor)
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest as () -> Unit,
            modifier ?: Modifier,
            sheetState ?: androidx.compose.material3.rememberModalBottomSheetState(),
            if (defaults and 8 != 0) d.SheetMaxWidth else Dp(sheetMaxWidth),
            shape = if (defaults and 16 != 0 || shape == null) d.ExpandedShape else shape,
            containerColor = container,
            contentColor = if (defaults and 64 != 0) androidx.compose.material3.contentColorFor(container) else color(contentColor),
            tonalElevation = if (defaults and 128 != 0) 0.dp else Dp(tonalElevation),
            scrimColor = if (defaults and 256 != 0) d.ScrimColor else color(scrimColor),
            dragHandle = if (defaults and 512 != 0) ({ d.DragHandle() }) else dragHandle as (@Composable () -> Unit)?,
            contentWindowInsets = if (defaults and 1024 != 0 || contentWindowInsets == null) ({ d.windowInsets })
                else contentWindowInsets as @Composable () -> androidx.compose.foundation.layout.WindowInsets,
            properties = if (defaults and 2048 != 0 || properties == null) androidx.compose.material3.ModalBottomSheetProperties() else properties,
            content = scopedContent(content),
        )
    }
}

/**
 * ScaffoldKt under its R8 name: a = Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content) in compiled form; the
 * arguments whose bit is set in the defaults mask (or that arrive as null) take the library's defaults.
 */
object p8_2 {
    @JvmStatic fun a(modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
                     floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Any,
                     contentColor: Any, contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        val container = if (defaults and 64 != 0) MaterialTheme.colorScheme.background else color(containerColor)
        androidx.compose.material3.Scaffold(
            modifier ?: Modifier,
            topBar as (@Composable () -> Unit)? ?: {},
            bottomBar as (@Composable () -> Unit)? ?: {},
            snackbarHost as (@Composable () -> Unit)? ?: {},
            floatingActionButton as (@Composable () -> Unit)? ?: {},
            if (defaults and 32 != 0) androidx.compose.material3.FabPosition.End
                else androidx.compose.material3.FabPosition(floatingActionButtonPosition),
            container,
            if (defaults and 128 != 0) androidx.compose.material3.contentColorFor(container) else color(contentColor),
            if (defaults and 256 != 0 || contentWindowInsets == null) androidx.compose.material3.ScaffoldDefaults.contentWindowInsets
                else contentWindowInsets,
            scopedContent(content),
        )
    }
}

/** LocalTypography (qc_2.a) as these callers name it. */
val LocalTypography: androidx.compose.runtime.ProvidableCompositionLocal<Typography> get() = qc_2.a

/** IconKt under its R8 name: a = Icon(painter, contentDescription, modifier, tint) in compiled form (bit 2 / 3 of the mask: default modifier / tint). */
object n5_2 {
    @JvmStatic fun a(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier,
            if (defaults and 8 != 0) androidx.compose.material3.LocalContentColor.current else color(tint))
    }
}

/**
 * Helpers R8 outlined into one class: d closes three groups in a row (true = a node, false = a replace group; the
 * Composer's q), b joins three values into one string the way a StringBuilder does (null as "null").
 */
object j0_2 {
    @JvmStatic fun d(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        if (first) composer.endNode() else composer.endReplaceGroup()
        if (second) composer.endNode() else composer.endReplaceGroup()
        if (third) composer.endNode() else composer.endReplaceGroup()
    }

    @JvmStatic fun b(first: Any?, separator: String, second: Any?): String = "$first$separator$second"
}

/**
 * SnackbarHostState under its R8 name: b = the shown snackbar's state (currentSnackbarData), a = showSnackbar(visuals);
 * SnackbarData.a = dismiss. ia_2 = the visuals it shows (action label, duration as SnackbarDuration's ordinal, message,
 * dismiss action).
 */
typealias ka_2 = androidx.compose.material3.SnackbarHostState
val androidx.compose.material3.SnackbarHostState.b: androidx.compose.runtime.State<androidx.compose.material3.SnackbarData?>
    get() = object : androidx.compose.runtime.State<androidx.compose.material3.SnackbarData?> {
        override val value get() = currentSnackbarData
    }
suspend fun androidx.compose.material3.SnackbarHostState.a(visuals: androidx.compose.material3.SnackbarVisuals) = showSnackbar(visuals)
fun androidx.compose.material3.SnackbarData.a() = dismiss()

class ia_2(
    override val actionLabel: String?,
    duration: Int,
    override val message: String,
    override val withDismissAction: Boolean,
) : androidx.compose.material3.SnackbarVisuals {
    override val duration: androidx.compose.material3.SnackbarDuration = androidx.compose.material3.SnackbarDuration.entries[duration]
}

/** The exposed dropdown box's scope; its menuAnchor is called in place. */
typealias s4_2 = androidx.compose.material3.ExposedDropdownMenuBoxScope

/**
 * TextFieldDefaults under its R8 name: a = the defaults object, c = colors() in compiled form. R8 kept nine of the
 * colours (focused / unfocused / disabled text, focused / unfocused / disabled container, focused / unfocused /
 * disabled indicator); a colour whose bit in the mask is set (bits 0, 1, 2, 4, 5, 6, 11, 12, 13) stays at the
 * theme's default.
 */
object j7_2 {
    @JvmStatic val a: androidx.compose.material3.TextFieldDefaults get() = androidx.compose.material3.TextFieldDefaults

    @JvmStatic fun c(focusedText: Long, unfocusedText: Long, disabledText: Long, focusedContainer: Long,
                     unfocusedContainer: Long, disabledContainer: Long, focusedIndicator: Long, unfocusedIndicator: Long,
                     disabledIndicator: Long, composer: Composer, defaults: Int): androidx.compose.material3.TextFieldColors {
        fun pick(value: Long, bit: Int) = if (defaults and (1 shl bit) != 0) Color.Unspecified else Color(value.toULong())
        return composeValue(composer) {
            androidx.compose.material3.TextFieldDefaults.colors(
                focusedTextColor = pick(focusedText, 0),
                unfocusedTextColor = pick(unfocusedText, 1),
                disabledTextColor = pick(disabledText, 2),
                focusedContainerColor = pick(focusedContainer, 4),
                unfocusedContainerColor = pick(unfocusedContainer, 5),
                disabledContainerColor = pick(disabledContainer, 6),
                focusedIndicatorColor = pick(focusedIndicator, 11),
                unfocusedIndicatorColor = pick(unfocusedIndicator, 12),
                disabledIndicatorColor = pick(disabledIndicator, 13),
            )
        }
    }
}

/**
 * TextFieldKt under its R8 name: b = TextField(value: String, ...) in compiled form, without the prefix, suffix,
 * supportingText and interactionSource R8 dropped. The mask keeps the library's bit positions (3 enabled, 4 readOnly,
 * 5 textStyle, 13 isError, 14 visualTransformation, 15 keyboardOptions, 16 keyboardActions, 17 singleLine,
 * 18 maxLines, 19 minLines, 21 shape, 22 colors); a slot or option left at its default arrives as null.
 */
object r7_2 {
    @JvmStatic fun b(value: String?, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
                     textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
                     isError: Boolean, visualTransformation: androidx.compose.ui.text.input.VisualTransformation?,
                     keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?,
                     keyboardActions: androidx.compose.foundation.text.KeyboardActions?, singleLine: Boolean,
                     maxLines: Int, minLines: Int, shape: Shape?, colors: androidx.compose.material3.TextFieldColors?,
                     composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int) = compose(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val lines = if (given(17)) singleLine else false
        androidx.compose.material3.TextField(
            value = value.orEmpty(),
            onValueChange = onValueChange as (String) -> Unit,
            modifier = modifier ?: Modifier,
            enabled = if (given(3)) enabled else true,
            readOnly = if (given(4)) readOnly else false,
            textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
            label = label as (@Composable () -> Unit)?,
            placeholder = placeholder as (@Composable () -> Unit)?,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            isError = if (given(13)) isError else false,
            visualTransformation = visualTransformation ?: androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = keyboardOptions ?: androidx.compose.foundation.text.KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: androidx.compose.foundation.text.KeyboardActions.Default,
            singleLine = lines,
            maxLines = if (given(18)) maxLines else if (lines) 1 else Int.MAX_VALUE,
            minLines = if (given(19)) minLines else 1,
            shape = shape ?: androidx.compose.material3.TextFieldDefaults.shape,
            colors = colors ?: androidx.compose.material3.TextFieldDefaults.colors(),
        )
    }
}

/** ExposedDropdownMenuKt under its R8 name: a = ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content). */
object w4_2 {
    @JvmStatic fun a(expanded: Boolean, onExpandedChange: Function1<*, *>, modifier: Modifier, content: Any, composer: Composer,
                     changed: Int) = compose(composer) {
        androidx.compose.material3.ExposedDropdownMenuBox(expanded, onExpandedChange as (Boolean) -> Unit, modifier,
            scopedContent(content))
    }
}

/** ModalBottomSheetProperties under its R8 name (constructed as g7_2(shouldDismissOnBackPress) or g7_2(securePolicy, shouldDismissOnBackPress)). */
typealias g7_2 = androidx.compose.material3.ModalBottomSheetProperties

/**
 * DropdownMenuItem under its R8 name: b(text, onClick, modifier, enabled, leadingIcon, trailingIcon) in compiled
 * form. R8 dropped the default mask; every caller passes the default slots' zero values (null, false), so a null
 * modifier is Modifier and the item stays enabled.
 */
object m_2 {
    @JvmStatic fun b(text: Any, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
                     composer: Composer, changed: Int) = compose(composer) {
        androidx.compose.material3.DropdownMenuItem(text as @Composable () -> Unit, onClick as () -> Unit, modifier ?: Modifier,
            leadingIcon as (@Composable () -> Unit)?, trailingIcon as (@Composable () -> Unit)?)
    }
}

/**
 * TextKt under its R8 name: b = Text(text: String, ...) in compiled form, without the fontStyle, fontFamily and
 * onTextLayout R8 dropped. The mask keeps the library's bit positions (1 modifier, 2 color, 3 fontSize, 5 fontWeight,
 * 7 letterSpacing, 8 textDecoration, 9 textAlign, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines,
 * 16 style); colours and text units arrive packed in Longs.
 */
object xb_2 {
    @JvmStatic fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long,
                     fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long,
                     textDecoration: androidx.compose.ui.text.style.TextDecoration?,
                     textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int,
                     softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer,
                     changed: Int, changed1: Int, defaults: Int) {
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        fun unit(value: Long, bit: Int) =
            if (set(bit)) androidx.compose.ui.unit.TextUnit(value) else androidx.compose.ui.unit.TextUnit.Unspecified
        compose(composer) {
            androidx.compose.material3.Text(
                text = text,
                modifier = if (set(1) && modifier != null) modifier else Modifier,
                color = if (set(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = unit(fontSize, 3),
                fontWeight = if (set(5)) fontWeight else null,
                letterSpacing = unit(letterSpacing, 7),
                textDecoration = if (set(8)) textDecoration else null,
                textAlign = if (set(9)) textAlign else null,
                lineHeight = unit(lineHeight, 10),
                overflow = if (set(11)) androidx.compose.ui.text.style.TextOverflow(overflow) else androidx.compose.ui.text.style.TextOverflow.Clip,
                softWrap = if (set(12)) softWrap else true,
                maxLines = if (set(13)) maxLines else Int.MAX_VALUE,
                minLines = if (set(14)) minLines else 1,
                style = if (set(16) && style != null) style else androidx.compose.material3.LocalTextStyle.current,
            )
        }
    }
}

/** material3's RippleKt under its R8 name: b = LocalRippleConfiguration. */
object l8_2 {
    @JvmField val b: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.RippleConfiguration?> =
        androidx.compose.material3.LocalRippleConfiguration
}

/** material3's SliderState and SliderColors under their R8 names (the thumb's receiver, the colours a Slider takes). */
typealias ca = androidx.compose.material3.SliderState
typealias a9_2 = androidx.compose.material3.SliderColors

/**
 * SliderDefaults under its R8 name: a = the defaults object, f = colors(thumbColor, activeTrackColor,
 * inactiveTrackColor) in compiled form, the three colours R8 kept (mask bits 0, 1 and 3; a Color or its packed Long);
 * the others keep the theme's defaults.
 */
object h9_2 {
    @JvmStatic val a: androidx.compose.material3.SliderDefaults get() = androidx.compose.material3.SliderDefaults

    @JvmStatic fun f(thumbColor: Any?, activeTrackColor: Any?, inactiveTrackColor: Any?, composer: Composer,
                     defaults: Int): androidx.compose.material3.SliderColors {
        fun pick(value: Any?, bit: Int) = if (defaults and (1 shl bit) != 0) Color.Unspecified else color(value)
        return composeValue(composer) {
            androidx.compose.material3.SliderDefaults.colors(
                thumbColor = pick(thumbColor, 0),
                activeTrackColor = pick(activeTrackColor, 1),
                inactiveTrackColor = pick(inactiveTrackColor, 3),
            )
        }
    }
}

/** SliderDefaults.Thumb(interactionSource, modifier, colors, enabled, thumbSize) in compiled form (mask bits 1 to 4). */
fun androidx.compose.material3.SliderDefaults.a(interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
                                                modifier: Modifier?, colors: androidx.compose.material3.SliderColors?,
                                                enabled: Boolean, thumbSize: Any?, composer: Composer, changed: Int,
                                                defaults: Int) {
    fun set(bit: Int) = defaults and (1 shl bit) == 0
    compose(composer) {
        val thumbModifier = if (set(1) && modifier != null) modifier else Modifier
        val thumbColors = if (set(2) && colors != null) colors else colors()
        val thumbEnabled = if (set(3)) enabled else true
        if (set(4)) {
            Thumb(interactionSource, thumbModifier, thumbColors, thumbEnabled,
                thumbSize as? androidx.compose.ui.unit.DpSize ?: androidx.compose.ui.unit.DpSize(thumbSize as Long))
        } else {
            Thumb(interactionSource, thumbModifier, thumbColors, thumbEnabled)
        }
    }
}

/**
 * ColorSchemeKt under its R8 name: e = lightColorScheme with the five roles R8 kept (primary, onPrimaryContainer,
 * secondary, onSecondaryContainer, background; mask bits 0, 3, 5, 8, 13), colours as the Long that Color holds; a
 * role whose bit is set keeps the library's default.
 */
object b1_2 {
    @JvmStatic fun e(primary: Long, onPrimaryContainer: Long, secondary: Long, onSecondaryContainer: Long, background: Long,
                     defaults: Int): androidx.compose.material3.ColorScheme {
        val base = androidx.compose.material3.lightColorScheme()
        fun pick(value: Long, bit: Int, default: Color) = if (defaults and (1 shl bit) != 0) default else Color(value.toULong())
        return androidx.compose.material3.lightColorScheme(
            primary = pick(primary, 0, base.primary),
            onPrimaryContainer = pick(onPrimaryContainer, 3, base.onPrimaryContainer),
            secondary = pick(secondary, 5, base.secondary),
            onSecondaryContainer = pick(onSecondaryContainer, 8, base.onSecondaryContainer),
            background = pick(background, 13, base.background),
        )
    }
}

