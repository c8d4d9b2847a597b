/*
 * Draws one super-user card inside a column scope as a tree of nested layout nodes built directly
 * on the Composer, with the content chosen by the kind fixed at construction. All data comes from
 * state: the avatar from network, subscriberType and avatar, and the texts from superView, whose
 * null case falls back to empty strings. Some labels come from the lazy LocalizedLabels, which are
 * read only when a label is needed. Every node is opened by the same sequence of composer calls
 * ending in d0. The content placed before each later q(true) decides the nesting, so moving a call
 * across a q(true) changes which node it lands in.
 */
package app.superuser

import appstate.AppUtils
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.ui4.UiUtils as LayoutUtils
import app.topbar.Provider2
import app.topbar.TopBarItem
import app.ui4.UiUtils
import app.util4.AppHelpers
import com.telmetec.R
import kotlin.Lazy
import unnamed.RuntimeUtils
import c1.*
import z0.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope

/**
 * Implements Function3 so an instance can be passed as a content block that takes a ColumnScope, a
 * Composer and an int. state, resources and kind are captured once and read again on each invoke.
 */
internal class SuperUserCard(
    private val state: TopBarItem,
    private val resources: Lazy<LocalizedLabels>,
    private val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * composer is the channel for every call below. changed supplies the bits that decide whether
     * the branch body runs or composer.T() is called instead.
     */
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // These three values are read once per invocation and shared by both branches. boxModifier
        // is the base for every nested modifier and every icon size, so changing it changes all of
        // them.
        val centerAlignment: p1.h_2 = p1.c_2.o
        val middleVertical: p1.i_2 = p1.c_2.k
        val boxModifier: Modifier = p1.o_2.b
        // kind is fixed per instance. A kind of 0 selects the layout with the raw number, the live
        // balance, the lock icon and the arrow. Every other value selects the carrier-formatted
        // number with the literal "Rs. XXX" and no icons.
        when (kind) {
            // changed and 17 != 16 parses as (changed and 17) != 16, because infix calls bind
            // tighter than !=. For changed = 16 it is false; for 17 or 0 it is true. When Q
            // returns false the body is skipped and composer.T() runs.
            0 -> if (composer.Q(
                    changed and 1,
                    changed and 17 != 16
                )
            ) {
                // Padding values are given in sdp and converted through the composer: 10 at the
                // start, 12 at the end, and 14 and 15 passed inline.
                val startPadding = AppHelpers.sdpToDp(10, composer)
                val endPadding = AppHelpers.sdpToDp(
                    12,
                    composer
                )
                // padding order: start, top, end, bottom
                val boxModifier1 = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.b_2.n(
                        boxModifier,
                        startPadding,
                        AppHelpers.sdpToDp(14, composer),
                        endPadding,
                        AppHelpers.sdpToDp(15, composer)
                    ), 1f
                )
                // The outer node is the only one built with i0.h_2.g and 54. The nested nodes use
                // i0.h_2.a with 48, except the centered one, which uses i0.q_2.a.
                val boxPolicy = i0.k1_2.a(
                    i0.h_2.g,
                    middleVertical,
                    composer,
                    54
                )
                // composer.P is read before the node is opened and compared afterwards with
                // composer.N(). The same read, open and compare sequence repeats for every nested
                // node, each with its own prevValue and compCtx.
                val prevValue = composer.P
                val compCtx = composer.n()
                val boxModifierChained = p1.a_2.c(
                    composer,
                    boxModifier1
                )
                // emitNode and the setters read from o2.k_2 are fetched once and reused by all
                // five nodes opened in this branch.
                val emitNode = o2.k_2.b
                composer.d0()
                // composer.O picks the path: true calls m with emitNode, false calls n0. The same
                // flag also forces the updateNodeInt step below.
                if (composer.O) composer.m(emitNode)
                else composer.n0()
                val update = o2.k_2.f
                val incr = o2.k_2.e
                // The policy, the composer.n() context and the chained modifier each go to
                // c1.c_2.q with their own setter. The order is update, then incr, then update2,
                // which comes after the int check.
                c1.c_2.q(
                    composer,
                    boxPolicy,
                    update
                )
                c1.c_2.q(
                    composer,
                    compCtx,
                    incr
                )
                val incr2 = o2.k_2.g
                // updateNodeInt runs when composer.O is true or composer.N() no longer equals
                // prevValue, and it is given prevValue twice along with incr2. Otherwise this step
                // is skipped.
                if ((composer.O) || composer.N() !=
                    prevValue
                ) RuntimeUtils.updateNodeInt(
                    prevValue,
                    composer,
                    prevValue,
                    incr2
                )
                val update2 = o2.k_2.d
                c1.c_2.q(
                    composer,
                    boxModifierChained,
                    update2
                )
                // Second node: it uses the plain boxModifier without padding. The third node, a
                // LoadingIndicator and the optional lock icon are emitted before its q(true).
                val boxPolicy2 = i0.k1_2.a(
                    i0.h_2.a,
                    middleVertical,
                    composer,
                    48
                )
                val prevValue3 = composer.P
                val compCtx2 = composer.n()
                val rowModifier = p1.a_2.c(
                    composer,
                    boxModifier
                )
                composer.d0()
                if (composer.O) composer.m(emitNode)
                else composer.n0()
                c1.c_2.q(
                    composer,
                    boxPolicy2,
                    update
                )
                c1.c_2.q(
                    composer,
                    compCtx2,
                    incr
                )
                if ((composer.O) || composer.N() !=
                    prevValue3
                ) RuntimeUtils.updateNodeInt(
                    prevValue3,
                    composer,
                    prevValue3,
                    incr2
                )
                c1.c_2.q(
                    composer,
                    rowModifier,
                    update2
                )
                // Third node: the avatar, a LoadingIndicator and the number text are emitted
                // before the first q(true) of this branch.
                val boxPolicy3 = i0.k1_2.a(
                    i0.h_2.a,
                    middleVertical,
                    composer,
                    48
                )
                val prevValue2 = composer.P
                val compCtx3 = composer.n()
                val columnModifier = p1.a_2.c(
                    composer,
                    boxModifier
                )
                composer.d0()
                if (composer.O) composer.m(emitNode)
                else composer.n0()
                c1.c_2.q(
                    composer,
                    boxPolicy3,
                    update
                )
                c1.c_2.q(
                    composer,
                    compCtx3,
                    incr
                )
                if ((composer.O) || composer.N() !=
                    prevValue2
                ) RuntimeUtils.updateNodeInt(
                    prevValue2,
                    composer,
                    prevValue2,
                    incr2
                )
                c1.c_2.q(
                    composer,
                    columnModifier,
                    update2
                )
                // The avatar is sized from 32 and 12 sdp and takes network, subscriberType and
                // avatar straight from state. It therefore does not depend on superView and is
                // drawn even when superView is null.
                UiUtils.NetworkAvatarItem(
                    null,
                    AppHelpers.sdpToDp(32, composer),
                    AppHelpers.sdpToDp(12, composer),
                    state.network,
                    state.subscriberType,
                    state.avatar, false, false, composer,
                    0, 193
                )
                LayoutUtils.LoadingIndicator(8, composer, 6)
                // superView may be null. Every read of b below uses ?. with a fallback, so a null
                // superView gives empty texts, no lock icon and a null name for the arrow.
                val b = state.superView
                val b2 = b?.number ?: ""
                // The composer value for z0.qc_2.a is cast to z0.pc. A value of any other type
                // throws ClassCastException here, and the same cast repeats for every text in both
                // branches.
                val curStyle = composer.l(z0.qc_2.a)
                TextComposables.StyledText(
                    b2,
                    (curStyle as z0.pc).f,
                    null,
                    0L,
                    null,
                    0,
                    0L, 0,
                    0,
                    0, composer,
                    0,
                    0x3FC
                )
                composer.q(true)
                LayoutUtils.LoadingIndicator(8, composer, 6)
                // showUnlocked holds superView's showError and is false when superView is null.
                // Only true adds the lock_warning_icon image.
                val showUnlocked = b?.showError ?: false
                if (showUnlocked) {
                    // Each arm calls Z with its own integer key, and both arms lead to the single
                    // q(false) below. The number of composer calls therefore stays the same
                    // whichever way showError goes.
                    composer.Z(814761632)
                    // The lock_warning_icon resource goes through yp.c_2.G and is then drawn with
                    // the text "warning". Its size comes from boxModifier passed to c_2.n with 12
                    // sdp.
                    yp.c_2.f(
                        yp.c_2.G(
                            R.drawable.lock_warning_icon,
                            composer, 0
                        ),
                        "warning",
                        androidx.compose.foundation.layout.c_2.n(
                            boxModifier,
                            AppHelpers.sdpToDp(
                                12,
                                composer
                            )
                        ),
                        null,
                        null, 0f,
                        null,
                        composer,
                        48, 120
                    )
                } else composer.Z(811658563)
                composer.q(false)
                composer.q(true)
                // Fourth node: its content is the centered fifth node, followed by a
                // LoadingIndicator and the down arrow.
                val boxPolicy4 = i0.k1_2.a(
                    i0.h_2.a,
                    middleVertical,
                    composer,
                    48
                )
                val prevValue4 = composer.P
                val compCtx4 = composer.n()
                val columnModifier2 = p1.a_2.c(
                    composer,
                    boxModifier
                )
                composer.d0()
                if (composer.O) composer.m(emitNode)
                else composer.n0()
                c1.c_2.q(
                    composer,
                    boxPolicy4,
                    update
                )
                c1.c_2.q(
                    composer,
                    compCtx4,
                    incr
                )
                if ((composer.O) || composer.N() !=
                    prevValue4
                ) RuntimeUtils.updateNodeInt(
                    prevValue4,
                    composer,
                    prevValue4,
                    incr2
                )
                c1.c_2.q(
                    composer,
                    columnModifier2,
                    update2
                )
                // The fifth node alone uses i0.q_2.a with i0.h_2.c and centerAlignment. It holds
                // the balance text and the label text.
                val boxPolicy5 = i0.q_2.a(
                    i0.h_2.c,
                    centerAlignment,
                    composer,
                    48
                )
                val prevValue5 = composer.P
                val compCtx5 = composer.n()
                val boxModifier2 = p1.a_2.c(
                    composer,
                    boxModifier
                )
                composer.d0()
                if (composer.O) composer.m(emitNode)
                else composer.n0()
                c1.c_2.q(
                    composer,
                    boxPolicy5,
                    update
                )
                c1.c_2.q(
                    composer,
                    compCtx5,
                    incr
                )
                if ((composer.O) || composer.N() !=
                    prevValue5
                ) RuntimeUtils.updateNodeInt(
                    prevValue5,
                    composer,
                    prevValue5,
                    incr2
                )
                c1.c_2.q(
                    composer,
                    boxModifier2,
                    update2
                )
                // This shows empty only when superView is null or its balance was set to null.
                // SuperUserItemModel's four-argument constructor leaves balance at "Rs. 0".
                val b3 = b?.balance ?: ""
                val curStyle2 = composer.l(z0.qc_2.a)
                TextComposables.StyledText(
                    b3,
                    (curStyle2 as z0.pc).f,
                    null,
                    0L,
                    null,
                    0,
                    0L, 0,
                    0,
                    0, composer,
                    0,
                    0x3FC
                )
                // The localized balance label is used only for a Bridavex item whose subscriber type
                // matches "prepaid". Every other case shows paidBillLabel, or empty text when
                // superView is null. resources.value is read only on the prepaid path.
                val b4 = if ((state.itemType == Provider2.Bridavex)) {
                    if (ao.i_2.F0(
                            state.subscriberType,
                            "prepaid", true
                        )
                    ) resources.value.getLabel("GUEST_LOGIN_SCREEN_lbl_balance")
                    else b?.paidBillLabel ?: ""
                } else b?.paidBillLabel ?: ""
                // This label uses field l of the cast style, where every other text in this branch
                // uses f.
                TextComposables.StyledText(
                    b4,
                    (composer.l(z0.qc_2.a) as z0.pc).l,
                    null,
                    0L,
                    null,
                    0,
                    0L, 0,
                    0,
                    0, composer,
                    0,
                    0x3FC
                )
                // This q(true) follows the balance and label. The LoadingIndicator(11) and the
                // arrow that follow belong to the fourth node.
                composer.q(true)
                LayoutUtils.LoadingIndicator(11, composer, 6)
                // b?.name is passed as the second argument, so it is null when superView is null.
                // The arrow's size comes from boxModifier via c_2.n with 10 sdp.
                yp.c_2.f(
                    yp.c_2.G(
                        R.drawable.down_arrow,
                        composer, 0
                    ),
                    b?.name,
                    androidx.compose.foundation.layout.c_2.n(
                        boxModifier,
                        AppHelpers.sdpToDp(
                            10,
                            composer
                        )
                    ),
                    null, null,
                    0f, null, composer, 0, 120
                )
                // These last two q(true) calls follow the arrow, bringing the branch to five
                // q(true) calls, one for each d0.
                composer.q(true)
                composer.q(true)
            } else composer.T()

            else -> if (composer.Q(
                    changed and 1,
                    changed and 17 != 16
                )
            ) {
                // The outer node is padded with the same sdp values as in branch 0 and built with
                // the same policy and setter sources, but everything is fetched into this branch's
                // own locals.
                val startPadding3 = AppHelpers.sdpToDp(10, composer)
                val endPadding3 = AppHelpers.sdpToDp(
                    12,
                    composer
                )
                // padding order: start, top, end, bottom
                val boxModifier3 = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.b_2.n(
                        boxModifier,
                        startPadding3,
                        AppHelpers.sdpToDp(14, composer),
                        endPadding3,
                        AppHelpers.sdpToDp(15, composer)
                    ), 1f
                )
                val boxPolicy6 = i0.k1_2.a(
                    i0.h_2.g, middleVertical,
                    composer, 54
                )
                val prevValue6 = composer.P
                val compCtx6 = composer.n()
                val boxModifierChained3 = p1.a_2.c(
                    composer,
                    boxModifier3
                )
                // This branch opens four nodes, and each reuses emitNode2 and the setters read
                // below.
                val emitNode2 = o2.k_2.b
                composer.d0()
                if (composer.O) composer.m(emitNode2)
                else composer.n0()
                val update3 = o2.k_2.f
                val incr3 = o2.k_2.e
                c1.c_2.q(
                    composer,
                    boxPolicy6,
                    update3
                )
                c1.c_2.q(
                    composer,
                    compCtx6,
                    incr3
                )
                val incr4 = o2.k_2.g
                if ((composer.O) || composer.N() !=
                    prevValue6
                ) RuntimeUtils.updateNodeInt(
                    prevValue6,
                    composer,
                    prevValue6,
                    incr4
                )
                val update4 = o2.k_2.d
                c1.c_2.q(
                    composer,
                    boxModifierChained3,
                    update4
                )
                // Second node here: the avatar, a LoadingIndicator and the number text come before
                // the next q(true). Unlike branch 0, there is no lock icon.
                val boxPolicy7 = i0.k1_2.a(
                    i0.h_2.a, middleVertical, composer,
                    48
                )
                val prevValue7 = composer.P
                val compCtx7 = composer.n()
                val rowModifier2 = p1.a_2.c(
                    composer,
                    boxModifier
                )
                composer.d0()
                if (composer.O) composer.m(emitNode2)
                else composer.n0()
                c1.c_2.q(
                    composer,
                    boxPolicy7,
                    update3
                )
                c1.c_2.q(
                    composer,
                    compCtx7,
                    incr3
                )
                if ((composer.O) || composer.N() !=
                    prevValue7
                ) RuntimeUtils.updateNodeInt(
                    prevValue7,
                    composer,
                    prevValue7,
                    incr4
                )
                c1.c_2.q(
                    composer,
                    rowModifier2,
                    update4
                )
                // The avatar call is identical to branch 0, so it too draws when superView is
                // null.
                UiUtils.NetworkAvatarItem(
                    null,
                    AppHelpers.sdpToDp(32, composer),
                    AppHelpers.sdpToDp(12, composer),
                    state.network,
                    state.subscriberType,
                    state.avatar, false, false, composer,
                    0, 193
                )
                LayoutUtils.LoadingIndicator(8, composer, 6)
                val b5 = state.superView
                // Unlike branch 0, the number goes through AppUtils.formatNumberByCarrier together
                // with the network. It receives b5?.number unchanged, which may be null, with no
                // empty-string fallback.
                val dataUnit = AppUtils.formatNumberByCarrier(
                    b5?.number,
                    state.network
                )
                val curStyle3 = composer.l(z0.qc_2.a)
                TextComposables.StyledText(
                    dataUnit,
                    (curStyle3 as z0.pc).f,
                    null,
                    0L,
                    null,
                    0,
                    0L, 0,
                    0,
                    0, composer,
                    0,
                    0x3FC
                )
                // This is the only separate q(true) in this branch. The three true flags passed to
                // z0.j0_2.d come at the end instead.
                composer.q(true)
                // Third node: its content is the centered fourth node, which holds the price text,
                // a LoadingIndicator and the label.
                val boxPolicy9 = i0.k1_2.a(
                    i0.h_2.a,
                    middleVertical,
                    composer,
                    48
                )
                val prevValue9 = composer.P
                val compCtx9 = composer.n()
                val columnModifier4 = p1.a_2.c(
                    composer,
                    boxModifier
                )
                composer.d0()
                if (composer.O) composer.m(emitNode2)
                else composer.n0()
                c1.c_2.q(
                    composer,
                    boxPolicy9,
                    update3
                )
                c1.c_2.q(
                    composer,
                    compCtx9,
                    incr3
                )
                if ((composer.O) || composer.N() !=
                    prevValue9
                ) RuntimeUtils.updateNodeInt(
                    prevValue9,
                    composer,
                    prevValue9,
                    incr4
                )
                c1.c_2.q(
                    composer,
                    columnModifier4,
                    update4
                )
                // As in branch 0, the centered node uses i0.q_2.a with i0.h_2.c and
                // centerAlignment.
                val boxPolicy10 = i0.q_2.a(
                    i0.h_2.c,
                    centerAlignment, composer, 48
                )
                val prevValue10 = composer.P
                val compCtx10 = composer.n()
                val boxModifier4 = p1.a_2.c(
                    composer,
                    boxModifier
                )
                composer.d0()
                if (composer.O) composer.m(emitNode2)
                else composer.n0()
                c1.c_2.q(
                    composer,
                    boxPolicy10,
                    update3
                )
                c1.c_2.q(
                    composer,
                    compCtx10,
                    incr3
                )
                if ((composer.O) || composer.N() !=
                    prevValue10
                ) RuntimeUtils.updateNodeInt(
                    prevValue10,
                    composer,
                    prevValue10,
                    incr4
                )
                c1.c_2.q(
                    composer,
                    boxModifier4,
                    update4
                )
                // The literal "Rs. XXX" is shown whatever superView holds; superView's balance is
                // never read in this branch. This call passes 6 where the other texts pass 0.
                val rsXXXStyle = composer.l(z0.qc_2.a)
                TextComposables.StyledText(
                    "Rs. XXX",
                    (rsXXXStyle as z0.pc).f,
                    null,
                    0L,
                    null,
                    0,
                    0L, 0,
                    0,
                    0, composer,
                    6,
                    0x3FC
                )
                LayoutUtils.LoadingIndicator(4, composer, 6)
                // Unlike branch 0, the lazy labels are read on every run of this branch. The label
                // key depends only on itemType: "Balance" for Bridavex and "Unpaid Bill" for every
                // other type.
                val b6 = if ((state.itemType == Provider2.Bridavex)) {
                    resources.value.getLabel("Balance")
                } else {
                    resources.value.getLabel("Unpaid Bill")
                }
                // The style comes from z2.m0_2.a, which is given the cast style's f value and
                // sdpToSp(8) rather than an sdpToDp value.
                TextComposables.StyledText(
                    b6, z2.m0_2.a(
                        (composer.l(z0.qc_2.a) as z0.pc).f, 0L,
                        AppHelpers.sdpToSp(8, composer), null, null,
                        0L,
                        0, 0L, null, 16777213
                    ),
                    null, 0L,
                    null, 0, 0L, 0, 0,
                    0, composer, 0,
                    0x3FC
                )
                // This closes the branch with the composer and three true flags, where branch 0
                // instead ends with separate q(true) calls.
                z0.j0_2.d(
                    composer, true,
                    true, true
                )
            } else composer.T()
        }
    }
}
