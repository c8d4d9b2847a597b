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
