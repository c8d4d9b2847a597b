package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.forms.TextComposables
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.screens3.IxrorixDetailsScreen
import app.util4.sdpToDp
import components.AppButton
import components.AppComponents
import progress.ProgressScreens
import unnamed.ComposeOutlines as ComposeNodeHelpers
import upaisalambdas.IxrorixContentLambda
import c1.*

/**
 * The wallet account screens' bottom bars, as AccountScreens.kt calls them. The welcome screen's (declared in no file,
 * written from that call): Next opens the account details form (ixrorix_details_screen).
 */
@Composable
fun ScreenLambda(ixrorixAccountViewModel: IxrorixAccountViewModel, localizedLabels: LocalizedLabels) {
    AccountButton(localizedLabels, "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_next") {
        ixrorixAccountViewModel.navigator.navigate(IxrorixDetailsScreen.instance.route.path)
    }
}

/**
 * The details form's: the idiomatic form of ScreenLambda(viewModel, context, labels, 24), the first commit's branch 24
 * of app/ui/lambdas/ScreenLambda.kt (not built), moved whole into IxrorixAccountBar below; that branch forwards there.
 */
@Composable
fun ScreenLambda(localizedLabels: LocalizedLabels, ixrorixAccountViewModel: IxrorixAccountViewModel, context: Context) {
    IxrorixAccountBar(ixrorixAccountViewModel, context, localizedLabels).invoke(currentComposer, 0)
}

@Composable
private fun AccountButton(localizedLabels: LocalizedLabels, key: String, onClick: () -> Unit) {
    AppButton(Modifier.fillMaxWidth().padding(sdpToDp(17)).testTag(key), localizedLabels.getLabel(key), onClick) {
        TextComposables.renderText(localizedLabels.getLabel(key), MaterialTheme.typography.bodyMedium.copy(color = Color.White))
    }
}

/**
 * ScreenLambda's branch 24 with its three slots, moved whole: while the view model loads, a progress indicator in
 * place of the bar; else the create button (IxrorixContentLambda 20).
 */
class IxrorixAccountBar(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(input: Any?, changed: Any?): Any? {
        val accountViewModel = firstArg as IxrorixAccountViewModel
        val context = secondArg as Context
        val composer = input as c1.r_2
        val flags = changed as Int
        if (composer.Q((flags and 1), (flags and 3) != 2)) {
            val boxPolicy = i0.m_2.d(p1.c_2.a, false)
            val keyHash = composer.P
            val localMap = composer.n()
            val modifierCompanion = p1.o_2.b
            val materialized = p1.a_2.c(composer, modifierCompanion)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, boxPolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            // accountViewModel.isLoading must yield a Boolean. While it is true, only the
            // centered progress view is shown. Otherwise the content container is shown,
            // and thirdArg is passed to it uncast.
            if (c1.c_2.e(accountViewModel.isLoading, composer).value as Boolean) {
                composer.Z(-1650976872)
                val center = p1.c_2.i
                ProgressScreens.RenderInProgress(androidx.compose.foundation.layout.a_2.a.a(modifierCompanion, center), accountViewModel, composer, 0)
                composer.q(false)
            } else {
                composer.Z(-1650734793)
                AppComponents.ContentContainer(k1.h_2.d(1345235910, IxrorixContentLambda(accountViewModel, context, thirdArg, 20), composer), composer, 6)
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }
}
