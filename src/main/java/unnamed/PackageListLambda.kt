/*
 * Supplies four composable item bodies chosen by switchId: a scaled carousel item, a packages
 * column with a summary box, a payment tab row and a pricing plan page. Each body is called with a
 * receiver, a position, a Composer and a changed bitmask. Callbacks and derived values are kept
 * across calls by one pattern: a value is read from composer.N(), then rebuilt and passed to k0
 * when the relevant comparison reports a change or the value is the c1.m_2.a marker. Branches 0 to
 * 2 check the mask with composer.Q and call composer.T() instead of drawing when Q returns false.
 * The plan page branch draws on every call.
 */
package unnamed

import callbacks.ForwardingCallbackLambda
import callbacks.PairCallbackLambda
import app.sync.CheckoutViewModel
import dimens.Dimens
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import lists.PackageList
import app.language.LocalizedLabels
import app.offers2.OffersViewModel
import payments.PaymentTabs
import app.offers5.PricingPlanScreen
import pricing.Offer
import screens.PackageCallbackLambda
import screens.PackageScreens
import theme.AppColors
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Suppress("UNCHECKED_CAST")
class PackageListLambda(val captured1: Any?, val captured2: Any?, val captured3: Any?, val switchId: Int): Function4<Any?, Any?, Any?, Any?, Any?> {

/**
 * Stores onDetailsClick in captured2 and onPlanClick in captured3, with switchId 3, so calls made
 * through this constructor always reach the plan page branch.
 */
constructor(offers: List<*>?, onPlanClick: Function1<*, *>?, onDetailsClick: Function1<*, *>?) : this(offers, onDetailsClick, onPlanClick, 3)

override fun invoke(receiver: Any?, position: Any?, composerArg: Any?, changedArg: Any?): Any? {
    when (this.switchId) {
      0 -> {
        val currentPage = this.captured1 as Function0<Any?>
        val carousel = this.captured2 as ButtonColors2
        val onItemClick = this.captured3 as Function1<Any?, Any?>?
        val index = position as Int
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When bits 0x30 of changed are clear, they are filled from composer.f(index): 32 when it
        // returns true, 16 otherwise, so changed 0 becomes 32 or 16.
        if ((changed and 0x30) == 0) {
              changed = changed or if (composer.f(index)) 32 else 16
        }
        // 0x91 is 145, so the body runs unless bits 16 and 128 are both set and bit 1 is clear;
        // for example, changed 144 goes to composer.T(), while 16 or 145 draws.
        if (composer.Q(changed and 1, (changed and 0x91) != 144)) {
              val pageChanged = composer.e((currentPage.invoke() as Number).toFloat())
              var sizeState = composer.N()
              val empty = c1.m_2.a
              // The size state is rebuilt when composer.e reports a new page value. It wraps
              // branch 0 of DeferredActionLambda, which turns the distance between index and page
              // into a Dp.
              if (pageChanged || sizeState === empty) {
                sizeState = c1.c_2.i(DeferredActionLambda(carousel, index, currentPage, 0))
                composer.k0(sizeState)
              }
              val itemSize = sizeState as State<*>
              val sizeChanged = composer.e((itemSize.value as Dp).value)
              var modifierState = composer.N()
              // The modifier depends on the size just computed, so it is rebuilt whenever that Dp
              // value changes; its click handler captures index and onItemClick.
              if (sizeChanged || modifierState === empty) {
                val size = (itemSize.value as Dp).value
                modifierState = c1.c_2.m(androidx.compose.foundation.d_2.b(androidx.compose.foundation.layout.c_2.r(p1.o_2.b,
                        size), null, IndexCallbackLambda(index, 0, onItemClick), 7))
                composer.k0(modifierState)
              }
              val itemModifier: State<*> = modifierState as MutableState<*>
              ScaledItemView.scaledItem(carousel.item as ItemStyle, itemModifier.value as Modifier, composer, 0)
        }
        else {
              composer.T()
        }
        return Unit
      }

      1 -> {
        val packages = this.captured1 as List<*>?
        val offersViewModel = this.captured2 as OffersViewModel?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // 0x81 is 129, so drawing is skipped only when bit 128 is set and bit 1 is clear; for
        // example, changed 128 skips and 129 draws.
        if (composer.Q(changed and 1, (changed and 0x81) != 128)) {
              val background = AppColors.background
              val shape = w1.h0_2.a
              val modifierCompanion = p1.o_2.b
              val columnModifier = androidx.compose.foundation.a_2.b(modifierCompanion, background, shape)
              val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
              val columnKeyHash = composer.P
              val columnLocals = composer.n()
              val columnMaterialized = p1.a_2.c(composer, columnModifier)
              val nodeFactory = o2.k_2.b
              // Each layout node follows the same order: d0, then m(nodeFactory) when composer.O
              // is true or n0 otherwise, then the policy, locals, key hash and modifier setters,
              // and q(true) once its children are emitted.
              composer.d0()
              if (composer.O) {
                composer.m(nodeFactory)
              } else {
                composer.n0()
              }
              val setPolicy = o2.k_2.f
              c1.c_2.q(composer, columnPolicy, setPolicy)
              val setLocals = o2.k_2.e
              c1.c_2.q(composer, columnLocals, setLocals)
              val setKeyHash = o2.k_2.g
              // The key hash is written only when composer.O is true or the value from N() differs
              // from it.
              if (composer.O || composer.N() != columnKeyHash) {
                RuntimeUtils.updateNodeInt(columnKeyHash, composer, columnKeyHash, setKeyHash)
              }
              val setModifier = o2.k_2.d
              c1.c_2.q(composer, columnMaterialized, setModifier)
              // The title text comes from the lazy labels in captured3, which are read each time
              // this body draws.
              PackageScreens.headerTitle(((this.captured3 as Lazy<*>).value as LocalizedLabels).label("PTCL_PACKAGES_SCREEN_lbl_ptcl_packages"), false,
                      composer, 0, 2)
              val viewModelChanged = composer.j(offersViewModel)
              var onPackageClick = composer.N()
              // The package click callback is rebuilt only when composer.j reports a different
              // view model or N() returns the c1.m_2.a marker.
              if (viewModelChanged || onPackageClick === c1.m_2.a) {
                onPackageClick = PackageCallbackLambda(offersViewModel, 5)
                composer.k0(onPackageClick)
              }
              PackageList.packageItems(packages, onPackageClick as Function1<Any?, Any?>, offersViewModel, composer, 0)
              i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifierCompanion, Dimens.scaled(10, composer)))
              composer.q(true)
              val boxModifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, Dimens.scaled(17, composer), Dimens.scaled(3, composer), 0.0f,
                      0.0f, 12)
              val boxPolicy = i0.m_2.d(p1.c_2.a, false)
              val boxKeyHash = composer.P
              val boxLocals = composer.n()
              val boxMaterialized = p1.a_2.c(composer, boxModifier)
              composer.d0()
              if (composer.O) {
                composer.m(nodeFactory)
              } else {
                composer.n0()
              }
              c1.c_2.q(composer, boxPolicy, setPolicy)
              c1.c_2.q(composer, boxLocals, setLocals)
              if (composer.O || composer.N() != boxKeyHash) {
                RuntimeUtils.updateNodeInt(boxKeyHash, composer, boxKeyHash, setKeyHash)
              }
              c1.c_2.q(composer, boxMaterialized, setModifier)
              // Both nodes end with q(true) after their children, so the column's q(true) comes
              // before the box node starts.
              PackageScreens.packageSummary(offersViewModel, composer, 0)
              composer.q(true)
        }
        else {
              composer.T()
        }
        return Unit
      }

      2 -> {
        val paymentMethods = this.captured1 as List<*>?
        val checkoutViewModel = this.captured2 as CheckoutViewModel?
        val selectedTab = this.captured3 as MutableIntState
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.Q(changed and 1, (changed and 0x81) != 128)) {
              // The selected index is read before the callback lookup. The tab row receives it
              // together with a callback that holds both the view model and selectedTab.
              val selectedIndex = selectedTab.h()
              val viewModelChanged = composer.j(checkoutViewModel)
              var onTabSelected = composer.N()
              if (viewModelChanged || onTabSelected === c1.m_2.a) {
                // Rebuilt only when composer.j reports a changed view model or N() returns the
                // marker.
                onTabSelected = PairCallbackLambda(6, checkoutViewModel, selectedTab)
                composer.k0(onTabSelected)
              }
              PaymentTabs.tabRow(selectedIndex, paymentMethods, onTabSelected as Function2<Any?, Any?, Any?>, composer, 0)
        }
        else {
              composer.T()
        }
        return Unit
      }

      else -> {
        val offers = this.captured1 as List<*>?
        val onPlanClick = this.captured3 as Function1<Any?, Any?>?
        val onDetailsClick = this.captured2 as Function1<Any?, Any?>?
        val page = position as Int
        val composer = composerArg as Composer
        // A null offer list gives a null offer; otherwise gn.f_2.i0 receives the page and the
        // list, and its result is cast to Offer?.
        val offer = if (offers != null) gn.f_2.i0(page, offers) as Offer? else null
        val pageModifier = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
        // Each click handler is wrapped in a ForwardingCallbackLambda, which is rebuilt when
        // composer.h reports that the wrapped function changed or N() returns the marker.
        val planChanged = composer.h(onPlanClick)
        var planCallback = composer.N()
        val empty = c1.m_2.a
        if (planChanged || planCallback === empty) {
              planCallback = ForwardingCallbackLambda(18, onPlanClick)
              composer.k0(planCallback)
        }
        val onPlan = planCallback as Function1<Any?, Any?>
        val detailsChanged = composer.h(onDetailsClick)
        var detailsCallback = composer.N()
        if (detailsChanged || detailsCallback === empty) {
              detailsCallback = ForwardingCallbackLambda(19, onDetailsClick)
              composer.k0(detailsCallback)
        }
        // Unlike the other branches, this one has no Q check and always draws, passing 6 as its
        // own changed value.
        PricingPlanScreen.planPage(pageModifier, offer, onPlan, detailsCallback as Function1<Any?, Any?>, composer, 6)
        return Unit
      }

    }
}
}
