package actions

import app.analytics4.AnalyticsTracker
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ScreenLambda
import app.language.LocalizedLabels
import app.rewards.model.o_2
import subscription.LoadWidgetsTask
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import vaslist.VasListContent
import c1.*
import z0.*
import w1.*

/**
 * The VAS main screen (route vas_screen) and its content list, moved whole out of VasComposables.kt (whose ad items
 * and search field do not build yet; its two members forward here). Mends: the banner the top bar reads is the view
 * model's findVasListing(), the search text its listingState and the list its statusState (the carousels
 * ListingUpdateCoroutine stores); the restart objects compose the same function again.
 */
object VasMainScreen {

    @JvmStatic
    fun showVasMainScreen(changed: Int, parentComposer: Composer) {
        parentComposer.b0(-795322579)
        // With changed = 0 the second argument is false, and any nonzero value makes it true.
        if (parentComposer.Q(changed and 1, changed != 0)) {
            // Both lookups are lazy. The view model is read once through value for headerState,
            // and again for the load task.
            val viewModelLazy = ha.b_2.x(VasListingViewModel::class.java)
            val labelsLazy = ha.b_2.x(LocalizedLabels::class.java)

            val headerState = (viewModelLazy.value as VasListingViewModel).findVasListing()
            val tracker = AnalyticsTracker.instance
            tracker.trackScreen("VAS Main Screen")
            val vasViewModel = viewModelLazy.value as VasListingViewModel
            yp.c_2.C(null, LoadWidgetsTask(vasViewModel, "VAS", null))
            // The same background color is passed to both color parameters.
            val color = ColorTokens.screenBackground
            z0.p8_2.a(
                null, k1.h_2.d(-740406039, ScreenLambda(viewModelLazy, headerState, labelsLazy, 6), parentComposer), null, null, null, 0, color, color, null, k1.h_2.d(
                    1964214526, ComposableScreenLambda(viewModelLazy, labelsLazy, 0), parentComposer
                ), parentComposer, 819462192, 317
            )
        } else parentComposer.T()
        // Because of ?., nothing is stored when u() returns null.
        parentComposer.u()?.d = VasScreenRestart(changed)
    }

    @JvmStatic
    fun showVasContent(
        vasViewModel: VasListingViewModel, translations: LocalizedLabels, parentComposer: Composer, changed: Int
    ) {
        parentComposer.b0(-283646739)
        // An unchanged argument sets its low bit (2 or 16) and a changed one its high bit (4 or
        // 32). With both unchanged and changed = 0, dirty is 18, and 18 and 19 equals 18, so the
        // second argument is false. A changed view model gives 20, and 20 and 19 is 16, so it is
        // true.
        val dirty = (if (parentComposer.j(vasViewModel)) 4 else 2) or changed or (if (parentComposer.j(translations)) 32 else 16)
        if (parentComposer.Q(dirty and 1, (dirty and 19) != 18)) {
            val categories = c1.c_2.e(vasViewModel.listingState, parentComposer).value as String?
            val data = c1.c_2.e(vasViewModel.statusState, parentComposer).value
            var rememberedScope = parentComposer.N()
            val empty = c1.m_2.a
            // A new scope from EmptyCoroutineContext is made and stored only when the stored value
            // is the sentinel. Otherwise the earlier scope is reused across passes.
            if (rememberedScope === empty) {
                rememberedScope = c1.m0_2.h(EmptyCoroutineContext, parentComposer)
                parentComposer.k0(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope
            // VasListContent captures all five inputs, so it is rebuilt when any of these checks
            // returns true or nothing is stored yet. categories holds the value read from
            // searchText.
            val changedFlag = parentComposer.j(vasViewModel) or parentComposer.h(categories) or parentComposer.j(coroutineScope) or
                parentComposer.j(data) or parentComposer.j(translations)
            var cachedCallback = parentComposer.N()
            if (changedFlag || cachedCallback === empty) {
                val callback = VasListContent(
                    vasViewModel,
                    categories,
                    data,
                    coroutineScope,
                    translations
                )
                parentComposer.k0(callback)
                cachedCallback = callback
            }
            @Suppress("UNCHECKED_CAST")
            val function = cachedCallback as Function1<Any?, Unit>
            fa.i_2.e(o_2.b, null, null, null, null, null, false, null, function, parentComposer, 6, 510)
        } else parentComposer.T()
        // The restart object gets the original changed, not dirty.
        parentComposer.u()?.d = VasContentRestart(vasViewModel, translations, changed)
    }

    /** The restart object of showVasMainScreen: composes it again with the changed flags it was given. */
    class VasScreenRestart(private val changed: Int) : Function2<Any?, Any?, Unit> {
        override fun invoke(p1: Any?, p2: Any?) = showVasMainScreen(c1.c_2.u(changed or 1), p1 as Composer)
    }

    /** The restart object of showVasContent. */
    class VasContentRestart(
        private val vasViewModel: VasListingViewModel, private val translations: LocalizedLabels, private val changed: Int
    ) : Function2<Any?, Any?, Unit> {
        override fun invoke(p1: Any?, p2: Any?) = showVasContent(vasViewModel, translations, p1 as Composer, c1.c_2.u(changed or 1))
    }
}
