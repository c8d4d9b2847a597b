/*
 * Holds a byte encoding for nullable booleans and a set of screen pieces, each a function that
 * takes its arguments plus a Compose composer and a changed bit set. Each such function calls b0
 * with its own key and folds per-argument checks into a dirty value. It runs its body when
 * composer.Q(dirty and 1, masked test) returns true, and calls T otherwise. Last, if composer.u()
 * returns a scope, it stores in that scope's d a lambda that calls the same function again with
 * the same arguments and changed or 1. Bodies build nested layout nodes in one fixed call
 * sequence. They keep handlers and other values in N()/k0 slots, rebuilding them when N() returns
 * the c1.m_2.a marker or when an argument change is reported.
 */
package app.config

import app.error.n0_2
import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import coil3.compose.AsyncImage
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.AddonsItemResponse
import app.raldetia.RaldeTiaViewModel
import c1.m0_2
import com.telmetec.R
import i0.k1_2
import app.screens3.o5_2
import k0.e0_2
import kotlin.coroutines.EmptyCoroutineContext
import app.sync.CheckoutViewModel
import com.google.android.gms.ads.rewarded.RewardedAd
import androidx.compose.ui.Modifier
import app.subscription.ErrorData
import app.subscription.VasListingViewModel
import graphics.matrix.h0_2
import app.util4.c5_2
import app.checkout.model.b0_2
import z0.f7_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.theme.ColorTokens
import androidx.compose.ui.graphics.Color

/**
 * Encodes a nullable Boolean in one byte, keeping all three states distinct: true gives 1, false
 * gives 0 and null gives -1. toBoolean below reverses it, so null → -1 → null.
 */
fun Boolean?.toByte(): Byte {
    return when {
        this == true -> 1
        this == false -> 0
        else -> -1
    }
}

/**
 * Reverses toByte. Only 1 and 0 map to true and false; every other byte, such as -1 or 5, yields
 * null, so decoding never throws.
 */
fun Byte.toBoolean(): Boolean? {
    return when (this.toInt()) {
        1 -> true
        0 -> false
        else -> null
    }
}

/**
 * Shows buySimFilterData in a HorizontalPager. The page count comes from l40.l(7,
 * buySimFilterData), and pages are drawn by the lambda from jb0.e_2, which captures the list, the
 * click callback and the checkout data.
 */
fun BuySimFilterContent(
    buySimFilterData: List<*>,
    onItemClick: Function1<*, *>,
    bridavexCheckOutData: b0_2,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.b0(315228372)
    // Each argument adds one of two bit values by the result of composer.j: 4 or 2 for the list,
    // 32 or 16 for the callback, 256 or 128 for the checkout data. When all three give the lower
    // value and changed sets no other bit inside 0x93, the masked value is 2 + 16 + 128 = 146, and
    // the second argument to Q is false.
    val dirty = changed or (if (composer.j(buySimFilterData)) 4 else 2) or (if (composer.j(onItemClick)) 32 else 16) or
        (if (composer.j(bridavexCheckOutData)) 256 else 128)
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        val invalid = composer.j(buySimFilterData)
        var initialPage = composer.N()
        // The page-count value is rebuilt and passed to k0 only when composer.j reports the list
        // or N() returns the c1.m_2.a marker. Otherwise the earlier value from N() is reused.
        if (invalid || initialPage === c1.m_2.a) {
            initialPage = l40.l(7, buySimFilterData)
            composer.k0(initialPage)
        }
        // The same zero value fills both spacing slots of wd0.a_2. That call also takes the list
        // size and c5_2.t(7, composer).
        val spacing = 0f
        // HorizontalPager(state, pageSize, pageContent) at its defaults otherwise.
        val pageContent = k1.h_2.d(1398351403, jb0.e_2(buySimFilterData, onItemClick, bridavexCheckOutData, 27), composer)
        runtime.compose(composer) { HorizontalPager(
            rememberPagerState(pageCount = initialPage as () -> Int),
            pageSize = wd0.a_2(buySimFilterData.size, c5_2.t(7, composer), spacing, spacing, 5),
            pageContent = pageContent as @Composable PagerScope.(Int) -> Unit
        ) }
    } else {
        composer.T()
    }
    // This runs after either branch, so the restart lambda is registered whether the body ran or T
    // was called.
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            BuySimFilterContent(buySimFilterData, onItemClick, bridavexCheckOutData, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}

