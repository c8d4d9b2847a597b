/*
 * Draws the body of a scaffold for one of three kinds of screen, chosen by _flag when the instance
 * is built. Each constructor stores its arguments in ten untyped fields, and invoke casts them
 * back by position for the branch it runs, so each value must sit in the slot that branch reads.
 * Flag 1 draws progress dots and a lazy list. Flag 2 draws an optional location-permission dialog
 * and the rewards content. Flag 0 and every other value draw an order result page with a check
 * icon, a title and up to four detail rows. Each callback passed down comes from composer.N() and
 * is rebuilt and handed to composer.k0 only when an input check returns true or the value read is
 * the c1.m_2.a marker.
 */
package app.ixvivan

import i0.a
import i0.d
import android.app.Activity
import android.location.LocationManager
import app.availability.LazyListContent
import app.checkout.model.PlaceOrderSuccessData
import app.checkout.model.PtclConnectionSelectedOffer
import app.coverage2.RequestLocationPermission
import app.language.LocalizedLabels
import app.location.LocationRequestAction
import app.model.RewardsViewModel
import app.navigation.AppComponent
import app.navigation.IxviVanNavigator
import app.ordersuccess.detailRow
import app.result.ResultModel
import app.rewards.model.RewardsUiState
import app.rewards.ui.RewardsAction
import rewards.RewardsScreenContent
import app.share.ShareRequestAction
import app.spinwheel.ShareRequest
import app.ui.dimens.scaledDp
import app.ui.loading.ProgressDotState
import app.ui.loading.ProgressDots
import app.ui.screens2.ScopeLauncher
import app.ui4.UiUtils.Spacer
import app.forms.TextComposables.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import com.telmetec.R
import androidx.compose.foundation.layout.PaddingValues
import kotlin.jvm.internal.Ref
import androidx.lifecycle.ViewModel
import unnamed.StateAction
import unnamed.ComposeOutlines.setCompositeKeyHash as setCompositeHash
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scaffold content shared by several screens; `_flag` selects which one is drawn.
 */
