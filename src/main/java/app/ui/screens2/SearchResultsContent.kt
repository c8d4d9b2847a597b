/*
 * Runs one of eight composable bodies, chosen by caseIndex, each called with a receiver, a
 * Composer and an Int of changed bits, and all reading the items list given at construction. Cases
 * 0 and 3 show "no result found" for an empty list, and case 1 draws an icon-and-title row per
 * card name. Case 2 stacks carousel cards, cases 4 and 6 build one clickable item for the page
 * passed as receiver, and case 5 hands the list to SearchResultsList.ResultsList. Any other index
 * shows the first troubleshoot response's message. Each body draws only when composer.Q returns
 * true and otherwise calls composer.T().
 */
package app.ui.screens2

import card.names.CardNameListItem
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.ui.ComposeHelpers
import app.util4.AppHelpers
import app.home.ui.HomeCardContent
import homecards.HomeCardItem
import app.recharge.ui.PackageDetailsAction
import search.SearchResultsList
import actions.CardSectionLambda
import actions.TrackingAction
import spacing.AppUtils
import app.forms.TextComposables
import app.theme.ColorTokens
import app.troubleshoot2.SignalsDataTroubleShootResponse
import unnamed.RuntimeUtils
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues

/**
 * Each branch casts the elements of items to its own type (card names, carousel items, home cards
 * or troubleshoot responses), so the list must match the caseIndex it is paired with.
 */
