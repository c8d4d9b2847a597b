/*
 * Composes one row of a lazy list for a given index, with mode choosing the element type and the
 * row composable. It first merges the composer's own change checks for the scope and the index
 * into the incoming flags, and skips the whole item when that is allowed. It then casts the list
 * element to the type its mode expects. Next it caches a click handler in the composition, built
 * from the element, index, selectedIndex and onItemClick, and passes that handler to the row
 * composable. Where a mode shows selection, it compares a position with
 * selectedIndex.getIntValue() on each composition.
 */
package app.payment.checkout

import app.cylebex.ListItemAction
import common.CommonUi
import components.AppUtils
import app.request.BaseDetailItem
import detailviews.DetailViews
import app.model.orders.ManageFavouriteListItemResponse
import groupdata.ScreenGroupData
import groups.ScreenChild
import groups.ScreenGroup
import itemviews.ItemViews
import androidx.compose.foundation.lazy.LazyItemScope
import app.payment4.PaymentModel
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.IntRequestState
import screenitems.ScreenItem
import app.shop2.DispatchTask
import widgets.Widgets
import c1.*

class LazyItemRenderer private constructor(
    val mode: Int,
    val items: List<Any?>,
    val selectedIndex: IntRequestState,
    val onItemClick: Function1<Any?, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // Both constructors take the same four values and differ only in argument order. mode is
    // passed explicitly in either case.
    constructor(
        items: List<Any?>,
        selectedIndex: IntRequestState,
        onItemClick: Function1<Any?, Unit>,
        mode: Int
    ) : this(mode, items, selectedIndex, onItemClick)

    constructor(
        items: List<Any?>,
        onItemClick: Function1<Any?, Unit>,
        selectedIndex: IntRequestState,
        mode: Int
    ) : this(mode, items, selectedIndex, onItemClick)

    override fun invoke(
        lazyItemScope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int
    ) {
        // A parameter's flags are filled in only when the caller left them zero. The scope is
        // checked by instance and the index by value, and the result is merged into local.
        var local = changed
        if (changed and 6 == 0) {
            local = (if (composer.changedInstance(lazyItemScope)) 4 else 2) or changed
        }
        if (changed and 48 == 0) {
            local = local or if (composer.changed(itemIndex)) 32 else 16
        }
        // When this check fails, the rows composed earlier stay as they are and none of the casts
        // or remembered handlers below run.
        if (!composer.shouldExecute(local and 1, (local and 0x93) != 146)) {
            composer.skipToGroupEnd()
            return
        }
        when (mode) {
            0 -> {
                // Mode 0 expects favourite entries. An element of any other type, or a null
                // element, makes this cast throw.
                val selectedIndexInt = items[itemIndex] as ManageFavouriteListItemResponse
                composer.startReplaceGroup(-1853814213)
                // The index part combines the merged flags with a direct
                // composer.changed(itemIndex) check. The same expression recurs in modes 1 and 2
                // and in the payment branch.
                val invalidIndex = (local and 112 xor 48) > 32 && composer.changed(itemIndex) || local and 48 == 32

                val invalid = composer.changedInstance(onItemClick) or invalidIndex or composer.changed(selectedIndexInt)
                // The click handler is remembered in this group's slot. It is rebuilt only when
                // one of its inputs changed or the slot is still empty, so stable rows keep the
                // same Function0 instance.
                var modifier = composer.rememberedValue()
                if (invalid || modifier === ComposerEmpty.EMPTY) {
                    modifier = ListItemAction(itemIndex, onItemClick, selectedIndexInt, selectedIndex, 2)
                    composer.updateRememberedValue(modifier)
                }
                CommonUi.favouriteItem(selectedIndexInt, modifier as Function0<Unit>, composer, 0)
                composer.end(false)
            }

            1 -> {
                val selectedIndexInt = items[itemIndex] as ScreenItem
                composer.startReplaceGroup(1677518904)
                // A row counts as selected when its list position equals selectedIndex. For
                // example, selectedIndex 2 marks only the third row.
                val indexMatches = itemIndex == selectedIndex.getIntValue()
                val invalidIndex = composer.changedInstance(selectedIndex) or
                    ((local and 112 xor 48) > 32 && composer.changed(itemIndex) || local and 48 == 32) or
                    composer.changedInstance(selectedIndexInt)

                val invalid = invalidIndex or composer.changedInstance(onItemClick)
                var modifier = composer.rememberedValue()
                if (invalid || modifier === ComposerEmpty.EMPTY) {
                    modifier = ListItemAction(selectedIndexInt, selectedIndex, itemIndex, onItemClick, 3)
                    composer.updateRememberedValue(modifier)
                }
                ItemViews.itemRow(selectedIndexInt, indexMatches, modifier as Function0<Unit>, composer, 0)
                composer.end(false)
            }

            2 -> {
                // Detail lists may contain null elements. A null element opens an empty group
                // under its own key, so null and non-null rows never share remembered state.
                val selectedIndexInt = items[itemIndex] as BaseDetailItem?
                composer.startReplaceGroup(883802396)
                if (selectedIndexInt == null) {
                    composer.startReplaceGroup(883808160)
                } else {
                    composer.startReplaceGroup(883808161)
                    val invalidIndex = (local and 112 xor 48) > 32 && composer.changed(itemIndex) || local and 48 == 32

                    val invalid = composer.changedInstance(onItemClick) or invalidIndex or composer.changedInstance(selectedIndexInt)
                    var modifier = composer.rememberedValue()
                    if (invalid || modifier === ComposerEmpty.EMPTY) {
                        modifier = ListItemAction(itemIndex, onItemClick, selectedIndexInt, selectedIndex, 6)
                        composer.updateRememberedValue(modifier)
                    }
                    DetailViews.detailRow(selectedIndexInt, modifier as Function0<Unit>, composer, 0)
                }
                // These two calls close the inner branch group and then the outer group, and both
                // run for null and non-null elements alike.
                composer.end(false)
                composer.end(false)
            }

            3 -> {
                val selectedIndexInt = items[itemIndex] as ScreenGroup?
                composer.startReplaceGroup(1317669162)
                // A group element must also be a ScreenGroupData for its children to be read. A
                // null element or a null children list adds nothing.
                val iterable: Iterable<*>? = if (selectedIndexInt != null) {
                    (selectedIndexInt as ScreenGroupData).children
                } else {
                    null
                }
                if (iterable == null) {
                    composer.startReplaceGroup(1317692224)
                } else {
                    composer.startReplaceGroup(1317692225)
                    // index counts children within this group, so selection compares selectedIndex
                    // with the child's position in the group, not with itemIndex. For example,
                    // selectedIndex 1 selects the second child of every group drawn this way.
                    var index = 0
                    val iterator = iterable.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val index1 = index + 1
                        if (index < 0) {
                            fa.i_2.R()
                        }
                        val screenChild = item as ScreenChild
                        // Each child gets its own DispatchTask, remembered in iteration order
                        // inside this group. It is rebuilt when the handler, the child,
                        // selectedIndex or the child's position changes.
                        val invalidIndex =
                            composer.changedInstance(onItemClick) or composer.changedInstance(screenChild) or composer.changedInstance(
                                selectedIndex
                            ) or composer.changed(index)
                        var modifier = composer.rememberedValue()
                        if (invalidIndex || modifier === ComposerEmpty.EMPTY) {
                            modifier = DispatchTask(onItemClick, screenChild, index, selectedIndex, 1)
                            composer.updateRememberedValue(modifier)
                        }
                        Widgets.groupChildItem(
                            modifier as Function0<Unit>,
                            screenChild,
                            selectedIndex.getIntValue() == index,
                            composer,
                            0
                        )
                        index = index1
                    }
                }
                composer.end(false)
                composer.end(false)
            }

            else -> {
                val selectedIndexInt = items[itemIndex] as PaymentModel
                composer.startReplaceGroup(-1949619192)
                val indexMatches = itemIndex == selectedIndex.getIntValue()
                // The icon flag is a case-sensitive match. CreditCard or BankAccount gives true,
                // while any other value, such as Wallet or creditcard, gives false.
                val shouldShowIcon =
                    selectedIndexInt.paymentType == "CreditCard" || selectedIndexInt.paymentType == "BankAccount"

                val invalidIndex =
                    composer.changed(selectedIndexInt) or composer.changedInstance(selectedIndex) or
                        ((local and 112 xor 48) > 32 && composer.changed(itemIndex) || local and 48 == 32)

                val invalid = invalidIndex or composer.changedInstance(onItemClick)
                var modifier = composer.rememberedValue()
                if (invalid || modifier === ComposerEmpty.EMPTY) {
                    // The payment handler is built from the model, the index, onItemClick and
                    // selectedIndex. Here composer.changed compares the model by value, whereas
                    // modes 1 to 3 check their element by instance.
                    modifier = ListItemAction(selectedIndexInt, itemIndex, onItemClick, selectedIndex)
                    composer.updateRememberedValue(modifier)
                }
                AppUtils.paymentMethodItem(
                    selectedIndexInt,
                    true,
                    indexMatches,
                    shouldShowIcon,
                    modifier as Function0<Unit>,
                    composer,
                    48
                )
                composer.end(false)
            }
        }
    }
}
