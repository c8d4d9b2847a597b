package app.config

import app.raldetia.RaldeTiaViewModel
import c1.m0_2
import graphics.matrix.h0_2
import kotlin.coroutines.EmptyCoroutineContext
import z0.f7_2
import z0.p8_2
import app.theme.ColorTokens
import c1.*
import z0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

// The family plan screen (route u_family_main_screen, NavScreensB 4): FamilyScreenTabs and FamilyScreen, moved whole
// out of ScreenUtils.kt (which does not build yet).

fun FamilyScreenTabs(changed: Int, composer: Composer) {
    composer.b0(-878743492)
    if (composer.Q(changed and 1, changed != 0)) {
        val translations = ha.b_2.x(app.language.LocalizedLabels::class.java)
        val strings = arrayOfNulls<String>(2)
        val viewModelLazy = ha.b_2.x(RaldeTiaViewModel::class.java)
        val viewModel = viewModelLazy.value as RaldeTiaViewModel
        // Index 0 is the bundles label and index 1 the manage-families label. tabTitles keeps this
        // order.
        strings[0] = viewModel.getStringProvider().getLabel("U_FAMILY_SCREEN_lbl_bundles")
        strings[1] = viewModel.getStringProvider().getLabel("U_FAMILY_SCREEN_lbl_manage_families")
        val tabTitles = fa.i_2.H(strings)
        val remembered = composer.N()
        val selectedTab = (
            if (remembered === c1.m_2.a) unnamed.d_2.h((viewModelLazy.value as RaldeTiaViewModel).selectedTab, composer) else remembered
            ) as MutableIntState
        // The selection is set from the view model's L on every pass, so L decides which tab is
        // selected.
        selectedTab.k((viewModelLazy.value as RaldeTiaViewModel).selectedTab)
        p8_2.a(
            null, k1.h_2.d(-1663652872, b80.FamilyTopBar(viewModelLazy, translations, 2), composer), null, null, null, 0,
            ColorTokens.surface.value.toLong(), 0L, null, k1.h_2.d(1557229709, a60.d_2(viewModelLazy, selectedTab, tabTitles, 13), composer),
            composer, 806879280, 445
        )
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: Composer, _: Int ->
            FamilyScreenTabs(c1.c_2.u(changed or 1), restartComposer)
        }
    }
}

fun FamilyScreen(ixveZoViewModel: RaldeTiaViewModel, composer: Composer, changed: Int) {
    composer.b0(1404395665)
    val dirty = changed or (if (composer.j(ixveZoViewModel)) 4 else 2)
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val translations = ha.b_2.x(app.language.LocalizedLabels::class.java)
        var remembered = composer.N()
        val emptyMarker = c1.m_2.a
        if (remembered === emptyMarker) {
            remembered = m0_2.h(EmptyCoroutineContext, composer)
            composer.k0(remembered)
        }
        val coroutineScope = remembered as kotlinx.coroutines.CoroutineScope
        var rememberedContent = composer.N()
        if (rememberedContent === emptyMarker) {
            rememberedContent = c1.c_2.m(null)
            composer.k0(rememberedContent)
        }
        val sheetContent = rememberedContent as MutableState<Any?>
        val sheetState = f7_2.f(true, null, composer, 6, 2)
        var rememberedVisible = composer.N()
        if (rememberedVisible === emptyMarker) {
            rememberedVisible = c1.c_2.m(false)
            composer.k0(rememberedVisible)
        }
        val isSheetVisible = rememberedVisible as MutableState<Boolean>
        val invalid = composer.j(coroutineScope) or composer.h(sheetState)
        var showSheet = composer.N()
        if (invalid || showSheet === emptyMarker) {
            val callback = eb0.FamilySheetToggle(coroutineScope, sheetState, isSheetVisible, sheetContent, 2)
            composer.k0(callback)
            showSheet = callback
        }
        // The sheet callback is handed to the view model on every composition that runs the body.
        // The view model therefore always holds the one tied to the current coroutine scope and
        // sheet state.
        ixveZoViewModel.onFirstAction = showSheet as (Any?, Any?) -> Unit
        // The sheet is composed only while isSheetVisible is true.
        if (isSheetVisible.value as Boolean) {
            composer.Z(1075848433)
            val background = ColorTokens.surface.value.toLong()
            val sheetModifier = i0.c_2.f(p1.o_2.b)
            val invalidDismiss = composer.j(ixveZoViewModel)
            var onDismiss = composer.N()
            if (invalidDismiss || onDismiss === emptyMarker) {
                onDismiss = eb0.FamilySheetDismiss(ixveZoViewModel, sheetContent, 3)
                composer.k0(onDismiss)
            }
            val dismissHandler = onDismiss as Function0<*>
            val sheetBody = k1.h_2.d(-2043020407, app.family.actions.ModalSheetContent(translations, sheetContent as MutableState<ry.Item?>, ixveZoViewModel), composer)
            f7_2.a(
                dismissHandler, sheetModifier, sheetState, 0.0f, h0_2.a, background, 0L, 0.0f, 0L, null, null, null,
                sheetBody, composer, 805527552, 384, 3528
            )
        } else {
            composer.Z(1073004369)
        }
        composer.q(false)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: Composer, _: Int ->
            FamilyScreen(ixveZoViewModel, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}
