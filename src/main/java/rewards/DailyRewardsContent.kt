/*
 * Composes one lazy-list item: a padded outer row that can hold a daily rewards card and a
 * spin-the-wheel card. Each card is drawn only when its list is non-null and non-empty. The
 * constructor values drive one pass through invoke: the two lists decide which cards appear, while
 * claimed, spinEnabled and showSpin choose the wheel card's click handler, title tint, icon and
 * whether the overlay is added. cornerRadius feeds the draw block used when showSpin is false.
 * Every node opened with composer.d0() is later closed by composer.q(true), and every composer.Z
 * group by composer.q(false), so these calls must stay balanced on every branch.
 */
package rewards

import actions.ClickActions
import analytics.AnalyticsEvent
import androidx.compose.runtime.MutableLongState
import components.AppComposables
import app.permission.ComposeLambda
import app.util4.AppHelpers
import i0.k1_2
import i0.n1_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import app.language.LanguageManager
import app.language.LocalizedLabels
import p2.s1_2
import spacing.Spacers
import theme.AppColors
import unnamed.ComposeOutlines
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Every input is a val read inside invoke. overlayState is only passed on to ComposeLambda, and
 * localizer is read through .value for both card titles, so the label lookup happens while
 * composing.
 */
class DailyRewardsContent(
    val dailyRewards: List<*>?,
    val wheelItems: List<*>?,
    val showSpin: Boolean,
    val claimed: Boolean,
    val spinEnabled: Boolean,
    val wheelStateHolder: AnalyticsEvent,
    val onSpinTap: Function0<Unit>,
    val onSpinHold: Function0<Unit>,
    val cornerRadius: Float,
    val localizer: Lazy<LocalizedLabels>,
    val overlayState: MutableLongState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Content is emitted only when composer.Q accepts the low bit of flags and whether flags and
     * 17 differs from 16. For flags 16 it gets 0 and false; for 17 it gets 1 and true. When Q
     * rejects, composer.T() is called instead and nothing is emitted.
     */
    override fun invoke(composerScope: LazyItemScope, composer: Composer, flags: Int): Unit {
        if (composer.Q(flags and 1, flags and 17 != 16)) {
            val modifier = p1.o_2.b
            // The outer row's 17 sdp inset is converted with AppHelpers.sdpToDp using the current
            // composer, like every other size in this method.
            val horizontalPadding = AppHelpers.sdpToDp(17, composer)
            val fillMax = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                horizontalPadding,
                0.0f,
                2
            )
            val arrangement = i0.h_2.a
            val rowVerticalAlignment = p1.c_2.j
            // Outer row holding the daily rewards card and the spin-the-wheel card
            val measureBlock = k1_2.a(arrangement, rowVerticalAlignment, composer, 0)
            // This node setup repeats for every layout node below. It reads the key hash and local
            // map, builds the modifier and opens the node with d0(). It then creates the node
            // through nodeFactory when composer.O is true, or calls n0() otherwise, and writes the
            // policy, local map, key hash and modifier through the o2.k_2 setters. The key hash is
            // rewritten only when composer.O is true or the value from composer.N() differs.
            val keyHash = composer.P
            val localMap = composer.n()
            val composedModifier = p1.a_2.c(composer, fillMax)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, measureBlock, setMeasurePolicy)
            val setLocalMap = o2.k_2.e
            c1.c_2.q(composer, localMap, setLocalMap)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != keyHash) {
                ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, composedModifier, setModifier)

            // emptyMarker is the value composer.N() is compared with to decide whether a cached
            // object must be built. rowReceiverScope supplies the a(1.0f, ..., true) call given to
            // each card and to each title.
            val dailyRewardsList = dailyRewards
            val localizedLabels = localizer
            val columnHorizontalAlignment = p1.c_2.m
            val emptyMarker = c1.m_2.a
            val rowReceiverScope = n1_2.a

            // A null list and an empty list both skip the card. Only an empty group is opened and
            // closed, with the same number the wheel's else branch uses. Example: dailyRewards =
            // emptyList() emits neither the card nor the 10-step gap.
            if (dailyRewardsList != null && !dailyRewardsList.isEmpty()) {
                composer.Z(-1849081113)
                val rowParamsModifier = androidx.compose.foundation.layout.c_2.f(
                    rowReceiverScope.a(1.0f, modifier, true),
                    AppHelpers.sdpToDp(85, composer)
                )
                // ClickActions(5) is built only on the pass where composer.N() still returns
                // emptyMarker, and it is stored with k0. Later passes reuse the same object,
                // because no input change here forces a rebuild.
                var clickAction: Any? = composer.N()
                if (clickAction === emptyMarker) {
                    clickAction = ClickActions(5)
                    composer.k0(clickAction)
                }

                // The card gets AppColors.borderColor with 0.2f and a 10 sdp shape, then the
                // gradient from AppColors.gradientStart to gradientEnd with the same shape. The
                // wheel card uses the same gradient but applies the borderColor call to its inner
                // row instead.
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = sa.f_2.m(
                    AppComposables.clickable(rowParamsModifier, clickAction as () -> Unit, composer),
                    0.2f,
                    AppColors.borderColor,
                    q0.f_2.b(AppHelpers.sdpToDp(10, composer))
                )

                val backgroundColorBrush = androidx.compose.foundation.a_2.a(
                    clickableModifier,
                    ge.c0_2.m(fa.i_2.H(arrayOf(AppColors.gradientStart, AppColors.gradientEnd))),
                    q0.f_2.b(AppHelpers.sdpToDp(10, composer)),
                    4
                )

                // This is the card's inner row, opened with the same node sequence as the outer
                // row. It holds the title and the icon column and is closed by the second of the
                // two q(true) calls below.
                val titleBoxPolicy = k1_2.a(arrangement, rowVerticalAlignment, composer, 0)
                val titleKeyHash = composer.P
                val titleLocalMap = composer.n()
                val titleBoxModifier = p1.a_2.c(composer, backgroundColorBrush)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, titleBoxPolicy, setMeasurePolicy)
                c1.c_2.q(composer, titleLocalMap, setLocalMap)
                if (composer.O || composer.N() != titleKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, titleBoxModifier, setModifier)

                // The title gets the same a(1.0f, ..., true) call as the cards, and 14 sdp for
                // both of the first two padding values.
                val weightedTitleModifier = rowReceiverScope.a(
                    1.0f,
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                    true
                )
                val safePaddingStart = AppHelpers.sdpToDp(14, composer)
                val safePaddingEnd = AppHelpers.sdpToDp(14, composer)
                val finalTitleModifier = androidx.compose.foundation.layout.b_2.o(
                    weightedTitleModifier, safePaddingStart, safePaddingEnd, 0.0f, 0.0f, 12
                )

                // The text style is field f of the value read through composer.l(qc_2.a). The spin
                // title reads the same field, so both titles share one style.
                val titleTypographyStyle = (composer.l(qc_2.a) as pc).f
                AppComposables.text(
                    localizedLabels.value.getLabel("REWARDS_SCREEN_lbl_daily_rewards"),
                    titleTypographyStyle,
                    finalTitleModifier,
                    Color.f,
                    null,
                    5,
                    0L,
                    0,
                    0,
                    0,
                    composer,
                    3072,
                    976
                )

                val dividerModifierTop = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val topEnd = AppHelpers.sdpToDp(14, composer)
                val bottomEnd = AppHelpers.sdpToDp(5, composer)
                val paddedDividerModifier = androidx.compose.foundation.layout.b_2.o(
                    dividerModifierTop, 0.0f, 0.0f, topEnd, bottomEnd, 3
                )

                // This column for the icon gets 14 and 5 sdp as its last two padding values. It is
                // the first node closed by the paired q(true) calls.
                val dividerColumnPolicy = i0.q_2.a(i0.h_2.d, columnHorizontalAlignment, composer, 6)
                val dividerKeyHash = composer.P
                val dividerLocalMap = composer.n()
                val dividerBoxModifier = p1.a_2.c(composer, paddedDividerModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, dividerColumnPolicy, setMeasurePolicy)
                c1.c_2.q(composer, dividerLocalMap, setLocalMap)
                if (composer.O || composer.N() != dividerKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(dividerKeyHash, composer, dividerKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, dividerBoxModifier, setModifier)

                // The reward icon uses 45 sdp, the same value given to the wheel icon.
                val rewardIconSized = androidx.compose.foundation.layout.c_2.n(modifier, AppHelpers.sdpToDp(45, composer))
                yp.c_2.f(
                    yp.c_2.G(com.telmetec.R.drawable.dailyreward_icon, composer, 0),
                    "",
                    rewardIconSized,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )

                // These close the icon column and then the card row. The gap follows and the final
                // q(false) ends group -1849081113. Example: if dailyRewards has items and
                // wheelItems is empty, the 10-step gap still follows the card at the end of the
                // row.
                composer.q(true)
                composer.q(true)
                Spacers.gap(10, composer, 6)
                composer.q(false)
            } else {
                composer.Z(-1856515688)
                composer.q(false)
            }

            val wheelItemsList = wheelItems

            // The wheel card appears only for a non-null, non-empty wheelItems. Its group is
            // closed by the q(false) after the whole branch, which also closes the else branch's
            // group.
            if (wheelItemsList != null && !wheelItemsList.isEmpty()) {
                composer.Z(-1846590046)

                val wheelModifierChain: Modifier

                // showSpin picks one of two modifier chains. Both give the card the a(1.0f, ...)
                // call, the 85 sdp value and the gradient background. They differ in the click
                // handler and in whether SpinWheelDrawBlock is attached.
                if (showSpin) {
                    composer.Z(-1846664880)
                    // composer.i checks the two Booleans and composer.h the three objects. The
                    // non-short-circuit or keeps all five calls running on every pass, always in
                    // the same order. Any single change rebuilds SpinHandler. Example: unchanged
                    // claimed and spinEnabled but a new onSpinTap gives changedTap true, so the
                    // stored handler is replaced.
                    val changedClaimed = composer.i(claimed)
                    val changedEnabled = composer.i(spinEnabled)
                    val changedStateHolder = composer.h(wheelStateHolder)
                    val changedTap = composer.h(onSpinTap)
                    val changedHold = composer.h(onSpinHold)
                    val rememberedWheelSpin =
                        changedClaimed or changedEnabled or changedStateHolder or changedTap or changedHold

                    var wheelSpinLambda: Any? = composer.N()
                    if (rememberedWheelSpin || wheelSpinLambda === emptyMarker) {
                        wheelSpinLambda = SpinHandler(
                            claimed,
                            spinEnabled,
                            wheelStateHolder,
                            onSpinTap,
                            onSpinHold
                        )
                        composer.k0(wheelSpinLambda)
                    }

                    @Suppress("UNCHECKED_CAST")
                    val wheelModifier = rowReceiverScope.a(
                        1.0f,
                        AppComposables.clickable(modifier, wheelSpinLambda as () -> Unit, composer),
                        true
                    )
                    val defaultFinalModifier = androidx.compose.foundation.layout.c_2.f(
                        wheelModifier,
                        AppHelpers.sdpToDp(85, composer)
                    )
                    wheelModifierChain = androidx.compose.foundation.a_2.a(
                        defaultFinalModifier,
                        ge.c0_2.m(fa.i_2.H(arrayOf(AppColors.gradientStart, AppColors.gradientEnd))),
                        q0.f_2.b(AppHelpers.sdpToDp(10, composer)),
                        4
                    )
                    composer.q(false)
                } else {
                    // With showSpin false, the click goes to ClickActions(6). It is rebuilt when
                    // composer.i reports a change in claimed, or when the slot still holds
                    // emptyMarker.
                    composer.Z(-1845504457)
                    val changedClaimedInner = composer.i(claimed)
                    var inactiveWheelLambda: Any? = composer.N()
                    if (changedClaimedInner || inactiveWheelLambda === emptyMarker) {
                        inactiveWheelLambda = ClickActions(6)
                        composer.k0(inactiveWheelLambda)
                    }

                    @Suppress("UNCHECKED_CAST")
                    val interactionModifier = rowReceiverScope.a(
                        1.0f,
                        AppComposables.clickable(modifier, inactiveWheelLambda as () -> Unit, composer),
                        true
                    )
                    val finalInteractiveModifierSize = androidx.compose.foundation.layout.c_2.f(
                        interactionModifier,
                        AppHelpers.sdpToDp(85, composer)
                    )

                    val borderedModifier = androidx.compose.foundation.a_2.a(
                        finalInteractiveModifierSize,
                        ge.c0_2.m(fa.i_2.H(arrayOf(AppColors.gradientStart, AppColors.gradientEnd))),
                        q0.f_2.b(AppHelpers.sdpToDp(10, composer)),
                        4
                    )
                    // SpinWheelDrawBlock is keyed on cornerRadius through composer.e. Going from
                    // 12f to 8f creates a new block, while an unchanged radius reuses the stored
                    // one.
                    val radius = cornerRadius
                    val changedRadius = composer.e(radius)
                    var drawContext: Any? = composer.N()
                    if (changedRadius || drawContext === emptyMarker) {
                        drawContext = SpinWheelDrawBlock(radius)
                        composer.k0(drawContext)
                    }

                    // The draw block is attached after the gradient. Apart from the click handler,
                    // this last call is the only difference from the showSpin chain.
                    @Suppress("UNCHECKED_CAST")
                    val composedLayout = androidx.compose.ui.draw.a_2.c(
                        borderedModifier,
                        drawContext as Function1<Any?, Unit>
                    )
                    wheelModifierChain = composedLayout

                    composer.q(false)
                }

                // This outer box of the wheel card holds the inner row and, when shown, the
                // overlay. It is closed by the q(true) that follows the overlay group.
                val wheelBoxPolicy = i0.m_2.d(p1.c_2.a, false)
                val wheelKeyHash = composer.P
                val wheelLocalMap = composer.n()
                val wheelInternalModifier = p1.a_2.c(composer, wheelModifierChain)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, wheelBoxPolicy, setMeasurePolicy)
                c1.c_2.q(composer, wheelLocalMap, setLocalMap)
                if (composer.O || composer.N() != wheelKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(wheelKeyHash, composer, wheelKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, wheelInternalModifier, setModifier)

                // Here the borderColor call wraps the inner row rather than the card modifier,
                // unlike the daily rewards card.
                val finalSpinModifier = sa.f_2.m(
                    modifier,
                    0.2f,
                    AppColors.borderColor,
                    q0.f_2.b(AppHelpers.sdpToDp(10, composer))
                )
                val spinRowBoxPolicy = k1_2.a(arrangement, rowVerticalAlignment, composer, 0)
                val spinKeyHash = composer.P
                val spinLocalMap = composer.n()
                val spinInternalModifier = p1.a_2.c(composer, finalSpinModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, spinRowBoxPolicy, setMeasurePolicy)
                c1.c_2.q(composer, spinLocalMap, setLocalMap)
                if (composer.O || composer.N() != spinKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(spinKeyHash, composer, spinKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, spinInternalModifier, setModifier)

                val weightedSpinTextModifier = rowReceiverScope.a(
                    1.0f,
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                    true
                )
                val horizontalSpinPadding = AppHelpers.sdpToDp(14, composer)
                val spinTitlePadding = AppHelpers.sdpToDp(14, composer)
                val spinTitleModifier = androidx.compose.foundation.layout.b_2.o(
                    weightedSpinTextModifier, horizontalSpinPadding, spinTitlePadding, 0.0f, 0.0f, 12
                )

                val spinTitle = localizedLabels.value.getLabel("REWARDS_SCREEN_lbl_spin_the_wheel")
                val wheelTypographyStyle = (composer.l(qc_2.a) as pc).f
                // The tint depends only on claimed and spinEnabled. claimed = false with
                // spinEnabled = true gives Color.f at 0.7f through Color.b. Any other pair, such
                // as claimed = true, gives Color.f unchanged.
                val enabledAlphaColor = if (!claimed && spinEnabled) {
                    Color.b(0.7f, Color.f)
                } else Color.f

                AppComposables.text(
                    spinTitle,
                    wheelTypographyStyle,
                    spinTitleModifier,
                    enabledAlphaColor,
                    null,
                    5,
                    0L,
                    0,
                    0,
                    0,
                    composer,
                    0,
                    976
                )

                val spinDividerModifierTop = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val spinDividerPadStart = AppHelpers.sdpToDp(14, composer)
                val spinDividerPadEnd = AppHelpers.sdpToDp(5, composer)
                val spinDividerPaddedModifier = androidx.compose.foundation.layout.b_2.o(
                    spinDividerModifierTop, 0.0f, 0.0f, spinDividerPadStart, spinDividerPadEnd, 3
                )

                val innerSpinColumnPolicy = i0.q_2.a(i0.h_2.d, columnHorizontalAlignment, composer, 6)
                val innerSpinKeyHash = composer.P
                val innerSpinLocalMap = composer.n()
                val innerSpinRowModifier = p1.a_2.c(composer, spinDividerPaddedModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, innerSpinColumnPolicy, setMeasurePolicy)
                c1.c_2.q(composer, innerSpinLocalMap, setLocalMap)
                if (composer.O || composer.N() != innerSpinKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(innerSpinKeyHash, composer, innerSpinKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, innerSpinRowModifier, setModifier)

                val finalSpinItemSize = androidx.compose.foundation.layout.c_2.n(modifier, AppHelpers.sdpToDp(45, composer))
                // The drawable uses the same !claimed && spinEnabled test as the title tint, so
                // the icon and the text switch together.
                val finalSpinDrawableId = if (!claimed && spinEnabled) {
                    com.telmetec.R.drawable.spin_wheel_disable_icon
                } else com.telmetec.R.drawable.spin_wheel_icon
                yp.c_2.f(
                    yp.c_2.G(finalSpinDrawableId, composer, 0),
                    "",
                    finalSpinItemSize,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )

                // These close the icon column and the inner row. The wheel box stays open, so the
                // overlay below is emitted inside it.
                composer.q(true)
                composer.q(true)

                // All three flags are required. claimed = false, spinEnabled = true and showSpin =
                // false gives the tinted title and the ClickActions(6) chain, but no overlay.
                if (!claimed && spinEnabled && showSpin) {
                    composer.Z(1333525050)
                    // The value handed to ComposeLambda starts at -7 and becomes 5 when
                    // isSecondLanguage() (Urdu) returns true.
                    var isStateChangeActive: Int = -7
                    val appLanguageState = isStateChangeActive
                    // The IntRef, rather than the plain Int, is what ComposeLambda receives,
                    // together with overlayState.
                    val intRef = Ref.IntRef()
                    intRef.element = appLanguageState
                    if (LanguageManager.isSecondLanguage()) {
                        intRef.element = 5
                    }
                    // Overlay content is always laid out left-to-right
                    c1.c_2.a(
                        s1_2.n.a(LayoutDirection.Ltr),
                        k1.h_2.d(196991709, ComposeLambda(9, intRef, overlayState), composer),
                        composer,
                        56
                    )
                } else {
                    composer.Z(1319236096)
                }
                // q(false) ends whichever overlay group was opened, and q(true) closes the wheel
                // box.
                composer.q(false)
                composer.q(true)
            } else {
                composer.Z(-1856515688)
            }

            // q(false) ends the wheel group from either branch, and q(true) closes the outer row.
            // The 11-step gap comes after the row, so it is emitted even when both lists are
            // empty.
            composer.q(false)
            composer.q(true)
            Spacers.gap(11, composer, 6)
        } else {
            composer.T()
        }
    }
}
