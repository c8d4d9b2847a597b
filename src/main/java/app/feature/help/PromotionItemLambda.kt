/*
 * Renders one row of a lazy list for several screens, choosing the row body by the kind value held
 * in PromotionItemLambda. Each numbered body follows the same path: cast the four arguments, merge
 * change flags through itemDirtyFlags, then either skip the group or read the row's element from
 * items by index, remember its click callbacks in composer slots, and emit the row. Kinds 0 and 6
 * hand all four arguments to separate row classes unchanged. Kinds 5 and 8 build their layout
 * nodes directly on the composer, so every startReusableNode must be matched by an endNode in
 * nesting order.
 */
package app.feature.help

import actions.ControllerAction
import ixsavex.response.CountryListingItemResponse
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import node.ComposeUiNode
import app.billing.actions.BillingViewModel
import app.dashboard.api.ActionSwitchLambda
import app.fnf.ui.FnfScreens
import app.fnf.ui.IndexedSelectAction
import app.language.LanguageManager
import app.model.orders.ManageFavouriteListItemResponse
import app.notification.card.NotificationComposables
import app.offers2.OffersViewModel2
import app.payment3.ScheduleNewPaymentViewModel
import promotions.PromotionItemResponse
import app.request.ChannelRequest
import app.schedulepayment.ui2.PaymentStatusBanner
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.screens.NavigationController
import app.session6.LazyHolder
import app.subscription.ui.SubscriptionComposables
import app.theme.AppColors
import app.forms.TextComposables
import callbacks.CallbackAction
import com.telmetec.R
import data.dashboard.ChildMenuResponse
import data.dto.notification.NotificationHistoryItemResponse
import dimens.Dimens
import favourites.FavouritesViewModel
import images.Images
import layout.ColumnPolicy
import layout.RowPolicy
import androidx.compose.material3.Typography
import material.Dividers
import material.TypographyLocals
import menugrid.MenuGridItems
import menulist.MenuItemAction
import menulist.MenuListItems
import app.ui.shared.ComposeUiHelpers
import records.NotificationRecord
import runtime.NodeUpdater
import spacing.Spacers
import unnamed.CompositeKeyHashes
import viewmodels.CountryViewModel
import viewmodels.MenuViewModel
import c1.*
import androidx.compose.ui.unit.Dp

/**
 * Dispatches on kind to one of several bodies. Each kind takes four arguments: a lazy item scope,
 * an item index, the Composer and the caller's changed flags; items is the backing list and
 * moduleName is the target of the row's actions. (Kind 7, Compose ui's autofill request, is in
 * PromotionItemLambdaLibraryMembers.kt.)
 */
@Suppress(
    "UNCHECKED_CAST",
    "LongParameterList",
    "LongMethod",
    "NestedBlockDepth",
    "MultipleUnaryMinus",
    "UnusedPrivateProperty",
    "DuplicateCaseInWhenExpression",
    "ReturnCount",
    "FunctionMinLength",
    "VariableMinLength",
    "MagicNumber",
    "FunctionOnlyReturningConstant",
    "UnnecessaryAbstractClass",
    "UnusedPrivatePropertyVariable",
    "MaxLineLength"
)
class PromotionItemLambda(val kind: Int, val items: Any?, val moduleName: Any?) : (Any?, Any?, Any?, Any?) -> Unit {

    // Merges the changed bits of the item scope and the index into the caller's flags.
    private fun itemDirtyFlags(composer: Composer, scope: LazyItemScope, index: Int, changed: Int): Int {
        // The scope uses bits 1–2. When the caller set neither (changed and 6 is 0), the composer
        // is asked and 4 (changed) or 2 (same) is added; otherwise the caller's flags are kept.
        // For example, changed = 0 with a changed scope and an unchanged index gives 4 or 16 = 20.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        // The index uses bits 4–5 the same way, with 32 meaning changed and 16 meaning same. If
        // the caller already set either bit, the composer is not asked about the index.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        return dirty
    }