class SearchResultsContent(val caseIndex: Int, val items: List<*>?) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        // emptyMarker is compared by identity in cases 4 and 6 to tell an unfilled remembered slot
        // from a stored click handler; modifierCompanion is the starting modifier in cases 0, 1
        // and 3.
        val emptyMarker = c1.m_2.a
        val modifierCompanion = p1.o_2.b
        when (this.caseIndex) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is true unless the bits under 0x11 read exactly 16: changed
                // = 17 gives 17 and 0x11 = 17, so true, while changed = 16 gives false.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // An empty list shows the message over modifierCompanion with a 1.0f fraction
                    // and the values 17 and 8 passed through sdpToDp; a non-empty list opens a
                    // group under a different constant key and draws nothing.
                    if (items!!.isEmpty()) {
                        composer.Z(18888044)
                        TextComposables.StyledText(
                            "no result found",
                            (composer.l(z0.qc_2.a) as z0.pc).l,
                            androidx.compose.foundation.layout.b_2.l(
                                androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                                AppHelpers.sdpToDp(17, composer),
                                AppHelpers.sdpToDp(8, composer)
                            ),
                            0L, null, 5, 0L, 0, 0, 0, composer, 6, 984
                        )
                    } else {
                        composer.Z(13131437)
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val iterator = items!!.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        val nextIndex = index + 1
                        // index starts at 0 and rises by one per element, so this check can pass
                        // only after more than Int.MAX_VALUE elements have wrapped it negative.
                        if (index < 0) {
                            fa.i_2.R()
                        }
                        // Elements are cast as nullable, so a null item still gets a row, drawn
                        // with the no_image drawable and an empty title.
                        val item = element as CardNameListItem?
                        AppUtils.Spacer(null, 4, 0, composer, 48, 5)
                        val defaultArrangement = i0.h_2.a
                        // Row node: measure policy, composition locals, modifier and key hash
                        val measurePolicy = i0.k1_2.a(i0.h_2.i(AppHelpers.sdpToDp(4, composer)), p1.c_2.k, composer, 48)
                        val compositeKeyHash = composer.P
                        val localMap = composer.n()
                        val modifier = p1.a_2.c(composer, modifierCompanion)
                        val constructor = o2.k_2.b
                        // Each item opens its own node here and closes it with composer.q(true) at
                        // the end of the loop body; composer.O decides between
                        // composer.m(constructor) and composer.n0().
                        composer.d0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                        c1.c_2.q(composer, localMap, o2.k_2.e)
                        val setKeyHash = o2.k_2.g
                        // updateNodeInt is called only when composer.O is true or composer.N()
                        // differs from compositeKeyHash, so the write is skipped when the stored
                        // value already matches.
                        if (composer.O || composer.N() != compositeKeyHash) {
                            RuntimeUtils.updateNodeInt(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                        }
                        c1.c_2.q(composer, modifier, o2.k_2.d)
                        val icon = item?.icon ?: com.telmetec.R.drawable.no_image

                        val painter = yp.c_2.G(icon, composer, 0)
                        val iconColors = ColorTokens.contentColor
                        z0.n5_2.a(painter, "call", null, iconColors, composer, 3120, 4)

                        val text = item?.title ?: ""
                        TextComposables.StyledText(
                            text, (composer.l(z0.qc_2.a) as z0.pc).l, null, iconColors, null,
                            0, 0L, 0, 0, 0, composer, 3072, 1012
                        )
                        composer.q(true)
                        index = nextIndex
                    }
                } else {
                    composer.T()
                }
            }

            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The 20 spacer is drawn before the null check, so it appears even when items
                    // is null.
                    AppUtils.VerticalSpacer(20, composer, 6)
                    // A null list opens an empty group; otherwise each element is cast to
                    // CarousalItem and followed by a 10 spacer, so three cards give spacer values
                    // of 20 + 3 × 10.
                    if (items == null) {
                        composer.Z(875569716)
                    } else {
                        composer.Z(875569717)
                        val iterator = items.iterator()
                        var index = 0
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            val nextIndex = index + 1
                            if (index < 0) {
                                fa.i_2.R()
                            }
                            ComposeHelpers.CarousalCard(element as CarousalItem, composer, 0)
                            AppUtils.VerticalSpacer(10, composer, 6)
                            index = nextIndex
                        }
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
            }

            3 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike case 0, items is checked for null first, so a null list takes the
                    // else branch and draws nothing, just as a non-empty one does.
                    if (items != null && items.isEmpty()) {
                        composer.Z(-586575752)
                        TextComposables.StyledText(
                            "no result found",
                            (composer.l(z0.qc_2.a) as z0.pc).l,
                            androidx.compose.foundation.layout.b_2.l(
                                androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                                AppHelpers.sdpToDp(17, composer),
                                AppHelpers.sdpToDp(8, composer)
                            ),
                            0L, null, 5, 0L, 0, 0, 0, composer, 6, 984
                        )
                    } else {
                        composer.Z(-590339431)
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
            }

            4 -> {
                val page = receiver as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the bits under 6 are clear, 4 or 2 is ORed in from composer.f(page); with
                // changed = 0 and f true, changed becomes 4, and 4 and 0x13 = 0 differs from 18,
                // so the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(page)) 4 else 2)
                }
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    // A null list yields a null carousel, which is still passed on to
                    // TrackingAction and CardSectionLambda; otherwise the element at page is cast
                    // to CarousalItem.
                    val carousel = if (items != null) {
                        items[page] as CarousalItem?
                    } else {
                        null
                    }
                    // paddingEnd is 8 through sdpToDp here, against 10 in case 6, and is passed as
                    // the third float of b_2.o.
                    val paddingEnd = AppHelpers.sdpToDp(8, composer)
                    val modify = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, 0.0f, paddingEnd, 0.0f, 11)
                    val itemChanged = composer.h(carousel)
                    // remembered click handler, recreated when the item changes
                    var onClick = composer.N()
                    // A new TrackingAction(carousel, 4) is stored through composer.k0 only when
                    // composer.h(carousel) is true or the slot still holds emptyMarker; otherwise
                    // the handler read from composer.N() is reused unchanged.
                    if (itemChanged || onClick === emptyMarker) {
                        onClick = TrackingAction(carousel, 4)
                        composer.k0(onClick)
                    }
                    z0.k8_2.c(
                        onClick as Function0<Unit>, modify, false, null, null, null, null,
                        k1.h_2.d(-1092458991, CardSectionLambda(carousel, 6), composer),
                        composer, 100663296, 252
                    )
                } else {
                    composer.T()
                }
            }

            5 -> {
                val paddingValues = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // The test is written in reverse: 2 is ORed in when composer.h(paddingValues)
                    // is false and 4 when it is true, which gives the same encoding as case 4.
                    changed = changed or (if (!composer.h(paddingValues)) 2 else 4)
                }
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    // The value from paddingValues.d() becomes the second float of b_2.o and is
                    // the only nonzero offset on the modifier that ResultsList receives along with
                    // items.
                    val topPadding = paddingValues.d()
                    SearchResultsList.ResultsList(
                        0, composer, items,
                        androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    )
                } else {
                    composer.T()
                }
            }

            6 -> {
                val page = receiver as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(page)) 4 else 2)
                }
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val card = if (items != null) {
                        items[page] as HomeCardItem?
                    } else {
                        null
                    }
                    val paddingEnd = AppHelpers.sdpToDp(10, composer)
                    val modify = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, 0.0f, paddingEnd, 0.0f, 11)
                    // Apart from composer.j(card), the handler is also rebuilt when (changed and
                    // 0xe) == 4; changed = 4 gives 4 and 0xe = 4, so a new
                    // PackageDetailsAction(page, 0, card) is stored even if j returns false.
                    val invalid = composer.j(card) or ((changed and 0xe) == 4)
                    // remembered click handler, recreated when the item or page changes
                    var onClick = composer.N()
                    if (invalid || onClick === emptyMarker) {
                        onClick = PackageDetailsAction(page, 0, card)
                        composer.k0(onClick)
                    }
                    z0.k8_2.c(
                        onClick as Function0<Unit>, modify, false, null, null, null, null,
                        k1.h_2.d(-1263933673, HomeCardContent(card, 10), composer),
                        composer, 100663296, 252
                    )
                } else {
                    composer.T()
                }
            }

            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Only the first element is read, cast to SignalsDataTroubleShootResponse; a
                    // null message is shown as an empty string in Color.f with the style's f
                    // field.
                    val message = (items!![0] as SignalsDataTroubleShootResponse).message
                    TextComposables.StyledText(
                        message ?: "", (composer.l(z0.qc_2.a) as z0.pc).f, null, Color.f, null,
                        0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }
        }
    }
}
