/*
 * Builds three parts of the schedule-payment screen through an explicit Composer: a row holding
 * the offer-type list, one offer card with an optional tag, and the bottom sheet. Each function
 * folds per-parameter checks into a dirty mask and passes it to composer.Q, running composer.T()
 * when that returns false. Otherwise it builds modifiers and content, reusing objects read back
 * with composer.N() unless their inputs changed. Each then stores a restart object made from its
 * original arguments when composer.u() returns one. SchedulePaymentContent also hands the view
 * model a SheetToggle through toggleBottomSheet.
 */
package app.schedulepayment.ui

import ClickForwarder
import RestartOfferTypeSection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import c1.m0_2
import c1.m_2
import androidx.compose.runtime.Composer
import com.telmetec.R
import components.TextComponents
import content.ComposableBody
import content.OfferTypeListContent
import content.ScheduleContentRestart
import unnamed.d_2
import app.util4.AppHelpers
import k0.e0_2
import kotlin.coroutines.EmptyCoroutineContext
import model.OfferItem
import o2.k_2
import app.rewards.model.o_2
import repository.DataRepository
import ixsavex.response.OfferInnerResponseItem
import app.payment3.ScheduleNewPaymentViewModel
import sheet.SheetDismiss
import sheet.SheetToggle
import state.SheetVisibilityInitializer
import theme.AppColors
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import z0.f7_2
import z0.k8_2
import z0.n5_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*

@JvmField
val composableCache = k1.b_2(ComposableBody(6), false, -273195978)

/**
 * Lists the offer types in a row, keeping the selected index across recreation.
 */
fun OfferTypeSection(
    list: List<*>?,
    offerTypeItemClick: Function1<*, *>,
    schedulePaymentViewModel: ScheduleNewPaymentViewModel,
    composer: Composer,
    changed: Int,
) {
    // Each parameter gets a pair of flags, and the higher one is set when composer.j returns true:
    // 4 or 2 for list, 32 or 16 for the click handler, 256 or 128 for the view model.
    composer.b0(-157370225)
    val dirty = changed or (if (composer.j(list)) 4 else 2) or (if (composer.j(offerTypeItemClick)) 32 else 16) or
        (if (composer.j(schedulePaymentViewModel)) 256 else 128)
    // The second argument is false only when bit 1 is clear and the 2, 16 and 128 flags are all
    // set. Example: with changed 0 and no check true, dirty is 146, so it is false; a changed list
    // gives 148, and 148 & 0x93 = 144, so the body runs.
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        val listState = e0_2.a(0, composer, 3)
        val saveInputs = arrayOf<Any>()
        val viewModelChanged = composer.j(schedulePaymentViewModel)
        var indexFactory = composer.N()
        val empty = m_2.a
        // The initializer is rebuilt only when the view model check reports a change or nothing is
        // stored yet (m_2.a). Otherwise the stored one is reused. It gets 0 here and 1 in
        // SchedulePaymentContent.
        if (viewModelChanged || indexFactory === empty) {
            indexFactory = SelectedIndexInitializer(schedulePaymentViewModel, 0)
            composer.k0(indexFactory)
        }
        val selectedIndex = u7.g_2.F(saveInputs, null, indexFactory as Function0<*>, composer, 0, 6) as MutableIntState
        val modifier = o_2.b
        val rowModifier = androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
            AppHelpers.scaledDp(17, composer), AppHelpers.scaledDp(12, composer), 0.0f, 0.0f, 12,
        )
        val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.k, composer, 54)
        val keyHash = composer.P
        val localMap = composer.n()
        val rowNodeModifier = p1.a_2.c(composer, rowModifier)
        val nodeFactory = k_2.b
        composer.d0()
        // composer.O picks between composer.m with the node factory and composer.n0. The c1.c_2.q
        // calls that follow run on either path.
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, rowPolicy, k_2.f)
        c1.c_2.q(composer, localMap, k_2.e)
        val setKeyHash = k_2.g
        // d_2.x runs when composer.O is set or when the value from composer.N() no longer equals
        // keyHash.
        if (composer.O || composer.N() != keyHash) {
            d_2.x(keyHash, composer, keyHash, setKeyHash)
        }
        c1.c_2.q(composer, rowNodeModifier, k_2.d)
        val listModifier = androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.a_2.b(modifier, AppColors.background, h0_2.a),
            0.0f, 0.0f, AppHelpers.scaledDp(5, composer), 0.0f, 11,
        )
        val itemSpacing = i0.h_2.i(AppHelpers.scaledDp(15, composer))
        // The 0x70 term is true only when the click handler's pair holds 32 without 16. A change
        // to the list, the index state, the view model or the click handler therefore rebuilds
        // OfferTypeListContent.
        val contentChanged = composer.j(list) or composer.h(selectedIndex) or
            composer.j(schedulePaymentViewModel) or ((dirty and 0x70) == 32)
        var listContent = composer.N()
        if (contentChanged || listContent === empty) {
            val offerTypeContent = OfferTypeListContent(list, schedulePaymentViewModel, selectedIndex, offerTypeItemClick, 3)
            composer.k0(offerTypeContent)
            listContent = offerTypeContent
        }
        fa.i_2.g(
            listModifier, listState, null, itemSpacing, null, null, false, null,
            listContent as Function1<*, *>, composer, 0, 492,
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        // The restart object gets the caller's changed rather than dirty, along with kind 9.
        restartScope.d = RestartOfferTypeSection(list, offerTypeItemClick, schedulePaymentViewModel, changed, 9)
    }
}

