/*
 * Holds @JvmStatic UI functions that each take a Composer and a changed bitmask. Some forward
 * straight to SuitableDeviceResultPage, FamilyManagePage or BoltonListingPage. The rest build
 * their content inline: a payment item card, a package detail card, a shop search results screen,
 * a package feature row, several spacers and a pie chart whose 360 degrees are split evenly by
 * segment count. Each inline function folds per-parameter checks into a dirty mask, then either
 * runs its body or calls composer.T. Afterwards, if composer.u() returns an object, its d gets a
 * lambda that calls the same function again with changed or 1. PackageDetailCard and
 * PackageFeatures read package data by casting ry.Item to OfferInnerResponseItem.
 * PackageDetailCard and ShopSearchResultsScreen resolve a CheckoutViewModel, and PackageDetailCard
 * rewrites the service list held on it. Every d0 and Z opened inside a body is closed by a
 * matching q(true) or q(false), so edits must keep those calls in order.
 */
package app.config2

import layout.HorizontalAlignElement
import navigation.dto.OTPDataForDetailsScreen
import layout.LayoutWeightElement
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import app.ixvivan.q_2
import app.ixvivan.v0_2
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
import app.analytics4.f0_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.theme.ColorTokens
import app.forms.AppText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.interaction.MutableInteractionSource

object AppUtils {

    @JvmStatic
    fun screenHorizontalPadding(composer: Composer): Float {
        // The 17 passed here is also written as a literal in ShopSearchResultsScreen's search
        // field and text padding and in PackageFeatures' item spacing, so changing it here does
        // not move those.
        return c5_2.t(17, composer)
    }

