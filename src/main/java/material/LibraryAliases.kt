package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.composeValue
import z0.k8_2

// material3 under the names these callers give it (z0 holds the same classes under their R8 names).

typealias Typography = androidx.compose.material3.Typography

/** LocalTypography (z0.qc_2.a) under each name its callers give it. */
object TypographyLocals {
    @JvmField val localTypography: ProvidableCompositionLocal<Typography> = z0.qc_2.a
    @JvmField val LOCAL_TYPOGRAPHY: ProvidableCompositionLocal<Typography> = z0.qc_2.a
    @JvmField val local: ProvidableCompositionLocal<Typography> = z0.qc_2.a
    @JvmField val typography: ProvidableCompositionLocal<Typography> = z0.qc_2.a
    @JvmField val LocalTypography: ProvidableCompositionLocal<Typography> = z0.qc_2.a
    @JvmField val LOCAL: ProvidableCompositionLocal<Typography> = z0.qc_2.a
}

/** rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange) in compiled form; a null check accepts every change. */
object SheetStateFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun rememberSheetState(skipPartiallyExpanded: Boolean, confirmValueChange: Function1<*, *>?, composer: Composer,
                                      changed: Int, defaults: Int): SheetState = composeValue(composer) {
        rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange as ((androidx.compose.material3.SheetValue) -> Boolean)? ?: { true })
    }
}

/**
 * The Card family of z0.k8_2 under its callers' names, arguments in the library's order then the Composer, the
 * changed flags and the defaults mask: card / Card / Container = Card, ClickableCard = Card(onClick),
 * colors / cardColors = CardDefaults.cardColors(containerColor), elevation / cardElevation = cardElevation(defaultElevation),
 * horizontalDivider = HorizontalDivider, iconButton = IconButton.
 */
object Cards {
    @JvmStatic fun card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
                        content: Any, composer: Composer, changed: Int, defaults: Int) =
        k8_2.d(modifier, shape, colors, elevation, border, content, composer, changed, defaults)
    @JvmStatic fun Card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
                        content: Any, composer: Composer, changed: Int, defaults: Int) =
        k8_2.d(modifier, shape, colors, elevation, border, content, composer, changed, defaults)
    @JvmStatic fun ClickableCard(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?,
                                 elevation: CardElevation?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        k8_2.c(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, defaults)
    @JvmStatic fun colors(containerColor: Any, composer: Composer, changed: Int): CardColors = k8_2.r(containerColor, composer, changed)
    @JvmStatic fun cardColors(containerColor: Any, composer: Composer, changed: Int): CardColors = k8_2.r(containerColor, composer, changed)
    @JvmStatic fun elevation(defaults: Int, defaultElevation: Any): CardElevation = k8_2.s(defaults, defaultElevation)
    @JvmStatic fun cardElevation(defaults: Int, defaultElevation: Any): CardElevation = k8_2.s(defaults, defaultElevation)
}

object ButtonDefaults {
    @JvmStatic fun card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
                        content: Any, composer: Composer, changed: Int, defaults: Int) =
        k8_2.d(modifier, shape, colors, elevation, border, content, composer, changed, defaults)
    @JvmStatic fun Container(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
                             content: Any, composer: Composer, changed: Int, defaults: Int) =
        k8_2.d(modifier, shape, colors, elevation, border, content, composer, changed, defaults)
    @JvmStatic fun colors(containerColor: Any, composer: Composer, changed: Int): CardColors = k8_2.r(containerColor, composer, changed)
    @JvmStatic fun elevation(defaults: Int, defaultElevation: Any): CardElevation = k8_2.s(defaults, defaultElevation)
    @JvmStatic fun horizontalDivider(modifier: Modifier?, thickness: Any, color: Any, composer: Composer, changed: Int, defaults: Int) =
        k8_2.i(modifier, thickness, color, composer, changed, defaults)
    @JvmStatic fun iconButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any,
                              composer: Composer, changed: Int, defaults: Int) =
        k8_2.j(onClick, modifier, enabled, colors, content, composer, changed, defaults)
}

typealias SheetState = androidx.compose.material3.SheetState
typealias ColorScheme = androidx.compose.material3.ColorScheme

