/*
 * Builds three modal sheets that share one pattern and differ in the view model callback they
 * install, their content and some fixed constants. Each function gets a coroutine scope, a
 * SheetState from f7_2.f and a Boolean MutableState seeded through InitialStateFactory. Objects it
 * builds go into composer slots that are checked against the c1.m_2.a sentinel. It then puts a
 * SheetVisibilityCallback over scope, sheet state and flag on its own view model property. While
 * the flag is true, it hands a DismissHandler, a modifier, the sheet state,
 * AppColors.sheetContainer and the content to f7_2.a, and finally attaches a SheetRestartLambda to
 * the ScopeUpdateScope from composer.u(), if any.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow3

import androidx.compose.runtime.MutableState
import c1.g1_2
import c1.m0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

import callbacks.InitialStateFactory
import callbacks.SheetVisibilityCallback

import content.SheetSingletonContent

import dismiss.DismissHandler

import kotlinx.coroutines.CoroutineScope

import work.space.superapp.data.common.languages.Translations

import k1.b_2

import kotlin.coroutines.EmptyCoroutineContext

import app.rewards.model.o_2

import panels.ScrimContent

import theme.AppColors

import viewmodel.SheetViewModel

import graphics.matrix.h0_2

import app.util4.c5_2

import z0.f7_2
import androidx.compose.material3.SheetState
import c1.*
import z0.*
import androidx.compose.ui.Modifier

/**
 * Keeps no mutable state of its own; per-sheet objects live in composer slots and in the view
 * model properties assigned below.
 */
object ModalSheets {
    /**
     * Created once when the object initialises; the next two fields repeat the pattern with
     * SheetSingletonContent kinds 3 and 4.
     */
    @JvmField
    val primarySheetContent = b_2(SheetSingletonContent(2), false, 1138668988)

    @JvmField
    val secondarySheetContent = b_2(SheetSingletonContent(3), false, -636841229)

    @JvmField
    val tertiarySheetContent = b_2(SheetSingletonContent(4), false, -1006794563)