/**
 * Lays out a full-width box drawn by h30.a_2(18), which holds a column, then a row, then a lazy
 * list whose content is built from data. listState is created here and handed only to that list.
 */
fun RenderTitleSection(data: app.customize.DashboardMenuState, composer: androidx.compose.runtime.Composer, changed: Int) {
    composer.b0(1421328266)
    // Argument bits are computed only when changed has neither bit of 6 set; otherwise changed is
    // used unchanged. When data reports the lower value, dirty and 3 is 2, and Q receives false as
    // its second argument.
    val dirty = if ((changed and 6) == 0) (if (composer.j(data)) 4 else 2) or changed else changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val listState = e0_2.a(0, composer, 3)
        val modifierBase = p1.o_2.b
        val fillWidth = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
        var drawBlock = composer.N()
        val emptyMarker = c1.m_2.a
        // The draw block depends on no argument. It is therefore built only when N() returns the
        // marker, and reused after that.
        if (drawBlock === emptyMarker) {
            drawBlock = h30.a_2(18)
            composer.k0(drawBlock)
        }
        val boxModifier = androidx.compose.ui.draw.a_2.c(fillWidth, drawBlock as Function1<*, *>)
        val boxPolicy = i0.m_2.d(p1.c_2.a, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val boxMaterialized = p1.a_2.c(composer, boxModifier)
        val nodeFactory = o2.k_2.b
        // Every nested node follows one sequence. First d0, then m(nodeFactory) when composer.O is
        // true or n0 otherwise. Next come the measure policy and the locals through c1.c_2.q, then
        // the key hash only when O is true or N() differs from it, and last the materialized
        // modifier. The column and row below repeat this sequence with their own policies.
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = o2.k_2.f
        c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
        val setLocals = o2.k_2.e
        c1.c_2.q(composer, boxLocals, setLocals)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != boxKeyHash) {
            unnamed.d_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = o2.k_2.d
        c1.c_2.q(composer, boxMaterialized, setModifier)
        // The column and row are built on modifierBase rather than fillWidth, so only the outer
        // box gets the full-width modifier.
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, modifierBase)
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
        c1.c_2.q(composer, columnLocals, setLocals)
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, setModifier)
        jd.b_2.m(5, composer, 6)
        val rowPolicy = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
        val rowKeyHash = composer.P
        val rowLocals = composer.n()
        val rowMaterialized = p1.a_2.c(composer, modifierBase)
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
        c1.c_2.q(composer, rowLocals, setLocals)
        if (composer.O || composer.N() != rowKeyHash) {
            unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, rowMaterialized, setModifier)
        jd.b_2.m(5, composer, 6)
        val listModifier = androidx.compose.foundation.a_2.b(modifierBase, Color.j, h0_2.a)
        // The list content captures data, so it is rebuilt whenever composer.j reports data.
        // Otherwise the stored content is reused.
        val invalid = composer.j(data)
        var listContent = composer.N()
        if (invalid || listContent === emptyMarker) {
            listContent = i40.e_2(data, 0)
            composer.k0(listContent)
        }
        fa.i_2.g(listModifier, listState, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 6, 508)
        composer.q(true)
        unnamed.d_2.w(5, 6, composer, true, true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            RenderTitleSection(data, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}

/**
 * Draws a single dot as a Box. Its modifier chains c.a_2.v with circleShape, a size of size, and
 * sa.f_2.m with a width of 1, borderColor and circleShape. A background of color in shape h0_2.a
 * is applied last.
 */
fun DividerLine(
    modifier: Modifier,
    size: Float,
    color: Long,
    borderColor: Long,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.b0(-838850787)
    // modifier is never checked, and its slot always takes 6. dirty and 0x493 therefore equals
    // 1170 (1024 + 128 + 16 + 2) exactly when size, color and borderColor all report the lower bit
    // and changed adds nothing else inside the mask.
    val dirty = changed or 6 or (if (composer.e(size)) 32 else 16) or (if (composer.g(color)) 256 else 128) or
        (if (composer.g(borderColor)) 2048 else 1024)
    // Holds the modifier passed to the restart lambda: p1.o_2.b when the body runs, and the
    // incoming modifier when T is called instead.
    val restartModifier: Modifier
    if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
        val circleShape = q0.f_2.a
        restartModifier = p1.o_2.b
        val dotModifier = androidx.compose.foundation.a_2.b(
            sa.f_2.m(
                androidx.compose.foundation.layout.c_2.n(c.a_2.v(restartModifier, circleShape), size),
                1f,
                borderColor,
                circleShape
            ),
            color,
            h0_2.a
        )
        runtime.compose(composer) { androidx.compose.foundation.layout.Box(dotModifier) }
    } else {
        composer.T()
        restartModifier = modifier
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DividerLine(restartModifier, size, color, borderColor, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}

/**
 * Shows a nickname form in a column built on modifier. It holds an identity header filled from a
 * loaded profile, a heading label, and a text field bound to the view model's nickname, error flag
 * and error message.
 */
fun NicknameScreen(
    modifier: Modifier,
    viewModel: ad0.j_2,
    translations: app.language.LocalizedLabels,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // viewModel.b is read as a Lazy whose value is a p20.a_2. That value's field e is the profile
    // stored into viewModel.k and shown in the header.
    val profileProvider = viewModel.b
    composer.b0(-620833918)
    val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.j(viewModel)) 32 else 16) or
        (if (composer.j(translations)) 256 else 128)
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        val profileState = viewModel.k
        var current: Any?
        do {
            current = profileState.value
        } while (!profileState.compareAndSet(current, ((profileProvider as Lazy<*>).value as p20.a_2).e))
        val profile = ((profileProvider as Lazy<*>).value as p20.a_2).e
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, modifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, o2.k_2.f)
        c1.c_2.q(composer, columnLocals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
        jd.b_2.m(32, composer, 6)
        // The same card background colour fills both colour slots of IdentityHeader.show.
        val avatarColor = ColorTokens.cardBackground.value.toLong()
        // A null profile or null fields fall back to empty strings, so the header always receives
        // three non-null texts.
        val firstText = profile?.a ?: ""
        val secondText = profile?.b ?: ""
        val thirdText = profile?.c ?: ""
        lq.IdentityHeader.show(avatarColor, avatarColor, firstText, secondText, thirdText, composer, 54, 0)
        jd.b_2.m(41, composer, 6)
        ud0.c_2.g(
            translations.getLabel("MAF_Screen_Enter_Nickname"), (composer.l(qc_2.a) as pc).j, null, ColorTokens.Accent.value.toLong(), null,
            0, 0L, 0, 0, 0, composer, 3072, 1012
        )
        jd.b_2.m(10, composer, 6)
        var semanticsBlock = composer.N()
        val emptyMarker = c1.m_2.a
        if (semanticsBlock === emptyMarker) {
            semanticsBlock = b90.c_2(7)
            composer.k0(semanticsBlock)
        }
        val semanticsProperties = semanticsBlock as Function1<*, *>
        val element = androidx.compose.ui.Modifier.semantics(false, semanticsProperties as SemanticsPropertyReceiver.() -> Unit)
        val label = translations.getLabel("MAF_Screen_Set_Nick_Name")
        val textColor = ColorTokens.border.value.toLong()
        // The field's values come from the .value of the c1.c_2.e results for viewModel.j, m and
        // n. nickname and errorMessage may be null, while the flag is cast to a non-null Boolean.
        val nickname = c1.c_2.e(viewModel.j, composer).value as String?
        val isError = c1.c_2.e(viewModel.m, composer).value as Boolean
        val errorMessage = c1.c_2.e(viewModel.n, composer).value as String?
        val allowedInput: Regex = ud0.r0_2.i
        val invalid = composer.j(viewModel)
        var onValueChange = composer.N()
        // The change handler captures viewModel through n0_2(viewModel, 5), so it is rebuilt
        // whenever composer.j reports the view model. The focus and done handlers capture nothing
        // and are built only when the marker is seen.
        if (invalid || onValueChange === emptyMarker) {
            onValueChange = n0_2(viewModel, 5)
            composer.k0(onValueChange)
        }
        val valueChangeHandler = onValueChange as Function1<*, *>
        var onFocusChange = composer.N()
        if (onFocusChange === emptyMarker) {
            onFocusChange = b90.c_2(8)
            composer.k0(onFocusChange)
        }
        val focusChangeHandler = onFocusChange as Function1<*, *>
        var onDone = composer.N()
        if (onDone === emptyMarker) {
            onDone = b90.c_2(9)
            composer.k0(onDone)
        }
        ud0.c_2.j(
            element, label, "", nickname, 1, 0, isError, errorMessage, false, 0L, null, 0L, 0L, textColor, null,
            valueChangeHandler, false, false, 0, focusChangeHandler, null, onDone as Function1<*, *>, null, null,
            allowedInput, null, 20, 0, composer, 24960, 805309440, 1572912, 181886752
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            NicknameScreen(modifier, viewModel, translations, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}

/**
 * Draws one offer as a card whose content comes from c50.d_2, which captures the offer, onClick, a
 * coroutine scope, an o5_2 view model and isActive. Below the card it may add an items row, and
 * over the top-start corner an exclusive tag.
 */
fun OfferCard(
    changed: Int,
    composer: androidx.compose.runtime.Composer,
    onClick: Function0<*>,
    offer: ry.Item?,
    isActive: Boolean
) {
    composer.b0(-1023281145)
    val dirty = changed or (if (composer.j(offer)) 4 else 2) or (if (composer.i(isActive)) 32 else 16) or
        (if (composer.j(onClick)) 256 else 128)
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        // The o5_2 view model is fetched through ha.b_2.x on every pass that runs the body; it is
        // not kept in an N() slot.
        val offerViewModel = ha.b_2.x(o5_2::class.java)
        var remembered = composer.N()
        val emptyMarker = c1.m_2.a
        // The coroutine scope is created from EmptyCoroutineContext with m0_2.h only when the
        // marker is seen, so the handlers built later keep one scope across passes.
        if (remembered === emptyMarker) {
            remembered = m0_2.h(EmptyCoroutineContext, composer)
            composer.k0(remembered)
        }
        val coroutineScope = remembered as kotlinx.coroutines.CoroutineScope
        val topStart = p1.c_2.a
        val boxPolicy = i0.m_2.d(topStart, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val modifierBase = p1.o_2.b
        val boxMaterialized = p1.a_2.c(composer, modifierBase)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = o2.k_2.f
        c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
        val setLocals = o2.k_2.e
        c1.c_2.q(composer, boxLocals, setLocals)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != boxKeyHash) {
            unnamed.d_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = o2.k_2.d
        c1.c_2.q(composer, boxMaterialized, setModifier)
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, modifierBase)
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
        c1.c_2.q(composer, columnLocals, setLocals)
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, setModifier)
        val cardModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f), c5_2.t(17, composer), 0.0f, 2
        )
        val cardColors = k8_2.r(Color.f, composer, 6)
        val borderWidth = 1f
        // The first value is 1 (borderWidth) with ColorTokens.Accent for an active card, and 0.3 with
        // ColorTokens.unselectedBorder otherwise.
        k8_2.d(
            cardModifier, null, cardColors, k8_2.s(62, borderWidth),
            u7.g_2.d(if (!isActive) 0.3f else borderWidth, if (isActive) ColorTokens.Accent.value.toLong() else ColorTokens.unselectedBorder.value.toLong()),
            k1.h_2.d(-1019478155, c50.d_2(offer, onClick, coroutineScope, offerViewModel, isActive, 1), composer),
            composer, 196608, 2
        )
        spacing.SpacerBox(null, 0, 20, composer, 384, 3)
        // The items row appears only for an active, non-null offer whose first item has a
        // non-empty addOnsList. A non-null offer must be an OfferInnerResponseItem, or the cast throws
        // ClassCastException.
        val offerItems = if (isActive && offer != null) (offer as OfferInnerResponseItem).m else null
        val firstItem = if (offerItems != null) gn.f_2.h0(offerItems) as listing.AddonsItemBase? else null
        val firstItemEntries = if (firstItem != null) (firstItem as AddonsItemResponse).addOnsList else null
        if (offerItems != null && firstItem != null && firstItemEntries != null && !firstItemEntries.isEmpty()) {
            // The shown and empty branches use different Z keys, -315088628 and -319484769. Both
            // are followed by the same q(false).
            composer.Z(-315088628)
            // The items click handler captures scope, view model and offer. It is rebuilt if
            // composer.j reports any of the three.
            val invalid = composer.j(coroutineScope) or composer.j(offerViewModel) or composer.j(offer)
            var onItemsClick = composer.N()
            if (invalid || onItemsClick === emptyMarker) {
                onItemsClick = e60.c_2(coroutineScope, offer, offerViewModel, 0)
                composer.k0(onItemsClick)
            }
            ha.b_2.k(offerItems, onItemsClick as Function0<*>, composer, 0)
            spacing.SpacerBox(null, 0, 20, composer, 384, 3)
        } else {
            composer.Z(-319484769)
        }
        composer.q(false)
        composer.q(true)
        // A null offer gives null attributes, so no tag is drawn. A non-null offer must again be
        // an OfferInnerResponseItem.
        val offerDetails = if (offer != null) (offer as OfferInnerResponseItem).attributes else null
        val exclusiveFlag = offerDetails?.k
        // Only the exact string "1" in attributes.k shows the tag. Values such as "0" or "true",
        // or a null, take the empty branch with key 321527701.
        if (exclusiveFlag != null && exclusiveFlag == "1") {
            composer.Z(-266569655)
            val tagIcon: Int = R.drawable.exclusive_offer_tag
            // The tag is sized from c5_2.t(90) and c5_2.t(20), aligned to topStart within the box,
            // and offset by c5_2.t(-13) in the padding-style call that follows.
            val tagModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.r(modifierBase, c5_2.t(90, composer)), c5_2.t(20, composer)
            )
            val tagImageModifier = androidx.compose.foundation.layout.b_2.i(
                androidx.compose.foundation.layout.a_2.a.a(tagModifier, topStart), 0.0f, c5_2.t(-13, composer), 1
            )
            runtime.compose(composer) { AsyncImage(tagIcon, "exclusive", tagImageModifier, contentScale = m2.j_2.g) }
        } else {
            composer.Z(321527701)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            OfferCard(c1.c_2.u(changed or 1), restartComposer, onClick, offer, isActive)
        }
    }
}

