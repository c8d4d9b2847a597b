/*
 * Holds the static helpers and Compose screen pieces kept in the companion of ScreenUtils: an
 * integer clamp, a large-font check, a locked Firebase user-property setter, and composables for
 * offer packages, option rows, payment methods, status cards, detail pages, top-bar buttons, a
 * delete-favourite sheet and OTP resend controls. Each composable with its own body has the same
 * shape. It builds a mask from changed, plus j, h or i checks on its parameters where it has any.
 * Q gets that mask and decides between running the body and calling T. At the end, when u returns
 * a scope, scope.d is set to a lambda that calls the same composable again with changed or 1.
 * Inside a body, lambdas and state objects are read through N and are rebuilt and passed to k0
 * only when N gives the c1.m_2.a sentinel or an input reports a change.
 */
@file:Suppress("UNCHECKED_CAST")

package app.analytics4

import app.ixvivan.w0
import navigation.dto.OTPDataForDetailsScreen
import android.content.Context
import android.os.Bundle
import layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import c1.g1_2
import c1.m0_2
import com.google.firebase.analytics.FirebaseAnalytics
import app.recharge2.RechargeViewModel
import app.recharge.SavedCardItemListResponse
import i0.k1_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import app.sync.OtpViewModel
import app.composables.CardListStore
import app.topbar.TopBarItem
import app.contactinfo.x1_2
import app.sync.CheckoutViewModel
import ixsavex.response.OfferInnerResponseItem
import app.home.r4_2
import app.forms.ValidationPatterns
import app.util4.c5_2
import app.util4.i4
import app.util4.z3_2
import z0.f7_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import p1.c
import c1.*
import z0.*
import w1.*
import z2.*
import app.theme.ColorTokens
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The companion holds static helpers and screen composables (the library members R8 had merged in are in
 * ScreenUtilsLibraryMembers).
 */