    /**
     * Unlike the other two functions, only viewModel contributes bits to changed here;
     * translations is passed on only to SheetRestartLambda.
     */
    @JvmStatic
    fun showPrimarySheet(
        translations: Translations,
        viewModel: SheetViewModel,
        composer: Composer,
        modifier: Int,
    ) {
        composer.b0(481692246)
        // For modifier 0, changed becomes 32 when j(viewModel) is true and 16 when it is false.
        val changed = modifier or (if (composer.j(viewModel)) 32 else 16)
        // The second argument is false only when the masked bits equal 16: for changed 16, 16 and
        // 0x11 is 16, so false; for changed 32 the mask gives 0, so true.
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            var scopeValue = composer.N()
            val empty: g1_2 = c1.m_2.a
            // The scope is created and passed to k0 only when N returns the sentinel object
            // itself; any other returned object is used as it is.
            if (scopeValue === empty) {
                scopeValue = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(scopeValue)
            }
            // The cast throws unless the stored value is the CoroutineScope created by m0_2.h on an earlier
            // pass.
            val scope = scopeValue as CoroutineScope
            val sheetState: SheetState = f7_2.f(true, null, composer, 6, 2)
            val keys = arrayOfNulls<Any>(0)
            var factory = composer.N()
            if (factory === empty) {
                factory = InitialStateFactory(22)
                composer.k0(factory)
            }
            @Suppress("UNCHECKED_CAST")
            val state = u7.g_2.F(keys, null, factory as Function0<*>, composer, 0, 6) as MutableState<Boolean>
            // Boolean or does not short-circuit, so j and both h calls run on every pass, in the
            // same order, whatever their results.
            val changed2 = composer.j(scope) or composer.h(state) or composer.h(sheetState)
            var callback = composer.N()
            // For example, if only h(sheetState) returns true, a new SheetVisibilityCallback with
            // kind 4 replaces the stored one; with all three false and a non-sentinel slot, the
            // existing object is kept.
            if (changed2 || callback === empty) {
                callback = SheetVisibilityCallback(scope, sheetState, state, 4)
                composer.k0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            viewModel.onErrorCallback = callback as (Boolean) -> Unit
            // The sheet is only built while the flag is true; both branches call Z with different
            // constants and then fall through to q(false).
            if (state.value) {
                composer.Z(608902216)
                val surface = AppColors.sheetContainer
                // Only this function derives its modifier from c5_2.t: the result is applied with
                // c_2.f to o_2.b and then wrapped by c_2.d with 1.0f.
                val widthPx = c5_2.t(324, composer)
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.f(o_2.b, widthPx),
                    1.0f
                )
                val changed3 = composer.h(state)
                var rememberedValue3 = composer.N()
                // Rebuilt only when h(state) is true or the slot holds the sentinel; kind 4
                // matches the SheetVisibilityCallback created above.
                if (changed3 || rememberedValue3 === empty) {
                    rememberedValue3 = DismissHandler(state, 4)
                    composer.k0(rememberedValue3)
                }
                @Suppress("UNCHECKED_CAST")
                val secondaryScrim2 = rememberedValue3 as () -> Unit
                // ScrimContent receives the sheet state, flag, scope and view model, but not
                // translations.
                val content: b_2 = k1.h_2.d(
                    203113566,
                    ScrimContent(sheetState, state, scope, viewModel, 23),
                    composer
                )
                // The dismiss lambda comes first, then the modifier, sheet state, color and
                // content; the remaining literals are identical in all three functions.
                f7_2.a(
                    secondaryScrim2,
                    fillMaxSize,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    surface,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    content,
                    composer,
                    805527552,
                    384,
                    3528
                )
            } else {
                composer.Z(606013388)
            }
            composer.q(false)
        } else {
            // When Q returns false, no scope, state or callback is built, and the view model
            // property keeps its previous value.
            composer.T()
        }
        // SheetRestartLambda gets the caller's modifier, not the changed bits computed above.
        val block: ScopeUpdateScope? = composer.u()
        if (block != null) {
            // Re-invokes this sheet with the same arguments on recomposition
            block.d = SheetRestartLambda(translations, viewModel, modifier, 0)
        }
    }

    /**
     * Follows the same steps as showPrimarySheet, but translations adds bits too, the callback
     * lands on onBillFetched, and the content is SheetContentLambda kind 0 over a plain o_2.b
     * modifier.
     */
    @JvmStatic
    fun showSecondarySheet(
        translations: Translations,
        viewModel: SheetViewModel,
        composer: Composer,
        modifier: Int,
    ) {
        composer.b0(-313619364)
        val changed = modifier or (if (composer.j(translations)) 4 else 2)
        val changed2 = changed or (if (composer.j(viewModel)) 32 else 16)
        // With modifier 0 and both j calls false, changed2 is 2 or 16 = 18, which masks to 18, so
        // false. If j(translations) is true, 20 masks to 16; if j(viewModel) is true, 34 masks to
        // 2; either way the result is true.
        if (composer.Q(changed2 and 1, (changed2 and 0x13) != 18)) {
            var scopeValue = composer.N()
            val empty: g1_2 = c1.m_2.a
            if (scopeValue === empty) {
                scopeValue = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(scopeValue)
            }
            val scope = scopeValue as CoroutineScope
            val sheetState: SheetState = f7_2.f(true, null, composer, 6, 2)
            val keys = arrayOfNulls<Any>(0)
            var factory = composer.N()
            if (factory === empty) {
                factory = InitialStateFactory(23)
                composer.k0(factory)
            }
            @Suppress("UNCHECKED_CAST")
            val state = u7.g_2.F(keys, null, factory as Function0<*>, composer, 0, 6) as MutableState<Boolean>
            val changed3 = composer.j(scope) or composer.h(state) or composer.h(sheetState)
            var callback = composer.N()
            if (changed3 || callback === empty) {
                callback = SheetVisibilityCallback(scope, sheetState, state, 5)
                composer.k0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            viewModel.onBillFetched = callback as (Boolean) -> Unit
            if (state.value) {
                composer.Z(-1479695264)
                val surface = AppColors.sheetContainer
                val fillMaxSize: Modifier = i0.c_2.f(o_2.b)
                val changed4 = composer.h(state)
                var rememberedValue3 = composer.N()
                if (changed4 || rememberedValue3 === empty) {
                    rememberedValue3 = DismissHandler(state, 5)
                    composer.k0(rememberedValue3)
                }
                @Suppress("UNCHECKED_CAST")
                val tertiaryScrim2 = rememberedValue3 as () -> Unit
                val content: b_2 = k1.h_2.d(
                    1800054884,
                    SheetContentLambda(sheetState, state, scope, viewModel, translations, 0),
                    composer
                )
                f7_2.a(
                    tertiaryScrim2,
                    fillMaxSize,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    surface,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    content,
                    composer,
                    805527552,
                    384,
                    3528
                )
            } else {
                composer.Z(-1482847034)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val block: ScopeUpdateScope? = composer.u()
        if (block != null) {
            block.d = SheetRestartLambda(translations, viewModel, modifier, 1)
        }
    }

    /**
     * Mirrors showSecondarySheet, with InitialStateFactory 25, kind 6 for the callback and
     * DismissHandler, onNavigateCallback, SheetContentLambda kind 1 and SheetRestartLambda kind 2.
     */
    @JvmStatic
    fun showTertiarySheet(
        translations: Translations,
        viewModel: SheetViewModel,
        composer: Composer,
        modifier: Int,
    ) {
        composer.b0(-233636546)
        val changed = modifier or (if (composer.j(translations)) 4 else 2)
        val changed2 = changed or (if (composer.j(viewModel)) 32 else 16)
        if (composer.Q(changed2 and 1, (changed2 and 0x13) != 18)) {
            var scopeValue = composer.N()
            val empty: g1_2 = c1.m_2.a
            if (scopeValue === empty) {
                scopeValue = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(scopeValue)
            }
            val scope = scopeValue as CoroutineScope
            val sheetState: SheetState = f7_2.f(true, null, composer, 6, 2)
            val keys = arrayOfNulls<Any>(0)
            var factory = composer.N()
            if (factory === empty) {
                factory = InitialStateFactory(25)
                composer.k0(factory)
            }
            @Suppress("UNCHECKED_CAST")
            val state = u7.g_2.F(keys, null, factory as Function0<*>, composer, 0, 6) as MutableState<Boolean>
            val changed3 = composer.j(scope) or composer.h(state) or composer.h(sheetState)
            var callback = composer.N()
            if (changed3 || callback === empty) {
                callback = SheetVisibilityCallback(scope, sheetState, state, 6)
                composer.k0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            viewModel.onNavigateCallback = callback as (Boolean) -> Unit
            if (state.value) {
                composer.Z(1876600104)
                val surface = AppColors.sheetContainer
                val fillMaxSize: Modifier = i0.c_2.f(o_2.b)
                val changed4 = composer.h(state)
                var rememberedValue3 = composer.N()
                if (changed4 || rememberedValue3 === empty) {
                    rememberedValue3 = DismissHandler(state, 6)
                    composer.k0(rememberedValue3)
                }
                @Suppress("UNCHECKED_CAST")
                val quaternary2 = rememberedValue3 as () -> Unit
                val content: b_2 = k1.h_2.d(
                    517819718,
                    SheetContentLambda(sheetState, state, scope, viewModel, translations, 1),
                    composer
                )
                f7_2.a(
                    quaternary2,
                    fillMaxSize,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    surface,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    content,
                    composer,
                    805527552,
                    384,
                    3528
                )
            } else {
                composer.Z(1873393092)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val block: ScopeUpdateScope? = composer.u()
        if (block != null) {
            block.d = SheetRestartLambda(translations, viewModel, modifier, 2)
        }
    }
}
