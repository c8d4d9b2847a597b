/*
 * Draws a confirmation sheet as a composable function object: a centred column with an alert
 * image, a title, body text and a row of cancel and yes buttons, all emitted through direct
 * Composer node calls. The constructor fixes the mode, which picks the body text and the button
 * callbacks, and only mode 0 also launches the EditPopupLogger screen-view report. Labels are read
 * by key from the lazy LocalizedLabels. Each click callback is stored in the composer's slots and
 * rebuilt only when handler changes. Both branches open and close their nodes in the same nested
 * order.
 */
package app.family.actions

import ixsavex.response.OfferInnerResponseItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import layout.LayoutWeightElement
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import checks.Preconditions.throwIllegalArgument as throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import z0.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

import app.raldetia.RaldeTiaViewModel
import app.home.ui.ViewModelCallback
import app.language.LocalizedLabels

import com.telmetec.R

import components.AppButton
import components.AppText
import lambdas.ComposableLambdas
import runtime.EffectRunner as EffectHelpers
import app.util4.AppHelpers
import images.Images
import kotlinx.coroutines.CoroutineScope
import labels.ButtonLabel
import offeritems.Item
import app.theme.ColorTokens as AppPalette
import spacers.Spacers
import c1.*

// Bottom sheet content: mode 0 confirms removing a number, mode 1 confirms unsubscribing a bundle.
class ModalSheetContent private constructor(
    val mode: Int,
    val strings: Lazy<LocalizedLabels>,
    val state: MutableState<Item?>,
    val handler: RaldeTiaViewModel
) : Function3<ColumnScope, Composer, Int, Unit> {

    // Public constructor for mode 1; it differs from the next one only by putting state before
    // handler, so swapping those two arguments switches which dialog is drawn.
    constructor(strings: Lazy<LocalizedLabels>, state: MutableState<Item?>, handler: RaldeTiaViewModel) :
            this(1, strings, state, handler)

    // Public constructor for mode 0; since the primary constructor is private, these two are the
    // only ways in and mode is always 0 or 1.
    constructor(strings: Lazy<LocalizedLabels>, handler: RaldeTiaViewModel, state: MutableState<Item?>) :
            this(0, strings, state, handler)

    // Called with the sheet's ColumnScope, which the body never uses, plus the composer and its
    // changed flags; the unchecked casts below turn remembered Any values back into function
    // types.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheetScope: ColumnScope, composer: Composer, changed: Int) {
        // Any mode other than 0 takes the else branch, which in practice means mode 1.
        when (mode) {
            0 -> {
                // shouldExecute decides from the changed flags whether this body must run; when it
                // returns false, skipToGroupEnd leaves the previous output in place.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // rememberedValue reads the next slot in call order, so every remember read in
                    // this branch must happen in the same order on each composition;
                    // Composer.Empty marks a slot not yet filled, and the logger is built once and
                    // then reused.
                    var logEffect = composer.rememberedValue()
                    if (logEffect === Composer.Empty) {
                        logEffect = EditPopupLogger()
                        composer.updateRememberedValue(logEffect)
                    }
                    // The effect is keyed on Unit, so its key never changes across recompositions.
                    EffectHelpers.launchedEffect(composer, Unit, logEffect as suspend CoroutineScope.() -> Unit)

                    // The sheet fills the width, paints the sheet background and pads the content
                    // by 24dp at the sides and 32dp at top and bottom.
                    val sheetModifier = Modifier.fillMaxWidth(1.0f)
                        .background(AppPalette.sheetBackground, RectangleShape)
                        .padding(horizontal = 24.dp, vertical = 32.dp)
                    // The steps below open the column's layout node: start a reusable node, create
                    // it on first insertion or reuse the existing one, then set measure policy,
                    // composition locals, key hash and modifier; the matching endNode is the last
                    // call of the branch.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val modifierResult = composer.materialize(sheetModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is stored in a slot and pushed to the node only on insertion or
                    // when it differs from the stored value.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifierResult, ComposeUiNode.SetModifier)

                    // Fixed 64dp alert image at the top of the column, the same in both modes.
                    Images.DrawableImage(
                        R.drawable.biometric_alert,
                        null,
                        Modifier.size(64.dp),
                        null,
                        null,
                        composer,
                        432,
                        2040
                    )

                    // Column spacing in this mode is 20 after the image, 20 after the title, 36
                    // before the button row and 12 after it.
                    Spacers.verticalSpace(20, composer, 6)

                    // Each strings.value access goes through the Lazy, which builds the
                    // LocalizedLabels once on first use and returns the same instance afterwards.
                    val title = strings.value["COMMON_SCREEN_lb_confirm"]
                    // The title keeps the headlineLarge style and overrides only its font size, 18
                    // scaled through AppHelpers.scaledSp.
                    AppText(
                        title,
                        composer.consume(LocalTypography).headlineLarge
                            .copy(fontSize = AppHelpers.scaledSp(18, composer)),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )

                    Spacers.verticalSpace(20, composer, 6)

                    // The body is two labels separated by a blank line: the removed-number notice,
                    // then the confirm-to-continue prompt.
                    val text = strings.value["U_FAMILY_SCREEN_lbl_edit_removed_number"] + "\n\n" +
                        strings.value["FNF_SCREEN_lbl_confirm_continue"]
                    // The body uses bodyMedium in the muted colour with a scaled size of 16.
                    val bodyStyle = composer.consume(LocalTypography).bodyMedium
                    val bodySize = AppHelpers.scaledSp(16, composer)
                    AppText(
                        text,
                        bodyStyle,
                        null,
                        AppPalette.mutedText,
                        null,
                        0,
                        bodySize,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        948
                    )

                    Spacers.verticalSpace(36, composer, 6)

                    // Opens the button row node with the same steps as the column; its modifier is
                    // the plain Modifier, and it is closed by the endNode after the confirm
                    // button.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifierResult = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifierResult, ComposeUiNode.SetModifier)

                    val cancelText = strings.value["COMMON_SCREEN_btn_cancel"]
                    // Button height is 38 scaled through AppHelpers.scaledDp.
                    val cancelHeight = Modifier.height(Dp(AppHelpers.scaledDp(38, composer)))
                    // The weight is the constant 1.0f, so this check passes and the clamp leaves
                    // it at 1.0f; both buttons get that same weight with fill set to true.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val cancelModifier = cancelHeight.then(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    )
                    // changed(handler) compares handler with the value stored last composition;
                    // the cancel callback, a ViewModelCallback given handler and 1, is rebuilt
                    // only then or on first composition.
                    val dismissClick = composer.changed(handler)
                    var dismissAction = composer.rememberedValue()
                    if (dismissClick || dismissAction === Composer.Empty) {
                        dismissAction = ViewModelCallback(handler, 1)
                        composer.updateRememberedValue(dismissAction)
                    }
                    // The cancel button passes AppPalette.sheetBackground in a colour slot where
                    // the confirm button passes 0L; its label content is ButtonLabel wrapped by
                    // rememberLambda.
                    AppButton(
                        cancelModifier, cancelText, dismissAction as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                        null, null, 0L, AppPalette.sheetBackground, 0L, 0L, 0L,
                        ComposableLambdas.rememberLambda(1147157559, ButtonLabel(strings, 20), composer),
                        composer, 0, 196656, 30712
                    )

                    // This spacer is emitted inside the row, between the two buttons.
                    Spacers.verticalSpace(16, composer, 6)

                    val confirmText = strings.value["COMMON_SCREEN_btn_yes"]
                    val confirmHeight = Modifier.height(Dp(AppHelpers.scaledDp(38, composer)))
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val confirmModifier = confirmHeight.then(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    )
                    // Same caching as for cancel, but the callback is a FamilySheetAction holding
                    // handler and state with code 1; since only handler is checked, a different
                    // state object alone keeps the old callback.
                    val confirmClick = composer.changed(handler)
                    var confirmAction = composer.rememberedValue()
                    if (confirmClick || confirmAction === Composer.Empty) {
                        confirmAction = FamilySheetAction(handler, state, 1)
                        composer.updateRememberedValue(confirmAction)
                    }
                    AppButton(
                        confirmModifier, confirmText, confirmAction as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                        null, null, 0L, 0L, 0L, 0L, 0L,
                        ComposableLambdas.rememberLambda(1859873504, ButtonLabel(strings, 21), composer),
                        composer, 0, 196608, 32760
                    )
                    // Closes the row node, so the next spacer belongs to the column, below the
                    // buttons.
                    composer.endNode()

                    Spacers.verticalSpace(12, composer, 6)

                    // Closes the column node; each startReusableNode above is matched by one
                    // endNode, innermost first.
                    composer.endNode()
                } else {
                    // Skipping keeps the emitted nodes, the remembered logger and the callbacks as
                    // they were.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Mode 1 builds the same column, image, title and button row as mode 0 but
                // launches no screen-view effect.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val sheetModifier = Modifier.fillMaxWidth(1.0f)
                        .background(AppPalette.sheetBackground, RectangleShape)
                        .padding(horizontal = 24.dp, vertical = 32.dp)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val modifierResult = composer.materialize(sheetModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifierResult, ComposeUiNode.SetModifier)

                    Images.DrawableImage(
                        R.drawable.biometric_alert,
                        null,
                        Modifier.size(64.dp),
                        null,
                        null,
                        composer,
                        432,
                        2040
                    )

                    Spacers.verticalSpace(20, composer, 6)

                    val title = strings.value["COMMON_SCREEN_lb_confirm"]
                    AppText(
                        title,
                        composer.consume(LocalTypography).headlineLarge
                            .copy(fontSize = AppHelpers.scaledSp(18, composer)),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )

                    Spacers.verticalSpace(20, composer, 6)

                    val unsubscribeLabel = strings.value["U_FAMILY_SCREEN_lbl_unsubscribe_bundle"]
                    // Reading state.value during composition makes this body recompose when state
                    // changes; a non-null Item that is not an OfferInnerResponseItem fails the
                    // cast below with a ClassCastException.
                    val item = state.value
                    // The bundle name fills the "_" placeholder of the label.
                    val offerName = if (item == null) "" else (item as OfferInnerResponseItem).name ?: ""
                    // String.replace swaps every "_", not just the first, so a label "Remove _"
                    // with name "Gold" reads "Remove Gold"; a null item or null name just removes
                    // the underscores.
                    val text = unsubscribeLabel.replace("_", offerName) + "\n\n" +
                        strings.value["FNF_SCREEN_lbl_confirm_continue"]
                    val bodyStyle = composer.consume(LocalTypography).bodyMedium
                    val bodySize = AppHelpers.scaledSp(16, composer)
                    AppText(
                        text,
                        bodyStyle,
                        null,
                        AppPalette.mutedText,
                        null,
                        0,
                        bodySize,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        948
                    )

                    Spacers.verticalSpace(36, composer, 6)

                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifierResult = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifierResult, ComposeUiNode.SetModifier)

                    val cancelText = strings.value["COMMON_SCREEN_btn_cancel"]
                    val cancelHeight = Modifier.height(Dp(AppHelpers.scaledDp(38, composer)))
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val cancelModifier = cancelHeight.then(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    )
                    // Cancel in this mode is a FamilySheetAction holding handler and state with
                    // code 4, not mode 0's ViewModelCallback; it is rebuilt only when handler
                    // changes.
                    val dismissClick = composer.changed(handler)
                    var dismissAction = composer.rememberedValue()
                    if (dismissClick || dismissAction === Composer.Empty) {
                        dismissAction = FamilySheetAction(handler, state, 4)
                        composer.updateRememberedValue(dismissAction)
                    }
                    AppButton(
                        cancelModifier, cancelText, dismissAction as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                        null, null, 0L, AppPalette.sheetBackground, 0L, 0L, 0L,
                        ComposableLambdas.rememberLambda(-1817498581, ButtonLabel(strings, 27), composer),
                        composer, 0, 196656, 30712
                    )

                    Spacers.verticalSpace(16, composer, 6)

                    val confirmText = strings.value["COMMON_SCREEN_btn_yes"]
                    val confirmHeight = Modifier.height(Dp(AppHelpers.scaledDp(38, composer)))
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val confirmModifier = confirmHeight.then(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    )
                    val confirmClick = composer.changed(handler)
                    var confirmAction = composer.rememberedValue()
                    if (confirmClick || confirmAction === Composer.Empty) {
                        // Confirm uses code 5 here, where mode 0's confirm uses code 1.
                        confirmAction = FamilySheetAction(handler, state, 5)
                        composer.updateRememberedValue(confirmAction)
                    }
                    AppButton(
                        confirmModifier, confirmText, confirmAction as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                        null, null, 0L, 0L, 0L, 0L, 0L,
                        ComposableLambdas.rememberLambda(202724500, ButtonLabel(strings, 28), composer),
                        composer, 0, 196608, 32760
                    )
                    composer.endNode()

                    // The bottom gap is 18 in this mode, against 12 in mode 0.
                    Spacers.verticalSpace(18, composer, 6)

                    // Closes the column node, leaving the same node balance as mode 0.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
