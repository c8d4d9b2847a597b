/*
 * Draws checkout, add-on, top-bar, filter and payment-sheet pieces as composable functions that
 * drive the Composer directly. Most functions fold their arguments' change checks into a dirty bit
 * mask and run their body only when composer.Q returns true. They keep callbacks and states in
 * slots that are rebuilt when composer.N() returns the marker m_2.a or a captured argument
 * changed, emit their layout nodes, and give composer.u()'s scope a lambda that calls the function
 * again. showAddonsSheet, itemCheckRow and bridavexConnectionScreen obtain CheckoutViewModel
 * through a Koin scope, and the first two match add-ons against its state's b field.
 * schedulePaymentScreen and bottomSheetHost store a sheet callback in their view model before
 * deciding whether to draw the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package bv

import app.ixvivan.u_2
import app.ixvivan.v_2
import layout.LayoutWeightElement
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.MutableState
import c1.f3_2
import c1.g1_2
import androidx.compose.runtime.MutableIntState
import c1.m0_2
import c1.m_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import fa.l
import app.screens.p_2
import i0.g0_2
import androidx.compose.ui.layout.MeasurePolicy
import k1.h_2
import kotlin.coroutines.EmptyCoroutineContext
import app.sync.CheckoutViewModel
import app.analytics4.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.ads.vo0
import o2.j_2
import o2.k_2
import app.rewards.model.o_2
import app.home.g3_2
import app.home.r4_2
import app.home.s4_2
import app.language.LocalizedLabels
import app.payment3.r0_2
import app.subscription.b0_2
import u7.g_2
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import app.util4.c5_2
import app.checkout.model.t_2
import z0.f7_2
import z0.j0_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import androidx.compose.material3.SheetState
import app.analytics4.c0_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.theme.ColorTokens
import app.topbar.TopBarItem
import ixsavex.response.AddonListItemResponse
import ixsavex.response.AddonsItemResponse
import listing.AddonListItemBase
import listing.AddonsItemBase
import app.topbar.TopBarItemType
import app.superuser.SuperUserItemModel
import com.svenjacobs.reveal.RevealShape
import com.svenjacobs.reveal.RevealState
import com.svenjacobs.reveal.rememberRevealState
import com.svenjacobs.reveal.revealable
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.MutableInteractionSource

abstract class UiHelpers {

    /**
     * Abstract: each subclass decides how the returned list is built from the string and the list
     * passed in.
     */
    abstract fun fetchHeaders(s: String, list: List<*>): List<*>

    companion object {
        // Shows the add-ons bottom sheet while isVisible is true. Whatever isVisible is, it also
        // works out which add-on group holds the add-on chosen in CheckoutViewModel. changed
        // carries the caller's per-argument change bits in three-bit fields starting at bit 1
        // (bits 1–3, 4–6, 7–9), and bit 0 is set by the restart path.
        @JvmStatic
        fun showAddonsSheet(isVisible: Boolean, onDismiss: Function1<*, *>, addons: List<*>?, composer: Composer, changed: Int) {
            composer.b0(-1203331634)
            // A field is tested only when the caller left it zero: the check on composer then
            // picks 4 or 2 for isVisible, 32 or 16 for onDismiss, and 256 or 128 for addons. A
            // field the caller already filled keeps its bits. Example: changed 0 and every check
            // returning false gives dirty = 2 | 16 | 128 = 146.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(isVisible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.j(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.j(addons)) 256 else 128)
            }
            // 0x93 keeps bit 0 plus the low bit of each field (2, 16, 128). The second argument to
            // composer.Q is false only when bit 0 is clear and all three fields hold 2/16/128.
            // Dirty 146 masks to 146 and gives false. If isVisible's check returns true, dirty is
            // 148, 148 and 0x93 = 144, and the result is true. When composer.Q returns false, the
            // body is skipped and composer.T() runs instead.
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                var scopeSlot = composer.N()
                val empty: g1_2 = m_2.a
                // m0_2.h builds a coroutine scope only when composer.N() returns the m_2.a marker,
                // and the new scope is then handed to composer.k0. On any other pass, whatever
                // composer.N() returns is cast and used as the scope.
                if (scopeSlot == empty) {
                    scopeSlot = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                // Both labels are looked up by key through localizer.value.getLabel each time the
                // body runs. They are not drawn here; they go into the sheet content.
                val localizer = ha.b_2.x(LocalizedLabels::class.java)
                val doneLabel = localizer.value.getLabel("COMMON_SCREEN_btn_done")
                val addonsTitle = localizer.value.getLabel("SHOP_CONNECTION_SCREEN_lbl_addons")
                composer.a0(-1614864554)
                // A missing ViewModelStoreOwner is not tolerated: if p5.b_2.a returns null, an
                // IllegalStateException is thrown. This function therefore has to run inside a
                // composition that provides an owner.
                val owner: ViewModelStoreOwner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: androidx.lifecycle.viewmodel.CreationExtras = l.f0(owner)
                val koinScope: org.koin.core.scope.Scope = sp.a_2.a(composer)
                composer.a0(-924953623)
                // p_2.S produces the CheckoutViewModel from the owner's viewModelStore, the
                // creation extras from l.f0 and the Koin scope from sp.a_2.a. The two
                // composer.q(false) calls that follow match the two composer.a0 calls above, one
                // each.
                val created: ViewModel = p_2.S(CheckoutViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                // The view model's i0 is read through ip.d_2.v and its value is cast to t_2. The
                // state's b field, an AddonListItemResponse or null, is what the add-on loop below
                // compares against.
                val state = ip.d_2.v((created as CheckoutViewModel).i0, composer).value as t_2
                // The search text starts as an empty string the first time the slot holds the
                // marker. The same MutableState object is passed to the sheet content.
                var textSlot = composer.N()
                if (textSlot == empty) {
                    textSlot = c1.c_2.m("")
                    composer.k0(textSlot)
                }
                val searchText = textSlot as MutableState<String>
                val sheetState: SheetState = f7_2.f(true, null, composer, 6, 2)
                val indexSlot = composer.N()
                // When the slot holds the marker, unnamed.d_2.h(0, composer) supplies the index
                // state, starting at 0. Otherwise the slot's object is cast and used.
                val selectedIndex = (if (indexSlot == empty) unnamed.d_2.h(0, composer) else indexSlot) as MutableIntState
                // Select the group that contains the currently chosen addon
                addons?.forEachIndexed { index, entry ->
                    val group = entry as AddonsItemBase?
                    if (group != null) {
                        // A null group or a null addOnsList is skipped. The cast to
                        // AddonsItemResponse assumes every non-null entry is of that type and
                        // throws ClassCastException otherwise.
                        val items = (group as AddonsItemResponse).addOnsList as Iterable<*>?
                        if (items != null) {
                            val match = items.firstOrNull { candidate ->
                                val addon = candidate as AddonListItemBase?
                                val code = if (addon != null) (addon as AddonListItemResponse).id else null
                                // Each add-on's id is compared with the e field of state.b, not
                                // with its id. With no chosen add-on (state.b null), the right
                                // side is null, so only an add-on whose id is null, or a null
                                // entry, satisfies the test.
                                val selected: AddonListItemResponse? = state.b
                                code == selected?.e
                            }
                            // firstOrNull returns the matching entry itself, so a null entry that
                            // matched still counts as no match. The loop does not stop at the
                            // first hit: every group with a match calls selectedIndex.k with its
                            // index. If groups 1 and 3 both match, the call for 3 comes last. With
                            // no match anywhere, the index is left untouched.
                            if (match as AddonListItemBase? != null) {
                                selectedIndex.k(index)
                            }
                        }
                    }
                }
                // The matching pass above runs on every body pass, visible or not; only the sheet
                // depends on isVisible. The two Z branches use different keys, and both end at the
                // shared composer.q(false) after the if.
                if (isVisible) {
                    composer.Z(1640699958)
                    // The sheet modifier wraps androidx.compose.foundation.layout.c_2.c with
                    // i0.c_2.f. confirmDialog and the two payment sheets wrap o_2.b instead.
                    val modifier: androidx.compose.ui.Modifier = i0.c_2.f(androidx.compose.foundation.layout.c_2.c)
                    val background = Color.f
                    // The test holds when onDismiss's field is 32: either composer.j(onDismiss)
                    // returned true on this pass, or the caller passed 32 in that field. In that
                    // case the dismiss callback a40.m_2(4, onDismiss) is rebuilt even if the slot
                    // is filled.
                    val changedDismiss = (dirty and 0x70) == 32
                    var dismissSlot = composer.N()
                    if (changedDismiss || dismissSlot == empty) {
                        dismissSlot = a40.m_2(4, onDismiss)
                        composer.k0(dismissSlot)
                    }
                    val onDismissRequest = dismissSlot as Function0<*>
                    // The sheet body u_2 is constructed on every pass with doneLabel, the scope,
                    // onDismiss, addonsTitle, the add-on groups, the group index and the search
                    // text, then passed to h_2.d under a fixed key.
                    val content: k1.b_2 = h_2.d(
                        111515334,
                        u_2(doneLabel, coroutineScope, onDismiss, addonsTitle, addons, selectedIndex, searchText, 1),
                        composer,
                    )
                    // The sheet receives the dismiss callback, the modifier, the SheetState from
                    // f7_2.f(true, ...), the shape h0_2.a, Color.f as background and the content.
                    // The three trailing integers are the same at every sheet call in this file.
                    f7_2.a(onDismissRequest, modifier, sheetState, 0.0f, h0_2.a, background, 0L, 0.0f, 0L, null, null, null,
                        content, composer, 805527552, 384, 3528)
                } else {
                    composer.Z(1635866996)
                }
                composer.q(false)
            } else {
                // Reached when composer.Q returned false. Nothing is drawn, and no slot is read or
                // written on this pass.
                composer.T()
            }
            // composer.u() may return null, in which case no restart lambda is set. Otherwise its
            // d field gets a lambda that calls showAddonsSheet again with the same three
            // arguments. changed has bit 0 set before it goes through c1.c_2.u.
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    showAddonsSheet(isVisible, onDismiss, addons, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws one add-on as a card inside a box. The card's alpha and border colour depend on
        // whether this add-on's id equals the id of state b in CheckoutViewModel. The card content
        // receives the item, the view model and the state.
        @JvmStatic
        fun itemCheckRow(item: AddonListItemBase?, composer: Composer, changed: Int) {
            composer.b0(267199557)
            // Unlike showAddonsSheet, the item check is ORed onto changed without first testing
            // the field for zero. With mask 3 against 2, composer.Q's second argument is false
            // only when bit 0 is clear and the item field masks to 2, for example changed 0 with
            // an unchanged item.
            val dirty = (if (composer.h(item)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                composer.a0(-1614864554)
                val owner: ViewModelStoreOwner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: androidx.lifecycle.viewmodel.CreationExtras = l.f0(owner)
                val koinScope: org.koin.core.scope.Scope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val created: ViewModel = p_2.S(CheckoutViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = created as CheckoutViewModel
                val state = ip.d_2.v(viewModel.i0, composer).value as t_2
                // Emits the box node. The measure policy from i0.m_2.d, the composite key
                // composer.P and the locals from composer.n() are read before d0, and the modifier
                // comes from p1.a_2.c. When composer.O is true, the node is created from factory
                // k_2.b; otherwise n0 is called. Every node emitted directly in this file follows
                // this sequence.
                val boxPolicy: MeasurePolicy = i0.m_2.d(p1.c_2.a, false)
                val compositeKey = composer.P
                val localMap: CompositionLocalMap = composer.n()
                val modifierBase = o_2.b
                val materialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, modifierBase)
                val factory: j_2 = k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, k_2.f)
                c1.c_2.q(composer, localMap, k_2.e)
                val setCompositeKey: o2.i_2 = k_2.g
                // Policy, locals and modifier are always set through c1.c_2.q with k_2.f, k_2.e
                // and k_2.d. The key setter k_2.g runs only when composer.O is true or
                // composer.N() differs from the key read before d0. The order policy, locals, key,
                // modifier is the same at every node here.
                if (composer.O || composer.N() != compositeKey) {
                    unnamed.d_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                c1.c_2.q(composer, materialized, k_2.d)
                val cardModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
                val cardColors: z0.e0_2 = k8_2.r(Color.f, composer, 6)
                val selected: AddonListItemResponse? = state.b
                // Worked cases: chosen id "A" with item id "A" gives 1.0f, and chosen id "A" with
                // item id "B" gives 0.3f. No chosen add-on (state.b null) with a non-null item id
                // gives 0.3f. state.b null with a null item compares null to null and gives 1.0f.
                // The same test is repeated for the border.
                val alpha = if (selected?.id == (if (item != null) (item as AddonListItemResponse).id else null)) 1.0f else 0.3f
                val selectedAgain: AddonListItemResponse? = state.b
                // The border colour uses the same comparison: Accent for a match, unselectedBorder otherwise.
                val border: BorderStroke = g_2.d(
                    alpha,
                    if (selectedAgain?.id == (if (item != null) (item as AddonListItemResponse).id else null)) ColorTokens.Accent.value.toLong() else ColorTokens.unselectedBorder.value.toLong(),
                )
                // The card gets the modifier, the colours, k8_2.s(62, 1), the border and the
                // content lambda a60.d_2, which carries the item, view model and state. The
                // composer.q(true) after it closes the box node.
                k8_2.d(cardModifier, null, cardColors, k8_2.s(62, 1), border,
                    h_2.d(-1806586291, a60.d_2(item, viewModel, state, 7), composer), composer, 196614, 2)
                composer.q(true)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    itemCheckRow(item, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Moved whole into bv/VasListingPage.kt (route app_vas_listing_screen).
        @JvmStatic
        fun vasListingScreen(changed: Int, composer: Composer) = VasListingPage.vasListingScreen(changed, composer)

        // Shows a confirmation bottom sheet on the surface colour token while isVisible is true.
        // The yes and dismiss actions go into the content lambda together with the localizer and
        // the coroutine scope; nothing here calls onYesClick directly.
        @JvmStatic
        fun confirmDialog(isVisible: Boolean, onDismiss: Function1<*, *>, onYesClick: Function1<*, *>, composer: Composer, changed: Int) {
            composer.b0(-2079084549)
            // All three checks are always made and ORed onto changed, without the per-field zero
            // test used in showAddonsSheet. Example: changed 0, isVisible true and unchanged
            // callbacks give 4 | 16 | 128 = 148. Since 148 and 0x93 = 144, which is not 146, the
            // body runs.
            val dirty = changed or (if (composer.i(isVisible)) 4 else 2) or (if (composer.j(onDismiss)) 32 else 16) or
                (if (composer.j(onYesClick)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                var scopeSlot = composer.N()
                val empty: g1_2 = m_2.a
                if (scopeSlot == empty) {
                    scopeSlot = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                val sheetState: SheetState = f7_2.f(true, null, composer, 6, 2)
                val localizer = ha.b_2.x(LocalizedLabels::class.java)
                if (isVisible) {
                    composer.Z(-283887992)
                    val background = ColorTokens.surface.value.toLong()
                    val modifier: androidx.compose.ui.Modifier = i0.c_2.f(o_2.b)
                    // The dismiss callback c60.e_2 captures both the coroutine scope and
                    // onDismiss. It is rebuilt when composer.j(coroutineScope) returns true, when
                    // onDismiss's field is 32, or when the slot holds the marker.
                    val invalid = composer.j(coroutineScope) or ((dirty and 0x70) == 32)
                    var dismissSlot = composer.N()
                    if (invalid || dismissSlot == empty) {
                        dismissSlot = c60.e_2(coroutineScope, onDismiss, 5)
                        composer.k0(dismissSlot)
                    }
                    val onDismissRequest = dismissSlot as Function0<*>
                    // s90.b_2 is constructed on every pass with the localizer, the scope and both
                    // callbacks. Only the dismiss callback goes through a slot.
                    val content: k1.b_2 = h_2.d(-2072699149,
                        s90.b_2(localizer, coroutineScope, onDismiss, onYesClick, 0), composer)
                    f7_2.a(onDismissRequest, modifier, sheetState, 0.0f, h0_2.a, background, 0L, 0.0f, 0L, null, null, null,
                        content, composer, 805527552, 384, 3528)
                } else {
                    composer.Z(-285760857)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    confirmDialog(isVisible, onDismiss, onYesClick, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws a row holding a 120-wide button whose click goes through onChooseClick and whose
        // inner content receives both labels and isSelected.
        @JvmStatic
        fun selectButton(isSelected: Boolean, onChooseClick: Function0<*>, composer: Composer, changed: Int) {
            composer.b0(-2094646539)
            val dirty = changed or (if (composer.i(isSelected)) 4 else 2) or (if (composer.j(onChooseClick)) 32 else 16)
            // 0x13 keeps bit 0 and the low bits of the two fields (2 and 16), and the test fails
            // only for 18. Unchanged isSelected and onChooseClick with changed 0 give 2 | 16 = 18,
            // so composer.Q gets false. A changed isSelected gives 4 | 16 = 20, and 20 and 0x13 =
            // 16, so it gets true.
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val localizer = ha.b_2.x(LocalizedLabels::class.java)
                // selectLabel is the button's own text argument. selectedLabel and unselectedLabel
                // go to the inner content c60.b_2, which also receives isSelected.
                val selectLabel = localizer.value.getLabel("COMMON_SCREEN_btn_select")
                val selectedLabel = localizer.value.getLabel("COMMON_SCREEN_btn_selected")
                val unselectedLabel = localizer.value.getLabel("COMMON_SCREEN_btn_select")
                val modifierBase = o_2.b
                val rowModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
                val centerVertically: p1.i_2 = p1.c_2.k
                val rowPolicy: MeasurePolicy = i0.k1_2.a(i0.h_2.b, centerVertically, composer, 54)
                val compositeKey = composer.P
                val localMap: CompositionLocalMap = composer.n()
                val materialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, rowModifier)
                val factory: j_2 = k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, k_2.f)
                c1.c_2.q(composer, localMap, k_2.e)
                val setCompositeKey: o2.i_2 = k_2.g
                if (composer.O || composer.N() != compositeKey) {
                    unnamed.d_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                c1.c_2.q(composer, materialized, k_2.d)
                // The button is 120 wide. Its colour is Color.j when selected and Accent otherwise.
                val buttonModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.r(modifierBase, c5_2.t(120, composer))
                val buttonColor = if (isSelected) Color.j else ColorTokens.Accent.value.toLong()
                val changedClick = (dirty and 0x70) == 32
                var clickSlot = composer.N()
                // The click wrapper unnamed.h_2(onChooseClick, 8) is rebuilt when onChooseClick's
                // field is 32 or the slot holds m_2.a. Otherwise the stored wrapper keeps being
                // passed to the button.
                if (changedClick || clickSlot == m_2.a) {
                    clickSlot = unnamed.h_2(onChooseClick, 8)
                    composer.k0(clickSlot)
                }
                // Of the colour arguments only buttonColor is set; the others stay 0L. The
                // composer.q(true) after the call closes the row node.
                ud0.c_2.c(buttonModifier, selectLabel, clickSlot as Function0<*>, null, null, 0.0f, 0.0f, false, null, null,
                    0L, buttonColor, 0L, 0L, 0L,
                    h_2.d(320247197, c60.b_2(selectedLabel, 0, unselectedLabel, isSelected), composer), composer, 0,
                    196608, 30712)
                composer.q(true)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    selectButton(isSelected, onChooseClick, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws one titled section of options. The options in item.b are filtered by searchValue,
        // sorted, and laid out in a grid under item.a, followed by spacing and, unless this is the
        // last section, a divider. index and count place the section among its siblings. When no
        // option survives, only an empty group is emitted.
        @JvmStatic
        fun filteredItemList(item: s4_2, index: Int, count: Int, searchValue: String, composer: Composer, changed: Int) {
            composer.b0(57484096)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.j(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(count)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(searchValue)) 2048 else 1024)
            }
            // There are four fields here. 0x493 keeps bit 0 and the low bits 2, 16, 128 and 1024,
            // and the body is skipped only at 1170 (2 + 16 + 128 + 1024). A changed searchValue
            // adds 2048 instead of 1024, which clears bit 10 and makes the test true.
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                var sizeSlot = composer.N()
                val empty: g1_2 = m_2.a
                if (sizeSlot == empty) {
                    // itemSize starts at Dp(0f) the first time the slot holds the marker. The same
                    // state is handed both to the listener built by k40.g_2 and to the grid
                    // content j60.a_2.
                    sizeSlot = c1.c_2.m(Dp(0f))
                    composer.k0(sizeSlot)
                }
                val itemSize = sizeSlot as MutableState<Dp>
                // Keep only the options whose name contains the search text
                val matches = ArrayList<Any?>()
                for (entry in item.b as Iterable<*>) {
                    val option = entry as yw.a_2
                    // When ao.k_2.V0(searchValue) returns true, the option is kept without looking
                    // at its name. Otherwise it is cast to qr.c_2: a null name drops it, and so
                    // does a name failing ao.k_2.L0(name, searchValue, true). Every entry is cast
                    // to yw.a_2 first, so an entry of another type throws.
                    if (!ao.k_2.V0(searchValue)) {
                        val name = (option as qr.c_2).x
                        if (name == null || !ao.k_2.L0(name, searchValue, true)) {
                            continue
                        }
                    }
                    matches.add(entry)
                }
                // The filtered list goes to gn.f_2.v0 with od0.x_2(9), and the result is treated
                // as a nullable list. A null or empty result takes the else branch, which emits
                // only the -1184360190 group.
                val sorted = gn.f_2.v0(matches, od0.x_2(9)) as List<*>?
                if (sorted != null && !sorted.isEmpty()) {
                    composer.Z(-592343576)
                    val columnPolicy: MeasurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val compositeKey = composer.P
                    val localMap: CompositionLocalMap = composer.n()
                    val modifierBase = o_2.b
                    val materialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, modifierBase)
                    val factory: j_2 = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, k_2.f)
                    c1.c_2.q(composer, localMap, k_2.e)
                    val setCompositeKey: o2.i_2 = k_2.g
                    if (composer.O || composer.N() != compositeKey) {
                        unnamed.d_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    c1.c_2.q(composer, materialized, k_2.d)
                    // The same jd.b_2.k(0, 10, ...) call runs before and after the title, and
                    // again at the end of every section.
                    jd.b_2.k(0, 10, composer, 48, 1)
                    // The title is item.a, styled from field e of the pc value read through
                    // composer.l(qc_2.a) and adjusted with c5_2.u(18, composer).
                    ud0.c_2.g(item.a,
                        z2.m0_2.a((composer.l(qc_2.a) as pc).e, 0L, c5_2.u(18, composer), null, null, 0L, 0, 0L, null,
                            16777213),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    jd.b_2.k(0, 10, composer, 48, 1)
                    val gridModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
                    var sizeListener = composer.N()
                    if (sizeListener == empty) {
                        sizeListener = k40.g_2(itemSize, 11)
                        composer.k0(sizeListener)
                    }
                    // The grid modifier wraps the full-width modifier with the size listener. The
                    // grid content j60.a_2 receives the sorted options and itemSize, and the
                    // spacing argument is built from c5_2.t(14, composer).
                    g0_2.b(androidx.compose.ui.graphics.a_2.a(gridModifier, sizeListener as Function1<*, *>), i0.h_2.a,
                        i0.h_2.i(c5_2.t(14, composer)), null, 4, 0,
                        h_2.d(-935662582, j60.a_2(sorted, itemSize, 2), composer), composer, 1597494, 40)
                    // Only sections other than the last end with the divider k8_2.i. With count 3,
                    // indexes 0 and 1 get a divider and 2 does not. With count 0, no index equals
                    // -1, so every section gets one.
                    if (index == count - 1) {
                        composer.Z(-1789811128)
                        jd.b_2.k(0, 10, composer, 48, 1)
                        composer.q(false)
                    } else {
                        composer.Z(-1789759358)
                        jd.b_2.k(0, 10, composer, 48, 1)
                        k8_2.i(null, 1, oe0.a_2.p0, composer, 432, 1)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.Z(-1184360190)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    filteredItemList(item, index, count, searchValue, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws a header titled with the PAYMENTS_SCREEN_lbl_filters label, whose toggle callback
        // is built on a local expanded flag. While the flag is true, a column panel below it holds
        // a.a_2.e, which receives a callback built from that flag and onFilterSelected.
        @JvmStatic
        fun filterSection(onFilterSelected: Function1<*, *>, composer: Composer, changed: Int) {
            composer.b0(853671221)
            // No argument checks are made here; only changed decides. Masked with 3, the body is
            // skipped only when the result is 2, so a caller passing 0 always runs the body.
            if (composer.Q(changed and 1, (changed and 3) != 2)) {
                val title = ha.b_2.x(LocalizedLabels::class.java).value.getLabel("PAYMENTS_SCREEN_lbl_filters")
                var expandedSlot = composer.N()
                val empty: g1_2 = m_2.a
                // expanded starts false the first time the slot holds the marker. So at first the
                // panel is left out and the icon is expand_filter_ic.
                if (expandedSlot == empty) {
                    expandedSlot = c1.c_2.m(false)
                    composer.k0(expandedSlot)
                }
                val expanded = expandedSlot as MutableState<Boolean>
                val icon = if (expanded.value as Boolean) R.drawable.filter_minus_ic else R.drawable.expand_filter_ic
                var valueSlot = composer.N()
                if (valueSlot == empty) {
                    // v80.i_2(21) captures nothing from this call, so it is built only when the
                    // slot holds the marker.
                    valueSlot = v80.i_2(21)
                    composer.k0(valueSlot)
                }
                val onValueChange = valueSlot as Function1<*, *>
                var toggleSlot = composer.N()
                if (toggleSlot == empty) {
                    // w90.f_2(expanded, 3) holds the same expanded state that picks the icon and
                    // decides whether the panel is shown. It is built only when the slot holds the
                    // marker.
                    toggleSlot = w90.f_2(expanded, 3)
                    composer.k0(toggleSlot)
                }
                // The header call receives the title, the value-change callback, the toggle
                // callback and the chosen icon. The many zeros and nulls are not tied to any
                // argument of filterSection.
                ud0.c_2.f(null, title, onValueChange, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, null, null, null,
                    false, null, toggleSlot as Function0<*>, null, icon, null, true, false, null, 0L, 0L, null, 0, 0, 0,
                    composer, 3072, 24960, 6, 784334835, 511)
                // The SpacerBox with 8 separates the header from the panel and is drawn whether or
                // not the panel is shown.
                spacing.SpacerBox(null, 0, 8, composer, 384, 3)
                // The panel column uses vo0.r(10, composer, full-width modifier, oe0.a_2.b0) as
                // its modifier and p1.c_2.n as alignment. Its composer.q(true) closes it before
                // the shared composer.q(false).
                if (expanded.value as Boolean) {
                    composer.Z(1218661803)
                    val panelModifier: androidx.compose.ui.Modifier =
                        vo0.r(10, composer, androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f), oe0.a_2.b0)
                    val columnPolicy: MeasurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
                    val compositeKey = composer.P
                    val localMap: CompositionLocalMap = composer.n()
                    val materialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, panelModifier)
                    val factory: j_2 = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, k_2.f)
                    c1.c_2.q(composer, localMap, k_2.e)
                    val setCompositeKey: o2.i_2 = k_2.g
                    if (composer.O || composer.N() != compositeKey) {
                        unnamed.d_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    c1.c_2.q(composer, materialized, k_2.d)
                    var selectSlot = composer.N()
                    if (selectSlot == empty) {
                        // ca0.i_2(2, expanded, onFilterSelected) is built only when the slot holds
                        // the marker, and it receives the expanded state together with
                        // onFilterSelected.
                        selectSlot = ca0.i_2(2, expanded, onFilterSelected)
                        composer.k0(selectSlot)
                    }
                    a.a_2.e(selectSlot as Function1<*, *>, composer, 0)
                    composer.q(true)
                } else {
                    composer.Z(1211607629)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    filterSection(onFilterSelected, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws a column of the given width holding a small canvas drawing, a spacer from
        // jd.b_2.m(7, ...), and the COMMON_SCREEN_lbl_label text.
        @JvmStatic
        fun labelSection(width: Float, composer: Composer, changed: Int) {
            composer.b0(-1766646078)
            // composer.e(width) picks 4 or 2, ORed onto changed without a zero test. With mask 3,
            // the body is skipped only when the field masks to 2 and bit 0 is clear.
            val dirty = changed or (if (composer.e(width)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val localizer = ha.b_2.x(LocalizedLabels::class.java)
                val verticalPadding = c5_2.t(8, composer)
                val horizontalPadding = c5_2.t(2, composer)
                val modifierBase = o_2.b
                // b_2.l is applied to modifierBase first, with the values 2 and 8, and c_2.r then
                // wraps that result with width.
                val columnModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.b_2.l(modifierBase, horizontalPadding, verticalPadding),
                    width,
                )
                val columnPolicy: MeasurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
                val compositeKey = composer.P
                val localMap: CompositionLocalMap = composer.n()
                val materialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, columnModifier)
                val factory: j_2 = k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, k_2.f)
                c1.c_2.q(composer, localMap, k_2.e)
                val setCompositeKey: o2.i_2 = k_2.g
                if (composer.O || composer.N() != compositeKey) {
                    unnamed.d_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                c1.c_2.q(composer, materialized, k_2.d)
                val iconModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.n(modifierBase, c5_2.t(28, composer))
                // The drawing lambda h30.a_2(26) takes nothing from this call, so it is built only
                // when the slot holds the marker. Canvas draws it within the modifier built from
                // c5_2.t(28, composer).
                var iconSlot = composer.N()
                if (iconSlot == m_2.a) {
                    iconSlot = h30.a_2(26)
                    composer.k0(iconSlot)
                }
                runtime.compose(composer) { androidx.compose.foundation.Canvas(iconModifier, iconSlot as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit) }
                jd.b_2.m(7, composer, 6)
                ud0.c_2.g(localizer.value.getLabel("COMMON_SCREEN_lbl_label"), (composer.l(qc_2.a) as pc).l, null, 0L, null, 0,
                    0L, 0, 0, 0, composer, 0, 1020)
                composer.q(true)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    labelSection(width, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Hosts the schedule-payment bottom sheet. Visibility lives in a local
        // MutableState<Boolean>. A callback built from the coroutine scope, the SheetState and
        // that state is stored in the view model's V. When the state is true, the sheet is drawn
        // with content that receives the view model, the pc0.r1_2 helper and the labels.
        @JvmStatic
        fun schedulePaymentScreen(schedulePaymentViewModel: r0_2, composer: Composer, changed: Int) {
            composer.b0(900888403)
            // The view model is checked only when changed leaves bits 1 and 2 zero. With mask 3,
            // the body is skipped when the field masks to 2 and bit 0 is clear.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.j(schedulePaymentViewModel)) 4 else 2)
            } else {
                changed
            }
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val paymentHelper = ha.b_2.x(pc0.r1_2::class.java)
                val localizer = ha.b_2.x(LocalizedLabels::class.java)
                var scopeSlot = composer.N()
                val empty: g1_2 = m_2.a
                if (scopeSlot == empty) {
                    scopeSlot = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                val sheetState: SheetState = f7_2.f(true, null, composer, 6, 2)
                var visibilitySlot = composer.N()
                if (visibilitySlot == empty) {
                    visibilitySlot = mr.j_2(25)
                    composer.k0(visibilitySlot)
                }
                // g_2.F receives an empty key array and the initializer mr.j_2(25) taken from the
                // slot. Its result is cast to MutableState<Boolean> and serves as the sheet's
                // visibility flag.
                val showSheet = g_2.F(arrayOfNulls<Any>(0), null, visibilitySlot as Function0<*>, composer, 0, 6) as MutableState<Boolean>
                // The callback l80.i_2 captures three objects. It is rebuilt when the coroutine
                // scope, the visibility state or the sheet state tests as changed, and also the
                // first time.
                val invalid = composer.j(coroutineScope) or composer.h(showSheet) or composer.h(sheetState)
                var callbackSlot = composer.N()
                if (invalid || callbackSlot == empty) {
                    callbackSlot = l80.i_2(coroutineScope, sheetState, showSheet, 8)
                    composer.k0(callbackSlot)
                }
                // The assignment runs on every pass through the body, not only when the callback
                // is rebuilt, so V is overwritten with this composable's current callback each
                // time.
                schedulePaymentViewModel.V = callbackSlot as Function1<*, *>
                if (showSheet.value as Boolean) {
                    composer.Z(-883186877)
                    val background = ColorTokens.surface.value.toLong()
                    val modifier: androidx.compose.ui.Modifier = i0.c_2.f(o_2.b)
                    val changedVisibility = composer.h(showSheet)
                    var dismissSlot = composer.N()
                    if (changedVisibility || dismissSlot == empty) {
                        // The dismiss callback le0.g_2(showSheet, 10) captures only the visibility
                        // state, so it is rebuilt only when composer.h(showSheet) reports a change
                        // or the slot holds the marker.
                        dismissSlot = le0.g_2(showSheet, 10)
                        composer.k0(dismissSlot)
                    }
                    val onDismissRequest = dismissSlot as Function0<*>
                    // b50.f_2 is constructed on every pass with the sheet state, visibility state,
                    // labels, payment helper, scope and view model.
                    val content: k1.b_2 = h_2.d(-1727260325,
                        b50.f_2(sheetState, showSheet, localizer, paymentHelper, coroutineScope, schedulePaymentViewModel, 23),
                        composer)
                    f7_2.a(onDismissRequest, modifier, sheetState, 0.0f, h0_2.a, background, 0L, 0.0f, 0L, null, null, null,
                        content, composer, 805527552, 384, 3528)
                } else {
                    composer.Z(-886199953)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    schedulePaymentScreen(schedulePaymentViewModel, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws a row split into a left column (title and optional validity line) and a right
        // column (price and subtitle). Bit 2 of defaults (value 4) marks showValidity as not
        // passed, and in that case the validity line is shown.
        @JvmStatic
        fun packageDetailRow(
            title: String,
            price: String,
            showValidity: Boolean,
            validity: String,
            subtitle: String,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var show = showValidity
            composer.b0(-906377499)
            // The title and price checks are ORed onto changed unconditionally: 4 or 2 for title,
            // 32 or 16 for price.
            var dirty = (if (composer.h(title)) 4 else 2) or changed or (if (composer.h(price)) 32 else 16)
            val validityDefaulted = defaults and 4
            // When showValidity is defaulted, its field is forced to 0x180 (both bits) and
            // composer.i is not called for it. Otherwise it is checked only if the caller left the
            // field zero.
            if (validityDefaulted != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(show)) 256 else 128)
            }
            // validity adds 2048 or 1024 only when its field in changed is zero, while subtitle
            // always adds 16384 or 8192. Example: changed 0, defaults 0 and nothing changed give 2
            // + 16 + 128 + 1024 + 8192 = 9362.
            val allDirty = (if ((changed and 0xc00) == 0) dirty or (if (composer.h(validity)) 2048 else 1024) else dirty) or
                (if (composer.h(subtitle)) 16384 else 8192)
            // 0x2493 keeps bit 0 and the low bit of all five fields, and the body is skipped only
            // at 9362. A defaulted showValidity puts 384 in its field, whose low bit 128 is still
            // set, so a default on its own does not make the body run.
            if (composer.Q(allDirty and 1, (allDirty and 0x2493) != 9362)) {
                // The forced true is written back into show. The restart lambda passes show on,
                // together with the unchanged defaults word.
                if (validityDefaulted != 0) {
                    show = true
                }
                val localizer = ha.b_2.x(LocalizedLabels::class.java)
                val modifierBase = o_2.b
                val rowModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
                val rowPolicy: MeasurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                val rowKey = composer.P
                val rowLocals: CompositionLocalMap = composer.n()
                val rowMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, rowModifier)
                val factory: j_2 = k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                val setPolicy: o2.i_2 = k_2.f
                c1.c_2.q(composer, rowPolicy, setPolicy)
                val setLocalMap: o2.i_2 = k_2.e
                c1.c_2.q(composer, rowLocals, setLocalMap)
                val setCompositeKey: o2.i_2 = k_2.g
                if (composer.O || composer.N() != rowKey) {
                    unnamed.d_2.x(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier: o2.i_2 = k_2.d
                c1.c_2.q(composer, rowMaterialized, setModifier)
                // The left column takes weight 0.6 and the right column 0.4, which add up to 1.0.
                // The zero check and the Float.MAX_VALUE clamp act on these constants: a weight of
                // 0 or below would reach j0.a_2.a with the invalid-weight message.
                val leftWeight = 0.6f
                if (!(0.6f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val leftElement = LayoutWeightElement(if (0.6f > Float.MAX_VALUE) Float.MAX_VALUE else leftWeight, true)
                val columnArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = i0.h_2.c
                val leftPolicy: MeasurePolicy = i0.q_2.a(columnArrangement, p1.c_2.m, composer, 0)
                val leftKey = composer.P
                val leftLocals: CompositionLocalMap = composer.n()
                val leftMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, leftElement)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, leftPolicy, setPolicy)
                c1.c_2.q(composer, leftLocals, setLocalMap)
                if (composer.O || composer.N() != leftKey) {
                    unnamed.d_2.x(leftKey, composer, leftKey, setCompositeKey)
                }
                c1.c_2.q(composer, leftMaterialized, setModifier)
                val typography: f3_2 = qc_2.a
                // The title uses style f at size c5_2.u(14, composer) in the Accent colour.
                // (allDirty and 0xe) forwards the title's own change bits (2 or 4) into that
                // call's first field, with 0xc00 added.
                ud0.c_2.g(title,
                    z2.m0_2.a((composer.l(typography) as pc).f, 0L, c5_2.u(14, composer), null, null, 0L, 0, 0L, null,
                        16777213),
                    null, ColorTokens.Accent.value.toLong(), null, 5, 0L, 0, 0, 0, composer, (allDirty and 0xe) or 0xc00, 980)
                jd.b_2.m(8, composer, 6)
                // The shown and hidden validity paths use different Z keys. Both reach
                // composer.q(false), and the composer.q(true) after it closes the left column.
                if (show) {
                    composer.Z(1556749045)
                    // j0_2.b builds the line from the COMMON_SCREEN_lbl_validity label, a single
                    // space and validity. It is drawn in TextSecondary.
                    val validityText = j0_2.b(localizer.value.getLabel("COMMON_SCREEN_lbl_validity"), " ", validity)
                    val validityModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.v(modifierBase)
                    ud0.c_2.g(validityText, (composer.l(typography) as pc).l, validityModifier, ColorTokens.TextSecondary.value.toLong(), null, 5, 0L, 0,
                        0, 0, composer, 3456, 976)
                } else {
                    composer.Z(1555168355)
                }
                composer.q(false)
                composer.q(true)
                val rightWeight = 0.4f
                if (!(0.4f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val rightElement = LayoutWeightElement(if (0.4f > Float.MAX_VALUE) Float.MAX_VALUE else rightWeight, true)
                val rightPolicy: MeasurePolicy = i0.q_2.a(columnArrangement, p1.c_2.o, composer, 48)
                val rightKey = composer.P
                val rightLocals: CompositionLocalMap = composer.n()
                val rightMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, rightElement)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rightPolicy, setPolicy)
                c1.c_2.q(composer, rightLocals, setLocalMap)
                if (composer.O || composer.N() != rightKey) {
                    unnamed.d_2.x(rightKey, composer, rightKey, setCompositeKey)
                }
                c1.c_2.q(composer, rightMaterialized, setModifier)
                // The price is prefixed with "Rs." as it stands: "199" shows as "Rs.199", and an
                // empty price still shows "Rs.".
                val priceText = "Rs." + price
                val priceModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
                ud0.c_2.g(priceText, (composer.l(typography) as pc).e, priceModifier, ColorTokens.linkColor.value.toLong(), null, 6, 0L, 1, 0, 0,
                    composer, 12586368, 848)
                jd.b_2.m(2, composer, 6)
                val subtitleModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.v(modifierBase)
                // (allDirty shr 12) and 0xe moves subtitle's field down into the text call's first
                // field. A changed subtitle gives 16384 shr 12 = 4; an unchanged one gives 8192
                // shr 12 = 2.
                ud0.c_2.g(subtitle, (composer.l(typography) as pc).l, subtitleModifier, ColorTokens.TextSecondary.value.toLong(), null, 6, 0L, 0, 0, 0,
                    composer, ((allDirty shr 12) and 0xe) or 0xd80, 976)
                // These are two closes: the first composer.q(true) ends the right column and the
                // second ends the outer row.
                composer.q(true)
                composer.q(true)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    packageDetailRow(title, price, show, validity, subtitle, restartComposer, c1.c_2.u(changed or 1), defaults)
                }
            }
        }

        // Draws one top-bar entry as a clickable card inside a padded box. The card content
        // receives the r4_2 view model, the item and the text from superView?.validDate. The click
        // wrapper v_2 is built from click and the item.
        @JvmStatic
        fun topBarItem(topBarItem: TopBarItem, click: Function1<*, *>, composer: Composer, changed: Int) {
            composer.b0(-1073339071)
            val dirty = (if (composer.j(topBarItem)) 4 else 2) or changed or (if (composer.j(click)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                composer.a0(-1614864554)
                val owner: ViewModelStoreOwner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: androidx.lifecycle.viewmodel.CreationExtras = l.f0(owner)
                val koinScope: org.koin.core.scope.Scope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val created: ViewModel = p_2.S(r4_2::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = created as r4_2
                val badge: SuperUserItemModel? = topBarItem.superView
                // badgeText is null when superView or its validDate is null, and that null goes to
                // the card content as it is.
                val badgeText = badge?.validDate
                val bottomPadding = c5_2.t(16, composer)
                val startPadding = c5_2.t(20, composer)
                val endPadding = c5_2.t(20, composer)
                // The box gets start and end values of 20, top 0.0f and bottom 16; all but the
                // zero go through c5_2.t.
                val boxModifier: androidx.compose.ui.Modifier =
                    androidx.compose.foundation.layout.b_2.o(o_2.b, startPadding, 0.0f, endPadding, bottomPadding, 2)
                val boxPolicy: MeasurePolicy = i0.m_2.d(p1.c_2.a, false)
                val compositeKey = composer.P
                val localMap: CompositionLocalMap = composer.n()
                val materialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, boxModifier)
                val factory: j_2 = k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, k_2.f)
                c1.c_2.q(composer, localMap, k_2.e)
                val setCompositeKey: o2.i_2 = k_2.g
                if (composer.O || composer.N() != compositeKey) {
                    unnamed.d_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                c1.c_2.q(composer, materialized, k_2.d)
                val cardColors: z0.e0_2 = k8_2.r(oe0.a_2.b0, composer, 6)
                val changedClick = (dirty and 0x70) == 32
                // The click wrapper is rebuilt when composer.j(topBarItem) reports a change or
                // click's field reads 32. The item is checked here a second time, separately from
                // the check folded into dirty.
                val invalid = composer.j(topBarItem) or changedClick
                var clickSlot = composer.N()
                if (invalid || clickSlot == m_2.a) {
                    clickSlot = v_2(click, topBarItem, 5)
                    composer.k0(clickSlot)
                }
                // The card receives the click wrapper, colours from k8_2.r(oe0.a_2.b0, ...) and
                // the content l30.a_2. The composer.q(true) after it closes the box.
                k8_2.c(clickSlot as Function0<*>, null, false, null, cardColors, null, null,
                    h_2.d(-1324586202, l30.a_2(viewModel, topBarItem, badgeText), composer), composer, 100663296, 238)
                composer.q(true)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    topBarItem(topBarItem, click, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws a 44-sized clickable top-bar tile. Items of type SuperView also become a reveal
        // target. SuperView and PLUS show a fixed drawable; every other type goes to pa.t_2.m with
        // sizes that depend on being animatable and selected. A Unit-keyed effect built from
        // isSelected and onClick is started inside the box.
        @JvmStatic
        fun contentCard(content: TopBarItem, isSelected: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int) {
            // isAnimatable and itemType are read once, before composer.b0, and take no part in the
            // change bits.
            val highlightable = content.isAnimatable
            val type: TopBarItemType = content.itemType
            composer.b0(-887319663)
            // content and isSelected are folded in unconditionally (4/2 and 32/16); onClick is
            // checked only when its field in changed is zero. Mask 0x93 against 146 then decides
            // as in showAddonsSheet.
            var dirty = (if (composer.j(content)) 4 else 2) or changed or (if (composer.i(isSelected)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.j(onClick)) 256 else 128)
            }
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.a0(-1614864554)
                val owner: ViewModelStoreOwner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: androidx.lifecycle.viewmodel.CreationExtras = l.f0(owner)
                val koinScope: org.koin.core.scope.Scope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val created: ViewModel = p_2.S(g3_2::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = created as g3_2
                val superView = TopBarItemType.SuperView
                val modifierBase = o_2.b
                val empty: g1_2 = m_2.a
                val cardModifier: androidx.compose.ui.Modifier
                // Both branches build the same sized, clickable modifier, but under different
                // group keys and semantics variants (0 and 1). Only SuperView is also made
                // revealable (the reveal library's Modifier.revealable, for its coach mark).
                if (type == superView) {
                    // Beyond the differences named above, the click wrapper here is a40.m_2(9,
                    // onClick) and below it is a40.m_2(10, onClick). The 44 goes both to
                    // AppUtils.buildPaddedModifier and, through c5_2.t, to c_2.r.
                    val sized: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.r(
                        app.util.helpers.AppUtils.buildPaddedModifier(composer, 1383914098, 44, composer, modifierBase),
                        c5_2.t(44, composer),
                    )
                    val changedContent = composer.j(content)
                    var semanticsSlot = composer.N()
                    if (changedContent || semanticsSlot == empty) {
                        semanticsSlot = ge0.i_2(content, 0)
                        composer.k0(semanticsSlot)
                    }
                    val withSemantics: androidx.compose.ui.Modifier = w2.n_2.a(sized, false, semanticsSlot as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>)
                    val interactionSlot = composer.N()
                    val interactionSource =
                        (if (interactionSlot == empty) unnamed.d_2.i(composer) else interactionSlot) as MutableInteractionSource
                    // The test holds when onClick's field is 256. The interaction source above
                    // comes from the slot, or from unnamed.d_2.i(composer) when the slot holds the
                    // marker.
                    val changedClick = (dirty and 0x380) == 256
                    var clickSlot = composer.N()
                    if (changedClick || clickSlot == empty) {
                        clickSlot = a40.m_2(9, onClick)
                        composer.k0(clickSlot)
                    }
                    val clickable: androidx.compose.ui.Modifier = androidx.compose.foundation.d_2.a(withSemantics, interactionSource, null, false,
                        null, clickSlot as Function0<Unit>, 28)
                    // The reveal key is cb0.b_2.SuperView. Both Z branches below close at the
                    // single composer.q(false) after the if.
                    val revealKey = cb0.b_2.SuperView
                    var revealState: RevealState? = viewModel.q
                    // When the view model's q is null, a remembered RevealState (rememberRevealState) is used instead.
                    if (revealState == null) {
                        composer.Z(1984319462)
                        revealState = runtime.composeValue(composer) { rememberRevealState() }
                    } else {
                        composer.Z(1984318408)
                    }
                    composer.q(false)
                    // The path builder a60.h_2(19) and the reveal click f90.e_2(29) capture
                    // nothing from this call, so each is built only when its slot holds the
                    // marker.
                    var clipSlot = composer.N()
                    if (clipSlot == empty) {
                        clipSlot = a60.h_2(19)
                        composer.k0(clipSlot)
                    }
                    val onClip = clipSlot as Function3<androidx.compose.ui.geometry.Size, androidx.compose.ui.unit.Density,
                        androidx.compose.ui.unit.LayoutDirection, androidx.compose.ui.graphics.Path>
                    val revealShape = RevealShape.Custom(onClip)
                    var revealClickSlot = composer.N()
                    if (revealClickSlot == empty) {
                        revealClickSlot = f90.e_2(29)
                        composer.k0(revealClickSlot)
                    }
                    // revealable(key, state, shape, onClick); padding and borderStroke keep their defaults.
                    cardModifier = clickable.revealable(revealKey, revealState, revealShape, onClick = revealClickSlot as (Any) -> Unit)
                    composer.q(false)
                } else {
                    val sized: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.r(
                        app.util.helpers.AppUtils.buildPaddedModifier(composer, 1385438895, 44, composer, modifierBase),
                        c5_2.t(44, composer),
                    )
                    val changedContent = composer.j(content)
                    var semanticsSlot = composer.N()
                    if (changedContent || semanticsSlot == empty) {
                        semanticsSlot = ge0.i_2(content, 1)
                        composer.k0(semanticsSlot)
                    }
                    val withSemantics: androidx.compose.ui.Modifier = w2.n_2.a(sized, false, semanticsSlot as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>)
                    val interactionSlot = composer.N()
                    val interactionSource =
                        (if (interactionSlot == empty) unnamed.d_2.i(composer) else interactionSlot) as MutableInteractionSource
                    val changedClick = (dirty and 0x380) == 256
                    var clickSlot = composer.N()
                    if (changedClick || clickSlot == empty) {
                        clickSlot = a40.m_2(10, onClick)
                        composer.k0(clickSlot)
                    }
                    cardModifier = androidx.compose.foundation.d_2.a(withSemantics, interactionSource, null, false, null,
                        clickSlot as Function0<Unit>, 28)
                    composer.q(false)
                }
                val boxPolicy: MeasurePolicy = i0.m_2.d(p1.c_2.h, false)
                val compositeKey = composer.P
                val localMap: CompositionLocalMap = composer.n()
                val materialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, cardModifier)
                val factory: j_2 = k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, k_2.f)
                c1.c_2.q(composer, localMap, k_2.e)
                val setCompositeKey: o2.i_2 = k_2.g
                if (composer.O || composer.N() != compositeKey) {
                    unnamed.d_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                c1.c_2.q(composer, materialized, k_2.d)
                // The effect is rebuilt when isSelected's field reads 32 or onClick's reads 256.
                // It is handed to m0_2.d with the key Unit, so the key itself never changes
                // between passes.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
                var effectSlot = composer.N()
                if (invalid || effectSlot == empty) {
                    effectSlot = ge0.j_2(isSelected, onClick, null)
                    composer.k0(effectSlot)
                }
                m0_2.d(composer, Unit, effectSlot as Function2<*, *, *>)
                // Plain items, neither SuperView nor PLUS, go to pa.t_2.m with content.b,
                // content.g, content.j, isSelected and yp.c_2.M(content.n).
                if (type != superView && type != TopBarItemType.PLUS) {
                    composer.Z(-228247762)
                    // vo0.h supplies the two size values: 42 and 16 when the item is animatable
                    // and selected, 29 and 11 otherwise, each under its own key. The flag word
                    // 0x380000 and (dirty shl 15) moves isSelected's field into the seventh
                    // argument's field, so a changed isSelected gives 32 shl 15 = 0x100000.
                    pa.t_2.m(null,
                        if (highlightable && isSelected) vo0.h(composer, -228172835, 42, composer, false)
                        else vo0.h(composer, -228121251, 29, composer, false),
                        if (highlightable && isSelected) vo0.h(composer, -227999235, 16, composer, false)
                        else vo0.h(composer, -227947651, 11, composer, false),
                        content.b, content.g, content.j, isSelected, yp.c_2.M(content.n), composer,
                        0x380000 and (dirty shl 15), 1)
                    composer.q(false)
                } else {
                    composer.Z(-228769337)
                    // SuperView shows R.drawable.super_view and PLUS shows R.drawable.plus. Both
                    // are drawn with content.j and a 29-sized modifier.
                    val painter: b2.b_2 =
                        yp.c_2.G(if (type == superView) R.drawable.super_view else R.drawable.plus, composer, 0)
                    val iconModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.n(modifierBase, c5_2.t(29, composer))
                    yp.c_2.f(painter, content.j, iconModifier, p1.c_2.e, m2.j_2.g, 0.0f, null, composer, 27648, 96)
                    composer.q(false)
                }
                composer.q(true)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    contentCard(content, isSelected, onClick, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws a details block for one add-on. A tag holding the service comes first, then a row
        // with the name on the left and, on the right, the price, unit label and validity. A null
        // item or null fields turn every text into "" and hide the price.
        @JvmStatic
        fun vasDetailRow(item: AddonListItemBase?, composer: Composer, changed: Int) {
            composer.b0(183493186)
            val dirty = changed or (if (composer.h(item)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val columnArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = i0.h_2.c
                val startAlignment: p1.h_2 = p1.c_2.m
                val outerPolicy: MeasurePolicy = i0.q_2.a(columnArrangement, startAlignment, composer, 0)
                val outerKey = composer.P
                val outerLocals: CompositionLocalMap = composer.n()
                val modifierBase = o_2.b
                val outerMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, modifierBase)
                val factory: j_2 = k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                val setPolicy: o2.i_2 = k_2.f
                c1.c_2.q(composer, outerPolicy, setPolicy)
                val setLocalMap: o2.i_2 = k_2.e
                c1.c_2.q(composer, outerLocals, setLocalMap)
                val setCompositeKey: o2.i_2 = k_2.g
                if (composer.O || composer.N() != outerKey) {
                    unnamed.d_2.x(outerKey, composer, outerKey, setCompositeKey)
                }
                val setModifier: o2.i_2 = k_2.d
                c1.c_2.q(composer, outerMaterialized, setModifier)
                // accentColor is the PriceText token. It is used twice: as the tag's background
                // and as the price text colour.
                val accentColor = ColorTokens.PriceText.value.toLong()
                // The tag background uses the shape from q0.f_2.b with 30. The b_2.n call that
                // follows receives 5, 2, 5 and 2.
                val tagBackground: androidx.compose.ui.Modifier =
                    androidx.compose.foundation.a_2.b(modifierBase, accentColor, q0.f_2.b(c5_2.t(30, composer)))
                val topPadding = c5_2.t(2, composer)
                val bottomPadding = c5_2.t(2, composer)
                val tagModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.b_2.n(tagBackground, c5_2.t(5, composer),
                    topPadding, c5_2.t(5, composer), bottomPadding)
                val tagPolicy: MeasurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                val tagKey = composer.P
                val tagLocals: CompositionLocalMap = composer.n()
                val tagMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, tagModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, tagPolicy, setPolicy)
                c1.c_2.q(composer, tagLocals, setLocalMap)
                if (composer.O || composer.N() != tagKey) {
                    unnamed.d_2.x(tagKey, composer, tagKey, setCompositeKey)
                }
                c1.c_2.q(composer, tagMaterialized, setModifier)
                // The tag text is the item's service, or "" when the item or service is null. It
                // is drawn in Color.f at size 10.
                val tag = (item as AddonListItemResponse?)?.service ?: ""
                val typography: f3_2 = qc_2.a
                ud0.c_2.g(tag,
                    z2.m0_2.a((composer.l(typography) as pc).f, 0L, c5_2.u(10, composer), null, null, 0L, 0, 0L, null,
                        16777213),
                    null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                composer.q(true)
                // This row places its two children with i0.h_2.g and p1.c_2.k. The name column
                // below carries weight 1.0, and the price column has no weight.
                val rowModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
                val spaceBetween: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = i0.h_2.g
                val centerVertically: p1.i_2 = p1.c_2.k
                val rowPolicy: MeasurePolicy = i0.k1_2.a(spaceBetween, centerVertically, composer, 54)
                val rowKey = composer.P
                val rowLocals: CompositionLocalMap = composer.n()
                val rowMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setPolicy)
                c1.c_2.q(composer, rowLocals, setLocalMap)
                if (composer.O || composer.N() != rowKey) {
                    unnamed.d_2.x(rowKey, composer, rowKey, setCompositeKey)
                }
                c1.c_2.q(composer, rowMaterialized, setModifier)
                val nameSpacing: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = i0.h_2.i(c5_2.t(4, composer))
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val nameElement = LayoutWeightElement(1.0f, true)
                val namePolicy: MeasurePolicy = i0.q_2.a(nameSpacing, startAlignment, composer, 0)
                val nameKey = composer.P
                val nameLocals: CompositionLocalMap = composer.n()
                val nameMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, nameElement)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, namePolicy, setPolicy)
                c1.c_2.q(composer, nameLocals, setLocalMap)
                if (composer.O || composer.N() != nameKey) {
                    unnamed.d_2.x(nameKey, composer, nameKey, setCompositeKey)
                }
                c1.c_2.q(composer, nameMaterialized, setModifier)
                // name falls back to "" the same way as the tag; it uses style d at size 18.
                val name = (item as AddonListItemResponse?)?.name ?: ""
                ud0.c_2.g(name,
                    z2.m0_2.a((composer.l(typography) as pc).d, 0L, c5_2.u(18, composer), null, null, 0L, 0, 0L, null,
                        16777213),
                    null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                composer.q(true)
                val pricePolicy: MeasurePolicy = i0.q_2.a(i0.h_2.i(c5_2.t(4, composer)), startAlignment, composer, 48)
                val priceKey = composer.P
                val priceLocals: CompositionLocalMap = composer.n()
                val priceMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, modifierBase)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, pricePolicy, setPolicy)
                c1.c_2.q(composer, priceLocals, setLocalMap)
                if (composer.O || composer.N() != priceKey) {
                    unnamed.d_2.x(priceKey, composer, priceKey, setCompositeKey)
                }
                c1.c_2.q(composer, priceMaterialized, setModifier)
                val amountPolicy: MeasurePolicy = i0.k1_2.a(i0.h_2.i(c5_2.t(4, composer)), centerVertically, composer, 48)
                val amountKey = composer.P
                val amountLocals: CompositionLocalMap = composer.n()
                val amountMaterialized: androidx.compose.ui.Modifier = p1.a_2.c(composer, modifierBase)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, amountPolicy, setPolicy)
                c1.c_2.q(composer, amountLocals, setLocalMap)
                if (composer.O || composer.N() != amountKey) {
                    unnamed.d_2.x(amountKey, composer, amountKey, setCompositeKey)
                }
                c1.c_2.q(composer, amountMaterialized, setModifier)
                val price = (item as AddonListItemResponse?)?.price
                // The price line appears only for a non-null, non-empty price: "49" shows as
                // "Rs.49", while "" or null shows nothing. Both paths close at the
                // composer.q(false) after the if.
                if (price != null && price.length > 0) {
                    composer.Z(-324038987)
                    ud0.c_2.g("Rs." + price,
                        z2.m0_2.a((composer.l(typography) as pc).e, 0L, c5_2.u(16, composer), null, null, 0L, 0, 0L, null,
                            16777213),
                        null, accentColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.Z(-1471868706)
                }
                composer.q(false)
                // The unit label is attributes.a, or "" when it is missing. It shares the price's
                // row, goes through b_2.i with c5_2.t(-4, composer), and is drawn in
                // TextSecondary.
                val unitLabel = (item as AddonListItemResponse?)?.attributes?.a ?: ""
                val captionStyle: z2.m0_2 = (composer.l(typography) as pc).l
                val greyColor = ColorTokens.TextSecondary.value.toLong()
                ud0.c_2.g(unitLabel, captionStyle,
                    androidx.compose.foundation.layout.b_2.i(modifierBase, c5_2.t(-4, composer), 0.0f, 2), greyColor, null,
                    0, 0L, 0, 0, 0, composer, 3072, 1008)
                composer.q(true)
                // validity comes from attributes.validity or "". It is the last child of the price
                // column and uses style k.
                val validity = (item as AddonListItemResponse?)?.attributes?.validity ?: ""
                ud0.c_2.g(validity, (composer.l(typography) as pc).k, null, greyColor, null, 0, 0L, 0, 0, 0, composer,
                    3072, 1012)
                // Three nodes are still open here (the price column, the row and the outer
                // column), matching the three true flags passed to j0_2.d.
                j0_2.d(composer, true, true, true)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    vasDetailRow(item, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Draws the Bridavex connection screen from CheckoutViewModel. It reads the view model's
        // G0, E0, I0 and C0, starts a Unit-keyed effect built on the view model, and passes three
        // content lambdas to p8_2.a. Unlike the other functions, its parameters come in the order
        // changed, composer.
        @JvmStatic
        fun bridavexConnectionScreen(changed: Int, composer: Composer) {
            composer.b0(184159087)
            // With no arguments there is nothing to fold, so composer.Q's second argument is
            // changed != 0. The restart lambda sets bit 0 before passing changed through c1.c_2.u.
            if (composer.Q(changed and 1, changed != 0)) {
                composer.a0(-1614864554)
                val owner: ViewModelStoreOwner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: androidx.lifecycle.viewmodel.CreationExtras = l.f0(owner)
                val koinScope: org.koin.core.scope.Scope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val created: ViewModel = p_2.S(CheckoutViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = created as CheckoutViewModel
                val title = ha.b_2.x(LocalizedLabels::class.java).value.getLabel("SHOP_CONNECTION_SCREEN_lbl_bridavex_connection")
                // These three values are read once per pass and cast straight to y50.b0_2, y50.c_2
                // and qz.a_2; a value of another type throws.
                val connectionState = viewModel.G0.value as y50.b0_2
                val selection = viewModel.E0.value as y50.c_2
                val numberState = viewModel.I0.value as qz.a_2
                // The scroll state from c0_2.W(composer) goes only to the body lambda.
                val scrollState: ScrollState = c0_2.W(composer)
                var scopeSlot = composer.N()
                val empty: g1_2 = m_2.a
                if (scopeSlot == empty) {
                    scopeSlot = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                // y60.f_2(viewModel, null) is rebuilt when composer.j(viewModel) reports a change
                // or the slot holds the marker, and m0_2.d receives it with key Unit.
                val changedViewModel = composer.j(viewModel)
                var effectSlot = composer.N()
                var itemCount: Int? = null
                if (changedViewModel || effectSlot == empty) {
                    effectSlot = y60.f_2(viewModel, null)
                    composer.k0(effectSlot)
                }
                m0_2.d(composer, Unit, effectSlot as Function2<*, *, *>)
                // itemCount stays null unless C0 holds a summary whose list a is non-null. In that
                // case it is the list's size: 3 for three entries, 0 for an empty list.
                val summary = viewModel.C0.value as oz.a_2?
                if (summary != null) {
                    val items = (summary as pt.i_2).a
                    if (items != null) {
                        itemCount = items.size
                    }
                }
                var dialogSlot = composer.N()
                if (dialogSlot == empty) {
                    // showDialog starts false and goes only to the body lambda w90.a_2.
                    dialogSlot = c1.c_2.m(false)
                    composer.k0(dialogSlot)
                }
                val showDialog = dialogSlot as MutableState<Boolean>
                val background = ColorTokens.surface.value.toLong()
                // The three lambdas are b60.e_2 (title, view model, itemCount), w30.a_2 (view
                // model, connectionState) and w90.a_2 (scroll state, view model, numberState,
                // selection, scope, showDialog). The background is the surface token.
                p8_2.a(null, h_2.d(-987503573, b60.e_2(title, viewModel, itemCount, 5), composer),
                    h_2.d(-2024620150, w30.a_2(5, viewModel, connectionState), composer), null, null, 0, background, 0L,
                    null,
                    h_2.d(-1557015424, w90.a_2(scrollState, viewModel, numberState, selection, coroutineScope, showDialog),
                        composer),
                    composer, 806879664, 441)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    bridavexConnectionScreen(c1.c_2.u(changed or 1), restartComposer)
                }
            }
        }

        // Built the same way as schedulePaymentScreen, but for an id0.v_2 view model. The
        // visibility state comes from d40.b_2(17), and the bottomsheets.SheetToggle callback is
        // written into the view model's j field on every pass. The sheet content a50.c_2 receives
        // the sheet state, visibility state, labels, view model and scope.
        @JvmStatic
        fun bottomSheetHost(viewModel: id0.v_2, composer: Composer, changed: Int) {
            composer.b0(344082889)
            val dirty = changed or (if (composer.j(viewModel)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val localizer = ha.b_2.x(LocalizedLabels::class.java)
                var scopeSlot = composer.N()
                val empty: g1_2 = m_2.a
                if (scopeSlot == empty) {
                    scopeSlot = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                val sheetState: SheetState = f7_2.f(true, null, composer, 6, 2)
                var visibilitySlot = composer.N()
                if (visibilitySlot == empty) {
                    visibilitySlot = d40.b_2(17)
                    composer.k0(visibilitySlot)
                }
                val showSheet = g_2.F(arrayOfNulls<Any>(0), null, visibilitySlot as Function0<*>, composer, 0, 6) as MutableState<Boolean>
                val invalid = composer.j(coroutineScope) or composer.h(showSheet) or composer.h(sheetState)
                var callbackSlot = composer.N()
                if (invalid || callbackSlot == empty) {
                    // SheetToggle captures the scope, the sheet state and the visibility state, so
                    // it is rebuilt when any of the three tests as changed, as well as the first
                    // time.
                    callbackSlot = bottomsheets.SheetToggle(coroutineScope, sheetState, showSheet, 14)
                    composer.k0(callbackSlot)
                }
                viewModel.j = callbackSlot as Function1<*, *>
                if (showSheet.value as Boolean) {
                    composer.Z(-1512535847)
                    val background = ColorTokens.surface.value.toLong()
                    val modifier: androidx.compose.ui.Modifier = i0.c_2.f(o_2.b)
                    val changedVisibility = composer.h(showSheet)
                    var dismissSlot = composer.N()
                    if (changedVisibility || dismissSlot == empty) {
                        // The dismiss callback a50.b_2(showSheet, 24) depends only on the
                        // visibility state, so it is rebuilt only when composer.h(showSheet)
                        // reports a change or the slot holds the marker.
                        dismissSlot = a50.b_2(showSheet, 24)
                        composer.k0(dismissSlot)
                    }
                    val onDismissRequest = dismissSlot as Function0<*>
                    val content: k1.b_2 = h_2.d(-321869631,
                        a50.c_2(sheetState, showSheet, localizer, viewModel, coroutineScope, 14), composer)
                    f7_2.a(onDismissRequest, modifier, sheetState, 0.0f, h0_2.a, background, 0L, 0.0f, 0L, null, null, null,
                        content, composer, 805527552, 384, 3528)
                } else {
                    composer.Z(-1516048519)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    bottomSheetHost(viewModel, restartComposer, c1.c_2.u(changed or 1))
                }
            }
        }

        // Moved whole into helpscreens/VideoHelpSection.kt (the name NavComposableContent calls).
        @JvmStatic
        fun videoHelpSection(videos: List<*>, composer: Composer, changed: Int) = helpscreens.videoHelpSection(videos, composer, changed)
    }
}
