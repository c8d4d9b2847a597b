package app.config2

import layout.HorizontalAlignElement
import navigation.dto.OTPDataForDetailsScreen
import layout.LayoutWeightElement
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import app.ixvivan.q_2
import ixsavex.response.ResourceResponseItem
import c1.m0_2
import androidx.compose.runtime.Composer
import com.telmetec.R
import app.navigation.d0_2
import kotlinx.coroutines.CoroutineScope
import app.screens.p_2
import i0.k1_2
import app.sync.CheckoutViewModel
import app.analytics4.AnalyticsTracker
import app.items.ItemEntry
import ixvezo.member.response.ManageMemberResponse
import app.raldetia.RaldeTiaViewModel
import app.startup2.ResourceProvider
import ad.mob.dto.AdMobResponse
import ad.mob.dto.AdsResponse
import ad.mob.dto.NativeAdResponse
import ixsavex.response.OfferInnerResponseItem
import app.ads.vo0
import ixvezo.member.response.MembersListResponse
import app.billing.pricing.OptionLabel
import app.util4.c5_2
import z0.f7_2
import z0.g7_2
import z0.j0_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.theme.ColorTokens
import app.forms.AppText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color


/**
 * The suitable-device questionnaire's result (route shoe_result_screen): AppUtils.ChooseSuitableDeviceResultScreen,
 * moved whole out of the unbuilt AppUtils.kt with the two AppUtils members it calls, SizedSpacer and OptionButton
 * (AppUtils forwards). Mended names (another version's, R8): CheckoutViewModel g1 = selectedFilters (the options chosen),
 * N = phoneList (the result: the getdevices devices, *guess*: no file gives the result's own request), C0 = cartItems
 * (oz.a_2/pt.i_2's list = CartListResponse.list), d80.e_2.a = OptionButton; OptionButton's two colours oe0.a_2.a1/b1
 * (a palette no file holds) are ColorTokens.selected/surface (*guess*). Written from these calls: n60.a_2 (the load),
 * m60.SuitableDevicesList (the devices' list), mr.j_2 (a selected option's tap), app.billing.pricing.OptionLabel (an option's label),
 * ud0.c_2.k (the shop's top bar), l60.a_2 kinds 3 and 4 (back, cart).
 */
object SuitableDeviceResultPage {

