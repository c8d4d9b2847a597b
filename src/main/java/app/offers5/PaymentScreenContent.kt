/*
 * Draws one of three composable bodies chosen by kind, casting payload, text and strings
 * differently in each branch. Kind 0 builds two OfferSelectionHandler objects over a
 * BillingViewModel and PricingPlaneData and passes them to pricingPlanList. Kind 1 forwards every
 * argument to a new IdentityFormContent. Any other kind lays out a header card from a TopBarItem,
 * a String and a Lazy<LocalizedLabels>. The secondary constructor fixes kind to 2, so objects
 * built through it always reach the header card.
 */
package app.offers5

import spacing.AppUtils
import app.ui4.UiUtils
import app.billing.BillingViewModel
import com.telmetec.R
import app.forms.TextComposables
import unnamed.ComposeHelpers
import home.DashboardViewModel
import imaging.CoroutineLauncher
import app.language.LocalizedLabels
import offeritem.Item
import payments.NumberFormatter
import app.billing.pricing.PricingPlaneData
import app.topbar.TopBarItem
import app.util4.AppHelpers
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The fields are untyped and are cast only inside invoke, so passing the wrong objects for a kind
 * fails with ClassCastException when the content is invoked, not when it is constructed.
 */
class PaymentScreenContent(private val payload : Any?, private val text : Any?, private val strings : Any? , private val kind : Int) : Function3<Any?, Any?, Any?, Unit>{
    /**
     * Maps the header-card arguments onto the fields in order (TopBarItem, text, lazy labels) with
     * kind 2.
     */
    constructor(viewModel: DashboardViewModel, payload1: TopBarItem, text1: String, strings1: Lazy<*>) : this(payload1, text1, strings1, 2)
    /**
     * scope is only forwarded, by kind 1; the other branches require composerArg to be a Composer
     * and flags to be an Int.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?) {
        // Read before the when so that every i0.q_2.a call in the header card shares it; kinds 0
        // and 1 never use m.
        val m = p1.c_2.m
        when(kind){
            // Pricing plans list: renders the list with an offer-select handler
            // and an offer-click handler, both remembered across recompositions.
            0 ->{
                val offers = payload as List<Item>
                val order = text as BillingViewModel
                val order0 = strings as PricingPlaneData
                val composer = composerArg as Composer
                val category = flags as Int
                // Worked values: flags 16 gives (16 and 17) = 16, so category0 is false and the
                // low bit is 0; flags 17 and 0 both give true, with low bits 1 and 0. When
                // composer.Q returns false, no handlers are built and composer.T runs instead.
                val category0 = (category and 17) != 16
                if(composer.Q(category and 1,category0)){
                    // The non-short-circuit or makes both j calls run every time. A new kind-2
                    // handler, which shows the update-plan sheet for the item, is created and
                    // passed to composer.k0 when either call returns true or when N returned the
                    // c1.m_2.a object. Otherwise the object N returned is reused as is.
                    val script0 = composer.j(order) or composer.j(order0)
                    var selectHandler = composer.N()
                    val empty = c1.m_2.a
                    if(script0||selectHandler===empty){
                        selectHandler = OfferSelectionHandler(order, order0, kind = 2)
                        composer.k0(selectHandler)
                    }
                    // The same test applies to the click handler, whose kind 0 navigates to the
                    // plan detail route before storing the item as the selected offer. The select
                    // handler is read before the click handler.
                    val script1 = composer.j(order) or composer.j(order0)
                    var clickHandler = composer.N()
                    if(script1||clickHandler===empty){
                        clickHandler = OfferSelectionHandler(order, order0, kind = 0)
                        composer.k0(clickHandler)
                    }
                    // The casts to (Item) -> Unit hold because OfferSelectionHandler is a
                    // Function1<Any?, Unit>; pricingPlanList receives the select handler before
                    // the click handler.
                    pricingPlanList(offers, (selectHandler as (Item) -> Unit), (clickHandler as (Item) -> Unit), composer, 0)
                }else composer.T()
            }
            // The identity screen's body, moved whole into IdentityFormContent.
            1 -> IdentityFormContent(payload, text, strings)(scope, composerArg, flags)
            //Header card on a gradient background: nickname label, formatted number,
            //balance or bill label, an amount placeholder and the given text, with the
            //avatar and an arrow icon.
            else -> {
                // strings is left untyped here and is cast to Lazy<LocalizedLabels> each time a
                // label is read.
                val k = payload as TopBarItem
                val script4 = text as String
                val composer = composerArg as Composer
                val i = flags as Int
                val category5 = (i and 17) != 16
                if(composer.Q(i and 1,category5)){
                    // cardStyle picks the gradient through DashboardViewModel.gradientColors.
                    // network drives both the number formatting and the choice between the balance
                    // and bill labels. superView may be null, in which case the formatter gets a
                    // null number and the arrow icon gets a null name.
                    val builderType = k.cardStyle
                    val network = k.network
                    val id0 = k.superView
                    val num = DashboardViewModel.gradientColors(builderType)
                    val a1 = w1.a0_2(num,0L, 9187343241974906880L)
                    val b = p1.o_2.b
                    // The gradient value a1 is combined with the base b into element0 and then
                    // into f; f is what the outermost block below passes to p1.a_2.c.
                    val element0 = androidx.compose.foundation.a_2.a(b, a1, null, 6)
                    val f = androidx.compose.foundation.layout.c_2.d(element0, 1f)
                    val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                    // Each nested block follows the same order: read composer.P and composer.n(),
                    // call p1.a_2.c with the block's modifier, call d0, then call m(nodeFactory)
                    // when O is true or n0 otherwise, then write through o2.k_2.f, o2.k_2.e and
                    // o2.k_2.d around the key-hash update. Seven blocks repeat this sequence, and
                    // each d0 is matched by one later composer.q(true).
                    val keyHash0 = composer.P
                    val n1 = composer.n()
                    val script5 = p1.a_2.c(composer, f)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory)
                    else composer.n0()
                    c1.c_2.q(composer, boxPolicy, o2.k_2.f)
                    c1.c_2.q(composer, n1, o2.k_2.e)
                    val keyHashSetter = o2.k_2.g
                    // updateCompositeKeyHash runs when O is true or when the object from N does
                    // not equal keyHash0; keyHash0 is passed twice, alongside the shared
                    // keyHashSetter.
                    if (composer.O || !(composer.N() == keyHash0)) ComposeHelpers.updateCompositeKeyHash(
                        keyHash0,
                        composer,
                        keyHash0,
                        keyHashSetter
                    )
                    c1.c_2.q(composer, script5, o2.k_2.d)
                    val f0 = AppHelpers.sdpToDp(16, composer)
                    val script6 = androidx.compose.foundation.layout.b_2.o(b, 0f, f0, 0f, 0f, 13)
                    val c3 = i0.h_2.c
                    val a2 = i0.q_2.a(c3, m, composer, 0)
                    val keyHash1 = composer.P
                    val n2 = composer.n()
                    val script7 = p1.a_2.c(composer, script6)
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory)
                    else composer.n0()
                    c1.c_2.q(composer, a2, o2.k_2.f)
                    val localsSetter = o2.k_2.e
                    c1.c_2.q(
                        composer, n2, localsSetter
                    )
                    if (composer.O || !(composer.N() == keyHash1)) ComposeHelpers.updateCompositeKeyHash(
                        keyHash1,
                        composer,
                        keyHash1,
                        keyHashSetter
                    )
                    c1.c_2.q(composer, script7, o2.k_2.d)
                    val f1 = AppHelpers.sdpToDp(14, composer)
                    val f2 = AppHelpers.sdpToDp(14, composer)
                    val f3 = AppHelpers.sdpToDp(20, composer)
                    val script8 = androidx.compose.foundation.layout.b_2.o(b, f2, 0f, f3, f1, 2)
                    val a3 =
                        i0.q_2.a(c3, m, composer, 0)
                    val keyHash2 = composer.P
                    val n3 = composer.n()
                    val script9 = p1.a_2.c(composer, script8)
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory)
                    else composer.n0()
                    c1.c_2.q(composer, a3, o2.k_2.f)
                    c1.c_2.q(composer, n3, localsSetter)
                    if (composer.O || !(composer.N() == keyHash2)) ComposeHelpers.updateCompositeKeyHash(
                        keyHash2,
                        composer,
                        keyHash2,
                        keyHashSetter
                    )
                    c1.c_2.q(composer, script9, o2.k_2.d)
                    val element1 = androidx.compose.foundation.layout.c_2.d(b, 1f)
                    val verticalCenter = p1.c_2.k
                    val f4 = i0.k1_2.a(i0.h_2.g, verticalCenter, composer, 54)
                    val keyHash3 = composer.P
                    val n4 = composer.n()
                    val script10 = p1.a_2.c(composer, element1)
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory)
                    else composer.n0()
                    c1.c_2.q(composer, f4, o2.k_2.f)
                    c1.c_2.q(composer, n4, localsSetter)
                    if (composer.O || !(composer.N() == keyHash3)) ComposeHelpers.updateCompositeKeyHash(
                        keyHash3,
                        composer,
                        keyHash3,
                        keyHashSetter
                    )
                    c1.c_2.q(composer, script10, o2.k_2.d)
                    val order = i0.q_2.a(c3, m, composer, 0)
                    val e = composer.P
                    val n0 = composer.n()
                    val f5 = p1.a_2.c(composer, b)
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory)
                    else composer.n0()
                    c1.c_2.q(composer, order, o2.k_2.f)
                    c1.c_2.q(composer, n0, localsSetter)
                    if (composer.O || !(composer.N() == e)) ComposeHelpers.updateCompositeKeyHash(
                        e,
                        composer,
                        e,
                        keyHashSetter
                    )
                    c1.c_2.q(composer, f5, o2.k_2.d)
                    // This is the first of two label lookups; the second chooses between the
                    // balance and bill keys.
                    val label = ((strings as Lazy<LocalizedLabels>).value).getLabel("GUEST_LOGIN_SCREEN_lbl_your_nickname")
                    val typography = z0.qc_2.a
                    val j = (composer.l(typography) as z0.pc).k
                    // f6 is the single colour used for every text and, through w1.k_2, for the
                    // arrow icon.
                    val f6 = Color.f
                    TextComposables.appText(label,j,null, f6, null, 0,0L,0, 0,0, composer, 3072, 1012)
                    // AppUtils.LoadingIndicator is called between elements with a different
                    // integer each time: 5, 28, 3, 2 and 17.
                    AppUtils.LoadingIndicator(5, composer, 6)
                    // The number is null when superView is null; the carrier formatting uses the
                    // same network value that selects the label below.
                    val q = NumberFormatter.formatNumberByCarrier(id0?.number, network)
                    TextComposables.appText(q, (composer.l(typography) as z0.pc).f,null,f6, null, 0,0L,0, 0,0, composer, 3072, 1012)
                    AppUtils.LoadingIndicator(28, composer, 6)
                    // contains with true ignores case, so a network holding the literal in any mix
                    // of upper and lower case gets the balance key. Every other network, including
                    // an empty one, gets the bill key.
                    val labelKey = if(network.contains("bridavex",true))"GUEST_LOGIN_SCREEN_lbl_balance" else "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill"
                    val script11 = ((strings as Lazy<LocalizedLabels>).value).getLabel(labelKey)
                    val e1 = (composer.l(typography) as z0.pc).k
                    TextComposables.appText(script11,e1,null,f6, null, 0,0L,0, 0,0, composer, 3072, 1012)
                    AppUtils.LoadingIndicator(3, composer, 6)
                    val o1 = (composer.l(typography) as z0.pc).e
                    TextComposables.appText("Rs. XXX",o1,null,f6, null, 0,0L,0,0,0, composer, 3078, 1012)
                    AppUtils.LoadingIndicator(2, composer, 6)
                    val l0 = (composer.l(typography) as z0.pc).l
                    TextComposables.appText(script4,l0,null,f6, null, 0,0L,0,0,0, composer, 3072, 1012)
                    // This call matches only the d0 of the text block; the six blocks still open
                    // are matched by the six q(true) calls at the end.
                    composer.q(true)
                    val a4 = i0.q_2.a(c3, m, composer, 0)
                    val e2 = composer.P
                    val n5 = composer.n()
                    val script12 = p1.a_2.c(composer, b)
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory)
                    else composer.n0()
                    c1.c_2.q(composer, a4, o2.k_2.f)
                    c1.c_2.q(composer, n5, localsSetter)
                    if (composer.O || !(composer.N() == e2)) ComposeHelpers.updateCompositeKeyHash(
                        e2,
                        composer,
                        e2,
                        keyHashSetter
                    )
                    c1.c_2.q(composer, script12, o2.k_2.d)
                    val f7 = i0.k1_2.a(i0.h_2.a, verticalCenter, composer, 48)
                    val keyHash4 = composer.P
                    val n6 = composer.n()
                    val script13 = p1.a_2.c(composer, b)
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory)
                    else composer.n0()
                    c1.c_2.q(composer, f7, o2.k_2.f)
                    c1.c_2.q(composer, n6, localsSetter)
                    if (composer.O || !(composer.N() == keyHash4)) ComposeHelpers.updateCompositeKeyHash(
                        keyHash4,
                        composer,
                        keyHash4,
                        keyHashSetter
                    )
                    c1.c_2.q(composer, script13, o2.k_2.d)
                    val f8 = AppHelpers.sdpToDp(59, composer)
                    val f9 = AppHelpers.sdpToDp(22, composer)
                    // The avatar receives 59 and 22 sdp with k's network, subscriberType and
                    // avatar; both boolean arguments are false.
                    UiUtils.networkAvatar(null, f8, f9, k.network, k.subscriberType, k.avatar, false, false, composer, 0, 0xC1)
                    AppUtils.LoadingIndicator(17, composer, 6)
                    // drawImage receives id1, which is null when superView is null, along with
                    // w1.k_2(f6, 5) and a modifier built from the 11-sdp iconSize.
                    val drawable = CoroutineLauncher.loadPainter(R.drawable.right_arrow, composer, 0)
                    val id1 = id0?.name
                    var f10 = w1.k_2(f6, 5)
                    val iconSize = AppHelpers.sdpToDp(11, composer)
                    val element2 = androidx.compose.foundation.layout.c_2.n(b, iconSize)
                    val modifier0 = yp.c_2.F(element2)
                    CoroutineLauncher.drawImage(drawable,id1, modifier0, null, null, 0.0f, f10, composer, 1572864, 56)
                    // These six calls close one block each, innermost first, for every block still
                    // open.
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                }
                else composer.T()
            }
        }
    }
}