    /**
     * Every call inside this object passes modifier null, width 0, changed 384 and defaults 3,
     * varying only the height (0, 7, 8 or 20).
     */
    @JvmStatic
    fun SizedSpacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) = SuitableDeviceResultPage.SizedSpacer(modifier, width, height, composer, changed, defaults)

    /**
     * changed comes before composer in this signature, unlike PaymentItem or PackageDetailCard, so
     * positional callers must keep this order.
     */
    @JvmStatic
    fun FamilyMemberItem(changed: Int, composer: Composer, role: String?, editAttempts: String?, member: MembersListResponse?, translations: app.language.LocalizedLabels, ixveZoViewModel: RaldeTiaViewModel) = FamilyManagePage.FamilyMemberItem(changed, composer, role, editAttempts, member, translations, ixveZoViewModel)

    @JvmStatic
    fun OptionButton(changed: Int, composer: Composer, option: String, onClick: Function0<Unit>, selected: Boolean) = SuitableDeviceResultPage.OptionButton(changed, composer, option, onClick, selected)

    /**
     * Groups: item 0xe, addStartPadding 0x70 (queried only when changed leaves it empty),
     * isSelected 0x380, showDetails 0x1c00, paymentItemClick 0xe000. Selected items use ColorTokens.linkColor
     * for the border and Color.f for text; others use b0 and d0.
     */
    @JvmStatic
    fun PaymentItem(
        item: wy.a_2?,
        addStartPadding: Boolean,
        isSelected: Boolean,
        showDetails: Boolean,
        paymentItemClick: Function0<Unit>,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(383217096)
        val base = changed or (if (composer.j(item)) 4 else 2)
        // Each parameter owns a pair of bits, taking the higher one when its composer check is
        // true: 32/16 addStartPadding, 256/128 isSelected, 2048/1024 showDetails, 16384/8192
        // paymentItemClick. Unlike addStartPadding, the last three are ORed in even when changed
        // already holds bits for them.
        val dirty = (if ((changed and 0x30) == 0) base or (if (composer.i(addStartPadding)) 32 else 16) else base) or
                (if (composer.i(isSelected)) 256 else 128) or (if (composer.i(showDetails)) 2048 else 1024) or
                (if (composer.j(paymentItemClick)) 16384 else 8192)
        // 0x2493 is 9363, which selects bits 0, 1, 4, 7, 10 and 13. Example: changed 0 with every
        // check false gives dirty 2|16|128|1024|8192 = 9362, so the second argument is false. If
        // isSelected's check gives 256 instead of 128, the masked value becomes 9234 and the
        // argument becomes true. Bit 0 alone also makes it true.
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            val borderColor: Long
            if (isSelected) {
                borderColor = ColorTokens.linkColor.value.toLong()
            } else {
                borderColor = oe0.a_2.b0
            }
            val textColor = if (isSelected) Color.f else oe0.a_2.d0
            // vo0.h receives 5 when addStartPadding is set and 0 otherwise, each under its own
            // integer key. The result becomes the start value in paddedModifier.
            val startPadding = if (addStartPadding) vo0.h(composer, 397944709, 5, composer, false)
            else vo0.h(composer, 397971493, 0, composer, false)
            val elevation = k8_2.s(62, c5_2.t(1, composer))
            val shape = q0.f_2.b(10f)
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(p1.o_2.b, startPadding, 0.0f, 2)
            // True only when the paymentItemClick bits are exactly 16384, meaning its check
            // returned true and changed held no other bit in 0xe000. In that case, or when
            // composer.N() yields c1.m_2.a on a first pass, the click lambda is rebuilt from
            // q40.i_2(paymentItemClick, 7) and written back with k0.
            val clickChanged = (dirty and 0xe000) == 16384
            var onItemClick = composer.N()
            if (clickChanged || onItemClick === c1.m_2.a) {
                onItemClick = q40.i_2(paymentItemClick, 7)
                composer.k0(onItemClick)
            }
            // The modifier chain is built inside out: paddedModifier, then d_2.b with onItemClick,
            // then c_2.r with 60, c_2.f with 70, and finally vo0.r with borderColor. The same
            // borderColor also reaches the content lambda t80.a_2, together with showDetails,
            // item, textColor and isSelected.
            k8_2.d(
                vo0.r(
                    7, composer,
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.d_2.b(paddedModifier, null, onItemClick as Function0<*>, 7),
                            c5_2.t(60, composer)
                        ),
                        c5_2.t(70, composer)
                    ),
                    borderColor
                ),
                shape, null, elevation, null,
                k1.h_2.d(1888814138, t80.a_2(borderColor, showDetails, item, textColor, isSelected, 0), composer),
                composer, 196608, 20
            )
        } else {
            composer.T()
        }
        // This runs after either branch. The lambda stored in d repeats every argument but sets
        // bit 0 of changed. That bit makes the first argument of the composer.Q check non-zero and
        // the masked comparison above unequal.
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> PaymentItem(item, addStartPadding, isSelected, showDetails, paymentItemClick, c, changed or 1) }
        }
    }

    /**
     * packageItem is read as OfferInnerResponseItem, so a non-null Item of another type throws
     * ClassCastException. The CheckoutViewModel comes from the nearest ViewModelStoreOwner;
     * composition throws IllegalStateException when none is provided.
     */
    @JvmStatic
    fun PackageDetailCard(packageItem: ry.Item?, composer: Composer, changed: Int) {
        composer.b0(2063430265)
        val dirty = changed or (if (composer.j(packageItem)) 4 else 2)
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            // The two a0 calls are balanced by the two q(false) calls after p_2.S. The lookup
            // passes the store owner, its viewModelStore, the extras from fa.l.f0 and the scope
            // from sp.a_2.a.
            composer.a0(-1614864554)
            val storeOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(storeOwner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = p_2.S(CheckoutViewModel::class, storeOwner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            // Throws ClassCastException if the object returned by p_2.S is not a
            // CheckoutViewModel.
            val viewModel = resolved as CheckoutViewModel
            val planType = (packageItem as OfferInnerResponseItem?)?.attributes?.packageType
            // viewModel.a0 is only rewritten when packageType is non-null and non-empty. Otherwise
            // it keeps whatever was last put in it. Because the list lives on the view model,
            // anything else holding this view model reads the rewritten contents.
            if (planType != null && planType.length != 0) {
                val playType = (packageItem as OfferInnerResponseItem?)?.attributes?.packageType ?: ""
                val internetIcon = R.drawable.wifi_inner
                val phoneIcon = R.drawable.phone_inner
                val services = viewModel.a0
                // This is an exact, case-sensitive match. "Single Play" yields one phone entry,
                // and "Double Play" yields internet then phone. Any other non-empty value, even
                // "single play", falls through to the three-entry internet, phone and tv list.
                if (playType == "Single Play") {
                    // Each branch calls clear() before addAll, so every run of the body replaces
                    // the entries rather than appending duplicates.
                    services.clear()
                    services.addAll(fa.i_2.G(ItemEntry(viewModel.strings().getLabel("PTCL_PACKAGES_SCREEN_lbl_phone"), phoneIcon)))
                } else if (playType == "Double Play") {
                    services.clear()
                    services.addAll(
                        fa.i_2.H(
                            arrayOf(
                                ItemEntry(viewModel.strings().getLabel("PTCL_PACKAGES_SCREEN_lbl_internet") + " + ", internetIcon),
                                ItemEntry(viewModel.strings().getLabel("PTCL_PACKAGES_SCREEN_lbl_phone") + " ", phoneIcon)
                            )
                        )
                    )
                } else {
                    services.clear()
                    services.addAll(
                        fa.i_2.H(
                            arrayOf(
                                ItemEntry(viewModel.strings().getLabel("PTCL_PACKAGES_SCREEN_lbl_internet") + " + ", internetIcon),
                                ItemEntry(viewModel.strings().getLabel("PTCL_PACKAGES_SCREEN_lbl_phone") + " +", phoneIcon),
                                ItemEntry(viewModel.strings().getLabel("PTCL_PACKAGES_SCREEN_lbl_tv") + " ", R.drawable.tv_inner)
                            )
                        )
                    )
                }
            }
            val benefits = viewModel.b0
            // A missing descriptionColor becomes an empty string. It is passed to fe0.a_2.q with
            // textAccent as the second argument, and the result colours the subtitle text.
            val accentHex = (packageItem as OfferInnerResponseItem?)?.attributes?.descriptionColor ?: ""
            val accentColor = fe0.a_2.q(accentHex, ColorTokens.textAccent.value.toLong())
            val top = i0.h_2.c
            val start = p1.c_2.m
            // Each layout node below repeats one sequence. First the measure policy, composer.P,
            // composer.n() and a modifier node are read. Then d0 is called, followed by either
            // m(constructor) or n0() depending on composer.O. Finally the o2.k_2 setters f, e, g
            // and d are applied, with g only when composer.O is set or composer.N() differs from
            // the saved hash.
            val columnMeasure = i0.q_2.a(top, start, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val modifier = p1.o_2.b
            val columnNode = p1.a_2.c(composer, modifier)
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
            val headerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            // The header node nests inside the outer node and holds the title node and then the
            // price node.
            val headerMeasure = k1_2.a(i0.h_2.g, p1.c_2.j, composer, 6)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val headerNode = p1.a_2.c(composer, headerModifier)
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
            val titleSpacing = i0.h_2.i(c5_2.t(4, composer))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The title node is built on weightElement instead of modifier, so the 1.0 weight
            // applies to this node alone.
            val weightElement = LayoutWeightElement(1.0f, true)
            val titleMeasure = i0.q_2.a(titleSpacing, start, composer, 48)
            val titleHash = composer.P
            val titleLocals = composer.n()
            val titleNode = p1.a_2.c(composer, weightElement)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, titleMeasure, setMeasurePolicy)
            c1.c_2.q(composer, titleLocals, setLocals)
            if (composer.O || composer.N() != titleHash) {
                unnamed.d_2.x(titleHash, composer, titleHash, setHash)
            }
            c1.c_2.q(composer, titleNode, setModifier)
            // When qq.a_2.c() is true, ecareNameUr is used, otherwise ecareNameEn. A missing field
            // shows an empty title rather than falling back to the other name.
            val title: String = if (qq.a_2.c()) {
                (packageItem as OfferInnerResponseItem?)?.attributes?.ecareNameUr ?: ""
            } else {
                (packageItem as OfferInnerResponseItem?)?.attributes?.ecareNameEn ?: ""
            }
            val textStyles = qc_2.a
            ud0.c_2.g(
                title,
                z2.m0_2.a((composer.l(textStyles) as pc).d, 0L, c5_2.u(18, composer), null, null, 0L, 0, 0L, null, 16777213),
                null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988
            )
            val subtitle = (packageItem as OfferInnerResponseItem?)?.attributes?.description ?: ""
            ud0.c_2.g(subtitle, (composer.l(textStyles) as pc).f, null, accentColor, null, 5, 0L, 0, 0, 0, composer, 0, 980)
            SizedSpacer(null, 0, 0, composer, 384, 3)
            // This q(true) pairs with the title node's d0. The later q(true) calls close, in
            // order, the amount node, the price node, the header node and finally the outer node.
            composer.q(true)
            val priceMeasure = i0.q_2.a(i0.h_2.i(c5_2.t(4, composer)), p1.c_2.o, composer, 48)
            val priceHash = composer.P
            val priceLocals = composer.n()
            val priceNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, priceMeasure, setMeasurePolicy)
            c1.c_2.q(composer, priceLocals, setLocals)
            if (composer.O || composer.N() != priceHash) {
                unnamed.d_2.x(priceHash, composer, priceHash, setHash)
            }
            c1.c_2.q(composer, priceNode, setModifier)
            val originalPrice = (packageItem as OfferInnerResponseItem?)?.attributes?.originalPrice
            // originalPrice is drawn only when present and non-empty. Null and empty each take
            // their own keyed Z branch. For example, "1500" gives "Rs.1500", while "" draws
            // nothing but still opens and closes two groups.
            if (originalPrice == null) {
                composer.Z(1792505420)
                composer.q(false)
            } else {
                composer.Z(1792505421)
                if (originalPrice.length > 0) {
                    composer.Z(2120706002)
                    val originalPriceText = "Rs.$originalPrice"
                    val originalPriceStyle = (composer.l(textStyles) as pc).k
                    // The d0_2(15) lambda is created once, when composer.N() yields c1.m_2.a, and
                    // reused afterwards. It has no key, so it never changes with the price.
                    var strikeThrough = composer.N()
                    if (strikeThrough === c1.m_2.a) {
                        strikeThrough = d0_2(15)
                        composer.k0(strikeThrough)
                    }
                    ud0.c_2.g(
                        originalPriceText, originalPriceStyle,
                        androidx.compose.ui.draw.a_2.c(modifier, strikeThrough as Function1<*, *>), ColorTokens.TextSecondary.value.toLong(), null,
                        5, 0L, 0, 0, 0, composer, 3072, 976
                    )
                } else {
                    composer.Z(1313966624)
                }
                composer.q(false)
                composer.q(false)
            }
            // The amount node is opened inside the price node. It holds the price text and the
            // attributes.a text, and the validity text follows it inside the price node.
            val amountMeasure = k1_2.a(i0.h_2.i(c5_2.t(4, composer)), p1.c_2.k, composer, 48)
            val amountHash = composer.P
            val amountLocals = composer.n()
            val amountNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, amountMeasure, setMeasurePolicy)
            c1.c_2.q(composer, amountLocals, setLocals)
            if (composer.O || composer.N() != amountHash) {
                unnamed.d_2.x(amountHash, composer, amountHash, setHash)
            }
            c1.c_2.q(composer, amountNode, setModifier)
            // price is read from the item itself, not from attributes. It follows the same
            // null-or-empty rule as originalPrice: "999" shows "Rs.999" at size 16 in PriceText
            // colour.
            val price = (packageItem as OfferInnerResponseItem?)?.price
            if (price == null) {
                composer.Z(653439303)
                composer.q(false)
            } else {
                composer.Z(653439304)
                if (price.length > 0) {
                    composer.Z(2030055883)
                    ud0.c_2.g(
                        "Rs.$price",
                        z2.m0_2.a((composer.l(textStyles) as pc).e, 0L, c5_2.u(16, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, ColorTokens.PriceText.value.toLong(), null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.Z(-1497250148)
                }
                composer.q(false)
                composer.q(false)
            }
            // attributes.a defaults to an empty string and is drawn after the price. c5_2.t(-3) is
            // passed to b_2.i on modifier.
            val priceUnit = (packageItem as OfferInnerResponseItem?)?.attributes?.a ?: ""
            val smallStyle = (composer.l(textStyles) as pc).l
            val mutedColor = ColorTokens.TextSecondary.value.toLong()
            ud0.c_2.g(
                priceUnit, smallStyle,
                androidx.compose.foundation.layout.b_2.i(modifier, c5_2.t(-3, composer), 0.0f, 2), mutedColor, null,
                5, 0L, 0, 0, 0, composer, 3072, 976
            )
            composer.q(true)
            // A missing validity still draws an empty text inside the price node.
            val validity = (packageItem as OfferInnerResponseItem?)?.attributes?.validity ?: ""
            ud0.c_2.g(validity, (composer.l(textStyles) as pc).k, null, mutedColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            composer.q(true)
            composer.q(true)
            SizedSpacer(null, 0, 7, composer, 384, 3)
            // The benefits list read from viewModel.b0 at the start is handed to c60.q_2 as the
            // content of i0.g0_2.b, with 4-unit spacing.
            val flowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val flowSpacing = i0.h_2.i(c5_2.t(4, composer))
            i0.g0_2.b(
                flowModifier, i0.h_2.a, flowSpacing, null, 0, 0,
                k1.h_2.d(60096916, c60.q_2(1, benefits), composer), composer, 1572918, 56
            )
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> PackageDetailCard(packageItem, c, changed or 1) }
        }
    }

    @JvmStatic
    fun ChooseSuitableDeviceResultScreen(changed: Int, composer: Composer) = SuitableDeviceResultPage.ChooseSuitableDeviceResultScreen(changed, composer)

    @JvmStatic
    fun ShopSearchResultsScreen(changed: Int, composer: Composer) {
        composer.b0(-1042543201)
        // No parameter is checked here. The second argument is just changed != 0, so a direct call
        // with changed 0 passes false, while the restart lambda, which ORs in 1, passes true.
        if (composer.Q(changed and 1, changed != 0)) {
            // The title label is fetched through ha.b_2.x for LocalizedLabels on every run of the
            // body.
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
            // products goes through c1.c_2.e on viewModel.H, while the cart is read from C0.value
            // directly. cartCount is null when there is no cart or its a list is null, and that
            // null is passed as-is to ud0.c_2.k. The second cast throws ClassCastException for a
            // non-null oz.a_2 that is not a pt.i_2.
            val products = c1.c_2.e(viewModel.H, composer).value as List<*>?
            val cart = viewModel.C0.value as oz.a_2?
            val cartItems = (cart as pt.i_2?)?.a
            val cartCount: Int? = cartItems?.size
            val columnMeasure = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val modifier = p1.o_2.b
            val columnNode = p1.a_2.c(composer, modifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnMeasure, o2.k_2.f)
            c1.c_2.q(composer, columnLocals, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            c1.c_2.q(composer, columnNode, o2.k_2.d)
            val cartIcon = R.drawable.shop_topbar_end_icon
            // Both callbacks are keyed on viewModel. Each is rebuilt and stored with k0 when
            // composer.j(viewModel) is true or the slot read gives c1.m_2.a. onBack comes from
            // v0_2(viewModel, 29) and onCart from l60.a_2(viewModel, 0).
            val backChanged = composer.j(viewModel)
            var onBack = composer.N()
            val empty = c1.m_2.a
            if (backChanged || onBack === empty) {
                onBack = v0_2(viewModel, 29)
                composer.k0(onBack)
            }
            val onBackClick = onBack as Function0<*>
            val cartChanged = composer.j(viewModel)
            var onCart = composer.N()
            if (cartChanged || onCart === empty) {
                onCart = l60.a_2(viewModel, 0)
                composer.k0(onCart)
            }
            ud0.c_2.k(
                null, title, null, null, cartIcon, onBackClick, onCart as Function0<*>, false, 0L, 0L, 0L, 0L,
                cartCount, false, composer, 0, 0, 24349
            )
            SizedSpacer(null, 0, 20, composer, 384, 3)
            // The search field receives a modifier padded with 17 from c5_2.t and the literal
            // "searchText".
            i60.a_2.d(
                androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), c5_2.t(17, composer), 0.0f, 2
                ),
                null, "searchText", composer, 384, 2
            )
            SizedSpacer(null, 0, 8, composer, 384, 3)
            AppText(
                "Showing 30 results for \n \u201chandsets\u201d",
                z2.m0_2.a((composer.l(qc_2.a) as pc).f, 0L, c5_2.u(10, composer), null, null, 0L, 0, 0L, null, 16777213),
                androidx.compose.foundation.layout.b_2.o(modifier, c5_2.t(17, composer), 0.0f, 0.0f, 0.0f, 14), 0L,
                null, 5, c5_2.u(14, composer), 2, 0, 0, composer, 12582918, 792
            )
            SizedSpacer(null, 0, 20, composer, 384, 3)
            // A null products list skips i60.a_2.c, but an empty list is still passed to it. Both
            // branches open a group with Z under different keys and share the q(false) that
            // follows.
            if (products == null) {
                composer.Z(-1959468861)
            } else {
                composer.Z(-1959468860)
                i60.a_2.c(products, null, composer, 0, 2)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> ShopSearchResultsScreen(changed or 1, c) }
        }
    }

    @JvmStatic
    fun AddMoreMembers(translations: app.language.LocalizedLabels, visible: Boolean, ixveZoViewModel: RaldeTiaViewModel, composer: Composer, changed: Int) = FamilyManagePage.AddMoreMembers(translations, visible, ixveZoViewModel, composer, changed)

    @JvmStatic
    fun MembersHeader(translations: app.language.LocalizedLabels, familyInfo: k00.a_2?, composer: Composer, changed: Int) = FamilyManagePage.MembersHeader(translations, familyInfo, composer, changed)

    @JvmStatic
    fun PackageFeatures(packageItem: ry.Item?, composer: Composer, changed: Int) {
        composer.b0(809856254)
        val dirty = changed or (if (composer.j(packageItem)) 4 else 2)
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            val modifier = p1.o_2.b
            // oe0.a_2.b0 is the same value PaymentItem uses for unselected borders. The row is
            // padded with 12 and 6 from c5_2.t.
            val rowModifier = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), oe0.a_2.b0, w1.h0_2.a
                ),
                c5_2.t(12, composer), c5_2.t(6, composer)
            )
            val spaceBetween = i0.h_2.g
            val centerVertically = p1.c_2.k
            val rowMeasure = k1_2.a(spaceBetween, centerVertically, composer, 54)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNode = p1.a_2.c(composer, rowModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowMeasure, o2.k_2.f)
            c1.c_2.q(composer, rowLocals, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rowHash) {
                unnamed.d_2.x(rowHash, composer, rowHash, setHash)
            }
            c1.c_2.q(composer, rowNode, o2.k_2.d)
            // Null resources take the empty keyed branch. An empty list opens the other branch but
            // the loop body never runs.
            val features = (packageItem as OfferInnerResponseItem?)?.resources
            if (features == null) {
                composer.Z(-954676653)
                composer.q(false)
            } else {
                composer.Z(-954676652)
                var index = 0
                // Each entry gets an outer node with 17-unit spacing holding an inner node with
                // three trimmed texts: label, value and unit. Each text is empty when its field is
                // null.
                for (entry in features) {
                    val nextIndex = index + 1
                    // index starts at 0 and grows by one per entry, so this only fires if it
                    // wrapped past Int.MAX_VALUE into negatives.
                    if (index < 0) {
                        fa.i_2.R()
                        throw NullPointerException()
                    }
                    // A null entry is not skipped: it still produces a node with three empty texts
                    // and, unless it is last, a divider.
                    val feature = entry as ResourceResponseItem?
                    val featureMeasure = k1_2.a(i0.h_2.i(c5_2.t(17, composer)), centerVertically, composer, 48)
                    val featureHash = composer.P
                    val featureLocals = composer.n()
                    val featureNode = p1.a_2.c(composer, modifier)
                    val featureConstructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(featureConstructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, featureMeasure, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, featureLocals, setLocals)
                    val setFeatureHash = o2.k_2.g
                    if (composer.O || composer.N() != featureHash) {
                        unnamed.d_2.x(featureHash, composer, featureHash, setFeatureHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, featureNode, setModifier)
                    val centerHorizontally = p1.c_2.n
                    val textMeasure = i0.q_2.a(i0.h_2.e, centerHorizontally, composer, 54)
                    val textHash = composer.P
                    val textLocals = composer.n()
                    val textNode = p1.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(featureConstructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, textMeasure, setMeasurePolicy)
                    c1.c_2.q(composer, textLocals, setLocals)
                    if (composer.O || composer.N() != textHash) {
                        unnamed.d_2.x(textHash, composer, textHash, setFeatureHash)
                    }
                    c1.c_2.q(composer, textNode, setModifier)
                    val featureName = feature?.label?.trim() ?: ""
                    val textStyles = qc_2.a
                    val smallStyle = (composer.l(textStyles) as pc).l
                    val mutedColor = ColorTokens.TextSecondary.value.toLong()
                    ud0.c_2.g(featureName, smallStyle, null, mutedColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    val featureValue = feature?.value?.trim() ?: ""
                    ud0.c_2.g(featureValue, (composer.l(textStyles) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    val featureUnit = feature?.unit?.trim() ?: ""
                    ud0.c_2.g(featureUnit, (composer.l(textStyles) as pc).l, null, mutedColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    composer.q(true)
                    // This non-null cast holds because the loop only runs when features, and
                    // therefore packageItem, was non-null. resources is read again from item on
                    // each iteration rather than reusing features.
                    val item = packageItem as OfferInnerResponseItem
                    val allFeatures = item.resources
                    if (allFeatures != null && !allFeatures.isEmpty()) {
                        val featureList = item.resources
                        val count: Int?
                        if (featureList != null) {
                            count = featureList.size
                        } else {
                            count = null
                        }
                        // A divider separates every feature except the last one.
                        if (count!! - 1 != index) {
                            // With three resources, indexes 0 and 1 get the k8_2.q divider built
                            // through buildPaddedModifier with 10, and index 2 gets the -218199849
                            // group instead.
                            k8_2.q(app.util.helpers.AppUtils.buildPaddedModifier(composer, -215563082, 10, composer, modifier), 1f, mutedColor, composer, 432, 0)
                        } else {
                            composer.Z(-218199849)
                        }
                    } else {
                        composer.Z(-218199849)
                    }
                    composer.q(false)
                    composer.q(true)
                    index = nextIndex
                }
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> PackageFeatures(packageItem, c, changed or 1) }
        }
    }

    @JvmStatic
    fun FixedSpacer(width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) {
        var currentWidth = width
        var currentHeight = height
        composer.b0(1747149472)
        // Bit 1 of defaults marks width as defaulted and bit 2 marks height. A defaulted value has
        // its dirty bits forced (6 for width, 0x30 for height) instead of checked, and is replaced
        // by 0 inside the body.
        val widthDefault = defaults and 1
        var dirty: Int
        if (widthDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.f(currentWidth)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val heightDefault = defaults and 2
        if (heightDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(currentHeight)) 32 else 16)
        }
        // 0x13 selects bits 0, 1 and 4, and the argument is false only when they equal 18. For
        // example, changed 0 with both checks false gives 2|16 = 18. With defaults 3 and changed
        // 0, dirty is 0x36, which also masks to 18.
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            if (widthDefault != 0) {
                currentWidth = 0
            }
            if (heightDefault != 0) {
                currentHeight = 0
            }
            // Both sizes pass through c5_2.t before reaching c_2.o. Width 0 and height 20 give a
            // zero-width spacer of that height.
            val widthDp = c5_2.t(currentWidth, composer)
            val heightDp = c5_2.t(currentHeight, composer)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.o(p1.o_2.b, widthDp, heightDp))
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            // currentWidth and currentHeight may already be 0 from the defaults. defaults is
            // passed again, so the repeated call zeroes them the same way.
            restartScope.d = { c: Composer, _: Int -> FixedSpacer(currentWidth, currentHeight, c, changed or 1, defaults) }
        }
    }

    @JvmStatic
    fun SquareSpacer(size: Int, changed: Int, composer: Composer, modifier: Modifier) {
        composer.b0(-1568725220)
        val dirty: Int
        if ((changed and 6) == 0) {
            // modifier is checked with composer.h, giving 4 or 2. The single c5_2.t(size) value is
            // then applied through c_2.n on that modifier.
            dirty = (if (composer.h(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(size, composer)))
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> SquareSpacer(size, changed or 1, c, modifier) }
        }
    }

    @JvmStatic
    fun ScaledSpacer(size: Int, composer: Composer, changed: Int) {
        composer.b0(-1030618909)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(size)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            // size and p1.o_2.b are passed to app.util.helpers.AppUtils.setPaddedModifierContent,
            // with composer in two argument positions.
            app.util.helpers.AppUtils.setPaddedModifierContent(size, composer, p1.o_2.b, composer)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> ScaledSpacer(size, c, changed or 1) }
        }
    }

    /**
     * This is separate from SizedSpacer, ScaledSpacer and SquareSpacer in this object; it forwards
     * to FamilyManagePage instead.
     */
    @JvmStatic
    fun SizeSpacer(size: Int, composer: Composer, changed: Int) = FamilyManagePage.SizeSpacer(size, composer, changed)

    @JvmStatic
    fun BoltonListingScreen(changed: Int, composer: Composer) = BoltonListingPage.BoltonListingScreen(changed, composer)

    @JvmStatic
    fun PieChart(
        modifier: Modifier?,
        size: Float,
        segmentCount: Int,
        pieColors: List<*>,
        strokeWidth: Float,
        onClick: Function0<Unit>,
        content: k1.b_2,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(382980322)
        // The bit pairs are: modifier 4/2, size 32/16, segmentCount 256/128, pieColors 2048/1024,
        // strokeWidth 16384/8192 and onClick 131072/65536. content is never checked, so it counts
        // only through bits already in changed.
        val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.e(size)) 32 else 16) or
                (if (composer.f(segmentCount)) 256 else 128) or (if (composer.j(pieColors)) 2048 else 1024) or
                (if (composer.e(strokeWidth)) 16384 else 8192) or (if (composer.j(onClick)) 131072 else 65536)
        // 0x92493 is 599187, which includes bit 19 (524288), and no check here sets that bit. With
        // changed 0 the masked value always lacks it, so the argument is true. It is false only
        // when changed sets bit 19, every check is false and bit 0 is clear.
        if (composer.Q(dirty and 1, (0x92493 and dirty) != 599186)) {
            composer.a0(-1614864554)
            val storeOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(storeOwner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = p_2.S(m90.f0_2::class, storeOwner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            // selectedSegment is the f field of the m90.f0_2 resolved from the nearest
            // ViewModelStoreOwner. It is one of the keys for rebuilding the draw block.
            val selectedSegment = (resolved as m90.f0_2).f
            // This is float division: 4 segments give 90f each and 3 give 120f. A segmentCount of
            // 0 gives Float infinity rather than an exception.
            val sweepAngle = 360.0f / segmentCount
            val boxMeasure = i0.m_2.d(p1.c_2.e, false)
            val boxHash = composer.P
            val boxLocals = composer.n()
            val boxNode = p1.a_2.c(composer, modifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, boxMeasure, o2.k_2.f)
            c1.c_2.q(composer, boxLocals, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != boxHash) {
                unnamed.d_2.x(boxHash, composer, boxHash, setHash)
            }
            c1.c_2.q(composer, boxNode, o2.k_2.d)
            // The canvas is sized through c_2.n on a fresh p1.o_2.b, while the caller's modifier
            // goes to the outer box node instead.
            val sizedModifier = androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size)
            val interactionSource = composer.N()
            val empty = c1.m_2.a
            // When composer.N() yields c1.m_2.a, unnamed.d_2.i(composer) supplies the
            // MutableInteractionSource. onClick is passed in the same call, with 28 as its last
            // argument.
            val clickableModifier = androidx.compose.foundation.d_2.a(
                sizedModifier,
                (if (interactionSource === empty) unnamed.d_2.i(composer) else interactionSource) as MutableInteractionSource,
                null, false, null, onClick, 28
            )
            val countChanged = (dirty and 0x380) == 256
            // Kotlin's or on Booleans evaluates every operand, so each composer check runs on
            // every pass. The block is rebuilt when any check is true, the segmentCount bits are
            // exactly 256, or the strokeWidth bits are exactly 16384. size and onClick are not
            // keys because the block is built only from segmentCount, sweepAngle, strokeWidth,
            // pieColors and selectedSegment.
            val drawChanged = composer.e(sweepAngle) or countChanged or ((dirty and 0xe000) == 16384) or
                    composer.j(pieColors) or composer.h(selectedSegment)
            var drawBlock = composer.N()
            if (drawChanged || drawBlock === empty) {
                val block = z90.j_2(segmentCount, sweepAngle, strokeWidth, pieColors, selectedSegment)
                composer.k0(block)
                drawBlock = block
            }
            @Suppress("UNCHECKED_CAST")
            val onDraw = drawBlock as Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit>
            runtime.compose(composer) { androidx.compose.foundation.Canvas(clickableModifier, onDraw) }
            val contentFlags = 54
            // content is invoked after the Canvas inside the same box node, receiving
            // androidx.compose.foundation.layout.a_2.a and flags 54, before q(true) closes the
            // box.
            content.invoke(androidx.compose.foundation.layout.a_2.a, composer, contentFlags)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> PieChart(modifier, size, segmentCount, pieColors, strokeWidth, onClick, content, c, changed or 1) }
        }
    }

    @JvmStatic
    fun FamilyPackageInfo(translations: app.language.LocalizedLabels, familyInfo: k00.a_2?, composer: Composer, changed: Int) = FamilyManagePage.FamilyPackageInfo(translations, familyInfo, composer, changed)

    @JvmStatic
    fun FamilyContent(ixveZoViewModel: RaldeTiaViewModel, composer: Composer, changed: Int) = FamilyManagePage.FamilyContent(ixveZoViewModel, composer, changed)

    @JvmStatic
    fun MembersCard(translations: app.language.LocalizedLabels, familyInfo: k00.a_2?, ixveZoViewModel: RaldeTiaViewModel, composer: Composer, changed: Int) = FamilyManagePage.MembersCard(translations, familyInfo, ixveZoViewModel, composer, changed)

    @JvmStatic
    fun FamilyBottomSheet(ixveZoViewModel: RaldeTiaViewModel, moveToBundles: Function0<Unit>, composer: Composer, changed: Int) = FamilyManagePage.FamilyBottomSheet(ixveZoViewModel, moveToBundles, composer, changed)

    @JvmStatic
    fun MemberActions(changed: Int, composer: Composer, role: String?, editAttempts: String?, member: MembersListResponse?, translations: app.language.LocalizedLabels, ixveZoViewModel: RaldeTiaViewModel) = FamilyManagePage.MemberActions(changed, composer, role, editAttempts, member, translations, ixveZoViewModel)
}
