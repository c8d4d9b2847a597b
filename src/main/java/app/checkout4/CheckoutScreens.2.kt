package app.checkout4

import app.analytics4.AnalyticsTracker
import android.app.Activity
import c1.f3_2
import c1.r1_2
import c1.w1_2
import checkoutdata.OrderConfirmationState
import app.screens.p_2
import i0.k1_2
import i0.l1
import kotlin.jvm.internal.Ref
import app.language.LocalizedLabels
import m5.a1_2
import m5.f1_2
import navigation.NavigationHandler
import orderactions.OrderBottomBar
import orderui.OrderConfirmationBody
import orderui.RowRestartLambda
import restart.ScreenRestartLambda
import topbar.PaymentTopBar
import app.forms.TextComposables
import unnamed.ComposeHelpers
import app.sync.CheckoutViewModel
import z0.p8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*

object CheckoutScreens {

    /**
     * A row showing a title on the start side and its value on the end side.
     */
    @JvmStatic
    fun titleValueRow(title: String, valeue: String, modifier: p1.r_2, composer: c1.r_2, changed: Int) {
        composer.b0(613500394)
        // Unlike the step-two content, change bits are always asked for here. Title uses 4/2 and
        // value uses 32/16, all ORed onto changed.
        val dirty = changed or (if (composer.h(title)) 4 else 2) or (if (composer.h(valeue)) 32 else 16)
        // 0x93 keeps bits 1, 2, 16 and 128. The row is skipped only when both texts are unchanged
        // (2 and 16) and bit 128 is set.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val measurePolicy: l1 = k1_2.a(i0.h_2.g, p1.c_2.k, composer, 54)
            val compoundKeyHash = composer.P
            val localMap: r1_2 = composer.n()
            val materialized: p1.r_2 = p1.a_2.c(composer, modifier)
            val constructor: o2.j_2 = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, measurePolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != compoundKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            val typography: f3_2 = qc_2.a
            // dirty and 0xe passes the title's own change bits.
            TextComposables.appText(title, (composer.l(typography) as pc).l, null, 0L, null, 0, 0L, 0, 0, 0, composer, dirty and 0xe, 1020)
            // 0.5 is a constant above zero, so this check never fires.
            if (!(0.5f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // Only the value text is weighted, so it gets the width left after the title. true
            // makes it fill that width.
            val element = qi.a_2.o(0.5f, androidx.compose.ui.Modifier, true)
            // Shifting right by 3 moves the value's bits into the first-parameter position, for
            // example 32 becomes 4.
            TextComposables.appText(valeue, (composer.l(typography) as pc).l, element, 0L, null, 6, 0L, 0, 0, 0, composer, (dirty shr 3) and 0xe, 984)
            composer.q(true)
        } else {
            composer.T()
        }
        val scope: w1_2? = composer.u()
        if (scope != null) {
            // Lets the runtime restart this row on recomposition
            scope.d = RowRestartLambda(title, valeue, modifier, changed, 1)
        }
    }

    @JvmStatic
    fun paymentConfirmationScreen(changed: Int, composer: c1.r_2) {
        composer.b0(884170389)
        // The body runs unless changed is 0.
        if (composer.Q(changed and 1, changed != 0)) {
            composer.a0(-1614864554)
            val owner: f1_2 = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: o5.c_2 = fa.l.f0(owner)
            val koinScope: eq.a_2 = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved: a1_2 = p_2.S(CheckoutViewModel::class, owner.viewModelStore, extras, koinScope)
            // These two q(false) calls close the groups opened by a0 at 228 and 233, innermost
            // first.
            composer.q(false)
            composer.q(false)
            val viewModel = resolved as CheckoutViewModel
            val labels: Lazy<LocalizedLabels> = ha.b_2.x(LocalizedLabels::class.java)
            val paymentLabel = labels.value.getLabel("ORDERS_SCREEN_lbl_Payment")
            // The body lambda gets this holder rather than a copied String.
            val packageNameLabel = Ref.ObjectRef<String>()
            packageNameLabel.element = labels.value.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Package_name")
            val categoryLabel = labels.value.getLabel("TRANSACTION_DETAIL_SCREEN_lbl_category")
            val orderIdLabel = labels.value.getLabel("ORDER_SUCCESS_SCREEN_lbl_order_id")
            val successLabel = labels.value.getLabel("SHOP_SCREEN_lbl_success")
            val goHomeLabel = labels.value.getLabel("PTCL_PACKAGES_SCREEN_btn_go_home")
            val takeOrderLabel = labels.value.getLabel("PTCL_PACKAGES_SCREEN_btn_take_order")
            // The flow value is cast. A value of another type throws.
            val confirmationState = runtime.ComposerUtils.collectAsState(viewModel.orderConfirmationFlow, composer).value as OrderConfirmationState
            val activity = composer.l(androidx.compose.ui.platform.LocalContext) as Activity
            val navigation: NavigationHandler = viewModel.navigationHandler()
            // This runs on every execution of this branch, not once per screen.
            AnalyticsTracker.instance.logScreenView("Order Confirmation Payment Screen")
            val containerColor = w1.q_2.f
            p8_2.a(null, k1.h_2.d(325610577, PaymentTopBar(viewModel, labels, 1), composer),
                    k1.h_2.d(579999984, OrderBottomBar(takeOrderLabel, navigation, activity, viewModel, goHomeLabel), composer), null, null, 0, containerColor, 0L, null,
                    k1.h_2.d(-855684506, OrderConfirmationBody(navigation, activity, viewModel, successLabel, confirmationState, orderIdLabel, categoryLabel, packageNameLabel, paymentLabel, labels, 3), composer), composer,
                    806879664, 441)
        } else {
            composer.T()
        }
        val scope: w1_2? = composer.u()
        if (scope != null) {
            scope.d = ScreenRestartLambda(changed, 28)
        }
    }
}
