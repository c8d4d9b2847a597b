/*
 * Composable flow-row body that draws one of four layouts over the same items list, chosen by
 * mode. Mode 0 draws card-name tiles, mode 1 draws menu options with separators and mode 2 draws
 * menu entries. Any other mode draws card-name images. Each item's width is read from
 * spacingState, so changing that state resizes the items on the next composition. Click handlers
 * for options and entries are remembered per item and rebuilt only when the item changes. The
 * caller must pass items of the element type its mode expects.
 */
package app.devicedetail

import androidx.compose.foundation.layout.c_2 as SizeKt
import card.names.CardNameListItem
import cards.CardNameViews
import entries.EntryViews
import entryclicks.EntryClickHandler
import spacing.Spacers as GapHelpers
import app.util4.AppHelpers
import helpers.CardNameImage
import layout.Arrangement
import layout.ColumnDefaults
import androidx.compose.foundation.layout.FlowRowScope
import layout.MeasurePolicy2
import material.Dividers
import menu.MenuEntry
import menu.MenuOption
import node.ComposeUiNode
import optionclicks.OptionClickHandler
import options.OptionViews
import app.theme.ColorTokens
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import androidx.compose.runtime.MutableState
import app.rewards.model.Alignment
import ui.ComposedModifiers
import ui.ModifierCompanion
import ui.density.Dp
import unnamed.ComposeHelpers as LayoutHelpers
import c1.*

