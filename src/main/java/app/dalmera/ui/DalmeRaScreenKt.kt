/*
 * Builds a Jetpack Compose screen around DalmeRaViewModel, which each of the three screen
 * functions resolves for itself from the nearest ViewModelStoreOwner. DalmeRaScreen hands the view
 * model and the labels to a top-bar slot and a body slot. DalmeRaContent picks the native ad whose
 * screenName is "tax_certificate", collects several view model flags and builds LazyColumnContent
 * from them. It then shows SuccessBottomSheet, whose dismiss path writes back into
 * showSuccessSheet through FieldUpdateHandler. Each function ends by storing, in composer.u().d, a
 * lambda that calls the same function again with bit 1 added to changed.
 */
package app.dalmera.ui

import android.content.Context
import ad.mob.dto.AdMobResponse
import ad.mob.dto.AdsResponse
import ad.mob.dto.NativeAdResponse
import app.lambdas.ComposableScreenLambda
import unnamed.LambdaFactory
import unnamed.ComposeOutlines as LayoutHelpers
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import app.startup2.ResourceProvider
import app.tax.DalmeRaViewModel
import app.theme.ColorTokens
import app.actions.ValueCallback
import app.ui.dialogs.ComposeComposableContent
import app.ui.modifier.ModifierExtensions
import kotlin.Lazy
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import c1.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Wraps DalmeRaSlot(1) and is passed to z0.p8_2.a in DalmeRaScreen; loadingLambda and
 * successLambda below are built the same way, from DalmeRaSlot(2) and LambdaFactory(12).
 */
val placeholderLambda: k1.b_2 =
    k1.b_2(DalmeRaSlot(1), false, 714981395)

val loadingLambda: k1.b_2 =
    k1.b_2(DalmeRaSlot(2), false, 2022208374)

val successLambda: k1.b_2 =
    k1.b_2(LambdaFactory(12), false, -1907503332)

/**
 * Looks up the DalmeRaViewModel from the nearest ViewModelStoreOwner and passes it, with
 * the lazy labels and the context, to the two content slots.
 */
fun DalmeRaScreen(changed: Int, composer: Composer) {
    composer.b0(271139778)
    // The body runs only when composer.Q returns true, otherwise composer.T() runs instead; with
    // changed = 0 the call receives 0 and false.
    if (composer.Q(changed and 1, changed != 0)) {
        composer.a0(-1614864554)
        val owner = p5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fa.l.f0(owner)
        val koin = sp.a_2.a(composer)
        composer.a0(-924953623)
        // The view model comes from owner.viewModelStore together with the extras and the value
        // from sp.a_2.a; the two composer.a0 calls above are matched by the two composer.q(false)
        // calls below.
        val viewModel = app.screens.p_2.S(
            DalmeRaViewModel::class,
            owner.viewModelStore,
            extras,
            koin
        ) as DalmeRaViewModel
        composer.q(false)
        composer.q(false)
        val lazy: Lazy<LocalizedLabels> = ha.b_2.x(LocalizedLabels::class.java)
        val context = composer.l(androidx.compose.ui.platform.LocalContext) as Context
        val color = Color.f
        // The top-bar slot gets DalmeRaTopBar and the body slot gets ComposableScreenLambda, each
        // wrapped through k1.h_2.d with its own key; placeholderLambda is the tenth argument.
        z0.p8_2.a(
            null,
            k1.h_2.d(1747095422, DalmeRaTopBar(viewModel, lazy), composer),
            k1.h_2.d(2032231325, ComposableScreenLambda(viewModel, lazy, context, 3), composer),
            null,
            null,
            0,
            color,
            0L,
            null,
            placeholderLambda,
            composer,
            806879664,
            441
        )
    } else {
        composer.T()
    }
    // This step runs whether or not the body ran; the stored lambda ignores its Int argument and
    // passes the original changed with bit 1 set.
    val scope = composer.u()
    if (scope != null) {
        scope.d = { composer1: Composer, _: Int -> DalmeRaScreen(changed or 1, composer1) }
    }
}

