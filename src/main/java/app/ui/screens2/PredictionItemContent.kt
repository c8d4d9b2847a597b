/*
 * Renders one row of a lazy list for a given index, using one of seven branches picked by kind:
 * Places autocomplete predictions, two selectable TopBarItem lists, coverage categories, help
 * categories, offers, and plain strings. Each branch casts the untyped constructor fields to the
 * types it needs. It then folds the LazyItemScope and the index into a change bitmask. If the row
 * must be composed, it builds or reuses a remembered click handler keyed on the values that
 * handler captures, and then calls the row composable. Each field must hold the exact type its
 * branch casts to, or the branch throws ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.screens2

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import c1.m0_2
import c1.m_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import com.google.android.libraries.places.api.model.AutocompletePrediction

import kotlinx.coroutines.CoroutineScope

import app.sync.CheckoutViewModel

import app.util4.AppHelpers

import app.forms.TextComposables

import app.checkout.model.ConnectionCheckOutData

import app.daldarix.ItemSelectHandler

import app.screens.renderSelectableItemRow

import app.navigation.dealCard

import app.offers.ui.SelectedOfferItem

import app.screens2.ItemGrid

import app.config2.LoadingIndicator

import app.contact.ContactActionHandler

import app.contactinfo.SupportViewModel

import app.topbar.TopBarItem

import app.helpsupport.videodetail.ListDetailItemResponse

import app.language.LocalizedLabels

import app.refresh.ContactViewModel

import app.swipe.SwipeViewModel

import app.coverage3.CoverageMap
import app.coverage3.FuelViewModel

import app.coverage2.CoverageFetchLambda

import app.account.ui.ClickActionRunner

import app.cylebex.ForwardingFunction1

import app.ixvivan.IxviVanCallbacks

import app.paymentsuccess.TextInputCallback
import app.paymentsuccess.showAmountItem

import coveragemap.response.CategoryCityResponse

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyItemScope

import androidx.lifecycle.ViewModel

import androidx.compose.ui.platform.UriHandler

import offers.Item

import listing.ListItem

import z0.pc
import z0.qc_2
import androidx.compose.material3.SheetState
import c1.*
import z0.*
import androidx.compose.ui.focus.FocusManager

// Item content for lazy lists; [kind] selects which list this renders.
class PredictionItemContent(
    private val predictions: List<Any>,
    private val scope: Any,
    private val viewModel: Any,
    private val state: Any,
    private val callback: Any,
    private val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Typed entry point that takes viewModel before scope and passes them into the primary
     * constructor's scope and viewModel slots in swapped order, so the same instance layout serves
     * every kind.
     */
    constructor(
        predictions: List<Any>,
        viewModel: ViewModel,
        scope: CoroutineScope,
        state: MutableState<*>,
        callback: SheetState,
        kind: Int
    ) : this(predictions, scope, viewModel, state, callback, kind)

    /**
     * Called by the lazy list once per visible index. All branches read predictions[index], so
     * index must lie within predictions.
     */
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        composer: Composer,
        `$changed`: Int
    ) {
        // Values 0 to 5 each have their own branch, and any other value falls through to the
        // string-row branch at the end.
        when (kind) {
            0 -> {
                val vm = viewModel as CheckoutViewModel
                // Bits under mask 6 describe the LazyItemScope argument. When both bits are zero,
                // 4 or 2 is OR'd in, chosen by the result of composer.h on the scope.
                val change = `$changed` or if ((`$changed` and 6) == 0) {
                    (if (composer.h(`$this$items`)) 4 else 2) or `$changed`
                } else `$changed`
                // Bits under mask 0x30 describe index. When neither bit is set, 32 or 16 is added,
                // chosen by composer.f(index).
                val s = if ((`$changed` and 0x30) == 0) {
                    change or if (composer.f(index)) 32 else 16
                } else change
                // Example: with $changed = 0 and both checks false, s = 2 | 16 = 18 and 18 and
                // 0x93 = 18, which is not 146. The comparison equals 146 (0x80 | 0x10 | 0x02) only
                // when bit 0x80 is set, the index slot is 16, the scope slot is 2 and bit 0x01 is
                // clear.
                val bMask = s and 0x93
                if (composer.Q(s and 0x01, bMask != 146)) {
                    val item = predictions[index] as AutocompletePrediction
                    composer.Z(-895184001)
                    // Passing null to getPrimaryText applies no character style, so the row gets
                    // the unstyled primary text.
                    val o1 = item.getPrimaryText(null).toString()
                    val cs = composer.l(qc_2.a) as pc
                    val t = { cs.l }()
                    val b = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1f),
                        AppHelpers.scaledDp(17, composer),
                        AppHelpers.scaledDp(8, composer)
                    )
                    // Boolean or does not short-circuit, so all five composer.j calls run on every
                    // pass. A true result from any of them makes the handler be rebuilt.
                    val it = composer.j(scope as CoroutineScope) or
                            composer.j(vm) or
                            composer.j(state as ConnectionCheckOutData) or
                            composer.j(item) or
                            composer.j(callback as FocusManager)
                    var rem = composer.N()
                    // The handler is rebuilt when a key reported a change or when the stored slot
                    // equals m_2.a. Otherwise the instance from the previous pass is reused.
                    if (it || rem == m_2.a) {
                        val newlam = DispatcherProvider(
                            scope as CoroutineScope,
                            vm,
                            state as ConnectionCheckOutData,
                            item,
                            callback as FocusManager
                        )
                        composer.k0(newlam)
                        rem = newlam
                    }
                    // Unchecked cast: the remembered slot must hold the DispatcherProvider built
                    // above.
                    val cl = androidx.compose.foundation.d_2.b(b, null, rem as () -> Unit, 7)
                    TextComposables.StyledText(o1, t, cl, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 984)
                    composer.q(false)
                } else composer.T()
            }
            1 -> {
                val sel = state as MutableState<Int>
                val vm = viewModel as ContactViewModel
                val change = `$changed` or if ((`$changed` and 6) == 0) {
                    (if (composer.h(`$this$items`)) 4 else 2) or `$changed`
                } else `$changed`
                val s = if ((`$changed` and 0x30) == 0) {
                    change or if (composer.f(index)) 32 else 16
                } else change
                val bMask = s and 0x93
                if (composer.Q(s and 0x01, bMask != 146)) {
                    val b = predictions[index] as TopBarItem
                    composer.Z(-1814465570)
                    // The row counts as selected only when the current value of
                    // selectedIndexState, read as a Number, equals this row's index.
                    val cur = c1.c_2.e(vm.selectedIndexState, composer).value as Number
                    val idxMatch = cur.toInt() == index
                    // Example: if s and 0x70 is 0x20, the xor gives 16 and (s and 0x30) == 32
                    // marks index as changed. If it is 0x10, the xor gives 32 and neither test
                    // fires. Values with bit 0x40 give more than 32, so composer.f(index) decides.
                    val it0 = (s and 0x70) xor 0x30
                    val it = composer.j(vm) or
                            (it0 > 32 && composer.f(index) || (s and 0x30) == 32) or
                            composer.j(scope as CoroutineScope) or
                            composer.h(sel) or
                            composer.h(callback as SheetState)
                    var rem = composer.N()
                    if (it || rem == m_2.a) {
                        // Same handler class as the kind 3 branch. The final argument 0 is what
                        // distinguishes this list from that one.
                        val newLam = ItemSelectHandler(vm, index, scope as CoroutineScope, callback as SheetState, sel, 0)
                        composer.k0(newLam)
                        rem = newLam
                    }
                    renderSelectableItemRow(b, idxMatch, rem as (Any?) -> Unit, composer, 0)
                    composer.q(false)
                } else composer.T()
            }
            2 -> {
                val listState = state as LazyListState
                val scopeArgs = viewModel as FuelViewModel
                val filter = scope as CoverageMap
                val change = `$changed` or if ((`$changed` and 6) == 0) {
                    (if (composer.h(`$this$items`)) 4 else 2) or `$changed`
                } else `$changed`
                val s = if ((`$changed` and 0x30) == 0) {
                    change or if (composer.f(index)) 32 else 16
                } else change
                val bMask = s and 0x93
                if (composer.Q(s and 0x01, bMask != 146)) {
                    val it0 = predictions[index] as ListItem
                    composer.Z(981588306)
                    // Every ListItem in this list must also be a CategoryCityResponse, or this
                    // cast throws.
                    val cc0 = it0 as CategoryCityResponse
                    val match = cc0.keyForCategory
                    val text = cc0.category
                    // Only a row whose non-null keyForCategory passes ao.k_2.L0 against
                    // filter.category with flag true takes this path.
                    if (match != null && ao.k_2.L0(match, filter.category, true)) {
                        composer.Z(981717668)
                        val cp = text ?: ""
                        // This runs during composition each time the matching row composes. It
                        // writes that row's category into the filter's categoryName, using an
                        // empty string when the category is null.
                        scopeArgs.updateFilter(filter.copy(categoryName = cp))
                        val key = Unit
                        val cmp0 = composer.h(listState)
                        val it1 = (s and 0x70) xor 0x30
                        // The CoverageFetchLambda captures listState and index, so it is rebuilt
                        // when either of them changes, using the same index-bit test as above.
                        val key1 = cmp0 or (it1 > 32 && composer.f(index) || (s and 0x30) == 32)
                        var objRef = composer.N()
                        if (key1 || objRef == m_2.a) {
                            val eff = CoverageFetchLambda(listState, index)
                            composer.k0(eff); objRef = eff
                        }
                        // The constant Unit key means the key itself never changes between passes.
                        // Only the lambda in objRef varies.
                        m0_2.d(composer, key, objRef as Function2<Any?, Any?, Any?>)
                    } else {
                        composer.Z(975371162)
                    }
                    composer.q(false)
                    // callback must be a Lazy of LocalizedLabels. Reading value resolves it, and
                    // the label lookup falls back to an empty key when category is null.
                    val lbl = (callback as Lazy<LocalizedLabels>).value
                    val labelStr = lbl.getLabel(text ?: "")
                    val it2 = cc0.keyForCategory
                    // Repeats the match test from the branch above to pass a Boolean flag to
                    // dealCard. A null keyForCategory yields false.
                    val b = it2?.let { ao.k_2.L0(it, filter.category, true) } ?: false
                    val cmp3 = composer.j(scopeArgs) or composer.h(filter) or composer.h(it0)
                    var action = composer.N()
                    if (cmp3 || action == m_2.a) {
                        // The click handler captures the view model, the filter and the raw item,
                        // and is rebuilt when any of the three changes.
                        val cb = ClickActionRunner(scopeArgs, filter, it0, 2)
                        composer.k0(cb); action = cb
                    }
                    dealCard(0, composer, labelStr, action as () -> Unit, b)
                    composer.q(false)
                } else composer.T()
            }
            3 -> {
                val sel = state as MutableState<Int>
                val svc = viewModel as SwipeViewModel
                val base = `$changed` or if ((`$changed` and 6) == 0) {
                    (if (composer.h(`$this$items`)) 4 else 2) or `$changed`
                } else `$changed`
                val s = if ((`$changed` and 0x30) == 0) {
                    base or if (composer.f(index)) 32 else 16
                } else base
                val it3 = s and 0x93
                if (composer.Q(s and 0x01, it3 != 146)) {
                    val e = predictions[index] as TopBarItem
                    composer.Z(-714940971)
                    // Mirrors the kind 1 branch, but the selected row is the one whose index
                    // equals swipeCountState.
                    val cur2 = c1.c_2.e(svc.swipeCountState, composer).value as Number
                    val idxMatch = cur2.toInt() == index
                    val it4 = (s and 0x70) xor 0x30
                    val keyed = composer.j(svc) or
                            (it4 > 32 && composer.f(index) || (s and 0x30) == 32) or
                            composer.j(scope as CoroutineScope) or
                            composer.h(sel) or
                            composer.h(callback as SheetState)
                    var rcb = composer.N()
                    if (keyed || rcb == m_2.a) {
                        // The final argument 1 selects the other ItemSelectHandler mode from the
                        // one used in the kind 1 branch.
                        val newLam = ItemSelectHandler(svc, index, scope as CoroutineScope, callback as SheetState, sel, 1)
                        composer.k0(newLam); rcb = newLam
                    }
                    renderSelectableItemRow(e, idxMatch, rcb as (Any?) -> Unit, composer, 0)
                    composer.q(false)
                } else composer.T()
            }
            // A new HelpCategoryItemContent is built on every call and receives the same four
            // invoke arguments unchanged.
            4 -> HelpCategoryItemContent(predictions, scope, viewModel, state, callback)(`$this$items`, index, composer, `$changed`)
            5 -> {
                // In this branch, callback carries the name-click function and state carries the
                // selection-click function.
                val eOffer = (callback as Function2<Any?, Any?, Unit>)
                val eClick = state as Function1<Any?, Unit>
                val change = `$changed` or if ((`$changed` and 6) == 0) {
                    (if (composer.h(`$this$items`)) 4 else 2) or `$changed`
                } else `$changed`
                val s = if ((`$changed` and 0x30) == 0) {
                    change or if (composer.f(index)) 32 else 16
                } else change
                val bMask = s and 0x93
                if (composer.Q(s and 0x01, bMask != 146)) {
                    val ofr = predictions[index] as Item?
                    composer.Z(-1511656206)
                    // A null entry in predictions renders nothing for that index.
                    if (ofr == null) {
                        composer.Z(-1511649481)
                    } else {
                        composer.Z(-1511649480)
                        // scope supplies the label text and viewModel supplies the enabled state
                        // for the offer.
                        val label = scope as String
                        val flag = viewModel as State
                        val key1 = composer.h(eClick) or composer.j(ofr)
                        var lamA = composer.N()
                        if (key1 || lamA == m_2.a) {
                            // Wraps eClick together with the current offer. It is rebuilt when
                            // eClick or the offer changes.
                            val a = ForwardingFunction1(eClick, ofr, 2)
                            composer.k0(a); lamA = a
                        }
                        val aw = lamA as (Any?) -> Unit
                        val key2 = composer.h(eOffer) or composer.j(ofr)
                        var lamB = composer.N()
                        if (key2 || lamB == m_2.a) {
                            // Wraps eOffer together with the offer under mode 7. It is keyed the
                            // same way as the selection handler.
                            val b = IxviVanCallbacks(7, eOffer, ofr)
                            composer.k0(b); lamB = b
                        }
                        SelectedOfferItem(
                            offer = ofr,
                            label = label,
                            isEnabledState = flag,
                            onSelectedClick = aw,
                            onNameClick = lamB as (Any?) -> Unit,
                            composer = composer,
                            changed = 0
                        )
                    }
                    composer.q(false)
                    composer.q(false)
                } else composer.T()
            }
            else -> {
                // Here viewModel is the text callback, callback is an index holder, scope is the
                // target string and state holds the selected string.
                val stateVal = viewModel as Function1<Any?, Unit>
                val texTarget = callback as MutableIntState
                val capture = scope as String
                val sel = state as MutableState<String?>
                val c = `$changed` or if ((`$changed` and 6) == 0) {
                    (if (composer.h(`$this$items`)) 4 else 2) or `$changed`
                } else `$changed`
                val s = if ((`$changed` and 0x30) == 0) {
                    c or (if (composer.f(index)) 32 else 16)
                } else c
                val bMask = s and 0x93
                if (composer.Q(s and 0x01, bMask != 146)) {
                    val text = predictions[index] as String
                    composer.Z(4981175)
                    val curSelected = sel.value as String?
                    val selectedNow = curSelected == capture && index == texTarget.h() || text == capture
                    val it6 = (s and 0x70) xor 0x30
                    val key = stateVal
                    val keyed3 = it6 > 32 && composer.f(index) || (s and 0x30) == 32
                    // The handler is rebuilt when stateVal changes or when the index bits show a
                    // change.
                    val fk = composer.h(key) or keyed3
                    var lam2 = composer.N()
                    if (fk || lam2 == m_2.a) {
                        val obj2 = TextInputCallback(index, stateVal, texTarget, sel)
                        composer.k0(obj2); lam2 = obj2
                    }
                    showAmountItem(text, selectedNow, lam2 as (String) -> Unit, composer, 0)
                    composer.q(false)
                } else composer.T()
            }
        }
    }
}