/**
 * A clickable offer card, with an exclusive-offer tag when the offer has tag text.
 */
fun OfferTypeItem(
    item: OfferItem?,
    selectedOfferTypeNew: String,
    onOfferClick: Function1<*, *>?,
    onOfferAction: Function1<*, *>?,
    onCardClick: Function0<*>?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.b0(-317240248)
    // Only item (4/2), selectedOfferTypeNew (32/16) and onCardClick (16384/8192) add flags here;
    // onOfferClick, onOfferAction and enabled add none.
    val dirty = changed or (if (composer.j(item)) 4 else 2) or (if (composer.h(selectedOfferTypeNew)) 32 else 16) or
        (if (composer.j(onCardClick)) 16384 else 8192)
    // The mask also covers 128, 1024 and 65536, which only changed can supply. Example: with
    // changed 0 and nothing new, dirty is 2+16+8192 = 8210, which is not 74898, so the body runs.
    if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
        val top = AppHelpers.scaledDp(10, composer)
        val start = AppHelpers.scaledDp(17, composer)
        val end = AppHelpers.scaledDp(17, composer)
        val modifier = o_2.b
        val boxModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.b_2.o(modifier, start, top, end, 0.0f, 8), 1.0f,
        )
        val boxPolicy = i0.m_2.d(p1.c_2.a, false)
        val keyHash = composer.P
        val localMap = composer.n()
        val boxNodeModifier = p1.a_2.c(composer, boxModifier)
        val nodeFactory = k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setPolicy = k_2.f
        c1.c_2.q(composer, boxPolicy, setPolicy)
        val setLocalMap = k_2.e
        c1.c_2.q(composer, localMap, setLocalMap)
        val setKeyHash = k_2.g
        if (composer.O || composer.N() != keyHash) {
            d_2.x(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = k_2.d
        c1.c_2.q(composer, boxNodeModifier, setModifier)
        val contentColor = Color.f
        val cardColors = k8_2.r(contentColor, composer, 6)
        val cardElevation = k8_2.s(62, 2)
        val cardShape = q0.f_2.b(10)
        val cardModifier = androidx.compose.foundation.layout.c_2.t(
            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
        )
        // 0xe000 spans the 8192, 16384 and 32768 bits. The test is true only when the onCardClick
        // check set 16384 and changed supplied neither of the other two.
        val clickChanged = (dirty and 0xe000) == 16384
        var onClick = composer.N()
        if (clickChanged || onClick === m_2.a) {
            // ClickForwarder is rebuilt only in that case or when nothing is stored, so a new
            // onCardClick reaches the card.
            onClick = ClickForwarder(onCardClick, 7)
            composer.k0(onClick)
        }
        val clickableModifier = androidx.compose.foundation.d_2.b(cardModifier, null, onClick as Function0<*>, 7)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val topAlignment = p1.c_2.e
        k8_2.d(
            androidx.compose.foundation.layout.b_2.o(
                boxScope.a(clickableModifier, topAlignment), 0.0f, AppHelpers.scaledDp(11, composer), 0.0f, 0.0f, 13,
            ),
            cardShape,
            cardColors,
            cardElevation,
            null,
            k1.h_2.d(
                1228771136,
                OfferTypeCardContent(selectedOfferTypeNew, item, onOfferClick, onOfferAction, enabled, 0),
                composer,
            ),
            composer,
            196608,
            16,
        )
        // item must be a non-null OfferInnerResponseItem here, because a null item fails this
        // cast.
        val tag = (item as OfferInnerResponseItem).tag
        val tagText = tag?.text
        // A null tag, null text or empty text takes the else branch, which only passes a different
        // key to composer.Z.
        if (tag != null && tagText != null && tagText.length > 0) {
            composer.Z(1046503624)
            val tagPolicy = i0.m_2.d(topAlignment, false)
            val tagKeyHash = composer.P
            val tagLocalMap = composer.n()
            val tagNodeModifier = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, tagPolicy, setPolicy)
            c1.c_2.q(composer, tagLocalMap, setLocalMap)
            if (composer.O || composer.N() != tagKeyHash) {
                d_2.x(tagKeyHash, composer, tagKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, tagNodeModifier, setModifier)
            n5_2.a(
                yp.c_2.G(R.drawable.exclusive_offer_tag, composer, 0),
                "",
                androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, AppHelpers.scaledDp(-13, composer), 1),
                        0.0f, AppHelpers.scaledDp(8, composer), 0.0f, 0.0f, 13,
                    ),
                    AppHelpers.scaledDp(21, composer),
                ),
                0L,
                composer,
                48,
                8,
            )
            TextComponents.StyledText(
                tagText ?: "",
                (composer.l(qc_2.a) as pc).l,
                androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.layout.b_2.o(
                        boxScope.a(modifier, p1.c_2.d), AppHelpers.scaledDp(10, composer), 0.0f, 0.0f, 0.0f, 14,
                    ),
                    0.0f, AppHelpers.scaledDp(-7, composer), 1,
                ),
                contentColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976,
            )
            composer.q(true)
        } else {
            composer.Z(1041802164)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        // Unlike the other restart objects in this file, no kind number is passed; it receives
        // changed rather than dirty.
        restartScope.d = RestartOfferTypeItem(
            item, selectedOfferTypeNew, onOfferClick, onOfferAction, onCardClick, enabled, changed,
        )
    }
}