/**
 * Shows a column on the surface colour, padded by c5_2.t(17) and c5_2.t(20). It holds a Services
 * heading from translations and one card sized c5_2.t(285) by c5_2.t(148), whose content comes
 * from a60.i0_2 with vasViewModel.
 */
fun VasServicesHeader(
    vasViewModel: VasListingViewModel,
    translations: app.language.LocalizedLabels,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.b0(-567259325)
    // There are only two argument slots. dirty and 0x13 is 18 (16 + 2) when both report the lower
    // bit and changed adds nothing else inside the mask.
    val dirty = changed or (if (composer.j(vasViewModel)) 4 else 2) or (if (composer.j(translations)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        val background = ColorTokens.surface.value.toLong()
        val rectangleShape = h0_2.a
        val modifierBase = p1.o_2.b
        val columnModifier = androidx.compose.foundation.layout.b_2.l(
            androidx.compose.foundation.a_2.b(modifierBase, background, rectangleShape),
            c5_2.t(17, composer), c5_2.t(20, composer)
        )
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, columnModifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, o2.k_2.f)
        c1.c_2.q(composer, columnLocals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
        // The heading style is the e style from qc_2.a, with its size slot replaced by c5_2.u(18,
        // composer) through z2.m0_2.a.
        ud0.c_2.g(
            translations.getLabel("VAS_ENTERTAINMENT_BRIDAVEX_SCREEN_lbl_Services"),
            z2.m0_2.a((composer.l(qc_2.a) as pc).e, 0L, c5_2.u(18, composer), null, null, 0L, 0, 0L, null, 16777213),
            null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
        )
        jd.b_2.m(15, composer, 6)
        // The card's click handler, pr.y_2(18), captures nothing and is built once, when the
        // marker is seen.
        var onCardClick = composer.N()
        if (onCardClick === c1.m_2.a) {
            onCardClick = pr.y_2(18)
            composer.k0(onCardClick)
        }
        k8_2.c(
            onCardClick as Function0<*>,
            androidx.compose.foundation.layout.c_2.o(modifierBase, c5_2.t(285, composer), c5_2.t(148, composer)),
            false, null, null, k8_2.s(62, 5f), u7.g_2.d(0.3f, ColorTokens.border.value.toLong()),
            k1.h_2.d(-976345480, a60.i0_2(vasViewModel, 25), composer), composer, 102236166, 156
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            VasServicesHeader(vasViewModel, translations, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}

/**
 * Draws a full-width row of chips, one per entry of items, with each entry cast to ry.c_2. The
 * chip at the index held in viewModel.n is highlighted. Chip content comes from da0.f_2, which
 * captures the view model, the index and the entry.
 */
fun SelectableList(
    modifier: Modifier,
    onItemSelected: Function2<*, *, *>?,
    items: List<*>?,
    viewModel: CheckoutViewModel,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // viewModel.n is read before b0, and its value is cast to Number and compared with each chip's
    // index.
    val selectedIndex = viewModel.n
    composer.b0(795350427)
    // Neither modifier nor onItemSelected is checked: modifier's slot always takes 6, and
    // onItemSelected adds no bits. The mask 0x483 covers only the modifier, items and viewModel
    // bits, and 1154 is 1024 + 128 + 2.
    val dirty = changed or 6 or (if (composer.j(items)) 256 else 128) or (if (composer.j(viewModel)) 2048 else 1024)
    val restartModifier: Modifier
    if (composer.Q(dirty and 1, (dirty and 0x483) != 1154)) {
        val modifierBase = p1.o_2.b
        val rowModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f), c5_2.t(17, composer), 0.0f, 2
        )
        val centerVertically = p1.c_2.k
        val rowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
        val rowKeyHash = composer.P
        val rowLocals = composer.n()
        val rowMaterialized = p1.a_2.c(composer, rowModifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, rowPolicy, o2.k_2.f)
        c1.c_2.q(composer, rowLocals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != rowKeyHash) {
            unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, rowMaterialized, o2.k_2.d)
        // A null list takes key -1530721556 and draws no chips. An empty non-null list takes the
        // other key and also draws none.
        if (items == null) {
            composer.Z(-1530721556)
        } else {
            composer.Z(-1530721555)
            // Example: with viewModel.n at 1 and three entries, entry 1 gets selectedBackground
            // and a border of 1 in Accent. Entries 0 and 2 get cardBackground and a border of
            // width 0 in Color.j.
            items.forEachIndexed { index, element ->
                val chip = element as ry.c_2
                // The entry whose index equals the value of viewModel.n gets ColorTokens.selectedBackground and a
                // border of 1 in ColorTokens.Accent. All others get ColorTokens.cardBackground and a width of 0.
                val chipColors = k8_2.r(
                    if ((selectedIndex.value as Number).toInt() == index) ColorTokens.selectedBackground.value.toLong() else ColorTokens.cardBackground.value.toLong(), composer, 0
                )
                // The handler from sb0.a_2(10) captures no index or entry, so every chip is given
                // a handler built the same way.
                var onChipClick = composer.N()
                if (onChipClick === c1.m_2.a) {
                    onChipClick = sb0.a_2(10)
                    composer.k0(onChipClick)
                }
                k8_2.d(
                    components.customClickable(modifierBase, onChipClick as Function0<*>, composer), null, chipColors, null,
                    u7.g_2.d(
                        if ((selectedIndex.value as Number).toInt() == index) 1f else 0f,
                        if ((selectedIndex.value as Number).toInt() == index) ColorTokens.Accent.value.toLong() else Color.j
                    ),
                    k1.h_2.d(1353066912, da0.f_2(viewModel, index, chip, 6), composer), composer, 196608, 10
                )
            }
        }
        composer.q(false)
        composer.q(true)
        // items, viewModel and onItemSelected go to the restart lambda as received. Only the
        // modifier depends on which branch ran.
        restartModifier = modifierBase
    } else {
        composer.T()
        restartModifier = modifier
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            SelectableList(restartModifier, onItemSelected, items, viewModel, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}

// VasScreenBody moved whole into VasScreenBody.kt (the app VAS listing's content).

fun VideoList(
    videoData: List<*>,
    fullWidth: Boolean,
    onVideoItem: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    // Shows videoData as a horizontal lazy row on the surface colour, spaced by i0.h_2.i(11.55f).
    // Below it, ce0.e_2.a gets the same listState, together with the Accent and cardBorder
    // colours.
    composer.b0(1599690060)
    var dirty = changed or (if (composer.j(videoData)) 4 else 2)
    // Bit 2 of defaults marks fullWidth as omitted. dirty then takes 0x30 without checking
    // fullWidth, and the body resets isFullWidth to false. Example: defaults 2 with fullWidth true
    // still draws with side padding c5_2.t(17).
    val fullWidthDefaulted = defaults and 2
    if (fullWidthDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(fullWidth)) 32 else 16)
    }
    val dirtyAll = dirty or (if (composer.j(onVideoItem)) 256 else 128)
    var isFullWidth = fullWidth
    if (composer.Q(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
        if (fullWidthDefaulted != 0) {
            isFullWidth = false
        }
        val remembered = composer.N()
        val emptyMarker = c1.m_2.a
        // selectedIndex is the value from N() unless that value is the marker, in which case
        // unnamed.d_2.h(0, composer) supplies it. It is captured by the row content that fa0.d_2
        // builds.
        val selectedIndex = (if (remembered === emptyMarker) unnamed.d_2.h(0, composer) else remembered) as androidx.compose.runtime.MutableIntState
        val listState = e0_2.a(0, composer, 3)
        // Full width sets the side padding to 0 for both the row's content padding and the element
        // below it. Otherwise both use c5_2.t(17, composer).
        var horizontalPadding = c5_2.t(17, composer)
        if (isFullWidth) {
            horizontalPadding = 0f
        }
        val topPadding = 10f
        val modifierBase = p1.o_2.b
        val rowModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.b_2.o(modifierBase, 0.0f, topPadding, 0.0f, 0.0f, 13),
                ColorTokens.surface.value.toLong(), h0_2.a
            ),
            1.0f
        )
        val contentPadding = androidx.compose.foundation.layout.b_2.b(horizontalPadding, 0.0f, 2)
        val spacing = i0.h_2.i(11.55f)
        // (dirtyAll and 0x380) == 256 holds when the onVideoItem slot received 256. A reported
        // callback change therefore also rebuilds the row content.
        val invalid = composer.j(videoData) or ((dirtyAll and 0x380) == 256)
        var rowContent = composer.N()
        if (invalid || rowContent === emptyMarker) {
            rowContent = fa0.d_2(videoData, onVideoItem, selectedIndex, 2)
            composer.k0(rowContent)
        }
        fa.i_2.g(rowModifier, listState, contentPadding, spacing, null, null, false, null, rowContent as Function1<*, *>, composer, 24582, 488)
        i0.c_2.a(
            composer,
            ce0.e_2.a(
                androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f),
                        horizontalPadding, c5_2.t(15, composer), horizontalPadding, 0.0f, 8
                    ),
                    c5_2.t(1, composer)
                ),
                listState, ColorTokens.Accent.value.toLong(), ColorTokens.cardBorder.value.toLong(), composer
            )
        )
    } else {
        composer.T()
    }
    // The restart lambda gets isFullWidth and the original defaults, so a defaulted call still
    // resets fullWidth to false when it runs again.
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            VideoList(videoData, isFullWidth, onVideoItem, restartComposer, c1.c_2.u(changed or 1), defaults)
        }
    }
}

