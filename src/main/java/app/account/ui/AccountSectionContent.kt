/*
 * Draws one of several list-driven composable sections, picked by `section` on each call, with the
 * composer passed as the second argument and an Int of flags as the third. Sections 0, 2 and 4
 * show a localized message only when the list is empty. Section 1 builds a column with a heading,
 * a separator and names taken from the first carousel response. Section 3 builds a column with an
 * FAQ heading only when the list has items, and any other value emits one row per deal. Each
 * branch closes every composer group it opens, so starts and ends must stay paired.
 */
package app.account.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.carousel2.GetCarousalInnerListResponse
import layout.ColumnPolicies
import androidx.compose.foundation.layout.Arrangement
import layout.RowPolicies
import node.NodeSetters as NodeOperations
import androidx.compose.runtime.Composer as ComposerHost
import runtime.NodeUpdater
import runtime.ComposerEmpty as RememberSentinel
import spacing.AppUtils
import app.deals.DealOption
import app.forms.TextComposables
import app.navigation.dealCard
import androidx.compose.ui.Alignment
import app.rewards.model.ModifierCompanion
import ui.ModifierMaterializer
import app.language.LocalizedLabels
import z2.m0_2 as FontStyleSpec
import z2.a
import app.theme.ColorTokens
import androidx.compose.material3.Typography
import material.TypographyLocals as TypographyProvider
import app.util4.AppHelpers
import unnamed.DateRangeScreens
import unnamed.DeferredActionLambda
import unnamed.RuntimeUtils
import c1.*