abstract class ScreenUtils {
    companion object {
        @JvmField
        var sDebugEnabled: Boolean = false

        @JvmField
        var sLastTag: String = ""

        /**
         * The lower bound is tested first, so a range with min above max gives min for any v below
         * min and max for any other v above max. In the ordinary case, clampInt(7, 0, 5) gives 5
         * and clampInt(-2, 0, 5) gives 0.
         */
        @JvmStatic
        fun clampInt(v: Int, min: Int, max: Int) = if (v < min) min else if (v > max) max else v

        /**
         * Any exception from building the Bundle or calling putString is caught and only its stack
         * trace is printed, so a caller never sees a failure. The bundle is local to the call.
         */
        @JvmStatic
        fun putBundleString(key: String, content: String): Unit = synchronized(ScreenUtils::class.java) {
            try {
                Bundle().putString(key, content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs of whitespace become one underscore, and the name is cut to at most 23 characters.
         * For example, "Top up  now" becomes "Top_up_now". params are cut to 35 characters.
         * Nothing is logged while AnalyticsTracker.firebaseAnalytics is null. The class lock is shared with
         * putBundleString.
         */
        @JvmStatic
        fun logFirebaseEvent(n: String, p: String): Unit = synchronized(ScreenUtils::class.java) {
            // Whitespace is replaced before the cut, so underscores count toward the 23
            // characters, and a name that is already 23 characters or shorter after replacement is
            // kept whole.
            val name = n.replace("\\s+".toRegex(), "_").let { it.substring(0, min(it.length, 23)) }
            val params = p.substring(0, min(p.length, 35))
            // The tracker field is read inside the lock on every call, so a value assigned there
            // later is used by the next call.
            val analytics: FirebaseAnalytics? = AnalyticsTracker.firebaseAnalytics
            if (analytics != null) {
                // FirebaseAnalytics.setUserProperty, whose measurement task R8 had inlined here.
                analytics.setUserProperty(name, params)
            }
        }

        /**
         * The threshold is inclusive: a fontScale of exactly 1.3 returns true, while 1.15 returns
         * false.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Shows the items held in vasViewModel.C through fa.i_2.e, with a list state from
         * k0.e0_2.a starting at 0. The item lambda from h90.q_2 depends only on those items.
         */
        @JvmStatic
        fun vasOptionsList(vasViewModel: td0.b0_2, composer: Composer, changed: Int) {
            composer.b0(-388288568)
            // vasViewModel takes the two lowest bits: 4 when j reports it as changed and 2
            // otherwise, ORed with whatever bits the caller passed in changed.
            val dirty = (if (composer.j(vasViewModel)) 4 else 2) or changed
            // The second argument is false only when the two low bits equal exactly 2. For
            // example, changed 0 and j false give 2, so it is false; a change from j gives 4 or
            // more, so it is true.
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val items = vasViewModel.C
                val listState = k0.e0_2.a(0, composer, 3)
                val itemsChanged = composer.j(items)
                var content = composer.N()
                // The item lambda is rebuilt only when j reports a different item list or the slot
                // still holds the sentinel, so an unchanged list keeps the same lambda object.
                if (itemsChanged || content === c1.m_2.a) {
                    content = h90.q_2(5, items)
                    composer.k0(content)
                }
                fa.i_2.e(null, listState, null, null, null, null, false, null, content as Function1<Any?, Unit>,
                    composer, 0, 509)
            } else {
                composer.T()
            }
            // The lambda stored in scope.d calls this composable again with the same view model
            // and with bit 0 added to changed. That bit reaches Q as its first argument.
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> vasOptionsList(vasViewModel, c, changed or 1) }
            }
        }

        /**
         * Reads CheckoutViewModel for the selected offer, the purchase state and the package list.
         * It passes three content lambdas to p8_2.a and then a sheet driven by a shared visibility
         * flag to v50.d_2.a.
         */
        @JvmStatic
        fun packageDetailsScreen(changed: Int, composer: Composer) {
            composer.b0(-398292285)
            // The mask here is changed itself. Calls made through scope.d always carry bit 0, so
            // on those calls the second argument to Q is always true.
            if (composer.Q(changed and 1, changed != 0)) {
                composer.a0(-1614864554)
                // When no ViewModelStoreOwner is found, the composable stops with
                // IllegalStateException before anything below runs.
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                // The view model comes from the owner's viewModelStore, together with the extras
                // from fa.l.f0 and the scope from sp.a_2.a. The two a0 calls above are each
                // matched by one q(false) right after this lookup.
                val model = app.screens.p_2.S(CheckoutViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = model as CheckoutViewModel
                // The value from viewModel.V is cast to ry.Item? and then to
                // OfferInnerResponseItem?. A null selection gives null for every detail field
                // below, while a non-null value of another type would throw ClassCastException.
                val selected = ip.d_2.v(viewModel.V, composer).value as ry.Item?
                var itemCount: Int? = null
                val details = selected as OfferInnerResponseItem?
                val firstOptionName = (details?.c?.get(0) as ar.x_2?)?.b
                val title = details?.g
                val description = details?.price
                val tagTitle = details?.attributes?.a
                val tagSubtitle = details?.attributes?.c
                // sheetConfig and features are passed unchanged to the content lambda built by
                // w50.e_2.
                val sheetConfig = viewModel.e0
                val features = details?.m
                val purchaseState = ip.d_2.v(viewModel.X, composer).value as y50.b_2?
                val empty = c1.m_2.a
                // The sheet-visible flag starts false, the sheet size starts at Dp(0), and the
                // coroutine scope is created once. Each is kept across recompositions in its own
                // slot.
                var visibleState = composer.N()
                if (visibleState === empty) {
                    visibleState = c1.c_2.m(false)
                    composer.k0(visibleState)
                }
                val showSheet = visibleState as MutableState<Boolean>
                var sizeState = composer.N()
                if (sizeState === empty) {
                    sizeState = c1.c_2.m(Dp(0.0f))
                    composer.k0(sizeState)
                }
                val sheetSize = sizeState as MutableState<Dp>
                var scopeState = composer.N()
                if (scopeState === empty) {
                    scopeState = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeState)
                }
                val coroutineScope = scopeState as kotlinx.coroutines.CoroutineScope
                val spacing = c5_2.t(12, composer)
                val translations = ha.b_2.x(app.language.LocalizedLabels::class.java)
                val blazeLabel = (translations.value as app.language.LocalizedLabels).getLabel("COMMON_SCREEN_btn_blaze")
                val selectLabel = (translations.value as app.language.LocalizedLabels).getLabel("COMMON_SCREEN_btn_select")
                val learnMoreLabel = (translations.value as app.language.LocalizedLabels).getLabel("COMMON_SCREEN_lbl_learn_more")
                val addPackageLabel = (translations.value as app.language.LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_lbl_add_a_package")
                val viewMoreLabel = (translations.value as app.language.LocalizedLabels).getLabel("VAS_BRIDAVEX_SCREEN_lbl_View_More")
                val purchaseLabel = (translations.value as app.language.LocalizedLabels).getLabel("SHOP_SCREEN_btn_purchase")
                val selectionState = ip.d_2.v(viewModel.c1_3, composer).value as y50.k_2?
                val packages = viewModel.C0.value as oz.a_2?
                if (packages != null) {
                    val packageList = (packages as pt.i_2).a
                    if (packageList != null) {
                        itemCount = packageList.size
                    }
                }
                // The three lambdas are wrapped by k1.h_2.d under fixed keys. The second one
                // receives showSheet through w0, so it shares the same visibility flag that is
                // read right after this call.
                p8_2.a(
                    null,
                    k1.h_2.d(-533777273, d60.e_2(blazeLabel, viewModel, coroutineScope, itemCount, 1), composer),
                    k1.h_2.d(-1237640248,
                        w0(purchaseState, coroutineScope, viewModel, selectionState, purchaseLabel, showSheet), composer),
                    null, null, 0, 0L, 0L, null,
                    k1.h_2.d(1500780818,
                        w50.e_2(coroutineScope, viewModel, firstOptionName, addPackageLabel, viewMoreLabel,
                            learnMoreLabel, selectLabel, purchaseState, selected, features, tagSubtitle, spacing, title,
                            description, tagTitle, translations, sheetSize, sheetConfig),
                        composer),
                    composer, 805306800, 505
                )
                // Reading the flag after p8_2.a gives the value that the callbacks below and the
                // lambdas above both act on.
                val isSheetVisible = showSheet.value as Boolean
                val dismissChanged = composer.j(coroutineScope)
                var onDismiss = composer.N()
                // The dismiss callback depends only on the coroutine scope and showSheet, so it is
                // rebuilt only when j reports a new scope.
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = d60.g_2(coroutineScope, showSheet, 4)
                    composer.k0(onDismiss)
                }
                val dismissAction = onDismiss as Function1<Any?, Unit>
                val confirmChanged = composer.j(coroutineScope) or composer.j(viewModel) or composer.j(purchaseState)
                var onConfirm = composer.N()
                // The confirm callback also captures viewModel and purchaseState, so a change
                // reported for any of the three inputs rebuilds it.
                if (confirmChanged || onConfirm === empty) {
                    val callback = rl.d_2(coroutineScope, showSheet, viewModel, purchaseState, 3)
                    composer.k0(callback)
                    onConfirm = callback
                }
                val confirmAction = onConfirm as Function1<Any?, Unit>
                val closeChanged = composer.j(coroutineScope) or composer.j(viewModel)
                var onClose = composer.N()
                // The close callback captures the scope, viewModel and showSheet, and is rebuilt
                // when j reports a change in the scope or the view model.
                if (closeChanged || onClose === empty) {
                    onClose = d60.i_2(coroutineScope, viewModel, showSheet, 4)
                    composer.k0(onClose)
                }
                // The sheet gets the flag's current value along with all three callbacks, and each
                // callback takes showSheet, so they can change the flag the sheet is drawn from.
                v50.d_2.a(isSheetVisible, dismissAction, confirmAction, onClose as Function0<Unit>, purchaseState,
                    composer, 0)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> packageDetailsScreen(changed or 1, c) }
            }
        }

