/*
 * Renders a call-details screen in the runtime's lowered Compose form. It resolves
 * CallDetailsViewModel through Koin and collects its complaints and selected-number flows. It then
 * lays out a padded column with a title, a clickable selector card, and a box. The box shows the
 * complaint list, or a centered message when the list has loaded but is empty. complaintItem draws
 * one rounded card for a complaint and passes the item, click callback and localizer to its
 * content lambda. Both functions wrap their work in restart groups and register a restart lambda
 * so the runtime can call them again; every start call needs a matching end, in order.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui.cards

import runtime.updateBlock
import actions.ViewModelAction
import androidx.compose.foundation.BorderStroke
import calldetails.CallDetailsViewModel
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import complaints.Complaint
import complaints.ComplaintList
import lambdas.ComposableLambdas
import content.ItemContentLambda
import dimens.Dimens
import graphics.Shapes
import injection.Injector
import koincompose.KoinScopes
import layout.Arrangement
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import localization.Localizer
import material.Cards
import material.Typography
import material.TypographyLocals
import node.NodeOps
import numbers.NumberSelection
import p5.LocalViewModelStoreOwnerProvider
import restarts.IntRestartLambda
import result.ResultState
import androidx.compose.runtime.Composer
import runtime.Composers
import runtime.Updater
import shapes.RoundedShapes
import spacers.Spacers
import composeruntime.RuntimeHelpers
import text.TextStyle
import theme.AppColors
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import unnamed.NodeHelpers
import unnamed.RestartLambda
import app.forms.AppText
import c1.*

fun callDetailsScreen(
    changed: Int,
    composer: Composer
) {
    // Group keys are fixed constants. Changing one makes the composer treat the group as new and
    // drop any state remembered inside it.
    composer.startRestartGroup(-894377068)
    // Whether the body runs is decided from changed. When it does not run, skipToGroupEnd keeps
    // the previous output and remembered state.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        composer.startReplaceableGroup(-1614864554)
        val storeOwner = LocalViewModelStoreOwnerProvider.current(composer)
        // Without a ViewModelStoreOwner there is no store to hold the view model, so the screen
        // fails at once.
        if (storeOwner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val extras = defaultExtras(storeOwner)
        val koinScope = KoinScopes.currentScope(composer)
        composer.startReplaceableGroup(-924953623)
        val resolved = resolveViewModel(
            CallDetailsViewModel::class,
            storeOwner.viewModelStore,
            extras = extras,
            scope = koinScope
        )
        // These two ends close the groups opened with keys -1614864554 and -924953623, innermost
        // first.
        composer.end(false)
        composer.end(false)
        val viewModel = resolved as CallDetailsViewModel

        val complaintsFlow = viewModel.complaintsState
        // Each nullable flow gets a replace group with different keys for the null and non-null
        // cases, so switching between them swaps whole groups instead of misreading the slot of
        // collectAsState. A null flow gives a null value downstream.
        val complaintsState = if (complaintsFlow == null) {
            composer.startReplaceGroup(1590056605)
            composer.end(false)
            null
        } else {
            composer.startReplaceGroup(-502897180)
            RuntimeHelpers.collectAsState(complaintsFlow, composer).also { composer.end(false) }
        }
        // result and selection are read from the collected State, so a new emission recomposes
        // this function.
        val result = if (complaintsState != null) complaintsState.value else null

        val selectionFlow = viewModel.selectedNumberState
        val selectionState = if (selectionFlow == null) {
            composer.startReplaceGroup(1590157789)
            composer.end(false)
            null
        } else {
            composer.startReplaceGroup(-502893916)
            RuntimeHelpers.collectAsState(selectionFlow, composer).also { composer.end(false) }
        }
        val selection = if (selectionState != null) selectionState.value as NumberSelection? else null

        val localizer = Injector.inject(Localizer::class.java)
        val startPadding = Dimens.dp(17, composer)
        val endPadding = Dimens.dp(17, composer)
        val topPadding = Dimens.dp(30, composer)
        val modifierCompanion = ModifierCompanion.instance
        // The column is padded by 17 at start and end and 30 at top, with no bottom padding.
        val paddedModifier = androidx.compose.foundation.layout.b_2.o(
            modifierCompanion,
            startPadding,
            topPadding,
            endPadding,
            0.0F,
            8
        )

        // Column node
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ComposedModifiers.materialize(composer, paddedModifier)
        val nodeFactory = NodeOps.constructor
        // A node is emitted in a fixed order: start the reusable node, create it on first insert
        // or reuse it otherwise, then set the measure policy, composition locals, key hash and
        // modifier. The two end(true) calls at the bottom close the box and then the column.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        Updater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setCompositionLocals
        Updater.set(composer, columnLocals, setLocals)
        val setKeyHash = NodeOps.setCompositeKeyHash
        // The key hash is written only on insert or when the remembered hash differs, which avoids
        // a redundant node update on every recomposition.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            NodeHelpers.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        Updater.set(composer, columnModifier, setModifier)

        val titleText = (localizer.value as Localizer).getString("USAGE_SUMMARY_CALL_DETIALS_SCREEN_lbl_SELECT_number")
        val localTypography = TypographyLocals.localTypography
        AppText.text(
            titleText,
            (composer.consume(localTypography) as Typography).bodyMedium,
            null,
            0L,
            null,
            0,
            0L,
            0,
            0,
            0,
            composer,
            0,
            1020
        )
        Spacers.vertical(10, composer, 6)

        // The click action is remembered and rebuilt only when the view model instance changes, so
        // recompositions reuse the same lambda and the card's clickable modifier is not
        // invalidated.
        val viewModelChanged = composer.changedInstance(viewModel)
        var onSelectClick = composer.rememberedValue()
        val empty = Composers.empty
        if (viewModelChanged || onSelectClick === empty) {
            onSelectClick = ViewModelAction(viewModel, 2)
            composer.updateRememberedValue(onSelectClick)
        }
        // The card content lambda captures the current selection, so a new selected number redraws
        // the card.
        Cards.card(
            androidx.compose.foundation.d_2.b(modifierCompanion, null, onSelectClick as () -> Unit, 7),
            null,
            Cards.colors(AppColors.selectorBackground, composer, 6),
            null,
            BorderStroke(0.1f.dp, AppColors.selectorBorder),
            ComposableLambdas.remember(-1902338900, CardContentLambda(selection, 0), composer),
            composer,
            221184,
            10
        )
        Spacers.vertical(5, composer, 6)

        // Box node holding the list
        val boxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.c,
            AppColors.surface,
            Shapes.rectangle
        )
        val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap()
        val boxContentModifier = ComposedModifiers.materialize(composer, boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, boxPolicy, setMeasurePolicy)
        Updater.set(composer, boxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            NodeHelpers.setCompositeKeyHash(boxHash, composer, boxHash, setKeyHash)
        }
        Updater.set(composer, boxContentModifier, setModifier)

        val items = if (result != null) (result as ComplaintList).items else null
        // A null items list emits an empty group so the group structure stays consistent. Keys
        // 301480268 and 301480269 differ, so the two cases never share slots.
        if (items == null) {
            composer.startReplaceGroup(301480268)
            composer.end(false)
        } else {
            composer.startReplaceGroup(301480269)
            val itemSpacing = Arrangement.spacedBy(Dimens.dp(16, composer))
            val contentPadding = androidx.compose.foundation.layout.b_2.b(0.0F, Dimens.dp(10, composer), 1)
            // The list content is rebuilt only when the items or the view model change. The
            // non-short-circuit or makes both changedInstance checks run every time, so each check
            // reads its own slot on every pass.
            val itemsChanged = composer.changedInstance(items) or composer.changedInstance(viewModel)
            var listContent = composer.rememberedValue()
            if (itemsChanged || listContent === empty) {
                listContent = ListContentLambda(items, viewModel, 1)
                composer.updateRememberedValue(listContent)
            }
            // Items are laid out 16 dp apart, and the list content comes from the remembered
            // lambda.
            fa.i_2.e(
                null,
                null,
                contentPadding,
                itemSpacing,
                null,
                null,
                false,
                null,
                listContent as Function1<Any?, Unit>,
                composer,
                0,
                491
            )
            composer.end(false)
        }

        val loadedItems = if (result != null) result.items else null
        // The message appears only once the result has loaded with zero items. For example, items
        // = [] shows it, while a null result shows neither list nor message.
        if (loadedItems != null && loadedItems.isEmpty()) {
            composer.startReplaceGroup(302150458)
            val center = Alignments.center
            val centeredModifier = androidx.compose.foundation.layout.a_2.a.a(modifierCompanion, center)
            // This click handler is remembered with no keys, so it is created once for the life of
            // this group.
            var noOpClick = composer.rememberedValue()
            if (noOpClick === empty) {
                noOpClick = ActionLambda(1)
                composer.updateRememberedValue(noOpClick)
            }
            val clickableModifier = androidx.compose.foundation.d_2.b(centeredModifier, null, noOpClick as () -> Unit, 7)
            AppText.text(
                (localizer.value as Localizer).getString("COMMON_SCREEN_lbl_no_unresolved_complaints"),
                text.TextStyles.copy(
                    (composer.consume(localTypography) as Typography).bodyMedium,
                    0L,
                    Dimens.sp(12, composer),
                    null,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    16777213
                ),
                clickableModifier,
                0L,
                null,
                0,
                0L,
                0,
                0,
                0,
                composer,
                0,
                1016
            )
        } else {
            // The empty group on this path lets the single end(false) below close a group on both
            // paths.
            composer.startReplaceGroup(295240682)
        }
        composer.end(false)
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // When the runtime returns a scope, the restart lambda is stored so recomposition can call
    // this function again with the same changed value.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = IntRestartLambda(changed, 3)
    }
}

fun complaintItem(
    item: Complaint,
    onItemClick: (Complaint) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1020409138)
    // dirty packs change bits for each parameter: 4 means item changed and 2 unchanged, while 32
    // and 16 do the same for onItemClick. Masking with 0x13 and comparing to 18 picks out the case
    // where both are unchanged and bit 0 is clear. For example, both unchanged with changed = 0
    // gives dirty = 18, the only case that may skip.
    val dirty = (if (composer.changed(item)) 4 else 2) or changed or (if (composer.changedInstance(onItemClick)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val localizer = Injector.inject(Localizer::class.java)
        val cardColors = Cards.colors(AppColors.surface, composer, 6)
        val cardElevation = Cards.elevation(62, 1)
        val cornerRadius = 10f
        val shape = RoundedShapes.rounded(cornerRadius)
        val cardHeight = Dimens.dp(120, composer)
        // The shadow uses the same 10-radius rounded shape as the card, so the shadow outline
        // follows the card's corners.
        Cards.card(
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.f(ModifierCompanion.instance, cardHeight),
                1.0F
            ).shadow(2.dp, RoundedShapes.rounded(cornerRadius)),
            shape,
            cardColors,
            cardElevation,
            null,
            ComposableLambdas.remember(1294145948, ItemContentLambda(onItemClick, item, localizer, 12), composer),
            composer,
            196608,
            16
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures item, onItemClick and the original changed, so recomposition
        // redraws the card with the same inputs.
        scope.updateBlock = RestartLambda(item, onItemClick, changed, 14)
    }
}