class AccountSectionContent(
    val items: List<*>?,
    val labels: Lazy<LocalizedLabels>,
    val section: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // Always returns Unit and never reads p1. Every branch casts p2 to the composer and p3 to Int,
    // so arguments of other types throw ClassCastException.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {

        // Any value other than 0 to 4, negative ones included, falls through to the deal-row
        // branch.
        when (section) {

            0 -> {
                val composer = p2 as ComposerHost
                val i = p3 as Int
                // The composer decides from bit 0 of i and from whether bits 0 and 4 together
                // differ from 16. For example, i = 16 gives (0, false) and i = 17 gives (1, true).
                // When it returns false, skipToGroupEnd keeps the group's earlier output and
                // nothing below runs.
                if (!composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    val items = this.items

                    // A null list counts as not empty here, so it shows no message.
                    if (items != null && items.isEmpty()) {
                        // The two branches open replace groups under different keys, so the
                        // composer can tell the message apart from its absence. The endGroup after
                        // the if closes whichever group was opened.
                        composer.startReplaceGroup(567512850)

                        // labels.value resolves the Lazy only on first use, but the key is looked
                        // up again on every pass that reaches this call.
                        TextComposables.Text(
                            labels.value.getLabel("COMMON_SCREEN_lbl_no_data_found"),
                            (composer.consume(TypographyProvider.local) as Typography).bodyMedium,
                            b_2.l(
                                c_2.d(ModifierCompanion.root, 1.0f),
                                AppHelpers.sdpToDp(17, composer),
                                AppHelpers.sdpToDp(8, composer)
                            ),
                            0L,
                            null,
                            5,
                            0L,
                            0,
                            0,
                            0,
                            composer,
                            0,
                            984
                        )
                    } else {
                        // An empty group, so the shared endGroup still has a partner when there is
                        // nothing to show.
                        composer.startReplaceGroup(557673419)
                    }

                    composer.endGroup(false)
                }

                return Unit
            }

            // This section always emits the column, even for a null or empty list; only the
            // column's children vary.
            1 -> {
                val composer = p2 as ComposerHost
                val i = p3 as Int
                if (!composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    val paddingMod = b_2.m(
                        ModifierCompanion.root,
                        AppHelpers.sdpToDp(17, composer),
                        0.0f,
                        2
                    )

                    // Built from Arrangement.Top and Alignment.Start, so children stack from the
                    // top and align to the start edge.
                    val columnPolicy = ColumnPolicies.columnPolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )

                    // Emit the column node and apply its policy, locals, key hash and modifier
                    val keyHash = composer.compoundKeyHash
                    // The key hash, local map and materialized modifier are read before the node
                    // is started. They are applied by the setters only once the node exists.
                    val localMap = composer.currentLocalMap()
                    val mergedModifier = ModifierMaterializer.materialize(composer, paddingMod)

                    val nodeFactory = NodeOperations.nodeFactory
                    // While inserting, a new node is built from the factory; on later passes the
                    // existing node is reused, so the setters below update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    // NodeUpdater.set writes the measure policy, then the locals, and later the
                    // modifier into the current node.
                    NodeUpdater.set(composer, columnPolicy, NodeOperations.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOperations.setLocalMap)
                    val setupFn = NodeOperations.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        RuntimeUtils.updateNodeInt(keyHash, composer, keyHash, setupFn)
                    }

                    NodeUpdater.set(composer, mergedModifier, NodeOperations.setModifier)

                    // "Devices" label
                    TextComposables.Text(
                        labels.value.getLabel("SHOP_SCREEN_lbl_devices"),
                        (composer.consume(TypographyProvider.local) as Typography).headlineMedium,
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

                    AppUtils.separator(null, 0, 4, composer, 384, 3)

                    // A null list gets an empty replace group; a non-null list opens a group that
                    // holds the device-name block.
                    val innerItems = items
                    if (innerItems == null) {
                        composer.startReplaceGroup(1407165975)
                    } else {
                        composer.startReplaceGroup(1407165976)
                        // Created anew on each pass, so it never carries names over from an
                        // earlier composition.
                        val categoryList = mutableListOf<String>()

                        if (!innerItems.isEmpty()) {
                            // A non-empty list opens this group; an empty one opens a group under
                            // a different key and shows no names.
                            composer.startReplaceGroup(-393820250)
                            // extract item names from the first inner response
                            val first = innerItems[0] as GetCarousalInnerListResponse
                            // Only element 0 is read, and it must be a
                            // GetCarousalInnerListResponse or the cast throws. Any later responses
                            // are ignored.
                            val carousalItems = first.items
                            if (carousalItems != null) {
                                val iterator = carousalItems.iterator()
                                while (iterator.hasNext()) {
                                    val carouselItem = iterator.next()
                                    val menuName = carouselItem.name
                                    // Null and empty names are skipped, while order and duplicates
                                    // are kept. For example, items named "A", "", null and "A"
                                    // give ["A", "A"].
                                    if (menuName != null && menuName.length > 0) {
                                        val name = carouselItem.name
                                        if (name != null) {
                                            categoryList.add(name)
                                        }
                                    }
                                }
                            }

                            // Also called when first.items is null or every name was blank; in
                            // that case it receives an empty list.
                            DateRangeScreens.showDeviceNames(categoryList, composer, 0)
                        } else {
                            composer.startReplaceGroup(-399335553)
                        }
                        // Closes the group opened for the empty or non-empty list.
                        composer.endGroup(false)
                    }
                    // Closes the group chosen by the null check on the list.
                    composer.endGroup(false)
                    // The true argument closes the column node begun with startReusableNode, so
                    // the heading, the separator and the device names all sit inside that column.
                    composer.endGroup(true)
                }

                return Unit
            }

            2 -> {
                val composer = p2 as ComposerHost
                val i = p3 as Int
                if (!composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    // This section requires a non-null list; !! throws NullPointerException
                    // otherwise.
                    val items = this.items!!

                    if (items.isEmpty()) {
                        composer.startReplaceGroup(-182266908)
                        // Shown only for an empty list, using bodySmall with
                        // ColorTokens.mutedText.
                        TextComposables.Text(
                            labels.value.getLabel("FNF_SCREEN_lbl_list_of_added_fnf"),
                            (composer.consume(TypographyProvider.local) as Typography).bodySmall,
                            c_2.c,
                            ColorTokens.mutedText,
                            null,
                            0,
                            0L,
                            0,
                            0,
                            0,
                            composer,
                            3456,
                            1008
                        )
                    } else {
                        composer.startReplaceGroup(-189130804)
                    }

                    composer.endGroup(false)
                }

                return Unit
            }

            3 -> {
                val composer = p2 as ComposerHost
                val i = p3 as Int
                if (!composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    val items: Collection<*>? = this.items

                    // Unlike section 1, the column is emitted only when the list is non-null and
                    // has items. Otherwise an empty group under another key keeps the structure
                    // balanced.
                    if (items != null && !items.isEmpty()) {
                        composer.startReplaceGroup(44767496)

                        val paddingMod = b_2.m(
                            ModifierCompanion.root,
                            AppHelpers.sdpToDp(17, composer),
                            0.0f,
                            2
                        )

                        val columnPolicy = ColumnPolicies.columnPolicy(
                            Arrangement.Top,
                            Alignment.Start,
                            composer,
                            0
                        )

                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentLocalMap()
                        val mergedModifier = ModifierMaterializer.materialize(
                            composer,
                            paddingMod
                        )

                        val nodeFactory = NodeOperations.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }

                        NodeUpdater.set(composer, columnPolicy, NodeOperations.setMeasurePolicy)
                        NodeUpdater.set(composer, localMap, NodeOperations.setLocalMap)
                        val setupFn = NodeOperations.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            RuntimeUtils.updateNodeInt(keyHash, composer, keyHash, setupFn)
                        }

                        NodeUpdater.set(composer, mergedModifier, NodeOperations.setModifier)

                        // Spacer
                        AppUtils.verticalSpacer(0, 20, composer, 48, 1)

                        // FAQ label
                        TextComposables.Text(
                            labels.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_faq"),
                            (composer.consume(TypographyProvider.local) as Typography).headlineMedium,
                            null,
                            ColorTokens.headingText,
                            null,
                            5,
                            0L,
                            0,
                            0,
                            0,
                            composer,
                            3072,
                            980
                        )

                        // Spacer
                        AppUtils.verticalSpacer(0, 16, composer, 48, 1)

                        // Ends the column node before the outer endGroup closes the replace group,
                        // the reverse of the order in which they were opened.
                        composer.endGroup(true)
                    } else {
                        composer.startReplaceGroup(39267538)
                    }

                    // Closes whichever replace group the non-empty check opened.
                    composer.endGroup(false)
                }

                return Unit
            }

            4 -> {
                val composer = p2 as ComposerHost
                val i = p3 as Int
                if (!composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    // As in section 2, a null list throws here.
                    val items = this.items!!

                    if (items.isEmpty()) {
                        composer.startReplaceGroup(1363837094)
                        // Empty state
                        AppUtils.verticalSpacer(0, 70, composer, 48, 1)

                        val textModifier = b_2.m(
                            c_2.d(ModifierCompanion.root, 1.0f),
                            AppHelpers.sdpToDp(45, composer),
                            0.0f,
                            2
                        )

                        // Unlike section 0, the bodyMedium style is first passed through
                        // FontStyleSpec.a together with AppHelpers.sdpToSp(13, composer).
                        TextComposables.Text(
                            labels.value.getLabel("PAYMENTS_SCREEN_lbl_no_transaction_found"),
                            FontStyleSpec.a(
                                (composer.consume(TypographyProvider.local) as Typography).bodyMedium,
                                0L,
                                AppHelpers.sdpToSp(13, composer),
                                null,
                                null,
                                0L,
                                0,
                                0L,
                                null,
                                16777213
                            ),
                            textModifier,
                            0L,
                            null,
                            3,
                            0L,
                            0,
                            0,
                            0,
                            composer,
                            0,
                            984
                        )
                    } else {
                        composer.startReplaceGroup(1351233579)
                    }

                    composer.endGroup(false)
                }

                return Unit
            }

            else -> {
                val composer = p2 as ComposerHost
                val i = p3 as Int

                if (!composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    // Requires a non-null list whose elements are all DealOption. Each element
                    // emits its own row node holding one deal card.
                    val items = this.items!!
                    items.forEachIndexed { index, element ->
                        val dealItem = element as DealOption
                        val horizontalPadding = AppHelpers.sdpToDp(6, composer)

                        val containerModifier = b_2.l(
                            ModifierCompanion.root,
                            horizontalPadding,
                            AppHelpers.sdpToDp(6, composer)
                        )

                        // Built from Arrangement.Start and Alignment.Top, so children run from the
                        // start edge and align to the top.
                        val rowPolicy = RowPolicies.rowPolicy(
                            Arrangement.Start,
                            Alignment.Top,
                            composer,
                            0
                        )

                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentLocalMap()
                        val mergedModifier = ModifierMaterializer.materialize(
                            composer,
                            containerModifier
                        )

                        val nodeFactory = NodeOperations.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }

                        NodeUpdater.set(composer, rowPolicy, NodeOperations.setMeasurePolicy)
                        NodeUpdater.set(composer, localMap, NodeOperations.setLocalMap)
                        val setupFn = NodeOperations.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            RuntimeUtils.updateNodeInt(keyHash, composer, keyHash, setupFn)
                        }

                        NodeUpdater.set(composer, mergedModifier, NodeOperations.setModifier)

                        val title = dealItem.label
                        val selected = dealItem.selected
                        // The same Lazy as the field, held in a local so it can be both checked
                        // for change and captured by the action.
                        val labels = this.labels
                        // Rebuild the click action only when its inputs change
                        val changed = composer.changedInstance(items) or composer.changed(index) or
                            composer.changedInstance(labels)
                        var action = composer.rememberedValue()
                        // RememberSentinel.empty means nothing has been stored in this slot yet,
                        // as on first composition. In that case the action is built and remembered
                        // even if no input changed.
                        if (changed || action == RememberSentinel.empty) {
                            // The action captures the whole list and the index rather than the
                            // element, which is why a change to either one rebuilds it.
                            action = DeferredActionLambda(items, index, labels, 10)
                            composer.updateRememberedValue(action)
                        }

                        // Deal card component
                        @Suppress("UNCHECKED_CAST")
                        runtime.compose(composer) { dealCard(title, selected, action as () -> Unit) }

                        // Closes this element's row node, so each element gets its own row.
                        composer.endGroup(true)
                    }
                }

                return Unit
            }
        }
    }
}