        /**
         * Lays out a full-width row with one clickable entry per option. Each entry holds a radio
         * button and the option's text, and clicking the entry calls onOptionClick with that
         * option through tq.f_2.
         */
        @JvmStatic
        fun optionSelector(
            changed: Int,
            composer: Composer,
            selectedId: String?,
            listOfOptions: List<*>,
            onOptionClick: Function1<Any?, Unit>,
        ) {
            composer.b0(580362051)
            // The three parameters take two bits each: listOfOptions 4/2, onOptionClick 32/16 and
            // selectedId 256/128, where the higher value in each pair means a change was reported.
            val dirty = changed or (if (composer.j(listOfOptions)) 4 else 2) or
                    (if (composer.j(onOptionClick)) 32 else 16) or (if (composer.h(selectedId)) 256 else 128)
            // The mask 0x93 keeps bit 0 and the lower bit of each pair. Only when the result is
            // 146 (2+16+128), meaning no change reported and bit 0 clear, is the second argument
            // false.
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val modifier = p1.o_2.b
                val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val arrangement = i0.h_2.g
                val alignment = p1.c_2.k
                val rowPolicy = k1_2.a(arrangement, alignment, composer, 54)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, fillWidth)
                val factory = o2.k_2.b
                // emit layout node
                composer.d0()
                // O chooses between passing the node factory to m and calling n0. The policy,
                // locals and modifier are then applied through c1.c_2.q, and the hash setter runs
                // only when O is true or N differs from P.
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                composer.Z(-1790070999)
                // The list is cast to List<y50.v_2>; option.a supplies the text and option.b is
                // compared with selectedId.
                for (option in listOfOptions as List<y50.v_2>) {
                    val start = i0.h_2.a
                    val spacing = i0.h_2.i(c5_2.t(7, composer))
                    // (dirty and 0x70) == 32 is true when onOptionClick was reported as changed.
                    // Together with h on the option itself, this decides whether the entry's click
                    // lambda is rebuilt.
                    val clickChanged = ((dirty and 0x70) == 32) or composer.h(option)
                    var onClick = composer.N()
                    if (clickChanged || onClick === c1.m_2.a) {
                        onClick = tq.f_2(8, onOptionClick, option)
                        composer.k0(onClick)
                    }
                    val itemModifier = components.customClickable(modifier, onClick as Function0<Unit>, composer)
                    val itemPolicy = k1_2.a(spacing, alignment, composer, 48)
                    val itemHash = composer.P
                    val itemLocals = composer.n()
                    val itemMaterialized = p1.a_2.c(composer, itemModifier)
                    val itemFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(itemFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, itemPolicy, o2.k_2.f)
                    c1.c_2.q(composer, itemLocals, o2.k_2.e)
                    val setItemHash = o2.k_2.g
                    if (composer.O || composer.N() != itemHash) {
                        unnamed.d_2.x(itemHash, composer, itemHash, setItemHash)
                    }
                    c1.c_2.q(composer, itemMaterialized, o2.k_2.d)
                    // Kotlin == is used here, so a null selectedId selects any option whose b is
                    // also null. With selectedId "2", only the option whose b is "2" shows as
                    // selected.
                    val isSelected = selectedId == option.b
                    val radioColors = runtime.composeValue(composer) {
                        androidx.compose.material3.RadioButtonDefaults.colors(
                            selectedColor = ColorTokens.PriceText)
                    }
                    val radioModifier = androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(9, composer))
                    // RadioButton(selected, onClick = null, modifier, colors); enabled keeps its default.
                    runtime.compose(composer) {
                        // Because onClick is null, the Material3 radio button reacts to no input
                        // of its own; clicks reach onOptionClick only through the clickable entry
                        // around it.
                        androidx.compose.material3.RadioButton(isSelected, null, radioModifier, colors = radioColors)
                    }
                    components.AppText(option.a, (composer.l(qc_2.a) as pc).l, null, 0L, null, 0, 0L, 0, 0, 0,
                        composer, 0, 1020)
                    // This closes the entry opened by d0 inside the loop, so every option leaves
                    // the nesting balanced before the next one starts.
                    composer.q(true)
                }
                // q(false) matches the Z call before the loop, and q(true) matches the row's d0.
                composer.q(false)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> optionSelector(changed or 1, c, selectedId, listOfOptions, onOptionClick) }
            }
        }

        /**
         * Looks up nc0.v_2 from the same owner lookup as the other screens, registers an effect
         * through m0_2.d, and passes three content lambdas and the surface color to p8_2.a.
         */
        @JvmStatic
        fun detailsScaffold(changed: Int, composer: Composer) {
            composer.b0(-346300881)
            if (composer.Q(changed and 1, changed != 0)) {
                composer.a0(-1614864554)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val model = app.screens.p_2.S(nc0.v_2::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = model as nc0.v_2
                val translations = ha.b_2.x(app.language.LocalizedLabels::class.java)
                val viewModelChanged = composer.j(viewModel)
                var effect = composer.N()
                // The effect object from b40.f_2 is rebuilt only when j reports a different view
                // model. m0_2.d receives it together with Unit.
                if (viewModelChanged || effect === c1.m_2.a) {
                    effect = b40.f_2(viewModel, null)
                    composer.k0(effect)
                }
                m0_2.d(composer, Unit, effect as Function2<Any?, Any?, Unit>)
                // ColorTokens.surface is converted to a Long and passed in the color position.
                // Each of the three lambdas is built from viewModel, with translations used only
                // in the first.
                p8_2.a(null, k1.h_2.d(1091312115, b40.c_2(viewModel, translations, 0), composer),
                    k1.h_2.d(818875828, b40.d_2(viewModel, 0, 0.toByte()), composer), null, null, 0, ColorTokens.surface.value.toLong(), 0L,
                    null, k1.h_2.d(-2140542978, b40.e_2(viewModel, 0), composer), composer, 806879664, 441)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> detailsScaffold(changed or 1, c) }
            }
        }

        /**
         * Shows a titled column of saved payment methods from RechargeViewModel.z. It can pick the
         * method flagged as default once, and it can show a different-card link. The user's choice
         * is kept in an index state and reported through paymentItemClick.
         */
        @JvmStatic
        fun paymentMethodsSection(
            selectDefault: Boolean,
            paymentItemClick: Function2<SavedCardItemListResponse, Boolean, Unit>,
            onAddNewPaymentMethod: Function0<Unit>,
            selectedId: String?,
            showAddNewCard: Boolean,
            title: String?,
            composer: Composer,
            changed: Int,
        ) {
            composer.b0(298562325)
            // A parameter is tested only when the caller left its field in changed at zero.
            // Otherwise the caller's bits are kept as they are, so a caller can report each
            // parameter's state for it.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(selectDefault)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.j(paymentItemClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.j(onAddNewPaymentMethod)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(selectedId)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(showAddNewCard)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(title)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 plus the lower bit of all six fields. 74898 is that mask with
            // bit 0 cleared, so the body is skipped only when every field reads as unchanged and
            // bit 0 is clear.
            if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.a0(-1614864554)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val model = app.screens.p_2.S(RechargeViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = model as RechargeViewModel
                val translations = ha.b_2.x(app.language.LocalizedLabels::class.java)
                // The list comes from viewModel.z through c1.c_2.e. Each element is cast to
                // SavedCardItemListResponse? in the loop below, so null entries are allowed and
                // skipped there.
                val methods = c1.c_2.e(viewModel.z, composer).value as List<Any?>
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val hash = composer.P
                val locals = composer.n()
                val modifier = p1.o_2.b
                val materialized = p1.a_2.c(composer, modifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                jd.b_2.k(0, 5, composer, 48, 1)
                val titleStyle = (composer.l(qc_2.a) as pc).j
                val titleColor = Color.b
                // (dirty shr 15) and 0xe moves title's bits 16–17 down to 1–2. A title reported as
                // changed (131072) becomes 4 and is ORed with 0xc00 for AppText.
                components.AppText(title, titleStyle,
                    androidx.compose.foundation.layout.b_2.o(modifier, c5_2.t(17, composer), 0.0f, 0.0f, 0.0f, 14),
                    titleColor, null, 0, 0L, 0, 0, 0, composer, ((dirty shr 15) and 0xe) or 0xc00, 1008)
                jd.b_2.k(0, 12, composer, 48, 1)
                val stored = composer.N()
                val empty = c1.m_2.a
                // The index starts at -1, so no method counts as selected until the default logic
                // or a click sets it.
                val selectedIndex = (if (stored === empty) unnamed.d_2.h(-1, composer) else stored) as androidx.compose.runtime.MutableIntState
                val listState = k0.e0_2.a(0, composer, 3)
                var appliedState = composer.N()
                if (appliedState === empty) {
                    appliedState = BooleanArray(1)
                    composer.k0(appliedState)
                }
                // A one-element array holds the already-applied flag. Because it is kept in its
                // slot, setting it does not by itself make the body run again.
                val defaultApplied = appliedState as BooleanArray
                // first method flagged as default
                var defaultMethod: SavedCardItemListResponse? = null
                // Picks the first non-null method whose flag is "1". The flag comes from nq.c_2.b
                // on isPrimary, or on an empty string when isPrimary is null. Later flagged methods are ignored.
                for (candidate in methods) {
                    val method = candidate as SavedCardItemListResponse?
                    val flag = if (method != null) nq.c_2.b(method.isPrimary ?: "") else null
                    if (flag == "1") {
                        defaultMethod = method
                        break
                    }
                }
                if (defaultMethod != null) {
                    // This runs once, the first time the body sees a default method while
                    // selectDefault is true, so a later pick by the user is kept.
                    if (selectDefault && !defaultApplied[0]) {
                        defaultApplied[0] = true
                        // Example: if nq.c_2.b gives flags "0", "1", "1", the second method is the
                        // default. With selectDefault true on the first pass, the index becomes 1
                        // and paymentItemClick receives that method and true.
                        selectedIndex.k(methods.indexOf(defaultMethod))
                        paymentItemClick.invoke(defaultMethod, true)
                    }
                }
                val listModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), Color.f, w1.h0_2.a
                )
                val contentPadding = androidx.compose.foundation.layout.b_2.b(c5_2.t(17, composer), 0.0f, 2)
                val start = i0.h_2.a
                val spacing = i0.h_2.i(c5_2.t(10, composer))
                // The item lambda from a60.r_2 is rebuilt when the selectedId field reads as
                // changed, when j reports a new list, or when paymentItemClick was reported as
                // changed. selectDefault plays no part in this decision.
                val contentChanged = ((dirty and 0x1c00) == 2048) or composer.j(methods) or ((dirty and 0x70) == 32)
                var content = composer.N()
                if (contentChanged || content === empty) {
                    val items = a60.r_2(methods, selectedId, paymentItemClick, selectedIndex, 20)
                    composer.k0(items)
                    content = items
                }
                fa.i_2.g(listModifier, listState, contentPadding, spacing, null, null, false, null,
                    content as Function1<Any?, Unit>, composer, 6, 488)
                jd.b_2.k(0, 21, composer, 48, 1)
                // The two Z keys differ between the branches, and the single q(false) after the if
                // closes whichever one ran.
                if (showAddNewCard) {
                    composer.Z(-44512683)
                    // (dirty shr 6) and 0xe moves onAddNewPaymentMethod's bits 7–8 down to 1–2. A
                    // reported change (256) becomes 4.
                    ug.b_2.a((dirty shr 6) and 0xe, composer,
                        (translations.value as app.language.LocalizedLabels).getLabel("COMMON_SCREEN_lbl_use_different_card"), onAddNewPaymentMethod)
                } else {
                    composer.Z(-48374601)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int ->
                    paymentMethodsSection(selectDefault, paymentItemClick, onAddNewPaymentMethod, selectedId, showAddNewCard,
                        title, c, changed or 1)
                }
            }
        }

        /**
         * Draws k8_2.d with colors from k8_2.r and content from fa0.c_2, which gets an active flag
         * taken from item.e together with the item itself.
         */
        @JvmStatic
        fun statusCard(changed: Int, composer: Composer, modifier: Modifier, item: ss.c_2?) {
            composer.b0(1745920484)
            val dirty = (if (composer.h(modifier)) 4 else 2) or changed or (if (composer.j(item)) 32 else 16)
            var isActive = false
            // 0x13 keeps bit 0 and the lower bits of the modifier and item fields. Only 18 (2+16)
            // skips the body.
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                if (item != null) {
                    val status = item.e
                    // Only the exact string "1" makes the card active. A null item, a null e, "0"
                    // or "01" all leave isActive false.
                    if (status != null && status == "1") {
                        isActive = true
                    }
                }
                // dirty and 0xe forwards the modifier's own bits to k8_2.d, together with 0x30000.
                k8_2.d(modifier, null, k8_2.r(oe0.a_2.b0, composer, 6), null, null,
                    k1.h_2.d(1174788530, fa0.c_2(isActive, item), composer), composer, (dirty and 0xe) or 0x30000, 26)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> statusCard(changed or 1, c, modifier, item) }
            }
        }

        /**
         * Renders a scrolling column of detail parts for details through a.a_2.i, i4.d and z3_2.f.
         * It then adds an extra block from be.c_2.o when the info from details.i and the string in
         * details.g allow it, and while the shared showExtra flag is true.
         */
        @JvmStatic
        fun detailsContent(
            modifier: Modifier,
            details: id0.v_2,
            selectedId: String?,
            translations: app.language.LocalizedLabels,
            composer: Composer,
            changed: Int,
        ) {
            composer.b0(636461019)
            val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.j(details)) 32 else 16) or
                    (if (composer.h(selectedId)) 256 else 128) or (if (composer.j(translations)) 2048 else 1024)
            // 0x493 keeps bit 0 plus the lower bit of the four parameter fields at 2, 16, 128 and
            // 1024. The body is skipped only at 1170, their sum.
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                var expandedState = composer.N()
                if (expandedState === c1.m_2.a) {
                    // The flag starts true, so on first display the extra block depends only on
                    // the two conditions below. be.c_2.o receives the flag and can change it
                    // later.
                    expandedState = c1.c_2.m(true)
                    composer.k0(expandedState)
                }
                val showExtra = expandedState as MutableState<Boolean>
                val columnModifier = c0_2.Y(
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.b(modifier, ColorTokens.surface.value.toLong(), w1.h0_2.a)
                            .c(androidx.compose.foundation.layout.c_2.c),
                        c5_2.t(17, composer), 0.0f, 2
                    ),
                    c0_2.W(composer), true
                )
                val verticalArrangement = i0.h_2.c
                val horizontalAlignment = p1.c_2.m
                val columnPolicy = i0.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, columnModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                val setPolicy = o2.k_2.f
                c1.c_2.q(composer, columnPolicy, setPolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, locals, setLocals)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, materialized, setModifier)
                jd.b_2.k(0, 16, composer, 48, 1)
                // Shifting by 3 moves details' bits 4–5 to 1–2 and selectedId's bits 7–8 to 4–5. A
                // changed details (32) becomes 4, and a changed selectedId (256) becomes 32, so
                // masking with 0x7e keeps both for i4.d.
                val shifted = dirty shr 3
                val detailsBits = shifted and 0xe
                a.a_2.i(details, composer, detailsBits)
                jd.b_2.k(0, 10, composer, 48, 1)
                i4.d(details, selectedId, composer, shifted and 0x7e)
                jd.b_2.k(0, 10, composer, 48, 1)
                z3_2.f(details, composer, detailsBits)
                jd.b_2.k(0, 10, composer, 48, 1)
                val info = c1.c_2.e(details.i, composer).value as vq.f_2?
                if (!yp.c_2.M(info?.n) && (showExtra.value as Boolean)) {
                    composer.Z(-1739397240)
                    // parseBoolean returns true only for "true" in any letter case. So the inner
                    // block is drawn when details.g holds null, "false", "yes" or any other
                    // string, and is hidden for "TRUE".
                    if (!java.lang.Boolean.parseBoolean(c1.c_2.e(details.g, composer).value as String?)) {
                        composer.Z(-1739312982)
                        val innerPolicy = i0.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                        val innerHash = composer.P
                        val innerLocals = composer.n()
                        val innerMaterialized = p1.a_2.c(composer, p1.o_2.b)
                        composer.d0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, innerPolicy, setPolicy)
                        c1.c_2.q(composer, innerLocals, setLocals)
                        if (composer.O || composer.N() != innerHash) {
                            unnamed.d_2.x(innerHash, composer, innerHash, setHash)
                        }
                        c1.c_2.q(composer, innerMaterialized, setModifier)
                        // Flags passed on: (dirty shr 9) and 0xe carries translations' bits (2048
                        // becomes 4), 0x30 is fixed, and (dirty shl 3) and 0x380 carries details'
                        // bits (32 becomes 256).
                        be.c_2.o(translations, showExtra, details, composer,
                            ((dirty shr 9) and 0xe) or 0x30 or ((dirty shl 3) and 0x380))
                        unnamed.d_2.w(10, 6, composer, true, false)
                    } else {
                        composer.Z(-1741233091)
                        composer.q(false)
                    }
                } else {
                    composer.Z(-1741233091)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> detailsContent(modifier, details, selectedId, translations, c, changed or 1) }
            }
        }

        /**
         * Draws a padded box with semantics from z60.a_2 and places a k8_2.c button inside it. The
         * button's click runs the lambda from xb0.h_2 around click, and its content comes from
         * z60.b_2.
         */
        @JvmStatic
        fun topBarItemButton(topBarItem: TopBarItem, click: Function0<Unit>, composer: Composer, changed: Int) {
            composer.b0(928570722)
            val dirty = (if (composer.j(topBarItem)) 4 else 2) or changed or (if (composer.j(click)) 32 else 16)
            // 0x13 checks bit 0 and the lower bits of the topBarItem and click fields. The value
            // 18 means neither was reported changed and bit 0 is clear.
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val translations = ha.b_2.x(app.language.LocalizedLabels::class.java)
                val bottom = c5_2.t(16, composer)
                val start = c5_2.t(20, composer)
                val end = c5_2.t(20, composer)
                // The padding values come from c5_2.t with 20 at start, 20 at end and 16 at
                // bottom, and are applied to the base modifier p1.o_2.b.
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, start, 0.0f, end, bottom, 2)
                val semanticsChanged = composer.j(translations) or composer.j(topBarItem)
                var semantics = composer.N()
                val empty = c1.m_2.a
                // The semantics lambda reads both the item and translations, so it is rebuilt when
                // j reports a change in either of them.
                if (semanticsChanged || semantics === empty) {
                    semantics = z60.a_2(topBarItem, translations, 1)
                    composer.k0(semantics)
                }
                val boxModifier = w2.n_2.a(paddedModifier, false, semantics as Function1<Any?, Unit>)
                val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, boxModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                val colors = k8_2.r(oe0.a_2.b0, composer, 6)
                // The click bits already hold the result of j(click) from the mask, so no second
                // check is needed. The value 32 means click was reported as changed.
                val clickChanged = (dirty and 0x70) == 32
                var onClick = composer.N()
                if (clickChanged || onClick === empty) {
                    onClick = xb0.h_2(click, 3)
                    composer.k0(onClick)
                }
                k8_2.c(onClick as Function0<Unit>, null, false, null, colors, null, null,
                    k1.h_2.d(2069132231, z60.b_2(topBarItem, translations, 1), composer), composer, 100663296, 238)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> topBarItemButton(topBarItem, click, c, changed or 1) }
            }
        }

        /**
         * Sets up a sheet state and a CardListStore, attaches a delete handler to that store, and,
         * only while isVisible is true, shows a modal sheet built from f7_2.a. Each showing is
         * recorded once as a screen view.
         */
        @JvmStatic
        fun deleteFavouriteSheet(
            favouriteId: String?,
            isVisible: Boolean,
            openBottomSheetEvent: Function1<Any?, Unit>,
            onClick: Function0<Unit>,
            hideBottom: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.b0(-1656834811)
            val dirty = changed or (if (composer.i(isVisible)) 32 else 16) or
                    (if (composer.j(openBottomSheetEvent)) 256 else 128) or (if (composer.j(onClick)) 2048 else 1024) or
                    (if (composer.j(hideBottom)) 16384 else 8192)
            // 0x2491 keeps bit 0 and the lower bits of the fields for isVisible,
            // openBottomSheetEvent, onClick and hideBottom. The body is skipped only at 9360
            // (16+128+1024+8192).
            if (composer.Q(dirty and 1, (dirty and 0x2491) != 9360)) {
                val translations = ha.b_2.x(app.language.LocalizedLabels::class.java)
                val colorsProvider = ha.b_2.x(r4_2::class.java)
                var scopeState = composer.N()
                val empty = c1.m_2.a
                if (scopeState === empty) {
                    scopeState = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeState)
                }
                val coroutineScope = scopeState as kotlinx.coroutines.CoroutineScope
                val sheetState = f7_2.f(true, null, composer, 6, 2)
                composer.a0(1729797275)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Creation extras fall back to o5.a_2.b when the owner is not an androidx.lifecycle.HasDefaultViewModelProviderFactory.
                val extras: androidx.lifecycle.viewmodel.CreationExtras =
                    if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else o5.a_2.b
                // The store is obtained by passing the owner, the chosen extras and the composer
                // to a.a_2.F. The q(false) below matches the a0 just before the owner lookup.
                val model = a.a_2.F(CardListStore::class, owner, extras, composer)
                composer.q(false)
                val sheetViewModel = model as CardListStore
                val scopeChanged = composer.j(coroutineScope)
                val openEventBits = dirty and 0x380
                // openEventBits == 256 means openBottomSheetEvent was reported as changed. A new
                // scope or a change reported by h for sheetState also rebuilds the handler.
                val handlerChanged = scopeChanged or (openEventBits == 256) or composer.h(sheetState)
                var handler = composer.N()
                if (handlerChanged || handler === empty) {
                    handler = a70.o_2(coroutineScope, openBottomSheetEvent, sheetState, 2)
                    composer.k0(handler)
                }
                // This assignment runs on every pass of the body, so the store always holds the
                // handler from the latest pass, even when the handler itself was reused.
                sheetViewModel.onDelete = handler as Function1<Any?, Unit>
                var loggedState = composer.N()
                if (loggedState === empty) {
                    loggedState = BooleanArray(1)
                    composer.k0(loggedState)
                }
                val screenLogged = loggedState as BooleanArray
                if (isVisible) {
                    composer.Z(-1000484300)
                    // This is logged once per showing while isVisible is true.
                    if (!screenLogged[0]) {
                        screenLogged[0] = true
                        AnalyticsTracker.instance.trackScreenView("Delete Favourite Confirmation Screen")
                    }
                    val containerColor = ColorTokens.surface.value.toLong()
                    val sheetModifier = i0.c_2.f(androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f))
                    val dismissChanged = openEventBits == 256
                    var onDismiss = composer.N()
                    // The dismiss lambda wraps only openBottomSheetEvent, so it is rebuilt only
                    // when that parameter's bits report a change.
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = a40.m_2(20, openBottomSheetEvent)
                        composer.k0(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val sheetContent = k1.h_2.d(-1346462451,
                        a60.k_2(translations, colorsProvider, hideBottom, onClick), composer)
                    f7_2.a(dismiss, sheetModifier, sheetState, 0.0f, w1.h0_2.a, containerColor, 0L, 0.0f, 0L, null,
                        null, null, sheetContent, composer, 805527552, 384, 3528)
                } else {
                    composer.Z(-1003526051)
                    // Clearing the flag while hidden is what lets the next showing log again. For
                    // example, visible, hidden, then visible produces two screen views, while
                    // repeated passes while visible produce one.
                    screenLogged[0] = false
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> deleteFavouriteSheet(favouriteId, isVisible, openBottomSheetEvent, onClick, hideBottom, c, changed or 1) }
            }
        }

        /**
         * Forwards to the top-level NextButtonSection in this package with the same arguments, so
         * Java callers can use it as a static member of ScreenUtils.
         */
        @JvmStatic
        fun NextButtonSection(viewModel: CheckoutViewModel, translations: app.language.LocalizedLabels, composer: Composer, changed: Int) =
            app.analytics4.NextButtonSection(viewModel, translations, composer, changed)

        /**
         * Draws a row with the not-received text, an optional resend link and an optional
         * countdown, then a box holding the verify button. The link, the countdown and the button
         * all act through the OtpViewModel passed in.
         */
        @JvmStatic
        fun otpResendSection(
            translations: app.language.LocalizedLabels,
            viewModel: OtpViewModel,
            phoneNumber: String?,
            composer: Composer,
            changed: Int,
        ) {
            composer.b0(1484275783)
            // Only translations (4/2) and viewModel (32/16) are tested. 0x13 against 18 skips the
            // body when neither reports a change and bit 0 is clear.
            val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.j(viewModel)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val countdown = viewModel.timer
                // The context comes from LocalContext and is captured by the resend lambda, so a
                // new context also rebuilds that lambda.
                val context = composer.l(androidx.compose.ui.platform.LocalContext) as Context
                val modifier = p1.o_2.b
                val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val start = c5_2.t(27, composer)
                val end = c5_2.t(27, composer)
                val rowModifier = androidx.compose.foundation.layout.b_2.o(fillWidth, start, c5_2.t(12, composer), end,
                    0.0f, 8)
                val rowPolicy = k1_2.a(i0.h_2.g, p1.c_2.k, composer, 54)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, rowModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                val setPolicy = o2.k_2.f
                c1.c_2.q(composer, rowPolicy, setPolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, locals, setLocals)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, materialized, setModifier)
                val notReceivedText = translations.getLabel("VERIFY_OTP_SCREEN_btn_didnt_received_otp")
                val typography = qc_2.a
                val bodyStyle = (composer.l(typography) as pc).l
                val hintColor = ColorTokens.TextSecondary.value.toLong()
                components.AppText(notReceivedText, bodyStyle,
                    androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, c5_2.t(0, composer), 0.0f, 0.0f, 13),
                    hintColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                // isVerified is read through c1.c_2.e, so the link's presence follows that value
                // on each pass of the body.
                val canResend = c1.c_2.e(viewModel.isVerified, composer).value as Boolean
                val empty = c1.m_2.a
                // The resend link shows only while viewModel.isVerified is true. The countdown row shows
                // only while viewModel.isOtpEnabled is true, and the two are independent.
                if (canResend) {
                    composer.Z(116201469)
                    val resendText = translations.getLabel("VERIFY_OTP_SCREEN_btn_resend_code")
                    val resendStyle = z2.m0_2.a((composer.l(typography) as pc).f, 0L, c5_2.u(10, composer), null, null,
                        0L, 0, 0L, null, 16777213)
                    val linkColor = ColorTokens.linkColor.value.toLong()
                    var semantics = composer.N()
                    // The semantics lambda from qj.w0(5) has no inputs, so it is built only once
                    // and then reused.
                    if (semantics === empty) {
                        semantics = qj.w0(5)
                        composer.k0(semantics)
                    }
                    val semanticsModifier = w2.n_2.a(modifier, false, semantics as Function1<Any?, Unit>)
                    val resendChanged = composer.j(viewModel) or composer.j(context)
                    var onResend = composer.N()
                    // The resend action is rebuilt when j reports a different view model or
                    // context.
                    if (resendChanged || onResend === empty) {
                        onResend = ja0.a_2(24, viewModel, context)
                        composer.k0(onResend)
                    }
                    components.AppText(resendText, resendStyle,
                        androidx.compose.foundation.d_2.b(semanticsModifier, null, onResend as Function0<Unit>, 7),
                        linkColor, k3.l.c, 0, 0L, 0, 0, 0, composer, 27648, 992)
                } else {
                    composer.Z(113608319)
                }
                composer.q(false)
                // The countdown row is a nested layout node that reuses the outer row's factory
                // and setters.
                if (c1.c_2.e(viewModel.isOtpEnabled, composer).value as Boolean) {
                    composer.Z(117360652)
                    val timerModifier = androidx.compose.foundation.layout.c_2.v(modifier)
                    val timerPolicy = k1_2.a(i0.h_2.e, p1.c_2.l, composer, 54)
                    val timerHash = composer.P
                    val timerLocals = composer.n()
                    val timerMaterialized = p1.a_2.c(composer, timerModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, timerPolicy, setPolicy)
                    c1.c_2.q(composer, timerLocals, setLocals)
                    if (composer.O || composer.N() != timerHash) {
                        unnamed.d_2.x(timerHash, composer, timerHash, setHash)
                    }
                    // The countdown value is cast to Number and truncated by toInt, so 29.7 is
                    // shown as 29 and not rounded to 30.
                    c1.c_2.q(composer, timerMaterialized, setModifier)
                    // Label order follows app.language.LanguageManager.isFirstLanguage(). With 30 seconds left, one order gives the
                    // label followed by "30s" with no space, and the other gives "30s " then the
                    // label.
                    components.AppText(
                        if (app.language.LanguageManager.isFirstLanguage()) {
                            "${translations.getLabel("VERIFY_OTP_SCREEN_btn_resend")}${(countdown.value as Number).toInt()}s"
                        } else {
                            "${(countdown.value as Number).toInt()}s ${translations.getLabel("VERIFY_OTP_SCREEN_btn_resend")}"
                        },
                        (composer.l(typography) as pc).l, null, hintColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.Z(113608319)
                    composer.q(false)
                }
                composer.q(true)
                val buttonBoxModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.c, 0.0f, c5_2.t(40, composer), 1
                )
                val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = p1.a_2.c(composer, buttonBoxModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, setPolicy)
                c1.c_2.q(composer, boxLocals, setLocals)
                if (composer.O || composer.N() != boxHash) {
                    unnamed.d_2.x(boxHash, composer, boxHash, setHash)
                }
                c1.c_2.q(composer, boxMaterialized, setModifier)
                val buttonWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val buttonAlignment = p1.c_2.h
                val buttonModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.a_2.a.a(buttonWidth, buttonAlignment), c5_2.t(27, composer),
                    0.0f, 2
                )
                val viewModelChanged = composer.j(viewModel)
                var onVerify = composer.N()
                // The verify lambda from x1_2 captures only viewModel, so it is rebuilt only when
                // j reports a change there.
                if (viewModelChanged || onVerify === empty) {
                    onVerify = x1_2(viewModel, 4)
                    composer.k0(onVerify)
                }
                // AppButton receives the raw label key rather than a looked-up label. The visible
                // content comes from the a50.f_2 lambda, which gets translations.
                components.AppButton(buttonModifier, "VERIFY_OTP_SCREEN_btn_verify", onVerify as Function0<Unit>,
                    null, null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(1700275901, a50.f_2(translations, 21), composer), composer, 48, 196608, 32760)
                composer.q(true)
            } else {
                composer.T()
            }
            // The lambda stored in scope.d passes phoneNumber along unchanged, together with the
            // other arguments and changed with bit 0 set.
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> otpResendSection(translations, viewModel, phoneNumber, c, changed or 1) }
            }
        }
    }
}
