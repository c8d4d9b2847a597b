/*
 * Shows the VAS offers screen state. It resolves BillingViewModel through Koin, collects its
 * subscriptionState, and then either builds a padded lazy list of offers or shows a centered "no
 * data found" text. renderVasState is a restartable composable written against the raw Composer,
 * so every start group call has a matching end call, and the restart group registers
 * VasStateRestart to rerun it with the same arguments. A null state, a null listing and an empty
 * listing all end in the same no-data box, reached through two separate branches. The list builder
 * is remembered and rebuilt only when the listing, the labels or the view model instance change.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui6

import layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import c1.materializeModifier
import node.ComposeUiNode
import app.billing.actions.BillingViewModel
import app.forms.TextComposables
import composeruntime.RuntimeHelpers
import app.util4.AppHelpers
import app.screens2.ComposeScreens
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import runtime.composeValue
import kotlin.Lazy
import unnamed.KeyHashUpdater
import app.language.LocalizedLabels
import responses.ApiResponse
import app.theme.ColorTokens
import typography.TypographyLocals
import typography.TypographyStyles
import typography.primaryStyle
import vasoffers.VasOffersListResponse
import p5.LocalViewModelStoreOwnerProvider
import c1.*
import androidx.compose.ui.unit.Dp

public abstract class VasStateContent {
    public companion object {

        /**
         * Static for JVM callers. stateVas is the caller's list scroll state, and changed carries
         * its change bits from the parent.
         */
        @JvmStatic
        fun renderVasState(stateVas: LazyListState, parentComposer: Composer, changed: Int) {
            // The restart group lets Compose rerun just this function when state it reads changes.
            // It stays open until endRestartGroup at the end.
            parentComposer.startRestartGroup(1284349410)
            // Bit 4 marks stateVas as changed and bit 2 as unchanged. For example, changed 0 with
            // the same state gives dirty 2, and 2 and 3 is 2, so the body may be skipped. With a
            // new state, dirty is 4, 4 and 3 is 0, and the body runs.
            val dirty = changed or (if (parentComposer.changed(stateVas)) 4 else 2)
            if (parentComposer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                parentComposer.startReplaceableGroup(-1614864554)
                // Without a ViewModelStoreOwner this fails at once with IllegalStateException,
                // because the view model store and creation extras both come from the owner.
                val local = LocalViewModelStoreOwnerProvider.current(parentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val creationExtras = defaultExtras(local)
                val qualifier = composeValue(parentComposer) { currentKoinScope() }
                parentComposer.startReplaceableGroup(-924953623)
                // Resolution goes through the owner's ViewModelStore, so the same owner returns
                // the same BillingViewModel instance across recompositions instead of creating a
                // new one.
                val resolved = resolveViewModel(
                    BillingViewModel::class,
                    local.viewModelStore,
                    extras = creationExtras,
                    scope = qualifier
                )
                parentComposer.endReplaceableGroup()
                // Closes both replaceable groups in reverse order of opening.
                parentComposer.endReplaceableGroup()
                val viewModel = resolved as BillingViewModel
                // collectAsState ties this composition to the flow, so each new emission
                // recomposes the function. A null value leads to the fallback no-data branch.
                val value = RuntimeHelpers.collectAsState(viewModel.subscriptionState, parentComposer).value as ApiResponse?
                var unit: Unit? = null
                // A non-null response is treated as a VasOffersListResponse and its vasListing
                // read. That listing can itself be null.
                val list = if (value != null) (value as VasOffersListResponse).vasListing else null
                // Labels are injected lazily. getLabel runs only in the no-data branches, while
                // the list builder receives the Lazy itself.
                val strings: Lazy<LocalizedLabels> = ComposeScreens.inject(LocalizedLabels::class.java)
                val center = Alignment.Center
                val boxScope = BoxScopeInstance
                val topStart = Alignment.TopStart
                val modifier = Modifier
                if (list == null) {
                    // A null listing opens and closes an empty group with its own key, keeping a
                    // distinct slot marker for this case.
                    parentComposer.startReplaceGroup(-1809860678)
                    parentComposer.endReplaceGroup()
                } else {
                    parentComposer.startReplaceGroup(-1809860677)
                    if (!list.isEmpty()) {
                        parentComposer.startReplaceGroup(-1148580721)
                        // The list gets 15 scaled units of horizontal padding.
                        val listModifier = modifier.padding(horizontal = Dp(AppHelpers.scaledDp(15, parentComposer)))
                        // changedInstance compares by identity. For example, on first composition
                        // rememberedValue is Composer.Empty, so the builder is created. Later, a
                        // new listing instance sets invalid and replaces the builder, while the
                        // same instances keep the stored one.
                        val invalid = parentComposer.changedInstance(list) or
                            parentComposer.changedInstance(strings) or
                            parentComposer.changedInstance(viewModel)
                        var content = parentComposer.rememberedValue()
                        if (invalid || content === Composer.Empty) {
                            content = VasListContent(list, strings, viewModel, 0)
                            parentComposer.updateRememberedValue(content)
                        }
                        // The caller's list state, the padded modifier and the remembered builder
                        // are passed on. (dirty shl 3) and 0x70 moves stateVas's change bits into
                        // the slot of the second parameter, so dirty 4 becomes 32 and dirty 2
                        // becomes 16.
                        @Suppress("UNCHECKED_CAST")
                        fa.i_2.e(
                            listModifier,
                            stateVas,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            content as Function1<LazyListScope, Unit>,
                            parentComposer,
                            (dirty shl 3) and 0x70,
                            508
                        )
                        parentComposer.endReplaceGroup()
                    } else {
                        // An empty listing draws the no-data box here. unit is still set
                        // afterwards, so the fallback below does not draw a second box.
                        parentComposer.startReplaceGroup(-1144481467)
                        // Box filling the screen with a centered "no data" text
                        val fillModifier = Modifier.fillMaxSize()
                        // The box measures with TopStart alignment and without propagating minimum
                        // constraints. The text then centers itself through its own modifier.
                        val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                        val boxKeyHash = parentComposer.compoundKeyHash
                        val boxLocals = parentComposer.currentCompositionLocalMap
                        val boxModifier = parentComposer.materializeModifier(fillModifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        parentComposer.startReusableNode()
                        if (parentComposer.inserting) {
                            parentComposer.createNode(nodeFactory)
                        } else {
                            parentComposer.useNode()
                        }
                        RuntimeHelpers.set(parentComposer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        RuntimeHelpers.set(parentComposer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (parentComposer.inserting || parentComposer.rememberedValue() != boxKeyHash) {
                            KeyHashUpdater.update(boxKeyHash, parentComposer, boxKeyHash, setKeyHash)
                        }
                        RuntimeHelpers.set(parentComposer, boxModifier, ComposeUiNode.SetModifier)
                        // align comes from BoxScope, so the text is centered inside the full-size
                        // box.
                        val textModifier = with(boxScope) { modifier.align(center) }
                        TextComposables.StyledText(
                            strings.value.getLabel("COMMON_SCREEN_lbl_no_data_found"),
                            (parentComposer.consume(TypographyLocals.localTypography) as TypographyStyles).primaryStyle,
                            textModifier,
                            ColorTokens.secondaryTextColor,
                            null,
                            0,
                            0L,
                            0,
                            0,
                            0,
                            parentComposer,
                            3072,
                            1008
                        )
                        // Closes the box node before its replace group ends.
                        parentComposer.endNode()
                        parentComposer.endReplaceGroup()
                    }
                    parentComposer.endReplaceGroup()
                    // Marks that a listing existed, whether it was empty or not.
                    unit = Unit
                }
                // unit is still null only when the response or its listing was null. This draws
                // the same no-data box under a different group key.
                if (unit == null) {
                    parentComposer.startReplaceGroup(-1805319487)
                    // Box filling the screen with a centered "no data" text
                    val fillModifier = Modifier.fillMaxSize()
                    val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val boxKeyHash = parentComposer.compoundKeyHash
                    val boxLocals = parentComposer.currentCompositionLocalMap
                    val boxModifier = parentComposer.materializeModifier(fillModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    parentComposer.startReusableNode()
                    if (parentComposer.inserting) {
                        parentComposer.createNode(nodeFactory)
                    } else {
                        parentComposer.useNode()
                    }
                    RuntimeHelpers.set(parentComposer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    RuntimeHelpers.set(parentComposer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (parentComposer.inserting || parentComposer.rememberedValue() != boxKeyHash) {
                        KeyHashUpdater.update(boxKeyHash, parentComposer, boxKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(parentComposer, boxModifier, ComposeUiNode.SetModifier)
                    val textModifier = with(boxScope) { modifier.align(center) }
                    TextComposables.StyledText(
                        strings.value.getLabel("COMMON_SCREEN_lbl_no_data_found"),
                        (parentComposer.consume(TypographyLocals.localTypography) as TypographyStyles).primaryStyle,
                        textModifier,
                        ColorTokens.secondaryTextColor,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        parentComposer,
                        3072,
                        1008
                    )
                    parentComposer.endNode()
                    parentComposer.endReplaceGroup()
                } else {
                    // An empty group keeps slot positions in step when the fallback is not needed.
                    parentComposer.startReplaceGroup(1604185119)
                    parentComposer.endReplaceGroup()
                }
            } else {
                parentComposer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing read here can invalidate the scope.
            // Otherwise VasStateRestart becomes the block Compose calls to recompose with the same
            // stateVas and changed value.
            parentComposer.endRestartGroup()?.updateScope(VasStateRestart(stateVas, changed, 0))
        }
    }
}