class FlowRowContent(
    val items: List<Any?>,
    val spacingState: MutableState<Dp>,
    val mode: Int
) : Function3<FlowRowScope, Composer, Int, Unit> {
    // i carries this call's change flags. Each mode passes shouldExecute the lowest bit of i and
    // whether the bits under mask 17 differ from 16 (i = 16 gives false, i = 17 gives true). When
    // shouldExecute returns false, the mode calls skipToGroupEnd instead.
    override fun invoke(scope: FlowRowScope, composer: Composer, i: Int) {
            when (mode) {
                0 -> {
                    if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
                        // The cast is unchecked, so a list of another type fails only when an
                        // element is used as a CardNameListItem. An empty list draws nothing.
                        for (card in items as List<CardNameListItem>) {
                            // Reading the state during composition ties the tiles to spacingState,
                            // so a new width recomposes them; the height stays at 90 sdp.
                            val width = spacingState.value.value
                            CardNameViews.cardNameTile(
                                SizeKt.height(SizeKt.width(ModifierCompanion.instance, width), AppHelpers.sdpToDp(90, composer)),
                                card, composer, 0
                            )
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                1 -> {
                    if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
                        val list = items as List<MenuOption>
                        // position counts from 1, so the every-fourth rule below counts items from
                        // the first one.
                        list.forEachIndexed { index, option ->
                            val position = index + 1
                            // Each option gets its own column node, arranged from the top and
                            // centred horizontally. The node is built by hand: open a reusable
                            // node, then set the policy, locals, key hash and modifier.
                            val columnPolicy = ColumnDefaults.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                            val columnKeyHash = composer.compoundKeyHash
                            val columnLocals = composer.currentCompositionLocalMap()
                            val modifierCompanion = ModifierCompanion.instance
                            val columnModifier = ComposedModifiers.materialize(composer, modifierCompanion)
                            val factory = ComposeUiNode.nodeFactory
                            composer.startReusableNode()
                            // inserting is true on the first composition of this slot, so the node
                            // is created once and reused on later passes.
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
                            ComposerUtils.set(composer, columnPolicy, setMeasurePolicy)
                            val setLocals = ComposeUiNode.setCompositionLocalMap
                            ComposerUtils.set(composer, columnLocals, setLocals)
                            val setKeyHash = ComposeUiNode.setCompositeKeyHash
                            // The key hash is written only for a new node or when the remembered
                            // hash differs, so it is not reset on every pass.
                            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                                LayoutHelpers.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                            }
                            val setModifier = ComposeUiNode.setModifier
                            ComposerUtils.set(composer, columnModifier, setModifier)
                            val width = spacingState.value.value
                            // changed(option) is read before rememberedValue, so both slots are
                            // used in the same order on each pass.
                            val optionChanged = composer.changed(option)
                            var onClick = composer.rememberedValue()
                            // The handler is rebuilt when the option differs from last time or
                            // nothing was stored yet (ComposerEmpty), so clicks go to the current
                            // option.
                            if (optionChanged || onClick === ComposerEmpty.instance) {
                                onClick = OptionClickHandler(option, 1)
                                composer.updateRememberedValue(onClick)
                            }
                            OptionViews.optionItem(option, width, false, false, onClick as Function1<Any?, Unit>, composer, 0, 12)
                            // Vertical separator after every item except the last of each group of four and the last overall
                            if (position % 4 != 0 && position != list.size) {
                                // With six options, positions 1, 2, 3 and 5 get a separator; 4
                                // (end of a group of four) and 6 (last) do not. The two branches
                                // use different group keys.
                                composer.startReplaceGroup(948185018)
                                GapHelpers.VerticalGap(2, composer, 6)
                                // The separator is a row inside the option's column, holding a
                                // horizontal gap and a divider 1 wide and 12 sdp tall in the
                                // divider colour.
                                val rowPolicy = MeasurePolicy2.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                                val rowKeyHash = composer.compoundKeyHash
                                val rowLocals = composer.currentCompositionLocalMap()
                                val rowModifier = ComposedModifiers.materialize(composer, modifierCompanion)
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(factory)
                                } else {
                                    composer.useNode()
                                }
                                ComposerUtils.set(composer, rowPolicy, setMeasurePolicy)
                                ComposerUtils.set(composer, rowLocals, setLocals)
                                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                    LayoutHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                                }
                                ComposerUtils.set(composer, rowModifier, setModifier)
                                GapHelpers.horizontal(0, 18, composer, 48, 1)
                                val thickness = 1f
                                Dividers.verticalDivider(
                                    SizeKt.size(modifierCompanion, thickness, AppHelpers.sdpToDp(12, composer)),
                                    thickness, ColorTokens.divider, composer, 432, 0
                                )
                                // Closes the separator row node; the replace group is closed by
                                // end(false) below.
                                composer.end(true)
                            } else {
                                composer.startReplaceGroup(944998590)
                            }
                            // Closes the replace group from either branch, then the option's
                            // column node, so each branch must open exactly one replace group.
                            composer.end(false)
                            composer.end(true)
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                2 -> {
                    if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
                        // Entries follow the same pattern as options but without separators: the
                        // width comes from spacingState and an EntryClickHandler is remembered and
                        // rebuilt when the entry changes.
                        for (entry in items as List<MenuEntry>) {
                            val width = spacingState.value.value
                            val entryChanged = composer.changed(entry)
                            var onClick = composer.rememberedValue()
                            if (entryChanged || onClick === ComposerEmpty.instance) {
                                onClick = EntryClickHandler(entry, 8)
                                composer.updateRememberedValue(onClick)
                            }
                            EntryViews.entryItem(entry, width, onClick as Function1<Any?, Unit>, composer, 0)
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                else -> {
                    if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
                        // Null cards and cards with a null or empty name draw nothing but still
                        // open an empty replace group, so every element has one group for
                        // end(false) to close.
                        for (card in items as List<CardNameListItem?>) {
                            val name = card?.name
                            if (name != null && name.length != 0) {
                                composer.startReplaceGroup(1129564869)
                                val width = spacingState.value.value
                                CardNameImage.show(
                                    SizeKt.height(SizeKt.width(ModifierCompanion.instance, width), AppHelpers.sdpToDp(90, composer)),
                                    card, composer, 0
                                )
                            } else {
                                composer.startReplaceGroup(646419906)
                            }
                            composer.end(false)
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }
    }
}
