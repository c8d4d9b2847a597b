/*
 * Builds the favourite-numbers screen from functions that each take a Composer and a changed bit
 * mask. screen resolves a PageLoader from the current ViewModelStoreOwner and hands
 * LoadOnStartAction to m0_2.d. It passes a top bar, content and ListItemSlot kind 0 to p8_2.a, and
 * adds the add-number popup while loading is true. ListItemSlot's branches call numberList, which
 * turns the loader's rows into list content, and addNumberCard. Each function ends by storing a
 * restart object, built from its own arguments and the caller's original changed, in the value
 * returned by composer.u when that is not null.
 */
package app.fnf.ui

import p1.c
import app.daldarix.DaldaRixComponents
import app.bars.TopBarLambda
import app.callbacks.SharedCallbackLambda
import app.fnf.cards.CardContentLambda
import app.fnf.cards.ModifierRestartLambda
import app.fnf.cards.UiContentLambda
import app.refresh.PageLoader
import app.lists.ListContentLambda
import app.logger.ScreenLogger
import app.model.orders.ManageFavouriteListItemResponse
import app.theme.AppColors
import app.toolbar.ToolbarProvider
import c1.m0_2
import c1.m_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.Modifier
import unnamed.RestartLambda
import app.fnf.cards.ScreenContentLambda
import graphics.matrix.h0_2
import app.util4.c5_2
import z0.k8_2
import z0.p8_2
import c1.*

object FnfScreens {
    @JvmField
    val popupLambda: k1.b_2 = k1.b_2(UiContentLambda(5), false, 1416170352)