    /**
     * p1 to p4 arrive as scope, index, Composer and changed flags, in that order. Each numbered
     * body casts them with as, so a kind paired with the wrong items or moduleName type fails with
     * ClassCastException when the row is composed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> PromotionRowItem(items, moduleName)(p1, p2, p3, p4)
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val model = moduleName as FavouritesViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                // The first argument is false only when the flags masked with 0x93 equal 146 (bits
                // 128, 16 and 2 set, bit 0 clear). In that case the else branch lets the composer
                // skip the group through skipToGroupEnd.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The element is read straight from items by index, so items must hold at
                    // least index + 1 elements, and each must be a
                    // ManageFavouriteListItemResponse.
                    val it = (items as List<*>)[index] as ManageFavouriteListItemResponse
                    composer.startReplaceGroup(1780003702)
                    // The row height is 73 scaled units, converted to Dp.
                    val rowHeight = Dimens.scaled(73, composer)
                    val rowModifier = Modifier.height(Dp(rowHeight))
                    val invalid = composer.changedInstance(model) or
                        // Rebuilds the select action when the model instance changed or the flags
                        // say the index changed (bits 0x30 equal 32). It also rebuilds when the
                        // flags leave the index undecided and composer.changed(index) reports a
                        // new value. With index bits 16 and the same model, invalid is false and
                        // the remembered action is kept.
                        !((((dirty and 0x70) xor 0x30) <= 32 || !composer.changed(index)) && (dirty and 0x30) != 32)
                    // rememberedValue returns Composer.Empty on first composition. Storing the new
                    // action keeps one instance per row across recompositions, so removableItem
                    // receives the same function object while nothing changed.
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === Composer.Empty) {
                        onSelect = IndexedSelectAction(index, 0, model)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The remembered value is cast to a no-argument function, so
                    // IndexedSelectAction must implement () -> Unit.
                    FnfScreens.removableItem(it, rowModifier, onSelect as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val viewModel = moduleName as MenuViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Elements may be null here. A null element renders nothing, but its row still
                    // opens and closes its groups.
                    val item = (items as List<*>)[index] as ChildMenuResponse?
                    composer.startReplaceGroup(1550105749)
                    if (item == null) {
                        // The null and non-null paths use different group keys, so an element
                        // switching between them replaces the group instead of reusing slots laid
                        // out for the other shape. Both paths close through the first
                        // endReplaceGroup below.
                        composer.startReplaceGroup(1550111513)
                    } else {
                        composer.startReplaceGroup(1550111514)
                        // The two callbacks occupy two remembered slots read in a fixed order: the
                        // first holds MenuItemAction with 0 and the second with 1. Swapping these
                        // blocks would swap what each stored slot means on the next recomposition.
                        val invalid = composer.changedInstance(viewModel) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // The third argument selects the action: 0 goes with onClick and 1
                            // with onSecondaryClick, which menuListItem receives in that order.
                            onClick = MenuItemAction(viewModel, item, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val secondInvalid = composer.changedInstance(viewModel) or composer.changedInstance(item)
                        var onSecondaryClick = composer.rememberedValue()
                        if (secondInvalid || onSecondaryClick === Composer.Empty) {
                            onSecondaryClick = MenuItemAction(viewModel, item, 1)
                            composer.updateRememberedValue(onSecondaryClick)
                        }
                        MenuListItems.menuListItem(item, onClick as () -> Unit, onSecondaryClick as () -> Unit, viewModel, composer, 0)
                    }
                    // The first call closes the null/non-null group and the second closes the row
                    // group opened just after the item was read.
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val viewModel = moduleName as MenuViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Unlike kind 2, items must be an ArrayList here, not just any List. The rest
                    // mirrors kind 2, with action codes 2 and 3 and a grid cell instead of a list
                    // row.
                    val item = (items as ArrayList<*>)[index] as ChildMenuResponse?
                    composer.startReplaceGroup(1882643758)
                    if (item == null) {
                        composer.startReplaceGroup(1882649336)
                    } else {
                        composer.startReplaceGroup(1882649337)
                        val invalid = composer.changedInstance(viewModel) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = MenuItemAction(viewModel, item, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        val secondInvalid = composer.changedInstance(viewModel) or composer.changedInstance(item)
                        var onSecondaryClick = composer.rememberedValue()
                        if (secondInvalid || onSecondaryClick === Composer.Empty) {
                            onSecondaryClick = MenuItemAction(viewModel, item, 3)
                            composer.updateRememberedValue(onSecondaryClick)
                        }
                        MenuGridItems.menuGridItem(item, onClick as () -> Unit, onSecondaryClick as () -> Unit, viewModel, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val callback = moduleName as NavigationController
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val item = (items as List<*>)[index] as NotificationHistoryItemResponse
                    composer.startReplaceGroup(-330986659)
                    // The element must be both a NotificationHistoryItemResponse and a
                    // NotificationRecord, because the message is read through the second cast.
                    val message = (item as NotificationRecord).message
                    // A null message is shown as empty text; the row is still drawn and clickable.
                    val text = message ?: ""
                    // The style is the bodySmall entry of the Typography provided through
                    // LocalTypography at this point in the tree.
                    val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodySmall
                    // Full width, with 17 scaled units of horizontal padding and 8 of vertical
                    // padding.
                    val textModifier = Modifier.fillMaxWidth(1.0f)
                        .padding(horizontal = Dp(Dimens.scaled(17, composer)), vertical = Dp(Dimens.scaled(8, composer)))
                    // The click action depends only on the controller, so neither the index nor
                    // the element invalidates it. Each row remembers its own ControllerAction
                    // built with code 9.
                    val invalid = composer.changedInstance(callback)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ControllerAction(callback, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    TextComposables.appText(
                        text, style, textModifier.clickable(onClick = onClick as () -> Unit), 0L, null, 5,
                        0L, 0, 0, 0, composer, 0, 984
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val model = moduleName as CountryViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The element may be null. Every field read below uses ?., so a null element
                    // takes the image branch with a null URL and shows an empty name.
                    val it = (items as List<*>)[index] as CountryListingItemResponse?
                    composer.startReplaceGroup(1373932158)
                    val background = AppColors.itemBackground
                    val shape = RectangleShape
                    val backgroundModifier = Modifier.background(background, shape)
                    // The click action is rebuilt when the element changes by equality (changed)
                    // or the model changes by identity (changedInstance).
                    val invalid = composer.changed(it) or composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemClickAction(2, it, model)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = backgroundModifier.clickable(onClick = onClick as () -> Unit)
                    // Builds the outer column node by hand. The measure policy, composition
                    // locals, key hash and materialized modifier are captured before the node
                    // starts, then applied in that order once the node exists.
                    val columnPolicy = ColumnPolicy.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    // materialize resolves the background and clickable modifier chain against the
                    // current composition before it is set on the node.
                    val columnModifier = composer.materialize(clickableModifier)
                    val factory = ComposeUiNode.Constructor
                    // On first insertion a new ComposeUiNode is created; on recomposition the
                    // existing node is reused in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered hash
                    // differs from the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    Spacers.space(0, 10, composer, 48, 1)
                    // The inner row has 10 scaled units of start and end padding, a fixed height
                    // of 30 units, and the same background and shape as the column.
                    val rowModifier = Modifier
                        .padding(start = Dp(Dimens.scaled(10, composer)), end = Dp(Dimens.scaled(10, composer)))
                        .height(Dp(Dimens.scaled(30, composer)))
                        .background(background, shape)
                    val rowPolicy = RowPolicy.measurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = composer.materialize(rowModifier)
                    // The row node nests inside the column node, so it must end before the column
                    // does.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositeKeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materializedRow, setModifier)
                    // The flagUrl value "no_result_found" replaces the flag image with an 18-unit
                    // vertical spacer.
                    if (it?.flagUrl == "no_result_found") {
                        composer.startReplaceGroup(723666333)
                        Spacers.verticalSpace(18, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(723809553)
                        // Otherwise the flag is loaded from flagUrl, with R.drawable.earth passed
                        // as the drawable resource, at 18 scaled units square.
                        Images.image(
                            ComposeUiHelpers.rememberImagePainter(it?.flagUrl, R.drawable.earth, composer, 0, 4),
                            "", Modifier.size(Dp(Dimens.scaled(18, composer))), null, null, 0.0f,
                            null, composer, 48, 120
                        )
                        composer.endReplaceGroup()
                    }
                    Spacers.space(14, 0, composer, 6, 2)
                    // The default language shows primaryName and any other language shows
                    // secondaryName. A null element or a null name gives an empty string.
                    val name = if (LanguageManager.isDefaultLanguage()) {
                        it?.primaryName ?: ""
                    } else {
                        it?.secondaryName ?: ""
                    }
                    TextComposables.appText(
                        name, (composer.consume(TypographyLocals.LocalTypography) as Typography).bodySmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    Spacers.space(44, 0, composer, 6, 2)
                    // Closes the row node. The spacer and divider that follow are children of the
                    // column, and the second endNode closes the column.
                    composer.endNode()
                    Spacers.space(0, 10, composer, 48, 1)
                    Dividers.horizontalDivider(null, 1, AppColors.dividerColor, composer, 432, 1)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The scheduled payments' row (moved whole into ScheduleRowItem.kt).
            6 -> ScheduleRowItem(items, moduleName)(p1, p2, p3, p4)
            8 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val model = moduleName as BillingViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Elements must be ActionSwitchLambda instances.
                    val item = (items as List<*>)[index] as ActionSwitchLambda
                    composer.startReplaceGroup(501912481)
                    // A single column node with 16 scaled units of horizontal padding wraps the
                    // unsubscribe offer.
                    val horizontal = Dimens.scaled(16, composer)
                    val paddedModifier = Modifier.padding(horizontal = Dp(horizontal))
                    val columnPolicy = ColumnPolicy.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
                    // The callback depends only on the model, so each row remembers its own
                    // CallbackAction(model, 10). That action is rebuilt only when the model
                    // instance changes.
                    val invalid = composer.changedInstance(model)
                    var onAction = composer.rememberedValue()
                    if (invalid || onAction === Composer.Empty) {
                        onAction = CallbackAction(model, 10)
                        composer.updateRememberedValue(onAction)
                    }
                    // offerUnsubscribe takes a one-argument callback, which is why the remembered
                    // value is cast to (Any?) -> Unit.
                    SubscriptionComposables.offerUnsubscribe(onAction as (Any?) -> Unit, item, composer, 0)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind value without its own branch lands here, so moduleName must be a
                // LazyHolder and each element a ChannelRequest.
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val params = moduleName as LazyHolder
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val item = (items as List<*>)[index] as ChannelRequest
                    composer.startReplaceGroup(299844618)
                    val invalid = composer.changedInstance(params)
                    var onAction = composer.rememberedValue()
                    if (invalid || onAction === Composer.Empty) {
                        // Built with code 11 and the holder, and rebuilt only when the holder
                        // instance changes.
                        onAction = CallbackAction(params, 11)
                        composer.updateRememberedValue(onAction)
                    }
                    NotificationComposables.expandableItem(item, onAction as (Any?) -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
