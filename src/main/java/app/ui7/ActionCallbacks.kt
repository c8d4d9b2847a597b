/*
 * ActionCallbacks is one Function1 that picks one of eight callbacks by kind, and any kind other
 * than 1 to 7 falls to the preferences branch. Each branch casts the four captured values and p1
 * to the types fixed for that kind, so a value of the wrong type throws ClassCastException. Kinds
 * 2, 4 and 5 add items to a LazyListScope. Kinds 1, 3 and 6 hand jobs to i0_2.p with a captured
 * CoroutineScope. Kind 7 updates the ingredient maps, and the last branch edits
 * MutablePreferences.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui7

import actions.ScreenActions

import account.AccountModel
import account.SwitchNumberJob

import body.BodyContent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

import completion.CompletionHandler

import details.DetailsState

import kotlinx.coroutines.CoroutineScope
import eo.i0_2

import footer.FooterContent

import header.HeaderContent

import app.account.ui.HelpSupportContent

import hide.HideJob

import history.IdHistoryStore

import ingredients.IngredientMaps
import ingredients.IngredientsViewModel

import items.ItemRowModel
import items.ItemSelection

import androidx.compose.foundation.lazy.LazyListScope
import k0.n

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import lists.ContentTypeLambda

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import recipes.Ingredient

import search.QueryChangedJob

import sheet.SheetModel

import summary.SummaryData

import toggle.ToggleStateJob

import app.topbar.TopBarItem

import androidx.compose.material3.SheetState
import z0.*

class ActionCallbacks(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val coroutineScope = captured0 as CoroutineScope
                val t = captured1 as MutableState<String>
                val mutableState = captured2 as MutableState<String>
                val mutableState2 = captured3 as SheetState
                val s = p1 as String
                // The query text is stored before QueryChangedJob is handed off, so the job is
                // created after the new text is already in t.
                t.value = s
                i0_2.p(coroutineScope, null, QueryChangedJob(mutableState, null, mutableState2), 3)
                Unit
            }
            2 -> {
                val list = captured0 as List<*>?
                val any = captured1 as ItemRowModel
                val clickListener = captured2 as Function1<*, *>
                val r = captured3 as MutableIntState
                p1 as LazyListScope
                // With a null list no items are added, so the list stays empty.
                if (list != null) {
                    // The item count comes from list.size, and each item is built from
                    // HelpSupportContent with the row model, click listener and int state.
                    p1.n(list.size, null, ContentTypeLambda(17, list), k1.b_2(HelpSupportContent(list, any, clickListener, r, 13), true, -632812321))
                }
                Unit
            }
            3 -> {
                val coroutineScope2 = captured0 as CoroutineScope
                val mutableState3 = captured1 as MutableState<Boolean>
                val any2 = captured2 as SheetModel
                val mutableState4 = captured3 as ItemSelection
                // K on the value returned by i0_2.p receives a CompletionHandler built from the
                // sheet model and the selection.
                i0_2.p(coroutineScope2, null, ToggleStateJob(mutableState3, null), 3).K(CompletionHandler(3, any2, mutableState4))
                Unit
            }
            4 -> {
                val list2 = captured0 as List<*>
                val any3 = captured1 as Ref.BooleanRef
                val mutableState5 = captured2 as MutableState<Boolean>
                val modifierWithPadding = captured3 as Function1<*, *>
                p1 as LazyListScope
                // Unlike kind 2, the list is cast as non-null, so a null list fails the cast
                // instead of adding nothing.
                p1.n(list2.size, null, ContentTypeLambda(20, list2), k1.b_2(HelpSupportContent(list2, any3, mutableState5, modifierWithPadding, 14), true, -1091073711))
                Unit
            }
            5 -> {
                val any3 = captured0 as DetailsState
                val coroutineScope2 = captured1 as ScreenActions
                val c = captured2 as SummaryData
                val arm = captured3 as List<*>
                p1 as LazyListScope
                val headerContent = HeaderContent(25, any3, coroutineScope2)
                // Header, body and footer are added through h7.a_2.j in this order, one call each.
                h7.a_2.j(p1, null, k1.b_2(headerContent, true, -480566505), 3)
                h7.a_2.j(p1, null, k1.b_2(BodyContent(c, arm, any3, coroutineScope2, 0), true, -1813120050), 3)
                h7.a_2.j(p1, null, k1.b_2(FooterContent(coroutineScope2, 4), true, 1913875023), 3)
                Unit
            }
            6 -> {
                val coroutineScope3 = captured0 as CoroutineScope
                val accountModel = captured1 as AccountModel
                val tabItem = captured2 as TopBarItem
                val state2 = captured3 as SheetState
                // The sheet is hidden in the captured scope, while the number switch is passed
                // separately to yp.c_2.C with the tab's msisdn.
                i0_2.p(coroutineScope3, null, HideJob(state2, null), 3)
                yp.c_2.C(null, SwitchNumberJob(accountModel, tabItem.msisdn, null))
                Unit
            }
            7 -> {
                val arm = captured0 as HashMap<String, String>
                val ingredient = captured1 as Ingredient
                val value = p1 as String
                val map = captured2 as HashMap<String, String>
                val result = captured3 as Lazy<IngredientsViewModel>
                // A null label becomes the empty-string key, so every unlabeled ingredient writes
                // to the same entry.
                arm.put(ingredient._nameLabel ?: "", value)
                map.put(ingredient._ingredientLabel ?: "", value)
                // Reading result.value creates the view model on first use.
                val state = result.value.uiState
                val nameMap = (state.value as IngredientMaps)._nameMap
                // A new IngredientMaps replaces the state value, holding the updated map and the
                // name map already in the state.
                state.value = IngredientMaps(map, nameMap)
                Unit
            }
            else -> {
                val text1 = captured0 as IdHistoryStore
                val personalityBegin = captured1 as String
                val tappbFightId = captured2 as String
                val sideEffect = captured3 as Preferences.Key<Set<String>>
                val tx = p1 as MutablePreferences
                // When personalityBegin matches the last recorded id, nothing is appended and the
                // count stays the same.
                if (((tx[IdHistoryStore.LAST_KEY] ?: "") as String) == personalityBegin) {
                    text1.getFightInfoWrapper(tx, personalityBegin)
                        ?.let {
                            // The id is marked in the sideEffect set only when the stored info's a
                            // differs from tappbFightId.
                            if (it.a != tappbFightId) {
                                synchronized(text1) {
                                    text1.removeEntry(tx, personalityBegin)
                                    // The stored set, or an empty set when absent, is copied into
                                    // a new HashSet, and the copy is written back under the key.
                                    val mex = HashSet((tx[sideEffect] ?: HashSet<String>()) as Collection<String>)
                                    mex.add(personalityBegin)
                                    tx[sideEffect] = mex
                                }
                            }
                        }
                } else {
                    var long = (tx[IdHistoryStore.COUNT_KEY] ?: 0L) as Long
                    // The history is trimmed when this write would make the count 30, and the
                    // count becomes whatever trimHistory returns. For example, a stored count of
                    // 29 trims first, while a count of 5 is simply stored as 6.
                    if (long + 1L == 30L) {
                        long = text1.trimHistory(tx)
                    }
                    val mex = HashSet((tx[sideEffect] ?: HashSet<String>()) as Collection<String>)
                    mex.add(personalityBegin)
                    tx[sideEffect] = mex
                    tx[IdHistoryStore.COUNT_KEY] = long + 1L
                    // The last key is set to the new id so the next call with the same id takes
                    // the first branch.
                    tx[IdHistoryStore.LAST_KEY] = personalityBegin
                }
                // This branch returns null, while the other branches return Unit.
                null
            }
        }
    }
}