/**
 * Lists an offer's benefit texts as icon rows in a plain column. Call texts use call_offers, wifi
 * texts use wifi_offfers and tv texts use tv_offers, each passed to k80.a_2.h.
 */
fun OfferIcons(item: ry.Item, composer: androidx.compose.runtime.Composer, changed: Int) {
    composer.b0(1110060447)
    // There is one argument slot. dirty and 3 is 2 when item reports the lower bit and changed
    // adds nothing else.
    val dirty = (if (composer.j(item)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, p1.o_2.b)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, o2.k_2.f)
        c1.c_2.q(composer, columnLocals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
        // item must be an OfferInnerResponseItem. Each non-empty text, in the fixed order call, wifi,
        // second wifi, tv, second tv and the second to fifth call benefits,
        // adds one row with its icon. A null or empty text adds no row and uses the shared key
        // 351610681. Every check is followed by q(false) whether or not its row is shown.
        val fVar = (item as OfferInnerResponseItem).attributes
        // Example: with only callBenefit and tvBenefit non-empty, two rows are drawn under keys
        // 356894073 and 357509981, and the other seven checks all use 351610681.
        val callText = fVar?.callBenefit
        // length > 0 rejects only the empty string, so a text made of spaces still adds a row.
        if (callText != null && callText.length > 0) {
            composer.Z(356894073)
            k80.a_2.h(R.drawable.call_offers, callText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val wifiText = fVar?.wifiBenefit
        if (wifiText != null && wifiText.length > 0) {
            composer.Z(357097588)
            k80.a_2.h(R.drawable.wifi_offfers, wifiText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val secondWifiText = fVar?.secondWifiBenefit
        if (secondWifiText != null && secondWifiText.length > 0) {
            composer.Z(357321470)
            k80.a_2.h(R.drawable.wifi_offfers, secondWifiText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val tvText = fVar?.tvBenefit
        if (tvText != null && tvText.length > 0) {
            composer.Z(357509981)
            k80.a_2.h(R.drawable.tv_offers, tvText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val secondTvText = fVar?.secondTvBenefit
        if (secondTvText != null && secondTvText.length > 0) {
            composer.Z(357683364)
            k80.a_2.h(R.drawable.tv_offers, secondTvText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val secondCallText = fVar?.secondCallBenefit
        if (secondCallText != null && secondCallText.length > 0) {
            composer.Z(357873177)
            k80.a_2.h(R.drawable.call_offers, secondCallText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val thirdCallText = fVar?.thirdCallBenefit
        if (thirdCallText != null && thirdCallText.length > 0) {
            composer.Z(358069531)
            k80.a_2.h(R.drawable.call_offers, thirdCallText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val fourthCallText = fVar?.fourthCallBenefit
        if (fourthCallText != null && fourthCallText.length > 0) {
            composer.Z(358280052)
            k80.a_2.h(R.drawable.call_offers, fourthCallText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val fifthCallText = fVar?.fifthCallBenefit
        if (fifthCallText != null && fifthCallText.length > 0) {
            composer.Z(358481180)
            k80.a_2.h(R.drawable.call_offers, fifthCallText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            OfferIcons(item, restartComposer, c1.c_2.u(changed or 1))
        }
    }
}