    // Draws one favourite entry as a card through k8_2.d; CardContentLambda kind 8 fills it with
    // the possibly null item and onRemoveClick.
    fun removableItem(
        item: ManageFavouriteListItemResponse?,
        modifier: Modifier,
        onRemoveClick: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.b0(704003001)
        // Each parameter gets a two-bit slot ORed over changed: item 2 or 4, modifier 16 or 32,
        // onRemoveClick 128 or 256, taking the higher value when h or j returns true. With changed
        // 0 and only the modifier check true: 2 | 32 | 128 = 162.
        val dirty = changed or (if (composer.h(item)) 4 else 2) or (if (composer.h(modifier)) 32 else 16) or
            (if (composer.j(onRemoveClick)) 256 else 128)
        // 0x93 keeps bit 0 and each slot's low bit, so Q's second argument is false only when
        // every slot holds its low value and bit 0 is clear (146 masks to 146); 162 masks to 130,
        // giving true.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            // (dirty shr 3) and 0xe moves the modifier slot into the first slot's place: 162 shr 3
            // is 20, and 20 and 0xe is 4, which is ORed with 0x36000.
            k8_2.d(
                modifier, null, k8_2.r(AppColors.cardSurface, composer, 6), null, u7.g_2.d(0.3f, AppColors.cardBorder),
                k1.h_2.d(84133639, CardContentLambda(8, item, onRemoveClick), composer), composer,
                ((dirty shr 3) and 0xe) or 0x36000, 10,
            )
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            // Restarts this item when its scope is invalidated
            scope.d = RestartLambda(item, modifier, onRemoveClick, changed, 18)
        }
    }

    fun screen(changed: Int, composer: androidx.compose.runtime.Composer) {
        composer.b0(1493879605)
        if (composer.Q(changed and 1, changed != 0)) {
            val toolbarProvider = ha.b_2.x(ToolbarProvider::class.java)
            composer.a0(-1614864554)
            val owner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(owner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            // The loader is found by class from the owner's store, extras and koinScope;
            // numberList repeats this same lookup rather than taking the loader as a parameter.
            val resolved = app.screens.p_2.S(PageLoader::class, owner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            val viewModel = resolved as PageLoader
            val sharedStore = ha.b_2.x(app.language.LocalizedLabels::class.java)
            val vmChanged = composer.j(viewModel)
            var startEffect = composer.N()
            val empty = m_2.a
            // A new LoadOnStartAction is built only when j reports a different loader or N returns
            // the m_2.a sentinel; otherwise the earlier instance goes to m0_2.d with key true.
            if (vmChanged || startEffect === empty) {
                startEffect = LoadOnStartAction(viewModel)
                composer.k0(startEffect)
            }
            m0_2.d(composer, true, startEffect as suspend (CoroutineScope) -> Unit)
            var scopeHolder = composer.N()
            // Unlike the callbacks below, the scope holder is created only on the sentinel and is
            // never checked against the loader.
            if (scopeHolder === empty) {
                scopeHolder = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(scopeHolder)
            }
            val coroutineScope = scopeHolder as CoroutineScope
            p8_2.a(
                null, k1.h_2.d(-293945871, TopBarLambda(toolbarProvider, sharedStore, 1), composer),
                k1.h_2.d(-58267696, ScreenContentLambda(15, viewModel, sharedStore), composer), null, null, 0, 0L, 0L, null,
                k1.h_2.d(2130701766, ListItemSlot(viewModel, 0), composer), composer, 805306800, 505,
            )
            // The popup needs viewModel.loading to be true, while LoadOnStartAction sets that same
            // flag to false when it runs.
            if (c1.c_2.e(viewModel.loading, composer).value as Boolean) {
                composer.Z(-281922679)
                ScreenLogger.instance.log("Add FnF Number Popup")
                DaldaRixComponents.addNumberPopup(viewModel, coroutineScope, composer, 0)
            } else {
                composer.Z(-287192307)
            }
            composer.q(false)
            var sharedCallback = composer.N()
            if (sharedCallback === empty) {
                sharedCallback = SharedCallbackLambda(25)
                composer.k0(sharedCallback)
            }
            val onFirst = sharedCallback as Function1<*, *>
            val vmChangedForText = composer.j(viewModel)
            var textCallback = composer.N()
            // ScreenCallbacks kind 0 clears validationError on each text change; it and
            // ViewModelAction kind 1 are rebuilt whenever j reports a new loader, whereas
            // SharedCallbackLambda above is built only on the sentinel.
            if (vmChangedForText || textCallback === empty) {
                textCallback = ScreenCallbacks(viewModel, 0)
                composer.k0(textCallback)
            }
            val onTextChange = textCallback as Function1<*, *>
            val vmChangedForAction = composer.j(viewModel)
            var action = composer.N()
            if (vmChangedForAction || action === empty) {
                action = ViewModelAction(viewModel, 1)
                composer.k0(action)
            }
            DaldaRixComponents.numberEntry(onFirst, onTextChange, action as Function0<*>, composer, 54)
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = UiContentLambda(changed, 6)
        }
    }

    // Lays out the loader's rows with ListContentLambda kind 7 and gives itemActions
    // ScreenCallbacks kind 1, which launches ItemClickTask with a tapped entry's msisdn.
    fun numberList(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.b0(-692502408)
        val dirty = (if (composer.h(modifier)) 4 else 2) or changed
        // Only the modifier has a slot here; (dirty and 3) is 2 when its check was false and bit 0
        // is clear, e.g. changed 0 gives 2, making Q's second argument false.
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            val sharedStore = ha.b_2.x(app.language.LocalizedLabels::class.java)
            composer.a0(-1614864554)
            val owner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(owner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = app.screens.p_2.S(PageLoader::class, owner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            val viewModel = resolved as PageLoader
            // May be null; passed unchanged to ListContentLambda and also used as a key below.
            val rows = c1.c_2.e(viewModel.rows, composer).value
            val vmChanged = composer.j(viewModel)
            var onItem = composer.N()
            val empty = m_2.a
            if (vmChanged || onItem === empty) {
                onItem = ScreenCallbacks(viewModel, 1)
                composer.k0(onItem)
            }
            DaldaRixComponents.itemActions(viewModel, onItem as Function1<*, *>, composer, 0)
            val listModifier = androidx.compose.foundation.a_2.b(
                modifier.c(androidx.compose.foundation.layout.c_2.c), AppColors.screenBackground, h0_2.a,
            )
            // Both values come from c5_2.t(17), and e1_2 receives them as horizontal, vertical,
            // horizontal, vertical, so every side gets the same amount.
            val horizontal = c5_2.t(17, composer)
            val vertical = c5_2.t(17, composer)
            val padding = i0.e1_2(horizontal, vertical, horizontal, vertical)
            i0.h_2.a
            val spacing = i0.h_2.i(c5_2.t(10, composer))
            // Boolean or does not short-circuit, so j runs for all three values on every pass; ||
            // would skip the later calls once one returns true.
            val invalid = composer.j(viewModel) or composer.j(sharedStore) or composer.j(rows)
            var content = composer.N()
            if (invalid || content === empty) {
                content = ListContentLambda(rows, viewModel, sharedStore, 7)
                composer.k0(content)
            }
            fa.i_2.e(listModifier, null, padding, spacing, null, null, false, null, content as Function1<*, *>, composer, 0, 490)
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ModifierRestartLambda(modifier, changed, 4)
        }
    }

    // Draws the clickable add-number card with ViewModelAction kind 2 as onClick and
    // CardContentLambda kind 7 inside. Slots here are viewModel 2 or 4, cardInfo 16 or 32 and
    // modifier 128 or 256, so 146 again gives Q a false second argument.
    fun addNumberCard(viewModel: PageLoader, cardInfo: CardInfo?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.b0(-172152850)
        val dirty = (if (composer.j(viewModel)) 4 else 2) or changed or (if (composer.h(cardInfo)) 32 else 16) or
            (if (composer.h(modifier)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val vmChanged = composer.j(viewModel)
            var onClick = composer.N()
            if (vmChanged || onClick === m_2.a) {
                onClick = ViewModelAction(viewModel, 2)
                composer.k0(onClick)
            }
            // 221184 equals 0x36000 alone; unlike removableItem, no bits from dirty are forwarded.
            k8_2.d(
                androidx.compose.foundation.d_2.b(modifier, null, onClick as Function0<*>, 7), null,
                k8_2.r(AppColors.cardSurface, composer, 6), null, u7.g_2.d(0.3f, AppColors.cardBorder),
                k1.h_2.d(-330695968, CardContentLambda(7, viewModel, cardInfo), composer), composer, 221184, 10,
            )
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = RestartLambda(viewModel, cardInfo, modifier, changed, 17)
        }
    }

    /** The screen under the name its callers use (NavScreensC index 1; app/cylebex/UiContentLambda kind 6, its restart). */
    fun fnfScreen(changed: Int, composer: androidx.compose.runtime.Composer) = screen(changed, composer)

    // Starts from changed 0 with currentComposer, so screen's first test passes Q the pair (0,
    // false).
    @androidx.compose.runtime.Composable
    fun fnfScreen() = screen(0, androidx.compose.runtime.currentComposer)

}
