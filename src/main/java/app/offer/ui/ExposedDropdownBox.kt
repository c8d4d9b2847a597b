/*
 * Draws a dropdown field inside an s4_2 scope. It is an outlined text field showing the label, or
 * fallbackText when the label is empty, with a scaled 1 dp border of radius 10. An
 * ExposedDropdownMenu follows, driven by expandedState. Both kinds share this layout and differ
 * only in the helpers used for value changes, the trailing slot and dismissal, and in the item
 * renderer. Kind 0 uses ExposedDropdownItems kind 1, which casts options to CityList, and any
 * other kind uses ExposedDropdownItems kind 0, which casts them to String. The renderer receives
 * onOptionSelected, textStyle and expandedState.
 */
package app.offer.ui

import androidx.compose.foundation.border
import ao.i_2
import app.util4.AppHelpers
import app.navigation.NavigationLambda
import app.theme.ColorTokens
import app.ui.screens.StateUpdater
import app.store.ui.StateBoundLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.rewards.model.o_2
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import z0.j7_2
import z0.pc
import z0.qc_2
import z0.r7_2
import z0.s4_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*

class ExposedDropdownBox(
    val useAlternateColor: Boolean,
    val containerColor: Long,
    val label: String,
    val fallbackText: String,
    val labelColor: Long,
    val textColor: Long,
    val expandedState: MutableState<Boolean>,
    val options: List<Any?>,
    val onOptionSelected: (Any?, Int) -> Unit,
    val textStyle: m0_2,
    val kind: Int
) : Function3<s4_2, Composer, Int, Unit> {

    override fun invoke(
        scope: s4_2,
        p2: Composer,
        p3: Int
    ) {
        when (this.kind) {
            0 -> {
                var p3 = p3
                // When (p3 and 6) is 0, p3 gains 4 if the check on scope returns true and 2
                // otherwise, and bit 8 chooses between the p2.h and p2.j checks. For p3 = 0 with a
                // true check, p3 becomes 4.
                if ((p3 and 6) == 0) {
                    p3 = p3 or (if (if ((p3 and 8) == 0) p2.h(scope) else p2.j(scope)) 4 else 2)
                }
                // With p3 = 4, (4 and 19) is 0, so the second argument is true. With p3 = 18, the
                // bits in 6 are already set, p3 stays unchanged, and (18 and 19) is 18, which
                // makes the second argument false.
                if (p2.Q(p3 and 1, (p3 and 19) != 18)) {
                    val fullWidthModifier = androidx.compose.foundation.layout.c_2.d(o_2.b, 1f)
                    val borderWidth = AppHelpers.scaledDp(1, p2)
                    // useAlternateColor replaces containerColor with Color.g for the border only;
                    // the field colours do not depend on it.
                    val color = if (this.useAlternateColor) Color.g else this.containerColor
                    val radius = 10f
                    // The border uses the same 10f radius as cornerSize below, and menuAnchor is
                    // applied inside scope, which ties the menu's position to this field.
                    val outlinedTextFieldBorder = with(scope) {
                        fullWidthModifier.border(androidx.compose.ui.unit.Dp(borderWidth),
                            androidx.compose.ui.graphics.Color(color.toULong()), q0.f_2.b(radius)).menuAnchor()
                    }
                    // A non-empty label goes through i_2.I0 with "*" and "" before display, while
                    // an empty label shows fallbackText instead.
                    val labelText = if (this.label.length > 0) {
                        i_2.I0(this.label, "*", "")
                    } else {
                        this.fallbackText
                    }
                    // The first two colour arguments are labelColor only when the label is
                    // non-empty and ColorTokens.InactiveColor otherwise. textColor takes the fifth
                    // place, and Color.j the seventh and eighth.
                    val textFieldColors = j7_2.c(
                        if (this.label.length > 0) this.labelColor else ColorTokens.InactiveColor.value.toLong(),
                        if (this.label.length > 0) this.labelColor else ColorTokens.InactiveColor.value.toLong(),
                        0L,
                        0L,
                        this.textColor,
                        0L,
                        Color.j,
                        Color.j,
                        0L,
                        p2,
                        2147477468
                    )
                    val cornerSize = q0.f_2.b(radius)
                    // The field's text style starts from the pc object read through p2.l(qc_2.a),
                    // not from textStyle, which reaches only the menu items.
                    val customStyle = m0_2.a(
                        (p2.l(qc_2.a) as pc).k,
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
                    // The value-change handler is created only when p2.N yields c1.m_2.a, then
                    // stored with p2.k0 and reused, and no input is checked before reuse.
                    val composerObj = p2.N()
                    val onValueChange = if (composerObj == c1.m_2.a) {
                        NavigationLambda(26).also { p2.k0(it) }
                    } else {
                        composerObj
                    }
                    // StateBoundLambda over expandedState is wrapped by k1.h_2.d and passed as one
                    // of the field's composable slots, so that slot is built on the same state
                    // object that drives the menu.
                    r7_2.b(
                        labelText,
                        onValueChange as (String?) -> Unit,
                        outlinedTextFieldBorder,
                        false,
                        true,
                        customStyle,
                        null,
                        null,
                        null,
                        k1.h_2.d(
                            -1141261629,
                            StateBoundLambda(this.expandedState, 3),
                            p2
                        ),
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        cornerSize,
                        textFieldColors,
                        p2,
                        805330992,
                        0,
                        0,
                        2096584
                    )
                    // Reading expandedState.value during composition subscribes this scope to it,
                    // so a change to the flag recomposes the box with the menu opened or closed.
                    val isExpanded = this.expandedState.value
                    // The dismiss handler is cached the same way as the value-change handler: it
                    // is built once around expandedState and then reused on later passes.
                    val dismissObj = p2.N()
                    val onDismiss = if (dismissObj == c1.m_2.a) {
                        FlagToggleAction(this.expandedState, 2).also { p2.k0(it) }
                    } else {
                        dismissObj
                    }
                    // The menu's modifier passes Color.f and h0_2.a to the same
                    // androidx.compose.foundation.a_2.b helper that the dropdown rows use for
                    // their backgrounds.
                    val dropdownMenuModifier = androidx.compose.foundation.a_2.b(o_2.b, Color.f, h0_2.a)
                    // ExposedDropdownMenu: the scroll state, width matching, shape, colours, elevations and border stay
                    // at their defaults.
                    val menuContent = k1.h_2.d(
                        1363755292,
                        ExposedDropdownItems(
                            this.options,
                            this.onOptionSelected,
                            this.textStyle,
                            this.expandedState,
                            1
                        ),
                        p2
                    )
                    runtime.compose(p2) {
                        scope.ExposedDropdownMenu(isExpanded, onDismiss as () -> Unit, dropdownMenuModifier,
                            content = menuContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
                    }
                } else {
                    // When the check fails, p2.T runs and neither the field nor the menu is drawn.
                    p2.T()
                }
            }

            else -> {
                // Same steps as kind 0, with different helper objects: NavigationLambda(25),
                // StateBoundLambda kind 2, StateUpdater kind 29 for dismissal, and
                // ExposedDropdownItems kind 0.
                var p3 = p3
                if ((p3 and 6) == 0) {
                    p3 = p3 or (if (if ((p3 and 8) == 0) p2.h(scope) else p2.j(scope)) 4 else 2)
                }
                if (p2.Q(p3 and 1, (p3 and 19) != 18)) {
                    val fullWidthModifier = androidx.compose.foundation.layout.c_2.d(o_2.b, 1f)
                    val borderWidth = AppHelpers.scaledDp(1, p2)
                    val color = if (this.useAlternateColor) Color.g else this.containerColor
                    val radius = 10f
                    val outlinedTextFieldBorder = with(scope) {
                        fullWidthModifier.border(androidx.compose.ui.unit.Dp(borderWidth),
                            androidx.compose.ui.graphics.Color(color.toULong()), q0.f_2.b(radius)).menuAnchor()
                    }
                    val labelText = if (this.label.length > 0) {
                        i_2.I0(this.label, "*", "")
                    } else {
                        this.fallbackText
                    }
                    val textFieldColors = j7_2.c(
                        if (this.label.length > 0) this.labelColor else ColorTokens.InactiveColor.value.toLong(),
                        if (this.label.length > 0) this.labelColor else ColorTokens.InactiveColor.value.toLong(),
                        0L,
                        0L,
                        this.textColor,
                        0L,
                        Color.j,
                        Color.j,
                        0L,
                        p2,
                        2147477468
                    )
                    val cornerSize = q0.f_2.b(radius)
                    val customStyle = m0_2.a(
                        (p2.l(qc_2.a) as pc).k,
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
                    val composerObj = p2.N()
                    val onValueChange = if (composerObj == c1.m_2.a) {
                        NavigationLambda(25).also { p2.k0(it) }
                    } else {
                        composerObj
                    }
                    r7_2.b(
                        labelText,
                        onValueChange as (String?) -> Unit,
                        outlinedTextFieldBorder,
                        false,
                        true,
                        customStyle,
                        null,
                        null,
                        null,
                        k1.h_2.d(
                            -891074338,
                            StateBoundLambda(this.expandedState, 2),
                            p2
                        ),
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        cornerSize,
                        textFieldColors,
                        p2,
                        805330992,
                        0,
                        0,
                        2096584
                    )
                    // As in kind 0, this read of expandedState ties the menu's visibility to the
                    // flag.
                    val isExpanded = this.expandedState.value
                    val dismissObj = p2.N()
                    val onDismiss = if (dismissObj == c1.m_2.a) {
                        StateUpdater(this.expandedState, 29).also { p2.k0(it) }
                    } else {
                        dismissObj
                    }
                    val dropdownMenuModifier = androidx.compose.foundation.a_2.b(o_2.b, Color.f, h0_2.a)
                    // Option entries come from ExposedDropdownItems kind 0, so each option is cast
                    // to String.
                    // ExposedDropdownMenu: the scroll state, width matching, shape, colours, elevations and border stay
                    // at their defaults.
                    val menuContent = k1.h_2.d(
                        852300645,
                        ExposedDropdownItems(
                            this.options,
                            this.onOptionSelected,
                            this.textStyle,
                            this.expandedState,
                            0
                        ),
                        p2
                    )
                    runtime.compose(p2) {
                        scope.ExposedDropdownMenu(isExpanded, onDismiss as () -> Unit, dropdownMenuModifier,
                            content = menuContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
                    }
                } else {
                    p2.T()
                }
            }
        }
    }
}
