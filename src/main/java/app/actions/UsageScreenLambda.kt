/*
 * Renders one of five pieces of UI as a composable lambda taking a receiver, a Composer and
 * changed flags, chosen by variant: filter chips for a selection (0), the call-details usage
 * screen (1), an offer card in a list (2), a package card in a list (3), and a choice card for any
 * other value. Each secondary constructor fixes its variant and packs its arguments into the
 * untyped fields first to fifth plus index, and invoke casts them back per branch, so a field's
 * type depends on the variant. Every branch first asks the composer whether to execute and
 * otherwise skips to the group end. Click handlers are cached with rememberedValue and
 * updateRememberedValue and rebuilt only when their inputs report a change. The details screen
 * reads one StateFlow through several collectDetails calls, each in its own group.
 */
package app.actions

import android.app.Activity
import banners.Banners
import calldetails.CallDetailsViewModel
import checks.Preconditions
import choiceactions.ChoiceSelectAction
import choices.ChoiceItem
import chips.SelectableChips
import dimens.Scaling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import filters.FilterGroup
import filters.FilterOption
import handlers.SimpleLambda
import i18n.Labels
import itemcards.ItemCards
import layout.Arrangements
import layout.ColumnPolicies
import androidx.compose.foundation.layout.PaddingValues
import layout.RowPolicies
import listactions.ListAction
import listing.ListingViewModel
import node.UiNodeSetters
import numbercards.NumberCards
import numbers.NumberDetails
import offeractions.OfferAction
import offercards.OfferCards
import offers.OfferItem
import offersui.OffersViewModel
import operators.OperatorChecks
import packageactions.PackageAction
import packages.PackageItem
import results.ResultData
import runtime.ComposerDefaults
import androidx.compose.runtime.Composer
import runtime.NodeUpdater
import runtime.compose
import composeruntime.RuntimeHelpers as StateHelpers
import selection.SelectionViewModel
import settings.BannerConfig
import settings.ScreenNavigator
import spacing.Spacers
import text.TextStyle
import z2.a
import androidx.compose.material3.Typography
import material.TypographyLocals as TextStyleLocals
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import unnamed.NodeKeyHelper
import usageui.BackAction
import usageui.DetailsAction
import usageui.SectionDivider
import usagetabs.OperatorUsageTabs
import usagetabs.UsageTabs
import widgets.BasicWidgets
import java.util.Locale
import c1.*

class UsageScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects the branch in invoke. The secondary constructors set 1, 2 or 3, while the primary
    // constructor takes it as an argument, for the 0 branch and the fallback branch.
    @JvmField val variant: Int
    // The type differs per variant: a State for 0, a ScreenNavigator for 1, a ListingViewModel for
    // 2, a PackageItem for 3, and a ChoiceItem otherwise.
    @JvmField val first: Any?
    @JvmField val index: Int
    // Holds a CoroutineScope for variant 0 and the fallback, an Activity for 1, an OfferItem for 2
    // and the item list for 3.
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(
        first: Any?,
        index: Int,
        scope: CoroutineScope?,
        third: Any?,
        fourth: Any?,
        fifth: MutableState<Boolean>?,
        variant: Int
    ) {
        // This constructor serves variant 0 and the fallback branch. second is always the scope
        // and fifth the expanded flag, while first, third and fourth are cast per branch: State,
        // SelectionViewModel and callback for 0; ChoiceItem, Lazy and MutableIntState otherwise.
        // index is the selected option for 0 and this card's position for the fallback.
        this.variant = variant
        this.first = first
        this.index = index
        this.second = scope
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    // Packing for variant 3: item in first, list in second, labels in third, listing in fourth,
    // offers in fifth. index is the item's position in list and is used to detect the last row.
    constructor(
        item: PackageItem?,
        list: List<*>?,
        index: Int,
        labels: Labels?,
        listing: ListingViewModel?,
        offers: OffersViewModel?
    ) {
        this.variant = 3
        this.first = item
        this.second = list
        this.index = index
        this.third = labels
        this.fourth = listing
        this.fifth = offers
    }

    // Packing for variant 2. The order differs from variant 3: the listing goes in first and the
    // offer in second, so the casts in invoke must follow this layout.
    constructor(
        listing: ListingViewModel?,
        offer: OfferItem?,
        list: List<*>?,
        index: Int,
        labels: Labels?,
        offers: OffersViewModel?
    ) {
        this.variant = 2
        this.first = listing
        this.second = offer
        this.third = list
        this.index = index
        this.fourth = labels
        this.fifth = offers
    }

    // Packing for variant 1. index picks which usage tab is shown, and fifth must be a Lazy whose
    // value is Labels; it is read on each composition of the screen.
    constructor(
        navigator: ScreenNavigator?,
        activity: Activity?,
        viewModel: CallDetailsViewModel?,
        banner: BannerConfig?,
        index: Int,
        lazy: Lazy<*>?
    ) {
        this.variant = 1
        this.first = navigator
        this.second = activity
        this.third = viewModel
        this.fourth = banner
        this.index = index
        this.fifth = lazy
    }

    // Returns null without touching the collector when there is no details source.
    private fun collectDetails(
        composer: Composer,
        details: StateFlow<*>?,
        skipKey: Int,
        collectKey: Int
    ): State<*>? =
        if (details == null) {
            // The skip and collect paths use different group keys. Switching between a null and a
            // non-null flow therefore replaces the group instead of reusing its slots. Each call
            // site passes its own key pair, so every collection keeps its own place.
            composer.startReplaceGroup(skipKey)
            composer.end(false)
            null
        } else {
            // StateFlow.collectAsState inside its own replace group.
            composer.startReplaceGroup(collectKey)
            val state = StateHelpers.collectAsState(details, composer)
            composer.end(false)
            state
        }

    // receiverArg is used only by variant 1, as the PaddingValues. In every branch composerArg
    // must be a Composer and changedArg an Int, or the casts fail. Every path returns Unit.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiverArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = ComposerDefaults.empty
        return when (variant) {
            0 -> {
                // This branch requires first to be a non-null State; the cast fails
                // otherwise.
                val selection = first as State<*>
                val scope = second as CoroutineScope?
                val viewModel = third as SelectionViewModel?
                val onSelect = fourth as Function1<*, *>?
                val expanded = fifth as MutableState<Boolean>?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body executes when bit 0 is set or when the bits under mask 0x11 are
                // anything but 16. Example: changed = 16 gives 16 and 0x11 = 16 with bit 0 clear,
                // so the composer may skip; changed = 17 sets bit 0 and executes.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A non-null result must be a FilterGroup or the cast fails. A null result or
                    // null options emits an empty group under its own key.
                    val value = selection.value as ResultData?
                    val options = if (value != null) (value as FilterGroup).options else null
                    if (options == null) {
                        composer.startReplaceGroup(-1936383991)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1936383990)
                        // Each option reads its own remembered slot in iteration order, so the
                        // handler for the option at position i sits in the i-th slot. Chip i is
                        // marked selected only when index equals i.
                        options.forEachIndexed { optionIndex, item ->
                            val option = item as FilterOption
                            val label = option.label ?: ""
                            val selected = index == optionIndex
                            // Plain or, not ||, makes every comparison run, so each input is
                            // checked and recorded on every pass. A change in any of them rebuilds
                            // the handler.
                            val invalid = composer.changedInstance(scope) or composer.changedInstance(viewModel) or
                                composer.changed(optionIndex) or composer.changed(option) or
                                composer.changed(onSelect) or composer.changed(expanded)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                val action = OptionSelectedAction(scope, viewModel, optionIndex, option, onSelect, expanded)
                                composer.updateRememberedValue(action)
                                onClick = action
                            }
                            // A null option label is shown as empty text.
                            SelectableChips.chip(0, composer, label, onClick as Function0<Unit>, selected)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val navigator = first as ScreenNavigator?
                val activity = second as Activity?
                val viewModel = third as CallDetailsViewModel?
                val banner = fourth as BannerConfig?
                val contentPadding = receiverArg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the caller left the padding bits (mask 6) unset, contentPadding is compared
                // with its stored value: 4 is added if it changed, 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                // Example: changed = 16 with unchanged padding becomes 18, and 18 and 0x13 = 18,
                // so skipping is allowed. Changed padding gives 20, and 20 and 0x13 = 16, so the
                // body executes.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The back handler is rebuilt when navigator, activity or viewModel changes.
                    // BackAction receives 1 as its last argument.
                    val invalidBack = composer.changed(navigator) or composer.changedInstance(activity) or
                        composer.changedInstance(viewModel)
                    var onBack = composer.rememberedValue()
                    if (invalidBack || onBack === empty) {
                        onBack = BackAction(navigator, activity, viewModel, 1)
                        composer.updateRememberedValue(onBack)
                    }
                    // activity-compose's BackHandler with enabled at its default (true).
                    compose(composer) { BackHandler(onBack = onBack as () -> Unit) }
                    val top = Arrangements.top
                    val start = Alignments.start

                    // Outer column
                    val outerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                    // The key hash and the composition locals are captured before the node opens,
                    // then written into it by the setters below.
                    val outerKeyHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap()
                    val modifier = BaseModifier.instance
                    val outerModifier = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // Opens the outer layout node. A new node is created only while inserting;
                    // otherwise the existing one is reused. It is closed by the final end(true) of
                    // this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, outerPolicy, setMeasurePolicy)
                    val setCompositionLocals = UiNodeSetters.setCompositionLocals
                    NodeUpdater.set(composer, outerLocals, setCompositionLocals)
                    val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written on insertion or when the remembered value differs
                    // from the current hash.
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        NodeKeyHelper.applyKeyHash(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(composer, outerModifier, setModifier)

                    // Weighted column below the top inset
                    val topPadded = androidx.compose.foundation.layout.b_2.o(
                        modifier, 0.0f, contentPadding.calculateTopPadding().value, 0.0f, 0.0f, 13
                    )
                    if (!(1.0f > 0.0)) {
                        Preconditions.invalidArgument("invalid weight; must be greater than zero")
                    }
                    // Applies a weight of 1 to the top-padded modifier, so the body column takes
                    // the height the outer column leaves.
                    val weighted = qi.a_2.o(1.0f, topPadded, true)
                    val bodyPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                    val bodyKeyHash = composer.compoundKeyHash
                    val bodyLocals = composer.currentCompositionLocalMap()
                    val bodyModifier = ModifierMaterializer.materialize(composer, weighted)
                    // The body node stays open through the tab content and is closed after it,
                    // before the banner.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, bodyPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, bodyLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != bodyKeyHash) {
                        NodeKeyHelper.applyKeyHash(bodyKeyHash, composer, bodyKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, bodyModifier, setModifier)

                    // Horizontally padded header column
                    val sidePadded = androidx.compose.foundation.layout.b_2.o(
                        modifier, Scaling.dp(24, composer), 0.0f, Scaling.dp(24, composer), 0.0f, 10
                    )
                    val headerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap()
                    val headerModifier = ModifierMaterializer.materialize(composer, sidePadded)
                    // The header node is closed together with the consumption row, before the
                    // divider.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, headerLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        NodeKeyHelper.applyKeyHash(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, headerModifier, setModifier)
                    Spacers.vertical(null, 0, 20, composer, 384, 3)
                    // Tapping the label runs DetailsAction(viewModel, 0); tapping the number card
                    // below runs DetailsAction(viewModel, 1). Each is rebuilt only when the
                    // viewModel instance changes.
                    val invalidSelect = composer.changedInstance(viewModel)
                    var onSelectNumber = composer.rememberedValue()
                    if (invalidSelect || onSelectNumber === empty) {
                        onSelectNumber = DetailsAction(viewModel, 0)
                        composer.updateRememberedValue(onSelectNumber)
                    }
                    val clickableModifier = BasicWidgets.clickable(modifier, onSelectNumber as Function0<Unit>, composer)
                    // The cast fails unless fifth is a Lazy yielding Labels.
                    val selectLabel = ((fifth as Lazy<*>).value as Labels)
                        .label("USAGE_SUMMARY_CALL_DETIALS_SCREEN_lbl_SELECT_number")
                    val textStyles = TextStyleLocals.local
                    BasicWidgets.text(
                        selectLabel, (composer.consume(textStyles) as Typography).bodyMedium, clickableModifier,
                        0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016
                    )
                    Spacers.vertical(null, 0, 7, composer, 384, 3)
                    // viewModel!! throws when no CallDetailsViewModel was passed. details itself
                    // may be null, in which case each field below falls back.
                    val details = viewModel!!.details
                    // The same flow is collected five times, each time with its own key pair. A
                    // missing msisdn, planName, operator or status becomes an empty string, while
                    // title stays nullable.
                    val msisdn = (collectDetails(composer, details, 74415529, -967430824)?.value as NumberDetails?)
                        ?.msisdn ?: ""
                    val title = (collectDetails(composer, details, 74558377, -967426216)?.value as NumberDetails?)
                        ?.title
                    val planName = (collectDetails(composer, details, 74669481, -967422632)?.value as NumberDetails?)
                        ?.planName ?: ""
                    val operator = (collectDetails(composer, details, 74815305, -967417928)?.value as NumberDetails?)
                        ?.operator ?: ""
                    val status = (collectDetails(composer, details, 74969065, -967412968)?.value as NumberDetails?)
                        ?.status ?: ""
                    val invalidCard = composer.changedInstance(viewModel)
                    var onCardClick = composer.rememberedValue()
                    if (invalidCard || onCardClick === empty) {
                        onCardClick = DetailsAction(viewModel, 1)
                        composer.updateRememberedValue(onCardClick)
                    }
                    NumberCards.card(
                        msisdn, title, operator, status, planName, null, onCardClick as Function0<Unit>,
                        composer, 0, 32
                    )
                    Spacers.vertical(null, 0, 20, composer, 384, 3)

                    // Consumption title row
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // A full-width row that spaces its children apart and centres them vertically.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, fullWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeKeyHelper.applyKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, rowModifier, setModifier)
                    val labels = (fifth as Lazy<*>).value as Labels
                    val rowOperator = (collectDetails(composer, details, -341871259, 1235897884)?.value as NumberDetails?)
                        ?.operator
                    // Lowercasing both sides with Locale.ROOT makes the match case-insensitive and
                    // independent of the device locale. A null operator never matches, so the
                    // total-consumption label is used.
                    val lowerOperator = rowOperator?.lowercase(Locale.ROOT)
                    BasicWidgets.text(
                        labels.label(
                            if ("Brightnet".lowercase(Locale.ROOT) == lowerOperator)
                                "USAGE_SUMMARY_SCREEN_lbl_balance_consumption"
                            else
                                "USAGE_SUMMARY_SCREEN_lbl_total_consumption"
                        ),
                        TextStyle.a(
                            (composer.consume(textStyles) as Typography).headlineMedium, 0L, Scaling.sp(14, composer),
                            null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    // The first end closes the row node and the second closes the header column
                    // node.
                    composer.end(true)
                    composer.end(true)
                    Spacers.vertical(null, 0, 12, composer, 384, 3)
                    // A full-width divider between two 12-unit spacers.
                    SectionDivider.draw(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), composer, 6)
                    Spacers.vertical(null, 0, 12, composer, 384, 3)
                    // index picks the tab content. Values outside 0 to 3 emit an empty group.
                    when (index) {
                        0 -> {
                            composer.startReplaceGroup(-755198706)
                            UsageTabs.firstTab(
                                androidx.compose.foundation.layout.b_2.m(
                                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                    Scaling.dp(17, composer), 0.0f, 2
                                ),
                                composer, 0
                            )
                            composer.end(false)
                        }
                        1 -> {
                            composer.startReplaceGroup(-754905880)
                            // Tabs 1 to 3 read the operator again in their own collection; a
                            // missing operator is passed to isKnownOperator as an empty string.
                            // Tab 1 chooses between the operator-specific tab and the generic one.
                            val tabOperator = (collectDetails(composer, details, -754636801, 668393538)?.value
                                as NumberDetails?)?.operator ?: ""
                            if (OperatorChecks.isKnownOperator(tabOperator)) {
                                composer.startReplaceGroup(-754505329)
                                OperatorUsageTabs.secondTab(0, composer)
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(-754434742)
                                UsageTabs.secondTab(0, composer)
                                composer.end(false)
                            }
                            composer.end(false)
                        }
                        2 -> {
                            composer.startReplaceGroup(-754307177)
                            val tabOperator = (collectDetails(composer, details, -754189409, 668407970)?.value
                                as NumberDetails?)?.operator ?: ""
                            // Tabs 2 and 3 render only for known operators. Otherwise they open
                            // the same empty-group key that the fallback branch uses.
                            if (OperatorChecks.isKnownOperator(tabOperator)) {
                                composer.startReplaceGroup(-754057999)
                                UsageTabs.thirdTab(0, composer)
                            } else {
                                composer.startReplaceGroup(-761954288)
                            }
                            // The first end closes whichever inner group was opened above, and the
                            // second closes the tab's own group.
                            composer.end(false)
                            composer.end(false)
                        }
                        3 -> {
                            composer.startReplaceGroup(-753938122)
                            val tabOperator = (collectDetails(composer, details, -753820385, 668419874)?.value
                                as NumberDetails?)?.operator ?: ""
                            if (OperatorChecks.isKnownOperator(tabOperator)) {
                                composer.startReplaceGroup(-753688944)
                                UsageTabs.fourthTab(0, composer)
                            } else {
                                composer.startReplaceGroup(-761954288)
                            }
                            composer.end(false)
                            composer.end(false)
                        }
                        else -> {
                            composer.startReplaceGroup(-761954288)
                            composer.end(false)
                        }
                    }
                    // Closes the weighted body column.
                    composer.end(true)
                    // The banner is shown only when enabled equals the string "true" exactly,
                    // case-sensitively. A null title is shown as empty text, and "cdr" is passed
                    // as the third argument.
                    if (banner != null && banner.enabled == "true") {
                        composer.startReplaceGroup(1440749193)
                        val bannerTitle = banner.title
                        Banners.show(bannerTitle ?: "", banner.content, "cdr", composer, 384)
                    } else {
                        composer.startReplaceGroup(1432299430)
                    }
                    composer.end(false)
                    // Closes the outer column opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val listing = first as ListingViewModel
                val offer = second as OfferItem?
                val list = third as List<*>
                val labels = fourth as Labels?
                val offers = fifth as OffersViewModel?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Adds the offer to listing.seenItems every time this body executes, including
                    // recompositions with the same offer.
                    listing.seenItems.add(offer)
                    // Example: with 5 items, index 4 gives 5 - 1 == 4, so the card is marked as
                    // last.
                    val isLast = list.size - 1 == index
                    var onOpen = composer.rememberedValue()
                    // SimpleLambda(28) has no inputs to compare. It is created on first
                    // composition and kept afterwards.
                    if (onOpen === empty) {
                        onOpen = SimpleLambda(28)
                        composer.updateRememberedValue(onOpen)
                    }
                    val onOpenItem = onOpen as Function1<Any?, Unit>
                    // offers is compared with changed, and the OfferAction is rebuilt only when
                    // offers differs.
                    val invalidAction = composer.changed(offers)
                    var onAction = composer.rememberedValue()
                    if (invalidAction || onAction === empty) {
                        onAction = OfferAction(offers, 0)
                        composer.updateRememberedValue(onAction)
                    }
                    OfferCards.card(offer, isLast, labels, onOpenItem, onAction as Function0<Unit>, composer, 3072)
                    // The list-end spacer follows only the last item, inside its own group; other
                    // items emit an empty group under a different key.
                    if (list.size - 1 == index) {
                        composer.startReplaceGroup(-503307398)
                        Spacers.listEnd(10, composer, 6)
                    } else {
                        composer.startReplaceGroup(-510290861)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val item = first as PackageItem?
                val list = second as List<*>
                val labels = third as Labels?
                val listing = fourth as ListingViewModel?
                val offers = fifth as OffersViewModel?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val isLast = list.size - 1 == index
                    // The open handler is rebuilt when the listing or item instance changes.
                    // PackageAction receives 3 as its last argument.
                    val invalidOpen = composer.changedInstance(listing) or composer.changedInstance(item)
                    var onOpen = composer.rememberedValue()
                    if (invalidOpen || onOpen === empty) {
                        onOpen = PackageAction(listing, item, 3)
                        composer.updateRememberedValue(onOpen)
                    }
                    val onOpenItem = onOpen as Function0<Unit>
                    // The action handler captures the whole list and is rebuilt when the listing,
                    // offers or list changes.
                    val invalidAction = composer.changedInstance(listing) or composer.changed(offers) or
                        composer.changedInstance(list)
                    var onAction = composer.rememberedValue()
                    if (invalidAction || onAction === empty) {
                        onAction = ListAction(listing, offers, list, 3)
                        composer.updateRememberedValue(onAction)
                    }
                    ItemCards.packageCard(item, isLast, labels, onOpenItem, onAction as Function0<Unit>, composer, 0)
                    // Same rule as the offer list: only the last package gets the list-end spacer,
                    // in a keyed group.
                    if (list.size - 1 == index) {
                        composer.startReplaceGroup(1182142791)
                        Spacers.listEnd(10, composer, 6)
                    } else {
                        composer.startReplaceGroup(1174293064)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This branch requires fourth to be a non-null MutableIntState; the cast fails
                // otherwise.
                val choice = first as ChoiceItem?
                val scope = second as CoroutineScope?
                val selectedIndex = fourth as MutableIntState
                val expanded = fifth as MutableState<Boolean>?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Reading intValue during composition subscribes this body to the selection
                    // state. A change of selected index therefore recomposes the cards and updates
                    // selected.
                    val current = selectedIndex.intValue
                    val position = index
                    val selected = position == current
                    val invalidScope = composer.changedInstance(scope) or composer.changed(position)
                    val lazyValue = third
                    // The handler is rebuilt when scope, position or the Lazy in third changes. It
                    // receives selectedIndex and expanded so that it can act on them when the card
                    // is chosen.
                    val invalid = invalidScope or composer.changedInstance(lazyValue)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === empty) {
                        onSelect = ChoiceSelectAction(scope, position, selectedIndex, expanded, lazyValue as Lazy<*>?)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The card is marked selected only when its position equals the current
                    // selected index.
                    ItemCards.choiceCard(choice, selected, onSelect as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