fun DalmeRaContent(modifier: Modifier, composer: Composer, changed: Int) {
    composer.b0(491046059)
    // Worked case with changed = 0: if composer.h(modifier) is true, dirty = 4 and (4 and 3) = 0,
    // so the second argument is true; if it is false, dirty = 2 and (2 and 3) = 2, so it is false.
    val dirty = (if (composer.h(modifier)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val lazy: Lazy<LocalizedLabels> = ha.b_2.x(LocalizedLabels::class.java)
        composer.a0(-1614864554)
        val owner = p5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fa.l.f0(owner)
        val koin = sp.a_2.a(composer)
        composer.a0(-924953623)
        val viewModel = app.screens.p_2.S(
            DalmeRaViewModel::class,
            owner.viewModelStore,
            extras,
            koin
        ) as DalmeRaViewModel
        composer.q(false)
        composer.q(false)
        // adsConfig is read as a nullable AdMobResponse, so a null config leaves item null and the
        // search below is skipped.
        val statusConfig = (viewModel.resourceProvider.value as ResourceProvider).adsConfig
        // First native ad configured for the "tax_certificate" placement, if any
        val list = (statusConfig as AdMobResponse?)?.ads
        var item: NativeAdResponse? = null
        if (list != null) {
            val iterator = list.iterator()
            var element: Any? = null
            // The loop stops at the first element whose screenName equals "tax_certificate"; when
            // the iterator runs out, element is reset to null, so found is null if nothing
            // matched.
            do {
                if (!iterator.hasNext()) {
                    element = null
                    break
                }
                element = iterator.next()
            } while (!Intrinsics.areEqual(element?.screenName, "tax_certificate"))
            val found = element
            if (found != null) {
                val nativeAds = found.native
                if (nativeAds != null) {
                    // item stays null when no entry matched or the matching entry's native list is
                    // null.
                    item = gn.f_2.h0(nativeAds)
                }
            }
        }
        val id: String = item?.id ?: ""
        // The placement name is fixed, and the id is the found item's id or an empty string when
        // no item was found.
        val adState = ComposeScreens.rememberNativeAdState(id, "tax_certificate", composer)
        // The three flags are collected and cast to Boolean; all of them feed LazyColumnContent or
        // SuccessBottomSheet below.
        val isLoading = (c1.c_2.e(viewModel.isLoading, composer).value) as Boolean
        val showSuccessSheet = (c1.c_2.e(viewModel.showSuccessSheet, composer).value) as Boolean
        val showEmailHint = (c1.c_2.e(viewModel.showEmailHint, composer).value) as Boolean
        val effectKey = true
        val effectInvalid = composer.j(viewModel)
        var effect = composer.N()
        val empty = c1.m_2.a
        // A new StartEffect is stored only when composer.j(viewModel) reports a change or the slot
        // still holds c1.m_2.a; otherwise the earlier instance is reused.
        if (effectInvalid || effect == empty) {
            effect = StartEffect(viewModel, null)
            composer.k0(effect)
        }
        c1.m0_2.d(composer, effectKey, effect as Function2<*, *, *>)
        // load() is called on every pass through this code in which the collected loadRequested
        // value is true.
        if (c1.c_2.e(viewModel.loadRequested, composer).value as Boolean) {
            viewModel.load()
        }
        val actionInvalid = composer.j(viewModel)
        var action = composer.N()
        if (actionInvalid || action == empty) {
            // ScopeCancelAction(viewModel, 2) follows the same rebuild rule and is then attached
            // to the caller's modifier through ModifierExtensions.withAction.
            action = ScopeCancelAction(viewModel, 2)
            composer.k0(action)
        }
        val contentModifier = ModifierExtensions.withAction(modifier, action as Function0<*>, composer)
        // Kotlin's infix or does not short-circuit, so all six checks run on every pass; if any of
        // them reports a change, a fresh LazyColumnContent is built with the current isLoading,
        // showEmailHint, item and adState.
        val contentInvalid =
            composer.j(lazy) or composer.i(isLoading) or composer.j(viewModel) or composer.i(
                showEmailHint
            ) or composer.h(item) or composer.j(adState)
        var listContent = composer.N()
        if (contentInvalid || listContent == empty) {
            val content = LazyColumnContent(isLoading, lazy, viewModel, showEmailHint, item, adState)
            composer.k0(content)
            listContent = content
        }
        fa.i_2.e(contentModifier, null, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 510)
        val dismissInvalid = composer.j(viewModel)
        var onDismiss = composer.N()
        if (dismissInvalid || onDismiss == empty) {
            // FieldUpdateHandler with kind 0 writes the Boolean it receives into showSuccessSheet,
            // so the sheet's dismiss path updates the same flag that showSuccessSheet is read from
            // above.
            onDismiss = FieldUpdateHandler(viewModel, 0)
            composer.k0(onDismiss)
        }
        SuccessBottomSheet(0, composer, onDismiss as Function1<*, *>, showSuccessSheet)
    } else {
        composer.T()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { composer1: Composer, _: Int -> DalmeRaContent(modifier, composer1, changed or 1) }
    }
}

fun OpenCertificateButton(onOPenClick: Function0<*>, composer: Composer, changed: Int) {
    composer.b0(-92069430)
    // The same 4-or-2 scheme as in DalmeRaContent, here driven by composer.j on the click
    // callback.
    val dirty = (if (composer.j(onOPenClick)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val lazy: Lazy<LocalizedLabels> = ha.b_2.x(LocalizedLabels::class.java)
        val boxModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f),
            app.util4.c5_2.t(47, composer)
        )
        val measurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
        val keyHash = composer.P
        val localMap = composer.n()
        val materialized = p1.a_2.c(composer, boxModifier)
        val factory = o2.k_2.b
        composer.d0()
        // composer.O decides between composer.m(factory) and composer.n0(); this sequence starts
        // at composer.d0() and ends with composer.q(true) further down.
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, measurePolicy, o2.k_2.f)
        c1.c_2.q(composer, localMap, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        // updateKeyHash runs when composer.O is true or when the value from composer.N() differs
        // from the keyHash read at the start.
        if (composer.O || !Intrinsics.areEqual(composer.N(), keyHash)) {
            LayoutHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        c1.c_2.q(composer, materialized, o2.k_2.d)
        val buttonColors = z0.k8_2.r(ColorTokens.buttonContainer, composer, 6)
        val border = u7.g_2.d(1, ColorTokens.buttonBorder)
        // The button gets a 10-unit shape from q0.f_2.b, a 1-unit border in
        // ColorTokens.buttonBorder, and ButtonColorsLambda as its content, which receives the
        // click callback.
        z0.k8_2.d(
            null,
            q0.f_2.b(app.util4.c5_2.t(10, composer)),
            buttonColors,
            null,
            border,
            k1.h_2.d(1073417888, ButtonColorsLambda(onOPenClick, lazy, 0), composer),
            composer,
            221184, 9
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { composer1: Composer, _: Int ->
            OpenCertificateButton(onOPenClick, composer1, changed or 1)
        }
    }
}

fun SuccessBottomSheet(changed: Int, composer: Composer, onDismiss: Function1<*, *>, visible: Boolean) {
    composer.b0(-755962713)
    // visible contributes 4 or 2 and onDismiss contributes 32 or 16; with changed = 0 and neither
    // changed, dirty = 18 and (18 and 0x13) = 18, so the second argument is false; a changed
    // visible gives 20 → 16, and a changed onDismiss gives 34 → 2, and either makes it true.
    val dirty = changed or (if (composer.i(visible)) 4 else 2) or (if (composer.j(onDismiss)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        var rememberedScope = composer.N()
        val empty = c1.m_2.a
        // The coroutine scope from c1.m0_2.h is created only while the slot holds c1.m_2.a, so
        // later passes keep the same scope.
        if (rememberedScope == empty) {
            rememberedScope = c1.m0_2.h(EmptyCoroutineContext, composer)
            composer.k0(rememberedScope)
        }
        val scopeState = rememberedScope as kotlinx.coroutines.CoroutineScope
        val sheetState = z0.f7_2.f(false, null, composer, 0, 3)
        composer.a0(1729797275)
        val owner = p5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Extras come from the owner's defaultViewModelCreationExtras when it implements
        // HasDefaultViewModelProviderFactory, otherwise from o5.a_2.b; this lookup goes through
        // a.a_2.F rather than app.screens.p_2.S.
        val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else o5.a_2.b
        val vm = a.a_2.F(
            Reflection.getOrCreateKotlinClass(DalmeRaViewModel::class.java),
            owner,
            extras,
            composer
        )
        composer.q(false)
        val viewModel = vm as DalmeRaViewModel
        val lazy: Lazy<LocalizedLabels> = ha.b_2.x(LocalizedLabels::class.java)
        // A non-empty collected email selects the success label; an empty one selects the label
        // for the case without email.
        val message = if ((c1.c_2.e(viewModel.email, composer).value as CharSequence).length > 0) {
            (lazy.value as LocalizedLabels).label("TAX_CERTIFICATE_SCREEN_lbl_success_start_msg")
        } else {
            (lazy.value as LocalizedLabels).label("TAX_CERTIFICATE_SCREEN_lbl_success_msg_without_email")
        }
        val context = composer.l(androidx.compose.ui.platform.LocalContext) as Context
        val scopeChanged = composer.j(scopeState)
        val dismissBits = dirty and 0x70
        // hideSheet is rebuilt when the scope changes, when the sheetState changes, or when
        // dismissBits equals 32, which happens when onDismiss was flagged as changed.
        val invalid = scopeChanged or (dismissBits == 32) or composer.h(sheetState)
        var hideSheet = composer.N()
        if (invalid || hideSheet == empty) {
            hideSheet = FlowCollectAction(scopeState, onDismiss as (Any?) -> Any?, sheetState, 0)
            composer.k0(hideSheet)
        }
        val hideSheetCallback = hideSheet as Function1<*, *>
        // The assignment runs on every pass, so onHideSheet always holds the callback from the
        // latest pass.
        viewModel.onHideSheet = hideSheetCallback
        if (visible) {
            // The two branches use different composer.Z keys, and both are closed by the single
            // composer.q(false) after the if.
            composer.Z(1924557987)
            val sheetModifier = i0.c_2.f(androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f))
            val containerColor = ColorTokens.sheetContainer
            val dismissChanged = if (dismissBits == 32) 1 else 0
            var dismissAction = composer.N()
            if (dismissChanged != 0 || dismissAction == empty) {
                // ValueCallback(2, onDismiss) is rebuilt only when onDismiss is flagged as changed
                // or the slot is empty.
                dismissAction = ValueCallback(2, onDismiss as (Any?) -> Any?)
                composer.k0(dismissAction)
            }
            val onDismissRequest = dismissAction as Function0<*>
            // The sheet content receives onDismiss, the view model, the chosen message, the
            // context and the labels.
            val sheetContent = k1.h_2.d(275645855, ComposeComposableContent(onDismiss, viewModel, message, context, lazy, 3), composer)
            z0.f7_2.a(
                onDismissRequest,
                sheetModifier,
                sheetState,
                0.0f,
                w1.h0_2.a,
                containerColor,
                0L,
                0.0f,
                0L,
                null,
                null,
                null,
                sheetContent,
                composer,
                805527552,
                384,
                3528
            )
        } else {
            composer.Z(1921374907)
        }
        composer.q(false)
    } else {
        composer.T()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { composer1: Composer, _: Int -> SuccessBottomSheet(changed or 1, composer1, onDismiss, visible) }
    }
}
