/*
 * Builds lazy-list content from values packed into seven untyped fields, except for one branch
 * that handles a picker Option. The selector chosen by the constructor decides how invoke casts
 * those fields. Selectors 0, 1 and 3 come from the typed constructors, while 2 and any other value
 * need the primary one. List branches wrap their lambdas with k1.b_2 and hand them to h7.a_2.j or
 * LazyListScope.n.
 */
package app.home.ui

import k0.n
import accounts.AccountInfo
import actions.ItemActions
import balances.BalanceLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import config.UiConfig
import entity.Item
import kotlinx.coroutines.CoroutineScope
import eo.i0_2
import flip.CardFace
import handlers.ItemHandler
import headers.HeaderLambda
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import keys.ListKeyLambda
import kotlin.jvm.internal.Ref
import listparts.KeyLambda
import listparts.ListSingletons
import picker.Option
import picker.ScrollToOption
import promo.PromoHandler
import promocards.PromoCardLambda
import remoteconfig.PromoConfig
import rowitems.RowItemLambda
import screens.ScreenModel
import viewmodel.ItemsViewModel

class LazyListBuilder : Function1<Any?, Any?> {

    /**
     * What each field holds depends on selector. context is the item list for 0, 1 and 3, a
     * CoroutineScope for 2 and a MutableState holding the list otherwise. The other fields shift
     * the same way, so a constructor and the branch that reads its fields must agree.
     */
    val context: Any?
    val state: Any?
    val holder: Any?
    val source: Any?
    val callback: Any?
    val selector: Int
    /**
     * In branch 0, flag makes every card expanded. The other branches forward it as is to their
     * header, balance, scroll or row lambdas.
     */
    val flag: Boolean

    constructor(selector: Int, context: Any?, state: Any?, holder: Any?, source: Any?, callback: Any?, flag: Boolean) {
        this.selector = selector
        this.context = context
        this.state = state
        this.holder = holder
        this.source = source
        this.callback = callback
        this.flag = flag
    }

    constructor(
        transaction: String?,
        accountRef: Ref.ObjectRef<*>?,
        account: AccountInfo?,
        flag: Boolean,
        list: List<*>?,
        lazy: Lazy<*>?
    ) {
        this.selector = 1
        this.state = transaction
        this.holder = accountRef
        this.source = account
        this.flag = flag
        this.context = list
        this.callback = lazy
    }

    constructor(
        items: List<*>?,
        faces: ArrayList<Any?>?,
        scrollable: Boolean,
        promoConfig: PromoConfig?,
        promoHandler: PromoHandler?,
        actions: ItemActions?
    ) {
        this.selector = 0
        this.context = items
        this.state = faces
        this.flag = scrollable
        this.holder = promoConfig
        this.source = promoHandler
        this.callback = actions
    }

    constructor(
        items: List<*>?,
        checkedState: Ref.BooleanRef?,
        string: String?,
        scrollable: Boolean,
        expandedState: MutableState<*>?,
        onItemClick: Function1<*, *>?,
    ) {
        this.selector = 3
        this.context = items
        this.state = checkedState
        this.holder = string
        this.flag = scrollable
        this.source = expandedState
        this.callback = onItemClick
    }

