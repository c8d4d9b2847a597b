/*
 * Renders one of several list rows or cards inside a Compose composition, chosen by the arg field,
 * and is handed around as a three-argument function. Each constructor fills the same four fields.
 * invoke casts depth1 and depth2 to the types its branch expects and takes the Composer and the
 * change flags from its second and third arguments. Most branches first ask the composer whether
 * the body can be skipped, then compare index with a selection state or a required level to decide
 * what to draw. Several branches keep their click handlers in the composer's remembered slots so
 * the same handler object survives recomposition.
 */
package app.storelocator.ui

import base.BaseItem
import app.sync.CheckoutViewModel
import colors.AppPalette
import com.telmetec.R
import app.contactinfo.ContactInfoViewModel
import app.toggle.ActionHandler as IndexedAction
import contacts.ContactEntry
import contactui.ContactRows
import device.ScreenSize
import entries.SelectableEntry
import graphics.Colors
import graphics.Shapes
import app.util4.AppHelpers
import images.Images
import kotlin.Unit
import labelitems.LabelItem
import labels.LabelPair
import layout.Arrangements
import layout.Boxes
import layout.Columns
import spacing.Spacers
import rewards.ActionRunnable
import loyalty.LoyaltyOfferCard
import loyalty.LoyaltyOfferItem
import loyalty.RewardsAction
import loyaltydata.OffersResult
import loyaltyoffers.LoyaltyOffersList
import loyaltypoints.LoyaltyOffersResponse
import node.ComposeNodeHolder
import app.model.RewardsViewModel
import runtime.ComposerEmpty
import runtime.IntRequestState
import androidx.compose.runtime.MutableIntState
import runtime.NodeUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import sections.SectionData
import sectionui.SectionList
import selection.SelectionRows
import simdata.SimDetails
import sims.SimOption
import storehours.StoreHoursSection
import strings.Localization
import tabs.IndexSelectAction
import text.TextStyle
import app.forms.AppText
import androidx.compose.material3.Typography
import material.TypographyLocals
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import unnamed.ActionInvoker
import unnamed.ComposeHelpers
import androidx.lifecycle.ViewModel
import widgets.Widgets
import c1.*

// Composable content for lazy list items and cards; arg selects which content is rendered.
class LazyItemContent : Function3<Any?, Any?, Any?, Any?> {
    // Selects the branch in invoke: values 0 to 6 have their own branch, and any other value falls
    // through to the label-option branch.
    val arg: Int
    // Position of this item, compared with the current selection (or, for arg 2, with the offer's
    // required level) to choose the selected or locked look; it is also a key for rebuilding
    // remembered handlers.
    val index: Int
    // First payload, cast differently per branch: a selection state, an offers result, an offer, a
    // section, a checkout view model or a String.
    val depth1: Any?
    val depth2: Any?

    constructor(index: Int, source: BaseItem?, depth2: Any?, arg: Int) {
        this.arg = arg
        this.index = index
        this.depth1 = source
        this.depth2 = depth2
    }

    // Always builds an arg 3 item. The labels go into depth2 and the selection state into depth1,
    // which matches the casts in branch 3.
    constructor(labels: LabelPair?, index: Int, itemsList: IntRequestState?) {
        this.arg = 3
        this.depth2 = labels
        this.index = index
        this.depth1 = itemsList
    }

    // General form. The caller must pair depth1 and depth2 with the types that the chosen arg's
    // branch casts them to.
    constructor(depth1: Any?, index: Int, depth2: Any?, arg: Int) {
        this.arg = arg
        this.depth1 = depth1
        this.index = index
        this.depth2 = depth2
    }

    // Stores the view model in depth2, where branches 1, 2 and 6 read their second payload.
    constructor(depth1: Any?, viewModel: ViewModel?, index: Int, arg: Int) {
        this.arg = arg
        this.depth1 = depth1
        this.depth2 = viewModel
        this.index = index
    }

