/*
 * Builds the content of an ExposedDropdownMenuBox: a bordered text field anchored to the box,
 * followed by an ExposedDropdownMenu listing the options. The constructor values fix colours, text
 * and menu style. expandedState is shared by the field's trailing composable lambda, the dismiss
 * action and the menu items, so all three work with the same open flag. The onValueChange and
 * dismiss callbacks are stored in the composer's remembered slots on the first run and reused
 * afterwards.
 */
package app.offer.ui

import app.components.StateComposable
import app.dimens.ScaledDimens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import lambdas.ComposableLambdas
import androidx.compose.material3.Typography
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import z0.j7_2
import z0.r7_2
import material.TypographyLocals
import app.navigation.NavigationLambda
import runtime.ComposerEmpty
import androidx.compose.runtime.Composer
import runtime.MutableValue
import shapes.RoundedShapes
import androidx.compose.ui.text.TextStyle
import z2.a
import c1.shouldExecute
import app.theme.ColorTokens
import app.ui.BaseModifier
import androidx.compose.foundation.border

/**
 * Colours are held as Long and turned back into Color with toULong; options are untyped and reach
 * OfferMenuItemsLambda unchanged.
 */
class OfferDropdownMenu(val backgroundColor: Long, val label: String, val fallbackText: String, val textColor: Long, val iconColor: Long, val expandedState: MutableValue, val options: List<Any?>, val onItemSelected: Function2<Any?, Any?, Any?>, val menuStyle: TextStyle) : Function3<Any?, Any?, Any?, Any?>
{
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any
    {
        val scope = scopeArg as ExposedDropdownMenuBoxScope

        val composer = composerArg as Composer

        val changed = changedArg as Int

        // Adds the scope's change state unless the caller already supplied it
        val dirty = if ((changed and 0x6) == 0) changed or (if (if ((changed and 0x8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2) else changed


        // dirty and 0x13 equals 0x12 only when the scope bits are 2, 0x10 is set and bit 0 is
        // clear: dirty = 0x12 gives false, while dirty = 0x14 gives true.
        if (composer.shouldExecute((dirty and 1), (dirty and 0x13) != 0x12))
        {
            val baseModifier = BaseModifier.EMPTY

            val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1f)

            // The border width is scaled(1) wrapped as Dp, and it shares the 10f corner radius
            // with the field shape.
            val borderWidth = ScaledDimens.scaled(1, composer)

            val cornerRadius = 10f

            val borderShape = RoundedShapes.rounded(cornerRadius)

            // backgroundColor is used as the border colour here, not as a fill.
            val bordered = fullWidth.border(androidx.compose.ui.unit.Dp(borderWidth),
                androidx.compose.ui.graphics.Color(backgroundColor.toULong()), borderShape)

            // menuAnchor is called in the box scope, and it is the bordered full-width modifier
            // that becomes the anchor.
            val anchorModifier = with(scope) { bordered.menuAnchor() }

            val currentLabel = this.label

            // The field shows the label without asterisks, or the fallback text when there is no label
            val shownText = if (currentLabel.length > 0) currentLabel.replace("*", "") else this.fallbackText

            // The same transparent value fills both indicator slots passed to j7_2.c.
            val indicatorColor = Color.Transparent.value.toLong()

            // labelFlag and the length test below give the same answer, so both text colours are
            // textColor when a label exists; an empty label gives DEFAULT_TEXT for both.
            val labelFlag = if (currentLabel.length > 0) 1 else 0

            val primaryTextColor: Long

            if (labelFlag != 0){
                primaryTextColor = this.textColor
            }
            else{
                primaryTextColor = ColorTokens.DEFAULT_TEXT.value.toLong()
            }


            val secondaryTextColor: Long

            if (currentLabel.length > 0){
                secondaryTextColor = this.textColor
            }
            else{
                secondaryTextColor = ColorTokens.DEFAULT_TEXT.value.toLong()
            }


            val fieldColors = j7_2.c(
                primaryTextColor,
                secondaryTextColor,
                0L,
                0L,
                iconColor,
                0L,
                indicatorColor,
                indicatorColor,
                0L, composer, 2147477468
            )


            val fieldShape = RoundedShapes.rounded(cornerRadius)

            val fieldStyle = TextStyle.a(
                (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium,
                0L,
                0L,
                null,
                null,
                0L,
                5,
                0L,
                null,
                16744447
            )

            // Later runs read back the same NavigationLambda instance instead of creating a new
            // one.
            var onValueChange = composer.rememberedValue()

            if (onValueChange == ComposerEmpty.EMPTY)
            {
                onValueChange = NavigationLambda(27)

                composer.updateRememberedValue(onValueChange)
            }

            // The trailing composable lambda wraps StateComposable over expandedState, so it reads
            // the same state object the menu uses.
            r7_2.b(
                shownText,
                onValueChange as Function1<Any?, Any?>,
                anchorModifier,
                false,
                true,
                fieldStyle,
                OfferComposables.FIELD_LABEL,
                null,
                null,
                ComposableLambdas.composableLambda(600293638, StateComposable(expandedState, 4), composer),
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                fieldShape,
                fieldColors,
                composer,
                806903856,
                0,
                0,
                2096520
            )

            val state = this.expandedState

            // expandedState.value must hold a Boolean, or the cast throws.
            val expanded = state.value as Boolean

            var onDismiss = composer.rememberedValue()

            if (onDismiss == ComposerEmpty.EMPTY)
            {
                // The dismiss action receives the same state object that expanded was read from.
                onDismiss = OfferDropdownMenuAction(state, 3)

                composer.updateRememberedValue(onDismiss)
            }

            val menuBackground = Color.White

            // ExposedDropdownMenu: the scroll state, width matching, shape, colours, elevations and border stay at
            // their defaults.
            val menuModifier = androidx.compose.foundation.a_2.b(
                baseModifier,
                menuBackground,
                RectangleShape
            )
            // The menu items get the options, onItemSelected, menuStyle and the shared state.
            val menuContent = ComposableLambdas.composableLambda(
                -536716321,
                OfferMenuItemsLambda(this.options, this.onItemSelected, this.menuStyle, state, 2),
                composer
            )
            // ExposedDropdownMenu is an extension on the box scope, so it is called on the scope
            // received in invoke.
            runtime.compose(composer) {
                scope.ExposedDropdownMenu(expanded, onDismiss as Function0<Unit>, menuModifier,
                    content = menuContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
            }
        }
        else{
            // When skipped, neither the field nor the menu is emitted again.
            composer.skipToGroupEnd()
        }
        return Unit
    }


}
