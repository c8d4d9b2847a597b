/*
 * Supplies composable bodies for the bottom navigation, picked by variant. Variant 0 emits a
 * layout node and, when items is non-empty, embeds a CurvedBottomNavigation built by a
 * MenuViewFactory of variant 1. That factory is kept through the composer and rebuilt only when an
 * input reports a change. Variant 1 forwards the four inputs to bottomMenu, and other variants
 * forward them to bottomMenuContainer.
 */
package app.dashboard3

import android.content.Context
import app.bottomnav.CurvedBottomNavigation
import app.bottomnav.NavBottomMenuItemModel
import app.home.HomeViewModel
import app.screens3.PaymentController
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import c1.*
import w1.*
import androidx.compose.ui.graphics.Color

class MenuContent : Function2<Any?, Any?, Unit> {
    val variant: Int
    val items: List<NavBottomMenuItemModel>
    val viewModel: HomeViewModel
    val navController: NavHostController
    val listener: PaymentController

    constructor(
        items: List<NavBottomMenuItemModel>,
        viewModel: HomeViewModel,
        navController: NavHostController,
        listener: PaymentController
    ) {
        this.variant = 0
        this.items = items
        this.viewModel = viewModel
        this.navController = navController
        this.listener = listener
    }

    /**
     * Only this constructor can set a non-zero variant, which routes invoke to bottomMenu (1) or
     * bottomMenuContainer (any other value).
     */
    constructor(
        navController: NavHostController,
        viewModel: HomeViewModel,
        items: List<NavBottomMenuItemModel>,
        listener: PaymentController,
        flags: Int,
        variant: Int
    ) {
        this.variant = variant
        this.navController = navController
        this.viewModel = viewModel
        this.items = items
        this.listener = listener
    }

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument to composer.Q is false only when the low two bits of changed
                // are 2, so changed = 6 gives false and changed = 7 gives true; when Q returns
                // false, composer.T runs instead.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Full-width container that hosts the bottom navigation view
                    val modifier = p1.o_2.b
                    val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val compoundKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, fillModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    // composer.O picks either composer.m(nodeFactory) or composer.n0(), and the
                    // three c1.c_2.q writes below follow in either case.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != compoundKeyHash) {
                        unnamed.d_2.x(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)

                    val list = items
                    if (!list.isEmpty()) {
                        composer.Z(-1357680128)
                        // The eager or runs all four composer.j calls on every pass, even after
                        // one of them returns true.
                        val changedAny = composer.j(list) or
                            composer.j(viewModel) or
                            composer.j(navController) or
                            composer.j(listener)
                        var viewFactory = composer.N()
                        // Otherwise the value returned by composer.N() is reused, so a new factory
                        // is made only after items, viewModel, navController or listener reported
                        // a change, or when composer.N() gave c1.m_2.a.
                        if (changedAny || viewFactory === c1.m_2.a) {
                            // Variant 1 selects the non-zero branch of MenuViewFactory, which runs
                            // items through gn.f_2.t0 and passes false to setMenuItems.
                            val factory = MenuViewFactory(list, viewModel, navController, listener, 1)
                            composer.k0(factory)
                            viewFactory = factory
                        }
                        @Suppress("UNCHECKED_CAST")
                        androidx.compose.ui.viewinterop.a_2.a(
                            viewFactory as Function1<Context, CurvedBottomNavigation>,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                Color.j,
                                w1.h0_2.a
                            ),
                            null,
                            composer,
                            48,
                            4
                        )
                    } else {
                        // With no items nothing is embedded; only the key given to composer.Z
                        // differs, and both paths reach the same two composer.q calls.
                        composer.Z(-1360392101)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            1 -> {
                val composer = composerArg as Composer
                bottomMenu(navController, viewModel, items, listener, composer, c1.c_2.u(1))
            }
            else -> {
                val composer = composerArg as Composer
                bottomMenuContainer(navController, viewModel, items, listener, composer, c1.c_2.u(1))
            }
        }
    }
}