    /**
     * p2 must be the Composer and p3 an Int of change flags; p1 is never read. A wrong type in
     * depth1 or depth2 for the chosen arg fails with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {

        // Each branch returns Unit early when the composer allows skipping; otherwise it falls
        // through to the shared return at the end.
        when (arg) {
            0 -> {
                val itemsList = depth1 as IntRequestState
                val reviewReplyViewModel = depth2 as SelectableEntry
                val composer = p2 as Composer
                val iOrdinal = p3 as Int


                // Skip test used by every inline branch. With flags 16 the masked value (16 and
                // 0x11) equals 16, so false is passed. With flags 17 it is 17, so true is passed.
                // When shouldExecute returns false, skipToGroupEnd reuses the previous output
                // instead of emitting new nodes.
                if (!composer.shouldExecute(iOrdinal and 1, (iOrdinal and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Both the selected and unselected rows get a 5-unit spacer above and below.
                spacers.Spacers.verticalSpace(5, composer, 6)
                val selected = itemsList.intValue
                val itemIndex = index
                val empty = ComposerEmpty.EMPTY
                // The two outcomes use separate group keys so their remembered slots never mix
                // when the selection moves onto or off this item.
                if (selected == itemIndex) {
                    composer.startGroup(484623243)
                    // rememberedValue yields ComposerEmpty.EMPTY on first composition. The handler
                    // is created once and then reused, since nothing here can change it.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = ActionInvoker(itemsList, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    StoreHoursSection(reviewReplyViewModel, false, false, onClick as Function0<Unit>, composer, 3456, 2)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(484816652)
                    // This handler captures itemIndex, so it is rebuilt when the index changes.
                    // Otherwise it would still act on the old position.
                    val indexChanged = composer.changed(itemIndex)
                    var onSelect = composer.rememberedValue()
                    if (indexChanged || onSelect === empty) {
                        onSelect = SelectIndexAction(itemIndex, itemsList)
                        composer.updateRememberedValue(onSelect)
                    }
                    ItemRows.unselectedRow(reviewReplyViewModel, onSelect as Function0<Unit>, composer, 0)
                    composer.endGroup(false)
                }
                spacers.Spacers.verticalSpace(5, composer, 6)

            }

            1 -> {


                // A null result leaves list null, which takes the empty-group path below and draws
                // no offers.
                val list2 = depth1 as OffersResult?
                val jdRewardsViewModel = depth2 as RewardsViewModel
                val composer = p2 as Composer
                val iOrdinal = p3 as Int

                if (!composer.shouldExecute(iOrdinal and 1, (iOrdinal and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                val list: Iterable<*>? = if (list2 != null) (list2 as LoyaltyOffersList).offers else null
                // Different group keys for the null and non-null cases keep the composer's slot
                // layout stable when the list appears or disappears.
                if (list == null) {
                    composer.startGroup(-338823441)
                } else {
                    composer.startGroup(-338823440)
                    list.forEachIndexed { i, item ->
                        val offer = item as LoyaltyOffersResponse
                        val modifier = ModifierRoot.INSTANCE
                        // Only the first offer gets a 10f spacer before it. Every offer, including
                        // the last, is followed by an 8f spacer.
                        if (i == 0) {
                            composer.startGroup(-1738245298)
                            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.r(modifier, 10f))
                        } else {
                            // An empty group is still opened for later items so that every
                            // iteration has the same start/end pairing closed on the next line.
                            composer.startGroup(-1753325186)
                        }
                        composer.endGroup(false)
                        LoyaltyOfferItem(offer, jdRewardsViewModel, index, composer, 0)
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.r(modifier, 8f))
                    }
                }
                composer.endGroup(false)

            }

            2 -> {
                val loyaltyoffersResponseM = depth1 as LoyaltyOffersResponse
                val jdrewardsviewmodelrewards = depth2 as RewardsViewModel
                val composer = p2 as Composer
                val iOrdinal = p3 as Int


                if (!composer.shouldExecute(iOrdinal and 1, (iOrdinal and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A missing or non-numeric requiredLevel counts as 0. For example, "3" with index
                // 1 takes the locked branch, while "abc" gives 0, and any index of 0 or more then
                // shows the plain card.
                val requiredLevel: Int = loyaltyoffersResponseM.requiredLevel?.toIntOrNull() ?: 0



                if (index < requiredLevel) {
                    // Card covered by a translucent clickable overlay and a learn-more link.
                    composer.startGroup(1691656517)
                    // Builds a box node by hand: start a reusable node, then create it or reuse it
                    // depending on whether the composer is inserting, then set the measure policy,
                    // locals, key hash and modifier in that order before emitting the children.
                    val boxPolicy = Boxes.boxPolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val modifier = ModifierRoot.INSTANCE
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = ComposeNodeHolder.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    NodeUpdater.update(composer, boxPolicy, ComposeNodeHolder.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, ComposeNodeHolder.setLocals)
                    val setKeyHash = ComposeNodeHolder.setKeyHash
                    // The key hash is written only on insertion or when the stored value differs,
                    // which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    NodeUpdater.update(composer, materialized, ComposeNodeHolder.setModifier)
                    // The card is drawn with the flag true here and false in the unlocked branch.
                    // The overlay and the label drawn after it sit on top of the card inside the
                    // same box.
                    LoyaltyOfferCard(loyaltyoffersResponseM, jdrewardsviewmodelrewards, true, composer, 384, 0)
                    // The overlay colour is AppPalette.overlay at 0.81 alpha. One of its sizes
                    // depends on ScreenSize.isLarge(), giving 276f on large screens and 268f
                    // otherwise.
                    val overlayModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.a_2.b(modifier, Colors.withAlpha(0.81f, AppPalette.overlay), Shapes.RECTANGLE),
                            200f
                        ),
                        if (ScreenSize.isLarge()) 276f else 268f
                    )
                    // The overlay handler captures only the view model, so only a change of view
                    // model rebuilds it.
                    val viewModelChanged = composer.changed(jdrewardsviewmodelrewards)
                    var overlayClick = composer.rememberedValue()
                    val empty = ComposerEmpty.EMPTY
                    if (viewModelChanged || overlayClick === empty) {
                        overlayClick = RewardsAction(jdrewardsviewmodelrewards, 2)
                        composer.updateRememberedValue(overlayClick)
                    }
                    Boxes.emptyBox(androidx.compose.foundation.d_2.b(overlayModifier, null, overlayClick as Function0<Unit>, 7), composer, 0)
                    val learnMore = Localization.get().text("LOYALTY_SCREEN_lbl_learn_more")
                    val style = (composer.consume(TypographyLocals.LOCAL) as Typography).bodyMedium
                    val linkColor = AppPalette.accent
                    // The learn-more handler captures both the view model and the offer, so a
                    // change in either forces a new handler.
                    val clickChanged = composer.changed(jdrewardsviewmodelrewards) or composer.changedInstance(loyaltyoffersResponseM)
                    var learnMoreClick = composer.rememberedValue()
                    if (clickChanged || learnMoreClick === empty) {
                        learnMoreClick = ActionRunnable(jdrewardsviewmodelrewards, loyaltyoffersResponseM, 0)
                        composer.updateRememberedValue(learnMoreClick)
                    }
                    val clickable = androidx.compose.foundation.d_2.b(modifier, null, learnMoreClick as Function0<Unit>, 7)
                    val bottomCenter = Alignments.bottomCenter
                    AppText.label(
                        learnMore,
                        style,
                        androidx.compose.foundation.layout.b_2.o(
                            androidx.compose.foundation.layout.a_2.a.a(clickable, bottomCenter),
                            0.0f, 0.0f, 0.0f, 5f, 7
                        ),
                        linkColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        976
                    )

                    // The first endGroup(true) closes the box node opened by startReusableNode.
                    // The second closes the 1691656517 group. Swapping them would unbalance the
                    // composer's groups.
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(1693072845)

                    LoyaltyOfferCard(loyaltyoffersResponseM, jdrewardsviewmodelrewards, false, composer, 0, 4)
                    composer.endGroup(false)
                }

            }

            3 -> {
                val productIntro = depth1 as IntRequestState
                val reviewsReviewsProductApiBumpoff = depth2 as LabelPair?
                val composer = p2 as Composer
                val iOrdinal = p3 as Int


                if (!composer.shouldExecute(iOrdinal and 1, (iOrdinal and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A null label pair shows empty title and subtitle instead of failing.
                val str2: String = reviewsReviewsProductApiBumpoff?.title ?: ""
                val s: String = reviewsReviewsProductApiBumpoff?.subtitle ?: ""
                val labelItem = LabelItem(str2, s)
                val selected = productIntro.intValue
                val itemIndex = index
                val isSelected = itemIndex == selected
                // The handler captures both the selection state object and the index, so a new
                // state instance or a new position rebuilds it.
                val changed = composer.changedInstance(productIntro) or composer.changed(itemIndex)
                var onSelect = composer.rememberedValue()
                if (changed || onSelect === ComposerEmpty.EMPTY) {
                    onSelect = SelectIndexAction(itemIndex, productIntro, 2)
                    composer.updateRememberedValue(onSelect)
                }
                SelectionRows.labelRow(labelItem, isSelected, false, onSelect as Function0<Unit>, composer, 0, 4)
            }


            4 -> {
                val section = depth1 as SectionData
                val onAction = depth2 as Function1<Any?, Unit>
                val composer = p2 as Composer
                val iOrdinal = p3 as Int

                if (!composer.shouldExecute(iOrdinal and 1, (iOrdinal and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                spacers.Spacers.verticalSpace(5, composer, 6)
                // The section receives the item index and the caller's onAction callback
                // unchanged, framed by 5-unit spacers.
                SectionList.section(index, section, onAction, composer, 0)
                spacers.Spacers.verticalSpace(5, composer, 6)
            }
            // login_link's row: moved whole into LinkedAccountRow.kt.
            5 -> LinkedAccountRow(depth1, depth2, index).invoke(p1, p2, p3)
            6 -> {
                // The value of selectedIndex is read later as a Number, so this state must hold a
                // numeric value.
                val modeState = (depth1 as CheckoutViewModel).selectedIndex
                val paymentType = depth2 as SimOption?
                val composer = p2 as Composer
                val iOrdinal = p3 as Int

                if (!composer.shouldExecute(iOrdinal and 1, (iOrdinal and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val arrangement = Arrangements.center
                val width = AppHelpers.scaledDp(84, composer)
                val modifier = ModifierRoot.INSTANCE
                // The column size comes from AppHelpers.scaledDp of 84 and 80, so it follows the
                // helper's scaling rather than fixed units.
                val sized = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier, width), AppHelpers.scaledDp(80, composer))
                val columnPolicy = Columns.columnPolicy(arrangement, Alignments.centerHorizontally, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composer, sized)
                val factory = ComposeNodeHolder.factory
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                NodeUpdater.update(composer, columnPolicy, ComposeNodeHolder.setMeasurePolicy)
                NodeUpdater.update(composer, locals, ComposeNodeHolder.setLocals)
                val setKeyHash = ComposeNodeHolder.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                NodeUpdater.update(composer, materialized, ComposeNodeHolder.setModifier)
                // Selected when the state's value equals index. For example, a state value of 1
                // with index 1 shows choose_sim_ic, and any other index shows
                // choose_sim_ic_unselect.
                val selected = (modeState.value as Number).toInt()
                val itemIndex = index
                Images.DrawableImage(
                    if (selected == itemIndex) R.drawable.choose_sim_ic else R.drawable.choose_sim_ic_unselect,
                    "choose_sim",
                    androidx.compose.foundation.layout.c_2.n(modifier, AppHelpers.scaledDp(20, composer)),
                    null,
                    null,
                    composer,
                    1572912,
                    1976
                )
                spacers.Spacers.paddedSpacer(null, 0, 8, composer, 384, 3)
                // paymentType is cast to SimDetails, and a null option shows an empty label.
                val str = (paymentType as SimDetails?)?.label ?: ""

                val style: TextStyle
                // The state is read again here. Each typography read sits in its own group so that
                // switching between headlineSmall and bodyMedium keeps the slots aligned.
                if ((modeState.value as Number).toInt() == itemIndex) {
                    composer.startGroup(-1546572477)
                    style = (composer.consume(TypographyLocals.LOCAL) as Typography).headlineSmall
                    composer.endGroup(false)
                } else {
                    composer.startGroup(-1546570304)
                    style = (composer.consume(TypographyLocals.LOCAL) as Typography).bodyMedium
                    composer.endGroup(false)
                }
                AppText.label(
                    str,
                    style,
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
                // Closes the column node opened by startReusableNode. This branch opens no extra
                // group around the node.
                composer.endGroup(true)
            }
            else -> {
                val label = depth1 as String
                // depth2 must be a MutableIntState. It is read only through State.value as a
                // Number.
                val selectedState: State<*> = depth2 as MutableIntState
                val composer = p2 as Composer
                val iOrdinal = p3 as Int
                // Starts as true and is cleared only when index differs from the current value.
                // For example, with current 2, index 2 stays selected and index 0 does not.
                var isSelected = true

                if (!composer.shouldExecute(iOrdinal and 1, (iOrdinal and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val current = (selectedState.value as Number).toInt()
                val itemIndex = index
                if (itemIndex != current) {
                    isSelected = false
                }
                // Only an index change rebuilds the handler. A different state instance passed in
                // later keeps the handler built on first composition.
                val indexChanged = composer.changed(itemIndex)
                var onSelect = composer.rememberedValue()
                if (indexChanged || onSelect === ComposerEmpty.EMPTY) {
                    onSelect = IndexSelectAction(itemIndex, 1, selectedState)
                    composer.updateRememberedValue(onSelect)
                }
                Widgets.optionItem(0, composer, label, onSelect as Function0<Unit>, isSelected)
                // Each option is followed by a 10-unit spacer. There is no spacer above it.
                spacers.Spacers.verticalSpace(10, composer, 6)
            }
        }

        // Unit is returned for every branch, since the result of invoke carries no value.
        return Unit
    }
}
