package app.config

import connection.BackAction
import connection.ConnectionBottomBar
import connection.ConnectionContent
import connection.LoadEffect
import connectionrestart.ConnectionRestart
import kotlin.coroutines.EmptyCoroutineContext
import localization.Translations
import screenblocks.TopBarBlock
import sheets.ConfirmSheet
import app.shop.ShopViewModel
import shopdata.CategoryResponse
import shopmodel.ConnectionDetails
import shopmodel.ShopScreenState
import shopresult.CategoryResult
import shopresult.ConnectionResult
import visibility.DismissSheet
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// The SIM's number screen (bridavex_connection_screen; NavComposableContent 23 names it
// ComposeScreens.shopConnectionScreen), moved whole out of app/logger/TypedBase.kt (not built), where it was a member of
// TypedBase's companion.

@JvmName("shopConnectionScreen")
fun ComposeScreens.shopConnectionScreen(changed: Int, composer: Composer) {
    composer.b0(-43189097)
    if (composer.Q(changed and 1, changed != 0)) {
        composer.a0(-1614864554)
        val owner = p5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fa.l.f0(owner)
        val koinScope = sp.a_2.a(composer)
        composer.a0(-924953623)
        val resolved = app.screens.p_2.S(ShopViewModel::class, owner.viewModelStore, extras, koinScope)
        composer.q(false)
        composer.q(false)
        val viewModel = resolved as ShopViewModel
        val translations = ha.b_2.x(Translations::class.java)
        var rememberedSheet = composer.N()
        val empty = c1.m_2.a
        if (rememberedSheet === empty) {
            rememberedSheet = c1.c_2.m(false)
            composer.k0(rememberedSheet)
        }
        val sheetVisible = rememberedSheet as MutableState<Boolean>
        var rememberedScope = composer.N()
        if (rememberedScope === empty) {
            rememberedScope = c1.m0_2.h(EmptyCoroutineContext, composer)
            composer.k0(rememberedScope)
        }
        val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
        val screenState = viewModel.screenState.value as ShopScreenState
        val details = viewModel.connectionForm.value as ConnectionDetails
        val result = ip.d_2.v(viewModel.connectionResult, composer).value as ConnectionResult
        val number = details.number
        val category = details.category
        val price = details.price
        val isLoading = screenState.loading
        val isSubmitted = screenState.submitted
        val categoryResult = viewModel.categories.value as CategoryResult?
        val categoryCount: Int? = if (categoryResult != null) {
            (categoryResult as CategoryResponse).items?.size
        } else {
            null
        }
        val effectChanged = composer.j(viewModel)
        var loadEffect = composer.N()
        if (effectChanged || loadEffect === empty) {
            loadEffect = LoadEffect(viewModel, null)
            composer.k0(loadEffect)
        }
        c1.m0_2.d(composer, Unit, loadEffect as Function2<*, *, *>)
        val backChanged = composer.j(coroutineScope) or composer.j(viewModel) or composer.h(screenState)
        var onBack = composer.N()
        if (backChanged || onBack === empty) {
            onBack = BackAction(coroutineScope, viewModel, screenState, 0)
            composer.k0(onBack)
        }
        pa.t_2.a(false, onBack as () -> Unit, composer, 0, 1)
        val containerColor = Color.f
        z0.p8_2.a(
            null,
            k1.h_2.d(
                -806856621,
                TopBarBlock(coroutineScope, viewModel, screenState, categoryCount, translations, 11),
                composer
            ),
            k1.h_2.d(1303834738, ConnectionBottomBar(viewModel, translations, 0), composer), null, null, 0,
            containerColor, 0L, null,
            k1.h_2.d(
                -1741425432,
                ConnectionContent(
                    sheetVisible, price, category, number, translations, viewModel, result, details,
                    screenState, isLoading, isSubmitted
                ),
                composer
            ),
            composer, 806879664, 441
        )
        val showSheet = sheetVisible.value as Boolean
        var onDismiss = composer.N()
        // The dismiss action is remembered once, because it only captures sheetVisible.
        if (onDismiss === empty) {
            onDismiss = DismissSheet(sheetVisible, 15)
            composer.k0(onDismiss)
        }
        ConfirmSheet.confirmSheet(48, composer, onDismiss as Function1<*, *>, showSheet)
    } else {
        composer.T()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ConnectionRestart(changed, 17)
    }
}