    override operator fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val list = context as List<*>?
                val faces = state as ArrayList<Any?>
                val promoConfig = holder as PromoConfig?
                val promoHandler = source as PromoHandler?
                val actions = callback as ItemActions?
                val it = p1 as LazyListScope
                // faces gets one c1.c_2.m(CardFace.Front) per element, null elements included, and
                // is only appended to here. For [A, null, B] three entries are added and two cards
                // are emitted.
                list?.forEachIndexed { index, element ->
                    val item = element as Item?
                    faces.add(c1.c_2.m(CardFace.Front))
                    if (item != null) {
                        // With flag false, index 0 gives true and index 1 gives false.
                        val expanded = flag || index == 0
                        // a promo card is inserted before the item at the configured position
                        if (promoConfig != null && promoConfig.enabled == "true") {
                            val position = promoConfig.position
                            if (position != null) {
                                // enabled must equal the string "true" exactly, and toIntOrNull
                                // makes a non-numeric position emit no promo. With position "2"
                                // and [A, B, C], the promo comes just before C. If the element at
                                // that index is null, no promo appears, because the check sits
                                // inside item != null.
                                val target = position.toIntOrNull()
                                if (target != null && index == target) {
                                    val promoCard = PromoCardLambda(promoConfig, promoHandler, 1)
                                    h7.a_2.j(it, null, k1.b_2(promoCard, true, 419077473), 3)
                                }
                            }
                        }
                        val card = FamilyCardLambda(item, actions, expanded, 0)
                        h7.a_2.j(it, null, k1.b_2(card, true, -974587541), 3)
                    }
                }
            }

            1 -> {
                val transactionStr = state as String?
                val accountDetail = holder as Ref.ObjectRef<*>
                val account = source as AccountInfo?
                val group = context as List<*>?
                val it = p1 as LazyListScope
                // Items are emitted in this order: header, balance, group balance, footer. The
                // group balance is skipped only when transactionStr is exactly "UseBalance", so a
                // null string still adds it.
                val header = HeaderLambda(1, accountDetail, transactionStr, account, flag)
                h7.a_2.j(it, null, k1.b_2(header, true, 232944253), 3)
                val balance = BalanceLambda(1, transactionStr, account, flag)
                h7.a_2.j(it, null, k1.b_2(balance, true, 1320795110), 3)
                if (transactionStr != "UseBalance") {
                    val groupBalance = BalanceLambda(flag, group, account, 2)
                    h7.a_2.j(it, null, k1.b_2(groupBalance, true, 1269407554), 3)
                }
                val footer = HeaderLambda(transactionStr, account, flag, callback, 2)
                h7.a_2.j(it, null, k1.b_2(footer, true, -14578619), 3)
            }

            2 -> {
                val scope = context as CoroutineScope
                val selected = state as MutableState<Any?>
                val screenModel = holder as ScreenModel?
                val offset = source as Ref.IntRef?
                val listState = callback as LazyListState?
                val option = p1 as Option
                option.toString()
                // The ScrollToOption is handed to i0_2.p with scope, and selected.value is
                // assigned once that call returns.
                i0_2.p(
                    scope,
                    null,
                    ScrollToOption(screenModel, offset, listState, option, flag, null),
                    3
                )
                selected.value = option.value
            }

            3 -> {
                // context is cast as non-null, so selector 3 needs a list. The keys from
                // ListKeyLambda(11, items) and the rows from RowItemLambda share the same items.
                val items = context as List<*>
                val checkedState = state as Ref.BooleanRef?
                val transactionStr = holder as String?
                val expandedState = source as MutableState<*>?
                val onItemClick = callback as Function1<*, *>?
                val it = p1 as LazyListScope
                val size = items.size
                val keys = ListKeyLambda(11, items)
                val row = RowItemLambda(items, checkedState, transactionStr, flag, expandedState, onItemClick)
                it.n(size, null, keys, k1.b_2(row, true, -1091073711))
            }

            else -> {
                val parentGroup: State<*> = context as MutableState<*>
                val viewModel = state as ItemsViewModel?
                val destination = holder as MutableState<*>?
                val handler = source as ItemHandler?
                val uiConfig = callback as UiConfig?
                val it = p1 as LazyListScope
                // When the state holds null, no rows are added, but ListSingletons.lastItem below
                // is still appended.
                val items = parentGroup.value as List<*>?
                if (items != null) {
                    val keyLambda = KeyLambda(1)
                    val size = items.size
                    // items(list, key)'s key for an index: the key of the item there
                    val itemKeys: (Int) -> Any = { index -> (keyLambda as (Any?) -> Any)(items[index]) }
                    // ListKeyLambda(24, items) fills the slot where branch 3 passes
                    // ListKeyLambda(11, items), and itemKeys fills the slot branch 3 leaves null.
                    val contentTypes = ListKeyLambda(24, items)
                    val row = RowItemLambda(items, viewModel, destination, handler, uiConfig, flag)
                    it.n(size, itemKeys, contentTypes, k1.b_2(row, true, -1091073711))
                }
                h7.a_2.j(it, null, ListSingletons.lastItem, 3)
            }
        }
        return Unit
    }
}