class ScreenContentLambda2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first two constructors set this to 1 and 2, and the third takes the caller's value.
     * invoke branches on it with a when whose else arm takes every value other than 0, 1 and 2.
     */
    @JvmField val _flag: Int
    /**
     * first through tenth are typed Any? because each constructor stores different types in them.
     * invoke casts them back per branch, so a value stored under one branch's layout and read by
     * another branch throws ClassCastException when drawn.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val ninth: Any?
    @JvmField val tenth: Any?

  constructor(scope: kotlinx.coroutines.CoroutineScope, navController: AppComponent, listState: LazyListState, title: String, subtitle: String, actionButtons: List<*>, planOffers: List<*>, selectedOffer: PtclConnectionSelectedOffer, fallbackVisible: Boolean?, selectedIndex: MutableIntState) {
    // The list-screen constructor stores its ten arguments in declaration order, first to tenth,
    // which is the order branch 1 reads them back.
    this._flag = 1
    first = scope
    second = navController
    third = listState
    fourth = title
    fifth = subtitle
    sixth = actionButtons
    seventh = planOffers
    eighth = selectedOffer
    ninth = fallbackVisible
    tenth = selectedIndex
  }

  /**
   * Stores the rewards-screen inputs, with activity in second and locationManager in third rather
   * than in declaration order. Branch 2 reads them from those same slots. The dialog flags,
   * locationState and actionState are kept as state holders rather than copied values, and invoke
   * reads their values each time it runs.
   */
  constructor(viewModel: RewardsViewModel, locationManager: LocationManager, activity: Activity, launcher: androidx.activity.result.ActivityResultLauncher<*>, shareRequest: ShareRequest, uiState: State<*>, dialogRequested: MutableState<Boolean>, dialogAllowed: MutableState<Boolean>, locationState: MutableState<Any?>, actionState: MutableState<Any?>) {
    this._flag = 2
    first = viewModel
    third = locationManager
    second = activity
    fourth = launcher
    fifth = shareRequest
    sixth = uiState
    seventh = dialogRequested
    eighth = dialogAllowed
    ninth = locationState
    tenth = actionState
  }

  /**
   * The order details are not stored in declaration order: successData goes to eighth, the three
   * string headers to fifth, sixth and seventh, itemHeader to ninth and labels to tenth. This
   * matches the reads in branch 0 and the else branch. itemHeader is a shared Ref, so a header the
   * else branch writes into it is seen by later calls and by any other holder of the same Ref.
   */
  constructor(resultModel: ResultModel, activity: Activity, navController: ViewModel, title: String, successData: PlaceOrderSuccessData, orderHeader: String, productHeader: String, itemHeader: Ref.ObjectRef<String>, paymentHeader: String, labels: Lazy<LocalizedLabels>, flag: Int) {
    // Any flag other than 1 or 2 is drawn by branch 0 or the else branch. Branch 0 casts third to
    // IxviVanNavigator and the else branch casts it to AppComponent, so flag and
    // navController must agree or the cast throws.
    this._flag = flag
    first = resultModel
    second = activity
    third = navController
    fourth = title
    eighth = successData
    fifth = orderHeader
    sixth = productHeader
    ninth = itemHeader
    seventh = paymentHeader
    tenth = labels
  }

  /**
   * The scaffold padding, the Composer and an Int of change bits arrive untyped and are cast
   * without checks, so arguments of other types throw. The method returns Unit on every path.
   */
  override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val paddingValues = paddingArg as PaddingValues
    val composer = composerArg as Composer
    var changed: Int = changedArg as Int
    // When neither bit of mask 6 is set on entry, one is added based on composer.h(paddingValues):
    // 4 when it returns true, 2 otherwise. For example, changed 0 becomes 4 or 2, while changed 4
    // is left as it is.
    if ((changed and 6) == 0) {
        changed = changed or if (composer.h(paddingValues)) 4 else 2
    }
    // The body runs only when composer.Q returns true for the low bit and for whether changed and
    // 0x13 differs from 18. Otherwise the else arm calls composer.T() and nothing is drawn. For
    // example, changed 18 gives 18 and 0x13 = 18, so the second argument is false.
    if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
        when (_flag) {
          0 -> {
            val resultModel = first as ResultModel
            val activity = second as Activity
            val navigator = third as IxviVanNavigator
            val title = fourth as String
            val successData = eighth as PlaceOrderSuccessData
            val orderHeader = fifth as String
            val productHeader = sixth as String
            @Suppress("UNCHECKED_CAST")
            val itemHeader = ninth as Ref.ObjectRef<String>
            val paymentHeader = seventh as String
            // The three checks are joined with a non-short-circuit or, so all three run on every
            // call. A new ResultMapper with 0 replaces the value read back only when one of them
            // returns true or that value is the c1.m_2.a marker.
            val invalid = composer.h(resultModel) or composer.j(activity) or composer.j(navigator)
            var onBack: Any? = composer.N()
            if (invalid || onBack === c1.m_2.a) {
                onBack = ResultMapper(resultModel, activity, navigator, 0)
                composer.k0(onBack)
            }
            @Suppress("UNCHECKED_CAST")
            pa.t_2.a(false, onBack as () -> Unit, composer, 0, 1)
            val modifierCompanion = p1.o_2.b
            // The outer node fills the width (fraction 1.0) and takes paddingValues.d() as its
            // only non-zero padding argument. The other padding values stay 0.0f.
            val columnModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 0.0f, paddingValues.d(), 0.0f, 0.0f, 13)
            val top = i0.h_2.c
            // outer column node
            val measurePolicy = i0.q_2.a(top, p1.c_2.m, composer, 48)
            // The hash, the local map and the materialized modifier are all read before
            // composer.d0() opens the node. They are then applied through c1.c_2.q with the o2.k_2
            // setters.
            val hash = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, columnModifier)
            val nodeFactory = o2.k_2.b
            composer.d0()
            // When composer.O is true, a node is created from nodeFactory with composer.m.
            // Otherwise composer.n0() is called instead, and the setters below run in both cases.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = o2.k_2.e
            c1.c_2.q(composer, localMap, setLocalMap)
            val setHash = o2.k_2.g
            // setCompositeHash is skipped only when composer.O is false and composer.N() already
            // equals hash.
            if (composer.O || composer.N() != hash) {
                setCompositeHash(hash, composer, hash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, materialized, setModifier)
            // inner, centred column node
            val innerModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), scaledDp(17, composer), 0.0f, 2)
            val innerPolicy = i0.q_2.a(top, p1.c_2.n, composer, 48)
            val innerHash = composer.P
            val innerLocalMap = composer.n()
            val innerMaterialized = p1.a_2.c(composer, innerModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
            c1.c_2.q(composer, innerLocalMap, setLocalMap)
            if (composer.O || composer.N() != innerHash) {
                setCompositeHash(innerHash, composer, innerHash, setHash)
            }
            c1.c_2.q(composer, innerMaterialized, setModifier)
            // Spacer sizes on this page are 40 before the icon, 20 before the title, 20 before the
            // order row, 14 before each later row and 20 at the end.
            Spacer(null, 0, 40, composer, 384, 3)
            yp.c_2.f(yp.c_2.G(R.drawable.green_arrow_check, composer, 0), "check",
                    androidx.compose.foundation.layout.c_2.n(modifierCompanion, scaledDp(60, composer)), null, m2.j_2.g, 0.0f,
                    null, composer, 24624, 104)
            Spacer(null, 0, 20, composer, 384, 3)
            Text(title, (composer.l(qc_2.a) as pc).e, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            val orderId = successData.orderId
            val paymentMethod = successData.paymentMethod
            val itemName = successData.itemName
            // Each detail row is drawn only when its source string is non-null and non-empty. Each
            // if arm calls composer.Z with its own integer, the else arms share one value, and one
            // composer.q(false) follows either arm, so the call count is the same whichever arm
            // runs.
            if (orderId != null && orderId.length > 0) {
                composer.Z(-921813815)
                Spacer(null, 0, 20, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                infoRow(orderHeader, successData.orderId, rowModifier, composer, 384)
            } else {
                composer.Z(-929677244)
            }
            composer.q(false)
            val productType = successData.productType
            // Here productType only decides whether the row appears. Its text is always the
            // DUPLICATE_SIM_SCREEN_lbl_duplicate_sim label, whatever the type is. The Lazy in
            // tenth has its value read only when this row is drawn.
            if (productType != null && productType.length > 0) {
                composer.Z(-921458896)
                Spacer(null, 0, 14, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                infoRow(productHeader, ((tenth as Lazy<*>).value as LocalizedLabels).label("DUPLICATE_SIM_SCREEN_lbl_duplicate_sim"),
                        rowModifier, composer, 384)
            } else {
                composer.Z(-929677244)
            }
            composer.q(false)
            if (itemName != null && itemName.length > 0) {
                composer.Z(-921046751)
                Spacer(null, 0, 14, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                // Branch 0 reads itemHeader.element as it stands and never writes to it.
                infoRow(itemHeader.element, itemName, rowModifier, composer, 384)
            } else {
                composer.Z(-929677244)
            }
            composer.q(false)
            if (paymentMethod != null && paymentMethod.length > 0) {
                composer.Z(-920678843)
                Spacer(null, 0, 14, composer, 384, 3)
                infoRow(paymentHeader, paymentMethod, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), composer, 384)
            } else {
                composer.Z(-929677244)
            }
            composer.q(false)
            Spacer(null, 0, 20, composer, 384, 3)
            // One composer.q(true) for each of the two node sequences opened with composer.d0()
            // above.
            composer.q(true)
            composer.q(true)
          }
          1 -> {
            val scope = first as kotlinx.coroutines.CoroutineScope
            val navController = second as AppComponent
            val listState = third as LazyListState
            val title = fourth as String
            val subtitle = fifth as String
            val actionButtons = sixth as List<*>
            val planOffers = seventh as List<*>
            val selectedOffer = eighth as PtclConnectionSelectedOffer
            val fallbackVisible = ninth as Boolean?
            val selectedIndex = tenth as MutableIntState
            // Only scope and navController feed the check for the back callback. ScopeLauncher is
            // built with the extra argument 2 when either check returns true or the value read is
            // the marker.
            val invalid = composer.j(scope) or composer.j(navController)
            var onBack: Any? = composer.N()
            val empty = c1.m_2.a
            if (invalid || onBack === empty) {
                onBack = ScopeLauncher(scope, navController, 2)
                composer.k0(onBack)
            }
            @Suppress("UNCHECKED_CAST")
            pa.t_2.a(false, onBack as () -> Unit, composer, 0, 1)
            val topPadding = paddingValues.d()
            val modifierCompanion = p1.o_2.b
            // Unlike branch 0, the outer node is not given a fill-width modifier, and only
            // paddingValues.d() is applied. Its measure policy also takes 0 as the last argument,
            // where branch 0 passes 48.
            val columnModifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, 0.0f, topPadding, 0.0f, 0.0f, 13)
            val top = i0.h_2.c
            val start = p1.c_2.m
            // outer column node
            val measurePolicy = i0.q_2.a(top, start, composer, 0)
            val hash = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, columnModifier)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = o2.k_2.e
            c1.c_2.q(composer, localMap, setLocalMap)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != hash) {
                setCompositeHash(hash, composer, hash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, materialized, setModifier)
            // ProgressDots is emitted inside the outer node before the inner node is opened, so it
            // is a sibling of the inner node rather than a child of it.
            ProgressDots(ProgressDotState.SECOND, composer, 6)
            // inner column node holding the list
            val innerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val innerPolicy = i0.q_2.a(top, start, composer, 48)
            val innerHash = composer.P
            val innerLocalMap = composer.n()
            val innerMaterialized = p1.a_2.c(composer, innerModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
            c1.c_2.q(composer, innerLocalMap, setLocalMap)
            if (composer.O || composer.N() != innerHash) {
                setCompositeHash(innerHash, composer, innerHash, setHash)
            }
            c1.c_2.q(composer, innerMaterialized, setModifier)
            // The list's content padding has paddingValues.a() as its only non-zero value.
            val contentPadding = androidx.compose.foundation.layout.b_2.d(0.0f, 0.0f, 0.0f, paddingValues.a(), 7)
            // The eight checks are joined with a non-short-circuit or, so each input is checked on
            // every call. When any check returns true or the marker is read, a new LazyListContent
            // is built from the plan offers, texts, buttons, scope, navController, selectedIndex,
            // selectedOffer and fallbackVisible.
            val contentInvalid = composer.h(title) or composer.h(subtitle) or composer.j(actionButtons) or composer.j(scope) or composer.j(navController) or composer.j(planOffers) or composer.j(selectedOffer) or composer.h(fallbackVisible)
            var content: Any? = composer.N()
            if (contentInvalid || content === empty) {
                content = LazyListContent(planOffers, title, subtitle, actionButtons, scope, navController, selectedIndex, selectedOffer, fallbackVisible)
                composer.k0(content)
            }
            @Suppress("UNCHECKED_CAST")
            fa.i_2.e(null, listState, contentPadding, null, null, null, false, null, content as Function1<Any?, Unit>, composer, 0, 505)
            // A 10-unit spacer follows the list inside the inner node, and then one
            // composer.q(true) runs for each of the two d0 sequences.
            Spacer(null, 0, 10, composer, 384, 3)
            composer.q(true)
            composer.q(true)
          }
          2 -> {
            val viewModel = first as RewardsViewModel
            val locationManager = third as LocationManager
            val activity = second as Activity
            val launcher = fourth as androidx.activity.result.ActivityResultLauncher<*>
            val shareRequest = fifth as ShareRequest
            val uiState = sixth as State<*>
            val dialogRequested = seventh as MutableState<Boolean>
            val dialogAllowed = eighth as MutableState<Boolean>
            val locationState = ninth as MutableState<Any?>
            val actionState = tenth as MutableState<Any?>
            // The permission dialog is drawn only when both dialogRequested and dialogAllowed hold
            // true. If requested is true and allowed is false, only the else arm's composer.Z and
            // the following composer.q(false) run.
            val requested = dialogRequested.value as Boolean
            val empty = c1.m_2.a
            if (requested && dialogAllowed.value as Boolean) {
                composer.Z(1898048435)
                val viewModelChanged = composer.j(viewModel)
                var dismissAction: Any? = composer.N()
                if (viewModelChanged || dismissAction === empty) {
                    // RewardsAction with 6 becomes the dialog's dismiss callback and is rebuilt
                    // only when the viewModel check returns true or the marker is read.
                    dismissAction = RewardsAction(viewModel, 6)
                    composer.k0(dismissAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissAction as () -> Unit
                // The confirm callback is rebuilt only when one of these four checks returns true
                // or the marker is read. locationState is passed into LocationRequestAction
                // without a check of its own.
                val invalid = composer.j(locationManager) or composer.j(viewModel) or composer.j(activity) or composer.j(launcher)
                var confirmAction: Any? = composer.N()
                if (invalid || confirmAction === empty) {
                    val locationAction = LocationRequestAction(locationManager, viewModel, activity, locationState, launcher, 1)
                    composer.k0(locationAction)
                    confirmAction = locationAction
                }
                @Suppress("UNCHECKED_CAST")
                RequestLocationPermission(false, onDismiss, confirmAction as () -> Unit, composer, 54, 0)
            } else {
                composer.Z(1891383466)
            }
            composer.q(false)
            val topPadding = paddingValues.d()
            val bottomPadding = paddingValues.a()
            // Both paddingValues.d() and paddingValues.a() go into one modifier that is passed
            // straight to RewardsScreenContent. This branch opens no layout node of its own, so it
            // ends without any composer.q(true).
            val contentModifier = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, topPadding, 0.0f, bottomPadding, 5)
            // uiState.value is cast to RewardsUiState on every draw, so a state holding another
            // type throws here.
            val state = uiState.value as RewardsUiState
            val shareChanged = composer.j(shareRequest)
            var shareAction: Any? = composer.N()
            if (shareChanged || shareAction === empty) {
                // ShareRequestAction is built with shareRequest and 3, and is rebuilt only when
                // the shareRequest check returns true or the marker is read.
                shareAction = ShareRequestAction(shareRequest, 3)
                composer.k0(shareAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onShare = shareAction as () -> Unit
            val stateChanged = composer.h(uiState)
            var stateAction: Any? = composer.N()
            if (stateChanged || stateAction === empty) {
                // StateAction takes 21, uiState and actionState. The cached instance is replaced
                // only when composer.h(uiState) returns true or the marker is read.
                stateAction = StateAction(21, uiState, actionState)
                composer.k0(stateAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onStateAction = stateAction as () -> Unit
            val viewModelChanged = composer.j(viewModel)
            var viewModelAction: Any? = composer.N()
            if (viewModelChanged || viewModelAction === empty) {
                // This RewardsAction with 7 is cached through its own composer.N() and composer.k0
                // pair, separate from the dismiss callback built with 6. It is passed to
                // RewardsScreenContent together with the state and the view model.
                viewModelAction = RewardsAction(viewModel, 7)
                composer.k0(viewModelAction)
            }
            @Suppress("UNCHECKED_CAST")
            RewardsScreenContent(contentModifier, onShare, onStateAction, viewModelAction as () -> Unit, state, viewModel, composer, 0)
          }
          else -> {
            val resultModel = first as ResultModel
            val activity = second as Activity
            val navigator = third as AppComponent
            val title = fourth as String
            val successData = eighth as PlaceOrderSuccessData
            val orderHeader = fifth as String
            val productHeader = sixth as String
            @Suppress("UNCHECKED_CAST")
            val itemHeader = ninth as Ref.ObjectRef<String>
            val paymentHeader = seventh as String
            val invalid = composer.h(resultModel) or composer.j(activity) or composer.j(navigator)
            var onBack: Any? = composer.N()
            if (invalid || onBack === c1.m_2.a) {
                // The layout matches branch 0, but here the back callback is a ResultBackAction
                // with 3, third must be an AppComponent, and the rows are drawn with detailRow
                // using label lookups.
                onBack = ResultBackAction(resultModel, activity, navigator, 3)
                composer.k0(onBack)
            }
            @Suppress("UNCHECKED_CAST")
            pa.t_2.a(false, onBack as () -> Unit, composer, 0, 1)
            val modifierCompanion = p1.o_2.b
            val columnModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 0.0f, paddingValues.d(), 0.0f, 0.0f, 13)
            val top = i0.h_2.c
            // outer column node
            val measurePolicy = i0.q_2.a(top, p1.c_2.m, composer, 48)
            val hash = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, columnModifier)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = o2.k_2.e
            c1.c_2.q(composer, localMap, setLocalMap)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != hash) {
                setCompositeHash(hash, composer, hash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, materialized, setModifier)
            // inner, centred column node
            val innerModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), scaledDp(17, composer), 0.0f, 2)
            val innerPolicy = i0.q_2.a(top, p1.c_2.n, composer, 48)
            val innerHash = composer.P
            val innerLocalMap = composer.n()
            val innerMaterialized = p1.a_2.c(composer, innerModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
            c1.c_2.q(composer, innerLocalMap, setLocalMap)
            if (composer.O || composer.N() != innerHash) {
                setCompositeHash(innerHash, composer, innerHash, setHash)
            }
            c1.c_2.q(composer, innerMaterialized, setModifier)
            Spacer(null, 0, 40, composer, 384, 3)
            yp.c_2.f(yp.c_2.G(R.drawable.green_arrow_check, composer, 0), "check",
                    androidx.compose.foundation.layout.c_2.n(modifierCompanion, scaledDp(60, composer)), null, m2.j_2.g, 0.0f,
                    null, composer, 24624, 104)
            Spacer(null, 0, 20, composer, 384, 3)
            Text(title, (composer.l(qc_2.a) as pc).e, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            val orderId = successData.orderId
            val itemName = successData.itemName
            val paymentMethod = successData.paymentMethod
            val productType = successData.productType
            if (orderId != null && orderId.length > 0) {
                composer.Z(1863829493)
                Spacer(null, 0, 20, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                detailRow(orderHeader, successData.orderId, rowModifier, composer, 384)
            } else {
                composer.Z(1855384752)
            }
            composer.q(false)
            val labels = tenth
            // productType picks the label key. Seven listed types map to fixed keys, and any other
            // non-empty type is appended to SHOP_SCREEN_lbl_, so a type of routers looks up
            // SHOP_SCREEN_lbl_routers. The when compares whole strings, so a listed type that
            // differs in case falls through to the built key.
            if (productType != null && productType.length > 0) {
                composer.Z(1864215784)
                Spacer(null, 0, 14, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                // known product types have their own label keys
                val productLabel: String = when (productType) {
                    "ufonesimpostpaid" -> ((labels as Lazy<*>).value as LocalizedLabels).label("COMMON_SCREEN_lbl_bridavex_postpaid")
                    "broadbandconnection" -> ((labels as Lazy<*>).value as LocalizedLabels).label("COMMON_SCREEN_lbl_broadband_connection")
                    "handsets" -> ((labels as Lazy<*>).value as LocalizedLabels).label("SHOP_SCREEN_lbl_handsets")
                    "blaze" -> ((labels as Lazy<*>).value as LocalizedLabels).label("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_blaze")
                    "ufonesimprepaid" -> ((labels as Lazy<*>).value as LocalizedLabels).label("COMMON_SCREEN_lbl_bridavex_prepaid")
                    "flashfiberconnection" -> ((labels as Lazy<*>).value as LocalizedLabels).label("COMMON_SCREEN_lbl_flashfiber_connection")
                    "wifiextenders" -> ((labels as Lazy<*>).value as LocalizedLabels).label("SHOP_SCREEN_lbl_wifi_extenders")
                    else -> ((labels as Lazy<*>).value as LocalizedLabels).label("SHOP_SCREEN_lbl_" + productType)
                }
                detailRow(productHeader, productLabel, rowModifier, composer, 384)
            } else {
                composer.Z(1855384752)
            }
            composer.q(false)
            if (itemName != null && itemName.length > 0) {
                composer.Z(1865609327)
                val category = successData.category
                // The item header becomes the device-name label only when category is non-null and
                // ao.k_2.L0 returns true for it with "devices" and false. The write goes into the
                // shared Ref, so the new header stays in itemHeader for later draws even if
                // category changes.
                if (category != null && ao.k_2.L0(category, "devices", false)) {
                    itemHeader.element = ((labels as Lazy<*>).value as LocalizedLabels)
                            .label("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Device_name")
                }
                Spacer(null, 0, 14, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                detailRow(itemHeader.element, itemName, rowModifier, composer, 384)
            } else {
                composer.Z(1855384752)
            }
            composer.q(false)
            // Any non-empty paymentMethod shows a row. Only the exact value cashOnDelivery gets
            // the cash-on-delivery label, and every other value, such as card, gets the
            // pay-during-pickup label.
            if (paymentMethod != null && paymentMethod.length > 0) {
                composer.Z(1866288506)
                Spacer(null, 0, 14, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                detailRow(paymentHeader,
                        if (paymentMethod == "cashOnDelivery")
                            ((labels as Lazy<*>).value as LocalizedLabels).label("CHECKOUT_SCREEN_lbl_cash_on_delivery")
                        else
                            ((labels as Lazy<*>).value as LocalizedLabels).label("COMMON_SCREEN_lbl_pay_during_pickup"),
                        rowModifier, composer, 384)
            } else {
                composer.Z(1855384752)
            }
            composer.q(false)
            Spacer(null, 0, 20, composer, 384, 3)
            composer.q(true)
            composer.q(true)
          }
        }
    } else
        composer.T()
    // Unit is returned both after drawing and after the composer.T() path.
    return Unit
  }
}
