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

/** The modal bottom sheet's state (b = hide, e = show). */
@OptIn(ExperimentalMaterial3Api::class)
typealias y8_2 = SheetState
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
object k8_2 {
    @JvmStatic fun z(composer: Composer) = composeValue(composer) { MaterialTheme.typography }

    @JvmStatic fun d(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
                     content: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Card(modifier ?: Modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(),
            elevation ?: CardDefaults.cardElevation(), border, content as @Composable ColumnScope.() -> Unit)
    }
    @Composable fun d(modifier: Modifier = Modifier, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.cardColors(),
                      elevation: CardElevation = CardDefaults.cardElevation(), border: BorderStroke? = null,
                      content: @Composable ColumnScope.() -> Unit) = Card(modifier, shape, colors, elevation, border, content)

    @JvmStatic fun c(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
                     border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Card(onClick as () -> Unit, modifier ?: Modifier, defaults and 4 != 0 || enabled, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(),
            elevation ?: CardDefaults.cardElevation(), border, content = content as @Composable ColumnScope.() -> Unit)
    }

    @JvmStatic fun f(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, content: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        ElevatedCard(modifier ?: Modifier, shape ?: CardDefaults.elevatedShape, colors ?: CardDefaults.elevatedCardColors(),
            elevation ?: CardDefaults.elevatedCardElevation(), content as @Composable ColumnScope.() -> Unit)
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
}

/** The modal bottom sheet's state as the sheet flows name it (their calls are hide and show). */
@OptIn(ExperimentalMaterial3Api::class)
typealias Repository = SheetState

/**
 * ModalBottomSheetKt under its R8 name: f = rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange),
 * a = ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
 * tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content). Compiled form: the arguments
 * whose bit is set in the defaults mask take the library's defaults; a null drag handle passed explicitly shows none.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
            content = content as @Composable ColumnScope.() -> Unit,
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
            content as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
        )
    }
}

/** LocalTypography (qc_2.a) as these callers name it. */
val LocalTypography: androidx.compose.runtime.ProvidableCompositionLocal<Typography> get() = qc_2.a

/** The bottom sheet's anchors (Hidden, Expanded, PartiallyExpanded). */
@OptIn(ExperimentalMaterial3Api::class)
typealias z8_2 = androidx.compose.material3.SheetValue

/** IconKt under its R8 name: a = Icon(painter, contentDescription, modifier, tint) in compiled form (bit 2 / 3 of the mask: default modifier / tint). */
object n5_2 {
    @JvmStatic fun a(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier,
            if (defaults and 8 != 0) androidx.compose.material3.LocalContentColor.current else color(tint))
    }
}