/**
 * The schedule payment bottom sheet, shown while its visibility state is true.
 */
fun SchedulePaymentContent(
    schedulePaymentViewModel: ScheduleNewPaymentViewModel,
    onPackageSelection: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    composer.b0(1389594019)
    // A parameter's flags are added only when both of its bits in changed are clear. Otherwise the
    // caller's bits are kept as they are.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composer.j(schedulePaymentViewModel)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.j(onPackageSelection)) 32 else 16)
    }
    // 0x13 covers bit 1 and the 2 and 16 flags. The body is skipped only when both parameters
    // carry their 2 and 16 flags, giving 18.
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        var rememberedScope = composer.N()
        val empty = m_2.a
        // With no inputs checked, the scope is created only when nothing is stored, so the same
        // scope is reused on later passes.
        if (rememberedScope === empty) {
            rememberedScope = m0_2.h(EmptyCoroutineContext, composer)
            composer.k0(rememberedScope)
        }
        val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
        val sheetState = f7_2.f(true, null, composer, 6, 2)
        val saveInputs = arrayOf<Any>()
        var visibilityFactory = composer.N()
        // This is built only when nothing is stored, so the visibility factory is created once and
        // then reused.
        if (visibilityFactory === empty) {
            visibilityFactory = SheetVisibilityInitializer(20)
            composer.k0(visibilityFactory)
        }
        @Suppress("UNCHECKED_CAST")
        val sheetVisible = u7.g_2.F(saveInputs, null, visibilityFactory as Function0<*>, composer, 0, 6) as MutableState<Boolean>
        val dataRepository = ha.b_2.x(DataRepository::class.java)
        // The flow's current value must be a non-null List, or this cast throws.
        val offers = c1.c_2.e(schedulePaymentViewModel.offerListFlow, composer).value as List<*>
        val indexSaveInputs = arrayOf<Any>()
        val viewModelChanged = composer.j(schedulePaymentViewModel)
        var indexFactory = composer.N()
        if (viewModelChanged || indexFactory === empty) {
            indexFactory = SelectedIndexInitializer(schedulePaymentViewModel, 1)
            composer.k0(indexFactory)
        }
        val selectedIndex = u7.g_2.F(indexSaveInputs, null, indexFactory as Function0<*>, composer, 0, 6) as MutableIntState
        val offerTypeFlow = schedulePaymentViewModel.selectedOfferTypeFlow
        val selectedOfferType = ip.d_2.v(ho.r0_2(offerTypeFlow), composer).value as String?
        val toggleChanged = composer.j(coroutineScope) or composer.h(sheetVisible) or composer.h(sheetState)
        var sheetToggle = composer.N()
        if (toggleChanged || sheetToggle === empty) {
            sheetToggle = SheetToggle(coroutineScope, sheetState, sheetVisible, 7)
            composer.k0(sheetToggle)
        }
        @Suppress("UNCHECKED_CAST")
        schedulePaymentViewModel.toggleBottomSheet = sheetToggle as Function1<Boolean, Unit>
        // While this is false, only a different key goes to composer.Z and f7_2.a is not called.
        if (sheetVisible.value) {
            composer.Z(-1793010261)
            val containerColor = AppColors.background
            val sheetModifier = i0.c_2.f(androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f))
            val visibleChanged = composer.h(sheetVisible)
            var dismiss = composer.N()
            if (visibleChanged || dismiss === empty) {
                // SheetDismiss captures sheetVisible and is rebuilt only when that state object
                // changes or nothing is stored.
                dismiss = SheetDismiss(sheetVisible, 9)
                composer.k0(dismiss)
            }
            val onDismissRequest = dismiss as Function0<*>
            // offers, selectedIndex, selectedOfferType and dataRepository are read above on every
            // pass, but they reach the sheet only through this content object.
            val sheetContent = k1.h_2.d(
                857151915,
                SchedulePaymentSheetContent(
                    sheetState, sheetVisible, schedulePaymentViewModel, selectedIndex, selectedOfferType,
                    onPackageSelection, offers, dataRepository,
                ),
                composer,
            )
            f7_2.a(
                onDismissRequest, sheetModifier, sheetState, 0.0f, h0_2.a, containerColor, 0L, 0.0f, 0L,
                null, null, null, sheetContent, composer, 805527552, 384, 3528,
            )
        } else {
            composer.Z(-1796390625)
        }
        composer.q(false)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        // As in the other functions, the restart object gets the caller's changed rather than
        // dirty, here with kind 2.
        restartScope.d = ScheduleContentRestart(schedulePaymentViewModel, onPackageSelection, changed, 2)
    }
}