/** ModalBottomSheet and rememberModalBottomSheetState in compiled form (z0.f7_2). */
object BottomSheets {
    @JvmStatic fun rememberSheetState(skipPartiallyExpanded: Boolean, confirmValueChange: Function1<*, *>?, composer: Composer,
                                      changed: Int, defaults: Int): SheetState =
        z0.f7_2.f(skipPartiallyExpanded, confirmValueChange, composer, changed, defaults)
    @JvmStatic fun ModalBottomSheet(onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float,
                                    shape: Shape?, containerColor: Any, contentColor: Any, tonalElevation: Float, scrimColor: Any,
                                    dragHandle: Function2<*, *, *>?, contentWindowInsets: Function2<*, *, *>?,
                                    properties: androidx.compose.material3.ModalBottomSheetProperties?, content: Any,
                                    composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        z0.f7_2.a(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation,
            scrimColor, dragHandle, contentWindowInsets, properties, content, composer, changed, changed1, defaults)
}

/** Scaffold in compiled form (z0.p8_2.a) under its callers' names. */
object Scaffolds {
    @JvmStatic fun Scaffold(modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
                 floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Any, contentColor: Any,
                 contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any, composer: Composer, changed: Int,
                 defaults: Int) = z0.p8_2.a(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
        containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults)
    @JvmStatic fun scaffold(modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
                 floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Any, contentColor: Any,
                 contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any, composer: Composer, changed: Int,
                 defaults: Int) = z0.p8_2.a(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
        containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults)
}
object ScaffoldDefaults {
    @JvmStatic fun Scaffold(modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
                            floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Any, contentColor: Any,
                            contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any, composer: Composer, changed: Int,
                            defaults: Int) = Scaffolds.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
        floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults)
    @JvmStatic fun scaffold(modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
                            floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Any, contentColor: Any,
                            contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any, composer: Composer, changed: Int,
                            defaults: Int) = Scaffolds.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
        floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults)
}

@androidx.compose.runtime.Composable
private fun dividerColor(color: Any, defaults: Int): androidx.compose.ui.graphics.Color = when {
    defaults and 4 != 0 -> androidx.compose.material3.DividerDefaults.color
    color is androidx.compose.ui.graphics.Color -> color
    else -> androidx.compose.ui.graphics.Color((color as Long).toULong())
}
private fun dividerThickness(thickness: Any, defaults: Int): androidx.compose.ui.unit.Dp = when {
    defaults and 2 != 0 -> androidx.compose.material3.DividerDefaults.Thickness
    thickness is androidx.compose.ui.unit.Dp -> thickness
    else -> androidx.compose.ui.unit.Dp((thickness as Number).toFloat())
}

/** HorizontalDivider / VerticalDivider(modifier, thickness, color) in compiled form (mask bits 0-2: default modifier, thickness, colour). */
object Dividers {
    @JvmStatic fun horizontalDivider(modifier: Modifier?, thickness: Any, color: Any, composer: Composer, changed: Int, defaults: Int) =
        runtime.compose(composer) {
            androidx.compose.material3.HorizontalDivider(modifier ?: Modifier, dividerThickness(thickness, defaults), dividerColor(color, defaults))
        }
    @JvmStatic fun divider(modifier: Modifier?, thickness: Any, color: Any, composer: Composer, changed: Int, defaults: Int) =
        horizontalDivider(modifier, thickness, color, composer, changed, defaults)
    @JvmStatic fun verticalDivider(modifier: Modifier?, thickness: Any, color: Any, composer: Composer, changed: Int, defaults: Int) =
        runtime.compose(composer) {
            androidx.compose.material3.VerticalDivider(modifier ?: Modifier, dividerThickness(thickness, defaults), dividerColor(color, defaults))
        }
}

/** Icon(painter, contentDescription, modifier, tint) (z0.n5_2.a) and, with the image arguments, Image (images.Images.image). */
object IconComposables {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter =
        images.Images.painterResource(id, composer, changed)
    @JvmStatic fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Any,
                        composer: Composer, changed: Int, defaults: Int) =
        z0.n5_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults)
    @JvmStatic fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
                        alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
                        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        images.Images.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
    @JvmStatic fun Image(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
                         alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
                         colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        images.Images.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}

/** A card's colours (CardDefaults.cardColors), as these callers name them. */
typealias BrushState = CardColors

/**
 * material3's ripple(bounded, radius, color) for the Java caller that imports it under this name: the radius as the
 * Float a Dp holds, the colour as Color's packed Long (Color.Unspecified's keeps the theme's ripple colour).
 */
object RippleFactory {
    @JvmStatic fun ripple(bounded: Boolean, radius: Float, color: Long): androidx.compose.foundation.IndicationNodeFactory =
        androidx.compose.material3.ripple(bounded, androidx.compose.ui.unit.Dp(radius), androidx.compose.ui.graphics.Color(color.toULong()))
}