    /**
     * Spacer sized by width and height through c5_2.t, on top of modifier. Bits 1, 2 and 4 of
     * defaults mark modifier, width and height as defaulted. Defaulted values become p1.o_2.b, 0
     * and 0, and their groups in dirty are set to 6, 0x30 and 0x180 without querying composer.
     * Example: SizedSpacer(null, 0, 30, composer, 384, 3) defaults modifier and width, and 384
     * (0x180) already fills height's group, so composer.f is not called for it.
     */
    @JvmStatic
    fun SizedSpacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) {
        var currentModifier = modifier
        var currentWidth = width
        var currentHeight = height
        composer.b0(-1252241558)
        val modifierDefault = defaults and 1
        // dirty holds one 3-bit group per parameter, starting at bit 1. A group takes the larger
        // value (4, 32, 256) when the composer check returns true and the smaller (2, 16, 128)
        // otherwise. Bit 0 comes from changed.
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else {
            dirty = (if (composer.h(currentModifier)) 4 else 2) or changed
        }
        val widthDefault = defaults and 2
        if (widthDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(currentWidth)) 32 else 16)
        }
        val heightDefault = defaults and 4
        if (heightDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(currentHeight)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the low bit of each group. The comparison is false only when all
        // three groups hold their smaller value and bit 0 is clear; 146 is 0x92.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            if (modifierDefault != 0) {
                currentModifier = p1.o_2.b
            }
            if (widthDefault != 0) {
                currentWidth = 0
            }
            if (heightDefault != 0) {
                currentHeight = 0
            }
            i0.c_2.a(
                composer,
                androidx.compose.foundation.layout.c_2.o(
                    currentModifier!!,
                    c5_2.t(currentWidth, composer),
                    c5_2.t(currentHeight, composer)
                )
            )
        } else {
            composer.T()
        }
        val finalModifier = currentModifier
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> SizedSpacer(finalModifier, currentWidth, currentHeight, c, changed or 1, defaults) }
        }
    }

    /**
     * Groups: option 0xe, selected 0x70, onClick 0x380. Shifting dirty right by 6 moves onClick's
     * group into the first group passed to k8_2.c.
     */
    @JvmStatic
    fun OptionButton(changed: Int, composer: Composer, option: String, onClick: Function0<Unit>, selected: Boolean) {
        composer.b0(1486530541)
        val dirty = (if (composer.h(option)) 4 else 2) or changed or (if (composer.i(selected)) 32 else 16) or
                (if (composer.j(onClick)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val shape = q0.f_2.a(50)
            val border = u7.g_2.d(0.3f, ColorTokens.linkColor.value.toLong())
            k8_2.c(
                onClick, null, false, shape, k8_2.r(if (selected) ColorTokens.selected else ColorTokens.surface, composer, 0), null,
                border, k1.h_2.d(1753086050, OptionLabel(selected, option, 1), composer), composer,
                ((dirty shr 6) and 0xe) or 0x6180000, 166
            )
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> OptionButton(changed or 1, c, option, onClick, selected) }
        }
    }

    /**
     * With no parameters, the skip test uses changed != 0 directly. The cart count is the size of
     * the cart's item list, or null when either the cart or the list is missing.
     */
    @JvmStatic
    fun ChooseSuitableDeviceResultScreen(changed: Int, composer: Composer) {
        composer.b0(1315677189)
        if (composer.Q(changed and 1, changed != 0)) {
            val title = (ha.b_2.x(app.language.LocalizedLabels::class.java).value as app.language.LocalizedLabels).getLabel("SHOP_SCREEN_lbl_welcome_to_shop")
            composer.a0(-1614864554)
            val storeOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(storeOwner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = p_2.S(CheckoutViewModel::class, storeOwner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            val viewModel = resolved as CheckoutViewModel
            val selectedOptions = viewModel.selectedFilters
            val result = ip.d_2.v(viewModel.phoneList, composer).value
            var scopeHolder = composer.N()
            val empty = c1.m_2.a
            if (scopeHolder === empty) {
                scopeHolder = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(scopeHolder)
            }
            val coroutineScope = scopeHolder as CoroutineScope
            val cart = viewModel.cartItems.value
            val cartItems = cart?.list
            val cartCount: Int? = cartItems?.size
            val loadChanged = composer.j(viewModel)
            var loadEffect = composer.N()
            if (loadChanged || loadEffect === empty) {
                loadEffect = n60.a_2(viewModel, null)
                composer.k0(loadEffect)
            }
            m0_2.d(composer, Unit, loadEffect as Function2<*, *, *>)
            if (result != null) {
                result.size
            }
            var screenTracked = composer.N()
            if (screenTracked === empty) {
                AnalyticsTracker.instance.trackScreenView("Choose Suitable Device Result Screen")
                screenTracked = true
                composer.k0(screenTracked)
            }
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val white = Color.f
            val rectangle = w1.h0_2.a
            val background = androidx.compose.foundation.a_2.b(fillMaxSize, white, rectangle)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val columnMeasure = i0.q_2.a(top, start, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnNode = p1.a_2.c(composer, background)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, columnLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnNode, setModifier)
            val cartIcon = R.drawable.shop_topbar_end_icon
            val backChanged = composer.j(viewModel)
            var onBack = composer.N()
            if (backChanged || onBack === empty) {
                onBack = l60.a_2(viewModel, 3)
                composer.k0(onBack)
            }
            val onBackClick = onBack as Function0<*>
            val cartChanged = composer.j(viewModel)
            var onCart = composer.N()
            if (cartChanged || onCart === empty) {
                onCart = l60.a_2(viewModel, 4)
                composer.k0(onCart)
            }
            ud0.c_2.k(
                null, title, null, null, cartIcon, onBackClick, onCart as Function0<*>, false, 0L, 0L, 0L, 0L,
                cartCount, false, composer, 0, 0, 24349
            )
            SizedSpacer(null, 0, 30, composer, 384, 3)
            val modifier = p1.o_2.b
            val contentModifier = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.a_2.b(modifier, white, rectangle), c5_2.t(17, composer), 0.0f, 2
            )
            val contentMeasure = i0.q_2.a(top, start, composer, 0)
            val contentHash = composer.P
            val contentLocals = composer.n()
            val contentNode = p1.a_2.c(composer, contentModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, contentMeasure, setMeasurePolicy)
            c1.c_2.q(composer, contentLocals, setLocals)
            if (composer.O || composer.N() != contentHash) {
                unnamed.d_2.x(contentHash, composer, contentHash, setHash)
            }
            c1.c_2.q(composer, contentNode, setModifier)
            val horizontalStart = i0.h_2.a
            val headerMeasure = k1_2.a(horizontalStart, p1.c_2.k, composer, 48)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val headerNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerMeasure, setMeasurePolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.O || composer.N() != headerHash) {
                unnamed.d_2.x(headerHash, composer, headerHash, setHash)
            }
            c1.c_2.q(composer, headerNode, setModifier)
            ud0.c_2.g(
                "Your Selected Option",
                z2.m0_2.a((composer.l(qc_2.a) as pc).d, 0L, c5_2.u(18, composer), null, null, 0L, 0, 0L, null, 16777213),
                null, 0L, null, 0, 0L, 0, 0, 0, composer, 6, 1020
            )
            SizedSpacer(null, 10, 0, composer, 48, 5)
            yp.c_2.f(
                yp.c_2.G(R.drawable.edit_list, composer, 0), "",
                androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(17, composer)), null, null, 0.0f, null,
                composer, 48, 120
            )
            composer.q(true)
            SizedSpacer(null, 0, 10, composer, 384, 3)
            val optionsMeasure = k1_2.a(horizontalStart, p1.c_2.j, composer, 0)
            val optionsHash = composer.P
            val optionsLocals = composer.n()
            val optionsNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, optionsMeasure, setMeasurePolicy)
            c1.c_2.q(composer, optionsLocals, setLocals)
            if (composer.O || composer.N() != optionsHash) {
                unnamed.d_2.x(optionsHash, composer, optionsHash, setHash)
            }
            c1.c_2.q(composer, optionsNode, setModifier)
            composer.Z(276300695)
            // selectedOptions' iterator must be a ListIterator; another type fails the cast.
            val options = selectedOptions.listIterator()
            while (true) {
                val iterator = options as ListIterator<*>
                if (!iterator.hasNext()) {
                    break
                }
                val option = iterator.next() as String
                var onOptionClick = composer.N()
                if (onOptionClick === empty) {
                    onOptionClick = mr.j_2(14)
                    composer.k0(onOptionClick)
                }
                OptionButton(432, composer, option, onOptionClick as Function0<Unit>, true)
                SizedSpacer(null, 6, 0, composer, 48, 5)
            }
            composer.q(false)
            composer.q(true)
            SizedSpacer(null, 0, 20, composer, 384, 3)
            val listPadding = androidx.compose.foundation.layout.b_2.d(0.0f, c5_2.t(20, composer), 0.0f, c5_2.t(70, composer), 5)
            val listChanged = composer.h(result) or composer.j(coroutineScope) or composer.j(viewModel)
            var listContent = composer.N()
            if (listChanged || listContent === empty) {
                listContent = m60.SuitableDevicesList(result, coroutineScope, viewModel, 3)
                composer.k0(listContent)
            }
            fa.i_2.e(null, null, listPadding, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 507)
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> ChooseSuitableDeviceResultScreen(changed or 1, c) }
        }
    }
}
