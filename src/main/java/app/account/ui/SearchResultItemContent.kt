/*
 * Renders one row of a Compose lazy list. kind decides whether items[index] is shown as a
 * SearchItemData name or a ChildMenuResponse title, drawn in StyledText with a modifier padded by
 * Dimensions.scaled(17) and scaled(8) and a click action bound to the held scope and viewModel.
 * Each call first folds the change flags in p4 into dirty; composer.Q then decides whether the row
 * body runs or composer.T is called. Kinds 0 and 2, and any value other than 0, 1 and 2, differ
 * only in the group key and in the tag passed to SearchItemClickAction. Kind 1 uses
 * ChildMenuClickAction.
 */
@file:Suppress("UNCHECKED_CAST")

package app.account.ui

import app.components.CommonUi
import app.flow.SearchItem
import app.menu.ChildMenu
import app.model.SearchItemData
import data.dashboard.ChildMenuResponse
import app.sync.CheckoutViewModel
import dimens.Dimensions
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import app.rewards.model.o_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

class SearchResultItemContent(val items: List<*>, val scope: CoroutineScope, val viewModel: CheckoutViewModel, val kind: Int) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
            when (kind) {
            0 -> {
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // Recompute the dirty flags from the changed arguments to decide whether the item can be skipped.
            var dirty = if ((changed and 6) == 0) (if (composer.h(itemScope)) 4 else 2) or changed else changed
            // Bits 0x30 of changed describe index; when none are set, composer.f(index) picks 32
            // or 16, just as bits 6 describe itemScope with 4 or 2 above.
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.f(index)) 32 else 16
            }
            // The second argument is false only when dirty masked with 0x93 equals 146 (0x92). For
            // example, changed 0 with h true and f false gives dirty 4 plus 16 = 20, and 20 and
            // 0x93 = 16, so the argument is true; dirty 0x92 gives false.
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val item = items[index] as SearchItem?
                composer.Z(-244225561)
                // A null item, or one with a null name, shows an empty string instead of skipping
                // the row.
                val productId = (item as SearchItemData?)?.name ?: ""
    val textStyle = (composer.l(qc_2.a) as pc).l
    val modifier = androidx.compose.foundation.layout.b_2.l(
        androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f),
        Dimensions.scaled(17, composer),
        Dimensions.scaled(8, composer)
    )
                val itemsScope = scope
                val changedScope = composer.j(itemsScope)
                val vm = viewModel
                // The click action is rebuilt when composer.j returns true for scope, viewModel or
                // item, or when composer.N returns c1.m_2.a; the new action is handed to
                // composer.k0.
                val invalid = changedScope or composer.j(vm) or composer.j(item)
                var onClick = composer.N()
                if (invalid || onClick == c1.m_2.a) {
                    onClick = SearchItemClickAction(itemsScope, vm, item, 0)
                    composer.k0(onClick)
                }
    // The modifier passed to StyledText wraps the padded modifier with onClick through
    // foundation.d_2.b; the remaining arguments match the other kinds.
    CommonUi.StyledText(productId, textStyle, androidx.compose.foundation.d_2.b(modifier, null, onClick as Function0<Unit>, 7), 0L, null, 5,
        0L, 0, 0, 0, composer, 0, 984)
                composer.q(false)
            } else {
                // When composer.Q returns false, none of the row body runs: no lookup, no click
                // action and no text.
                composer.T()
            }
            }
            // Kind 1 reads ChildMenu entries. The cast to ChildMenuResponse is non-null, so a null
            // entry throws there, while a null title shows as an empty string.
            1 -> {
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty = if ((changed and 6) == 0) (if (composer.h(itemScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.f(index)) 32 else 16
            }
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val menu = items[index] as ChildMenu?
                composer.Z(-131133390)
                val title = (menu as ChildMenuResponse).title
                val productId = title ?: ""
    val textStyle = (composer.l(qc_2.a) as pc).l
    val modifier = androidx.compose.foundation.layout.b_2.l(
        androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f),
        Dimensions.scaled(17, composer),
        Dimensions.scaled(8, composer)
    )
                // Here the menu itself is checked with composer.h rather than composer.j, before
                // scope and viewModel are checked.
                val changedMenu = composer.h(menu)
                val itemsScope = scope
                val changedScope = changedMenu or composer.j(itemsScope)
                val vm = viewModel
                val invalid = changedScope or composer.j(vm)
                var onClick = composer.N()
                if (invalid || onClick == c1.m_2.a) {
                    onClick = ChildMenuClickAction(menu, itemsScope, vm)
                    composer.k0(onClick)
                }
    // Unlike the other kinds, the click is attached through CommonUi.clickableModifier, which also
    // takes the composer.
    CommonUi.StyledText(productId, textStyle, CommonUi.clickableModifier(modifier, onClick as Function0<Unit>, composer), 0L, null, 5,
        0L, 0, 0, 0, composer, 0, 984)
                composer.q(false)
            } else {
                composer.T()
            }
            }
            2 -> {
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty = if ((changed and 6) == 0) (if (composer.h(itemScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.f(index)) 32 else 16
            }
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val item = items[index] as SearchItem?
                composer.Z(-1527363485)
                val productId = (item as SearchItemData?)?.name ?: ""
    val textStyle = (composer.l(qc_2.a) as pc).l
    val modifier = androidx.compose.foundation.layout.b_2.l(
        androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f),
        Dimensions.scaled(17, composer),
        Dimensions.scaled(8, composer)
    )
                val itemsScope = scope
                val changedScope = composer.j(itemsScope)
                val vm = viewModel
                val invalid = changedScope or composer.j(vm) or composer.j(item)
                var onClick = composer.N()
                if (invalid || onClick == c1.m_2.a) {
                    // Kind 2 passes tag 1 to SearchItemClickAction, where kind 0 passes 0; the
                    // rest of the row matches kind 0.
                    onClick = SearchItemClickAction(itemsScope, vm, item, 1)
                    composer.k0(onClick)
                }
    CommonUi.StyledText(productId, textStyle, androidx.compose.foundation.d_2.b(modifier, null, onClick as Function0<Unit>, 7), 0L, null, 5,
        0L, 0, 0, 0, composer, 0, 984)
                composer.q(false)
            } else {
                composer.T()
            }
            }
            else -> {
            // Any kind other than 0, 1 and 2 lands here and passes tag 2. In every kind, an index
            // outside items throws at the list lookup.
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty = if ((changed and 6) == 0) (if (composer.h(itemScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.f(index)) 32 else 16
            }
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val item = items[index] as SearchItem?
                composer.Z(-480332267)
                val productId = (item as SearchItemData?)?.name ?: ""
    val textStyle = (composer.l(qc_2.a) as pc).l
    val modifier = androidx.compose.foundation.layout.b_2.l(
        androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f),
        Dimensions.scaled(17, composer),
        Dimensions.scaled(8, composer)
    )
                val itemsScope = scope
                val changedScope = composer.j(itemsScope)
                val vm = viewModel
                val invalid = changedScope or composer.j(vm) or composer.j(item)
                var onClick = composer.N()
                if (invalid || onClick == c1.m_2.a) {
                    onClick = SearchItemClickAction(itemsScope, vm, item, 2)
                    composer.k0(onClick)
                }
    CommonUi.StyledText(productId, textStyle, androidx.compose.foundation.d_2.b(modifier, null, onClick as Function0<Unit>, 7), 0L, null, 5,
        0L, 0, 0, 0, composer, 0, 984)
                composer.q(false)
            } else {
                composer.T()
            }
            }
    }
    }
}
