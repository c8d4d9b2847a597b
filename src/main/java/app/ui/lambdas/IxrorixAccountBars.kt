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
import app.startup.WalletAppOpener
import app.theme.ColorTokens
import app.ui.content.AccountCreatedContent
import common.Dimens
import layout.LayoutWeightElement
import navlambdas.NavigationLambda
import spacing.AppUtils
import c1.*
import androidx.compose.runtime.Composer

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
    IxrorixAccountBar(ixrorixAccountViewModel, context, localizedLabels, 24).invoke(currentComposer, 0)
}

@Composable
private fun AccountButton(localizedLabels: LocalizedLabels, key: String, onClick: () -> Unit) {
    AppButton(Modifier.fillMaxWidth().padding(sdpToDp(17)).testTag(key), localizedLabels.getLabel(key), onClick) {
        TextComposables.renderText(localizedLabels.getLabel(key), MaterialTheme.typography.bodyMedium.copy(color = Color.White))
    }
}

/**
 * ScreenLambda's branches 24 and 26 with their slots, moved whole. 24, the details form's: while the view model loads,
 * a progress indicator in place of the bar; else the create button (IxrorixContentLambda 20). 26, the account created
 * screen's: back home (NavigationLambda 4) and continue to the wallet app (SecurityCheckTask 4 = WalletAppOpener, moved
 * whole), their labels AccountCreatedContent 0/1 (ScreenContentLambda's, moved whole).
 */
class IxrorixAccountBar(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val switchId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(input: Any?, changed: Any?): Any? {
        when (switchId) {
            24 -> {
                val accountViewModel = firstArg as IxrorixAccountViewModel
                val context = secondArg as Context
                val composer = input as Composer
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
            26 -> {
                val context = secondArg as Context
                val composer = input as Composer
                val flags = changed as Int
                if (composer.Q((flags and 1), (flags and 3) != 2)) {
                    val modifierCompanion = p1.o_2.b
                    // Back and continue split the row width left after the 5 dp spacer in the
                    // ratio 1.0 : 1.2. For example, on a 220 dp remainder, back gets 100 dp and
                    // continue gets 120 dp.
                    val backWeight = 1.0f
                    val rowModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                        1.0f), Dimens.dp(17, composer), Dimens.dp(10, composer))
                    val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, rowModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    // A weight must be greater than zero. The literal 1.0f passes, so j0.a_2.a is
                    // not reached, and the Float.MAX_VALUE clamp below leaves the weight
                    // unchanged.
                    if (!(backWeight > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val backModifier = LayoutWeightElement(if (backWeight > Float.MAX_VALUE) Float.MAX_VALUE else backWeight, true)
                    val navigationTarget = firstArg
                    val targetChanged = composer.j(navigationTarget)
                    var onBackHome = composer.N()
                    val emptyValue = c1.m_2.a
                    // The back-home callback captures firstArg uncast and is rebuilt only when
                    // firstArg changes.
                    if (targetChanged || onBackHome == emptyValue) {
                        onBackHome = NavigationLambda(navigationTarget, 4)
                        composer.k0(onBackHome)
                    }
                    AppButton(backModifier, "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_back_home", onBackHome as () -> Unit, null, null,
                        0.0f, 0.0f, false, null, null, 0L, ColorTokens.primary, 0L, 0L, 0L,
                        k1.h_2.d(-1923409525, AccountCreatedContent(thirdArg as Lazy<Any>, 0), composer), composer, 48, 196656, 30712)
                    AppUtils.Spacer(5, composer, 6)
                    val continueWeight = 1.2f
                    // 1.2f is greater than zero, so the check passes and the clamp below keeps the
                    // value at 1.2.
                    if (!(continueWeight > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val continueModifier = LayoutWeightElement(if (continueWeight > Float.MAX_VALUE) Float.MAX_VALUE else continueWeight, true)
                    val contextChanged = composer.j(context)
                    var onContinue = composer.N()
                    // The continue callback depends only on context, so it is rebuilt only when
                    // context changes.
                    if (contextChanged || onContinue == emptyValue) {
                        onContinue = WalletAppOpener(context, 4)
                        composer.k0(onContinue)
                    }
                    AppButton(continueModifier, "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_continue_ixrorix", onContinue as () -> Unit, null,
                        null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                        k1.h_2.d(-2027941836, AccountCreatedContent(thirdArg as Lazy<Any>, 1), composer), composer, 48, 196608, 32760)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
        return Unit
    }
}
