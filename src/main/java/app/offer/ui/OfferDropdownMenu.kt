package app.offer.ui

import app.components.StateComposable
import app.dimens.ScaledDimens
import app.graphics.BaseColors
import app.graphics.BaseShapes
import app.lambdas.ComposableLambdas
import app.material.AppTypography
import app.material.DropdownBoxScope
import app.material.DropdownField
import app.material.FieldColorDefaults
import app.material.TypographyLocal
import app.navigation.NavigationLambda
import app.runtime.ComposerMarkers
import app.runtime.UiComposer
import app.runtime.ValueState
import app.shapes.RoundedShapes
import app.text.TextAppearance
import app.theme.ColorTokens
import app.ui.BaseModifier
import app.ui.offers.OffersScreenUtils

/**
 * Content of a dropdown box. The composer passes the scope, the composer and the change flags as
 * untyped arguments, and each cast below throws ClassCastException on a wrong type.
 */
class OfferDropdownMenu(val backgroundColor: Long, val label: String, val fallbackText: String, val textColor: Long, val iconColor: Long, val expandedState: ValueState, val options: List<Any?>, val onItemSelected: Function2<Any?, Any?, Any?>, val menuStyle: TextAppearance) : Function3<Any?, Any?, Any?, Any?>
{
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any
    {
        val scope = scopeArg as DropdownBoxScope

        val composer = composerArg as UiComposer

        val changed = changedArg as Int

        // Adds the scope's change state unless the caller already supplied it
        val dirty = if ((changed and 0x6) == 0) changed or (if (if ((changed and 0x8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2) else changed


        // Skipping is allowed only when the masked bits are exactly 0x12. For example, dirty 0x12
        // skips to the group end, while dirty 0x14 (scope changed) runs the body.
        if (composer.shouldExecute((dirty and 1), (dirty and 0x13) != 0x12))
        {
            val baseModifier = BaseModifier.EMPTY

            val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1f)

            val borderWidth = ScaledDimens.scaled(1, composer)

            // The same radius is used for the border and the field shape, so the outline and the
            // field corners line up.
            val cornerRadius = 10f

            val borderShape = RoundedShapes.rounded(cornerRadius)

            val bordered = OffersScreenUtils.borderModifier(fullWidth, borderWidth, backgroundColor, borderShape)

            val anchorModifier = DropdownBoxScope.anchor(scope, bordered)

            // For example, the label "Plan*" shows as "Plan". An empty label shows fallbackText,
            // drawn in the default text color.
            val currentLabel = this.label

            // The field shows the label without asterisks, or the fallback text when there is no label
            val shownText = if (currentLabel.length > 0) currentLabel.replace("*", "") else this.fallbackText

            val indicatorColor = BaseColors.INDICATOR

            // The label check decides both text colors: a non-empty label uses textColor, and an
            // empty one uses the default token.
            val labelFlag = if (currentLabel.length > 0) 1 else 0

            val primaryTextColor: Long

            if (labelFlag != 0){
                primaryTextColor = this.textColor
            }
            else{
                primaryTextColor = ColorTokens.DEFAULT_TEXT
            }


            val secondaryTextColor: Long

            if (currentLabel.length > 0){
                secondaryTextColor = this.textColor
            }
            else{
                secondaryTextColor = ColorTokens.DEFAULT_TEXT
            }


            val fieldColors = FieldColorDefaults.colors(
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

            val fieldStyle = TextAppearance.copy(
                (composer.consume(TypographyLocal.CURRENT) as AppTypography).fieldText,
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

            // This is created only on the first pass at this position and reused afterwards. EMPTY
            // means nothing is stored yet.
            var onValueChange = composer.rememberedValue()

            if (onValueChange == ComposerMarkers.EMPTY)
            {
                onValueChange = NavigationLambda(27)

                composer.updateRememberedValue(onValueChange)
            }

            DropdownField.textField(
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

            // The cast throws if the state holds anything other than a Boolean.
            val expanded = state.value as Boolean

            // This is remembered once, so it keeps the state instance captured on the first pass
            // at this position.
            var onDismiss = composer.rememberedValue()

            if (onDismiss == ComposerMarkers.EMPTY)
            {
                onDismiss = OfferDropdownMenuAction(state, 3)

                composer.updateRememberedValue(onDismiss)
            }

            val menuBackground = BaseColors.MENU_BACKGROUND

            // The last flag argument moves the scope's change bits (0x6) into the 0x70 slot. For
            // example, dirty 4 gives 6 or 0x20 = 0x26.
            scope.menu(
                expanded,
                onDismiss as Function0<Unit>,
                androidx.compose.foundation.a_2.b(
                    baseModifier,
                    menuBackground,
                    BaseShapes.DEFAULT
                ),
                null,
                false,
                null,
                0L,
                0f,
                0f,
                ComposableLambdas.composableLambda(
                    -536716321,
                    OfferMenuItemsLambda(this.options, this.onItemSelected, this.menuStyle, state, 2),
                    composer
                ),
                composer, 0x1b0,
                6 or ((dirty shl 3) and 0x70)
            )
        }
        else{
            composer.skipToGroupEnd()
        }
        return Unit
    }


}
