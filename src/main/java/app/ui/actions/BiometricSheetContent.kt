/*
 * Emits the body of a confirmation bottom sheet by driving the Compose runtime directly, creating
 * column and row layout nodes by hand. Both modes lay out an alert image, a title, text built from
 * a localized label with the view model's subscription details substituted, and a row with a
 * cancel button and a yes button. The click handlers are CancelSheetAction and DismissSheetAction
 * instances, cached in the composition and rebuilt only when the model or cancel callback changes.
 * Each node opened with startReusableNode is closed by an endNode in reverse order, so these pairs
 * decide the nesting of the emitted UI tree. Localized strings are read through the shared Lazy,
 * which resolves LocalizedLabels on first access and reuses it afterwards.
 */
package app.ui.actions

import ixsavex.response.OfferInnerResponseItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import layout.ColumnPolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import layout.RowPolicies.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import z0.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import node.ComposeUiNode
import androidx.compose.ui.unit.TextUnit
import spacing.AppUtils
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import walletui.LabelContent
import app.util4.AppHelpers
import com.telmetec.R
import c1.*
import androidx.compose.ui.unit.Dp
import app.forms.AppText

// Bottom sheet body; mode 0 is the VAS charge confirmation, any other mode the bolt-on confirmation.
class BiometricSheetContent(
    val model: VasListingViewModel,
    val strings: Lazy<LocalizedLabels>,
    val onCancel: () -> Unit,
    val mode: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Runs as the content lambda of a ColumnScope; flags carries the caller's change bits, of
     * which only the bits in mask 0x11 decide whether to run.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                // With flags 16, 16 and 0x11 is 16, so parametersChanged is false and the composer
                // may skip to the group end, keeping the previous output. With flags 0 or 17 the
                // masked value differs from 16, so the body runs. The low bit is passed as the
                // second argument.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val top = Arrangement.Top
                    // Mode 0 wraps everything in its own outer column, arranged from the top and
                    // aligned to the start; the other mode emits its pieces directly into the
                    // caller's ColumnScope.
                    val outerPolicy = columnMeasurePolicy(top, Alignment.Start, composer, 0)
                    // The compound key hash and the current composition locals are read before the
                    // node starts, so they describe this position in the composition and are
                    // stored on the node below.
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = ui.ModifierMaterializer.materializeModifier(composer, Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A new layout node is created only while the composer is inserting, such as
                    // on first composition. On recomposition the existing node is reused through
                    // useNode, so its state carries over.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a property only when inserting or when the value differs
                    // from the remembered one, so unchanged measure policies, locals and modifiers
                    // are not reapplied on recomposition.
                    val updater = Updater<ComposeUiNode>(composer)
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    updater.set(outerPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updater.set(outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash follows the same compare-then-apply rule, written out by hand:
                    // it is remembered in the slot table and pushed to the node only when it is
                    // new or different.
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        composer.updateRememberedValue(outerHash)
                        composer.apply(outerHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    updater.set(outerModifier, setModifier)
                    AppUtils.spacer(0, 20, composer, 48, 1)
                    // The image column spans the full width and centres its children horizontally,
                    // so the alert image, sized by sdpToDp(50), sits in the middle of the sheet.
                    val imageColumnModifier = Modifier.fillMaxWidth(1f)
                    val centered = Alignment.CenterHorizontally
                    val imagePolicy = columnMeasurePolicy(top, centered, composer, 48)
                    val imageHash = composer.compoundKeyHash
                    val imageLocals = composer.currentCompositionLocalMap
                    val imageModifier = ui.ModifierMaterializer.materializeModifier(composer, imageColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updater.set(imagePolicy, setPolicy)
                    updater.set(imageLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != imageHash) {
                        composer.updateRememberedValue(imageHash)
                        composer.apply(imageHash, setKeyHash)
                    }
                    updater.set(imageModifier, setModifier)
                    images.Images.DrawableImage(R.drawable.biometric_alert,
                        null,
                        Modifier.size(Dp(AppHelpers.sdpToDp(50, composer))),
                        null,
                        null,
                        composer,
                        48,
                        2040)
                    // Closes the image column, so the text column that follows is its sibling
                    // inside the outer column, not its child.
                    composer.endNode()
                    AppUtils.spacer(0, 20, composer, 48, 1)
                    val textColumnModifier = Modifier.fillMaxWidth(1f)
                    val textPolicy = columnMeasurePolicy(top, centered, composer, 48)
                    val textHash = composer.compoundKeyHash
                    val textLocals = composer.currentCompositionLocalMap
                    val textModifier = ui.ModifierMaterializer.materializeModifier(composer, textColumnModifier)
                    // The text column stays open through the texts and the button row; it closes
                    // only at the second endNode after the buttons.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updater.set(textPolicy, setPolicy)
                    updater.set(textLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textHash) {
                        composer.updateRememberedValue(textHash)
                        composer.apply(textHash, setKeyHash)
                    }
                    updater.set(textModifier, setModifier)
                    // The title uses headlineLarge with its font size replaced by sdpToSp(18), so
                    // the size comes from that helper and not from the theme's headline size.
                    AppText(strings.value.getLabel("COMMON_SCREEN_lb_confirm"),
                        composer.consume(LocalTypography).headlineLarge.copy(fontSize = AppHelpers.sdpToSp(18, composer)),
                        null,
                        Color.Unspecified,
                        null,
                        0,
                        AppHelpers.sdpToSp(15, composer),
                        0,
                        0,
                        0,
                        composer,
                        0,
                        956)
                    AppUtils.spacer(0, 8, composer, 48, 1)
                    // Builds the charge text by substitution: every _ becomes Rs. followed by the
                    // price, and every * becomes the name. For a label "Pay _ for *", price 100
                    // and name Gold, the result is "Pay Rs.100 for Gold".
                    var valueStr = strings.value.getLabel("VAS_SCREEN_lbl_you_willbe_charged")
                    // subscriptionInfo must be null or an OfferInnerResponseItem, or the cast
                    // throws. When it is null, the price text is just Rs. and the name is empty.
                    valueStr = valueStr.replace("_", "Rs." + ((model.subscriptionInfo as OfferInnerResponseItem?)?.price ?: ""))
                    // The name is inserted after the underscore pass, so underscores inside the
                    // name are kept as they are.
                    valueStr = valueStr.replace("*", (model.subscriptionInfo as OfferInnerResponseItem?)?.name ?: "")
                    // One body colour is shared by both paragraphs below.
                    val bodyText = ColorTokens.bodyText
                    AppText(valueStr,
                        composer.consume(LocalTypography).bodyMedium,
                        Modifier.padding(horizontal = Dp(AppHelpers.sdpToDp(17, composer))),
                        bodyText,
                        null,
                        3,
                        AppHelpers.sdpToSp(15, composer),
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        912)
                    AppUtils.spacer(0, 10, composer, 48, 1)
                    // This paragraph uses the same padding and colour as the charge text, but
                    // passes TextUnit.Unspecified where the charge text passes sdpToSp(15).
                    AppText(strings.value.getLabel("VAS_SCREEN_lbl_confirm_to_continue"),
                        composer.consume(LocalTypography).bodyMedium,
                        Modifier.padding(horizontal = Dp(AppHelpers.sdpToDp(17, composer))),
                        bodyText,
                        null,
                        3,
                        TextUnit.Unspecified,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        976)
                    AppUtils.spacer(0, 24, composer, 48, 1)
                    // The button row is padded by sdpToDp(17) at start and end, the same as the
                    // horizontal padding of the texts above, so their edges line up.
                    val buttonRowModifier = Modifier.fillMaxWidth(1f)
                        .padding(start = Dp(AppHelpers.sdpToDp(17, composer)), end = Dp(AppHelpers.sdpToDp(17, composer)))
                    // The row is start-arranged and top-aligned, so the two fixed-size buttons are
                    // packed from the start with only the spacer between them.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = ui.ModifierMaterializer.materializeModifier(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updater.set(rowPolicy, setPolicy)
                    updater.set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    updater.set(rowModifier, setModifier)
                    val label = strings.value.getLabel("COMMON_SCREEN_btn_cancel")
                    // Both buttons get the same fixed height and width from sdpToDp(38) and
                    // sdpToDp(132), so their size does not depend on label length.
                    val cancelModifier = Modifier.height(Dp(AppHelpers.sdpToDp(38, composer))).width(Dp(AppHelpers.sdpToDp(132, composer)))
                    val cancelColor = Color.White
                    // The non-short-circuit or makes both changed checks run every time. Each
                    // check reads a slot, so skipping the second would shift every slot read after
                    // it.
                    val cancelChanged = composer.changedInstance(model) or composer.changed(onCancel)
                    // The cancel handler is cached in the slot table. It is rebuilt on first
                    // composition, when the slot holds Composer.Empty, or when the model instance
                    // or onCancel differs, so it never keeps an old model or callback.
                    var cancelAction = composer.rememberedValue()
                    if (cancelChanged || cancelAction === Composer.Empty) {
                        // This branch builds both handlers with mode 0. The other branch always
                        // passes 1, so any non-zero sheet mode maps to handler mode 1.
                        cancelAction = CancelSheetAction(model, onCancel, 0)
                        composer.updateRememberedValue(cancelAction)
                    }
                    // The remembered value comes back untyped, hence the unchecked cast to the
                    // click type AppButton takes. The label slot is a LabelContent over the same
                    // strings, wrapped in composableLambda under a key unique to this call site,
                    // so each button's content is its own group.
                    @Suppress("UNCHECKED_CAST")
                    components.AppButton(cancelModifier,
                        label,
                        cancelAction as () -> Unit,
                        null,
                        null,
                        0f,
                        0f,
                        false,
                        null,
                        null,
                        Color.Unspecified,
                        cancelColor,
                        Color.Unspecified,
                        Color.Unspecified,
                        Color.Unspecified,
                        composableLambda(composer, -31985278, true, LabelContent(strings, 3)),
                        composer,
                        0,
                        196656,
                        30712)
                    // Gap between the cancel button and the yes button inside the row.
                    AppUtils.spacer(10, 0, composer, 6, 2)
                    val label2 = strings.value.getLabel("COMMON_SCREEN_btn_yes")
                    val confirmModifier = Modifier.height(Dp(AppHelpers.sdpToDp(38, composer))).width(Dp(AppHelpers.sdpToDp(132, composer)))
                    // The confirm handler depends only on the model, so a change to onCancel does
                    // not rebuild it.
                    val confirmChanged = composer.changedInstance(model)
                    var confirmAction = composer.rememberedValue()
                    if (confirmChanged || confirmAction === Composer.Empty) {
                        // DismissSheetAction with mode 0 launches the VAS subscription request
                        // when yes is tapped.
                        confirmAction = DismissSheetAction(model, 0)
                        composer.updateRememberedValue(confirmAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    components.AppButton(confirmModifier,
                        label2,
                        confirmAction as () -> Unit,
                        null,
                        null,
                        0f,
                        0f,
                        false,
                        null,
                        null,
                        Color.Unspecified,
                        Color.Unspecified,
                        Color.Unspecified,
                        Color.Unspecified,
                        Color.Unspecified,
                        composableLambda(composer, -1953933269, true, LabelContent(strings, 6)),
                        composer,
                        0,
                        196608,
                        32760)
                    // Closing order mirrors opening order: this call ends the button row and the
                    // next ends the text column. Dropping or swapping one would attach later nodes
                    // to the wrong parent.
                    composer.endNode()
                    composer.endNode()
                    // The final spacer is emitted inside the outer column, after the text column
                    // has closed.
                    AppUtils.spacer(0, 40, composer, 48, 1)
                    // Ends the outer column opened at the start of mode 0; the other branch has no
                    // such call because it never opens one.
                    composer.endNode()
                } else composer.skipToGroupEnd()
            }

            else -> {
                // Same flag test as mode 0: the body runs unless the masked flags equal 16 and the
                // composer allows the skip.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // With no outer column, this gap and the nested columns below become direct
                    // children of the caller's column.
                    AppUtils.spacer(0, 20, composer, 48, 1)
                    val imageColumnModifier = Modifier.fillMaxWidth(1f)
                    val top = Arrangement.Top
                    val centered = Alignment.CenterHorizontally
                    val imagePolicy = columnMeasurePolicy(top, centered, composer, 48)
                    val imageHash = composer.compoundKeyHash
                    val imageLocals = composer.currentCompositionLocalMap
                    val imageModifier = ui.ModifierMaterializer.materializeModifier(composer, imageColumnModifier)
                    // The node constructor and property setters are fetched here, because this
                    // branch opens no earlier node to share them with.
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    updater.set(imagePolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updater.set(imageLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != imageHash) {
                        composer.updateRememberedValue(imageHash)
                        composer.apply(imageHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    updater.set(imageModifier, setModifier)
                    images.Images.DrawableImage(R.drawable.biometric_alert,
                        null,
                        Modifier.size(Dp(AppHelpers.sdpToDp(50, composer))),
                        null,
                        null,
                        composer,
                        48,
                        2040)
                    // Ends the image column, so the title column is its sibling in the caller's
                    // column.
                    composer.endNode()
                    AppUtils.spacer(0, 20, composer, 48, 1)
                    val textColumnModifier = Modifier.fillMaxWidth(1f)
                    val textPolicy = columnMeasurePolicy(top, centered, composer, 48)
                    val textHash = composer.compoundKeyHash
                    val textLocals = composer.currentCompositionLocalMap
                    val textModifier = ui.ModifierMaterializer.materializeModifier(composer, textColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updater.set(textPolicy, setPolicy)
                    updater.set(textLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textHash) {
                        composer.updateRememberedValue(textHash)
                        composer.apply(textHash, setKeyHash)
                    }
                    updater.set(textModifier, setModifier)
                    // Unlike mode 0, the title itself is padded horizontally by sdpToDp(17).
                    val titleModifier = Modifier.padding(horizontal = Dp(AppHelpers.sdpToDp(17, composer)))
                    AppText(strings.value.getLabel("VAS_SCREEN_lbl_bolton_title"),
                        composer.consume(LocalTypography).headlineLarge.copy(fontSize = AppHelpers.sdpToSp(18, composer)),
                        titleModifier,
                        Color.Unspecified,
                        null,
                        0,
                        AppHelpers.sdpToSp(15, composer),
                        0,
                        0,
                        0,
                        composer,
                        0,
                        952)
                    AppUtils.spacer(0, 8, composer, 48, 1)
                    // Only the _ placeholder is replaced, with the subscription name, and no price
                    // is shown. For a label "Add _?" and name Gold, the text is "Add Gold?". A
                    // null subscriptionInfo gives an empty name.
                    val confirmation = strings.value.getLabel("VAS_SCREEN_lbl_bolton_confirmation")
                    AppText(confirmation.replace("_", (model.subscriptionInfo as OfferInnerResponseItem?)?.name ?: ""),
                        composer.consume(LocalTypography).bodyMedium,
                        Modifier.padding(horizontal = Dp(AppHelpers.sdpToDp(17, composer))),
                        ColorTokens.bodyText,
                        null,
                        3,
                        AppHelpers.sdpToSp(15, composer),
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        912)
                    AppUtils.spacer(0, 24, composer, 48, 1)
                    // This row also gets a bottom padding of sdpToDp(10), which the mode 0 row
                    // does not have.
                    val buttonRowModifier = Modifier.fillMaxWidth(1f).padding(
                        start = Dp(AppHelpers.sdpToDp(17, composer)),
                        end = Dp(AppHelpers.sdpToDp(17, composer)),
                        bottom = Dp(AppHelpers.sdpToDp(10, composer)),
                    )
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = ui.ModifierMaterializer.materializeModifier(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updater.set(rowPolicy, setPolicy)
                    updater.set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    updater.set(rowModifier, setModifier)
                    val label = strings.value.getLabel("COMMON_SCREEN_btn_cancel")
                    val cancelModifier = Modifier.height(Dp(AppHelpers.sdpToDp(38, composer))).width(Dp(AppHelpers.sdpToDp(132, composer)))
                    val cancelColor = Color.White
                    // Same slot-preserving or and rebuild rule as the cancel handler in mode 0.
                    val cancelChanged = composer.changedInstance(model) or composer.changed(onCancel)
                    var cancelAction = composer.rememberedValue()
                    if (cancelChanged || cancelAction === Composer.Empty) {
                        // Handler mode 1 goes to both actions; in DismissSheetAction any non-zero
                        // mode runs the bolt-on request.
                        cancelAction = CancelSheetAction(model, onCancel, 1)
                        composer.updateRememberedValue(cancelAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    components.AppButton(cancelModifier,
                        label,
                        cancelAction as () -> Unit,
                        null,
                        null,
                        0f,
                        0f,
                        false,
                        null,
                        null,
                        Color.Unspecified,
                        cancelColor,
                        Color.Unspecified,
                        Color.Unspecified,
                        Color.Unspecified,
                        composableLambda(composer, -453141346, true, LabelContent(strings, 3)),
                        composer,
                        0,
                        196656,
                        30712)
                    // Gap between the two buttons, as in mode 0.
                    AppUtils.spacer(10, 0, composer, 6, 2)
                    val label2 = strings.value.getLabel("COMMON_SCREEN_btn_yes")
                    val confirmModifier = Modifier.height(Dp(AppHelpers.sdpToDp(38, composer))).width(Dp(AppHelpers.sdpToDp(132, composer)))
                    // The confirm handler is keyed on the model only and is built with mode 1 for
                    // the bolt-on request.
                    val confirmChanged = composer.changedInstance(model)
                    var confirmAction = composer.rememberedValue()
                    if (confirmChanged || confirmAction === Composer.Empty) {
                        confirmAction = DismissSheetAction(model, 1)
                        composer.updateRememberedValue(confirmAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    components.AppButton(confirmModifier,
                        label2,
                        confirmAction as () -> Unit,
                        null,
                        null,
                        0f,
                        0f,
                        false,
                        null,
                        null,
                        Color.Unspecified,
                        Color.Unspecified,
                        Color.Unspecified,
                        Color.Unspecified,
                        Color.Unspecified,
                        composableLambda(composer, -787489593, true, LabelContent(strings, 6)),
                        composer,
                        0,
                        196608,
                        32760)
                    // Closes the button row and then the text column; the image column has already
                    // closed.
                    composer.endNode()
                    composer.endNode()
                    // The final spacer lands in the caller's column after the last nested node
                    // closes, and no further endNode follows because this branch opened no outer
                    // node.
                    AppUtils.spacer(0, 40, composer, 48, 1)
                } else composer.skipToGroupEnd()
            }
        }
    }
}
