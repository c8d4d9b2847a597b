package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import c1.materializeModifier
import node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.compose.Dimens
import callbacks.EmptyCallback
import images.Images
import localization.Localization
import subscriptionactions.SheetEffect
import subscriptionactions.SubscriptionClick
import subscriptionlabels.LocalizedButtonLabel
import subscriptions.SubscriptionViewModel
import theme.AppColors
import uikit.LoaderAssets
import unnamed.ComposeOutlines
import spacers.Spacers
import app.forms.AppText
import components.AppButton
import components.customClickable
import androidx.compose.ui.unit.Dp
import w1.*
import c1.*
import z0.*
import z2.*
import androidx.compose.ui.graphics.Color

/**
 * The family plan's preferred-action sheet (Unsubscribe / Buy again, with a loader while loading reads true): the first
 * commit's app/ui/screens2/ScreenLambda.kt case 3 (renderCaseThree) with its slots, moved here whole as that file stays
 * out of the build (its case 3 forwards here). Slots as ScreenLambda stores them: first the loading flow, second the
 * view model, third the sheet's flag state, fourth the selected offer, fifth the labels.
 */
class PreferredActionSheet(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = renderCaseThree(p1 as Composer, p2 as Int)

    /**
     * Confirmation bottom sheet over the full screen with unsubscribe and buy-again buttons, plus
     * a blocking loader while loading reads true.
     */
    private fun renderCaseThree(composer: Composer, flags: Int): Any? {
        val viewModel = second as SubscriptionViewModel
        val sheetVisible = third as MutableState<*>
        val selection = fourth as MutableState<*>
        val loading = first as kotlinx.coroutines.flow.MutableStateFlow<Boolean>
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val unit = Unit
            // Remembered with no keys, so the same SheetEffect instance is kept for the life of
            // this group and paired with the constant Unit.
            var effect = composer.rememberedValue()
            val empty = Composer.Empty
            if (effect === empty) {
                effect = SheetEffect(2, null)
                composer.updateRememberedValue(effect)
            }
            c1.m0_2.d(composer, unit, effect as Function2<*, *, *>)
            // Full screen box
            val fillMaxSize = Modifier.fillMaxSize()
            val boxPolicy = i0.m_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(fillMaxSize)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            c1.c_2.q(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            c1.c_2.q(composer, boxModifier, setModifier)
            // Bottom sheet column
            val base = Modifier
            val sheetModifier = androidx.compose.foundation.layout.a_2.a.a(base, Alignment.BottomCenter).then(fillMaxSize)
            // Only viewModel is a key. The sheetVisible and selection captured here stay the
            // instances from creation until the view model instance changes. The same holds for
            // both buttons below.
            val outsideInvalid = composer.changedInstance(viewModel)
            var onOutside = composer.rememberedValue()
            if (outsideInvalid || onOutside === empty) {
                onOutside = SubscriptionClick(viewModel, sheetVisible, selection, 5)
                composer.updateRememberedValue(onOutside)
            }
            // A tap anywhere in the full-size sheet area that is not taken by the content runs
            // onOutside.
            val sheetClickable = customClickable(sheetModifier, onOutside as Function0<*>, composer)
            val bottom = Arrangement.Bottom
            val sheetPolicy = i0.q_2.a(bottom, Alignment.Start, composer, 6)
            val sheetKeyHash = composer.compoundKeyHash
            val sheetLocals = composer.currentCompositionLocalMap
            val sheetMaterialized = composer.materializeModifier(sheetClickable)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, sheetPolicy, setMeasurePolicy)
            c1.c_2.q(composer, sheetLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != sheetKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(sheetKeyHash, composer, sheetKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, sheetMaterialized, setModifier)
            // Sheet content column
            var consumeClick = composer.rememberedValue()
            if (consumeClick === empty) {
                consumeClick = EmptyCallback(24)
                composer.updateRememberedValue(consumeClick)
            }
            val contentClickable = customClickable(base, consumeClick as Function0<*>, composer)
            val primary = AppColors.primary
            val rectangle = RectangleShape
            val contentModifier = contentClickable.background(primary, rectangle).padding(horizontal = 24.dp, vertical = 32.dp)
            val centerHorizontally = Alignment.CenterHorizontally
            val contentPolicy = i0.q_2.a(bottom, centerHorizontally, composer, 54)
            val contentKeyHash = composer.compoundKeyHash
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materializeModifier(contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, contentPolicy, setMeasurePolicy)
            c1.c_2.q(composer, contentLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, contentMaterialized, setModifier)
            Images.DrawableImage(
                com.telmetec.R.drawable.biometric_alert, null, base.size(64.dp), null, null, composer, 432, 2040
            )
            Spacers.verticalSpace(20, composer, 6)
            val labels = fifth
            val confirm = ((labels as Lazy<*>).value as Localization).getText("COMMON_SCREEN_lb_confirm")
            val typography = z0.qc_2.a
            AppText(
                confirm,
                z2.m0_2.a(composer.consume(typography).d, 0L, Dimens.ssp(18, composer), null, null, 0L, 0, 0L, null, 16777213),
                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
            )
            Spacers.verticalSpace(20, composer, 6)
            val preferredAction = (labels.value as Localization).getText("U_FAMILY_SCREEN_lbl_preffered_action")
            val bodyStyle = composer.consume(typography).k
            val actionModifier = base.padding(horizontal = Dp(Dimens.sdp(24, composer)))
            val actionSize = Dimens.ssp(18, composer)
            AppText(
                preferredAction, bodyStyle, actionModifier, AppColors.bodyText, null, 0, actionSize, 0, 0, 0, composer,
                3072, 944
            )
            Spacers.verticalSpace(38, composer, 6)
            // Buttons row
            val rowPolicy = i0.k1_2.a(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, rowModifier, setModifier)
            val unsubscribe = (labels.value as Localization).getText("SUBSCRIPTION_SCREEN_btn_unsubscribe")
            val unsubscribeHeight = base.height(Dp(Dimens.sdp(38, composer)))
            // The weight is the constant 1 for both buttons, so the guard passes and the two
            // buttons share the row width evenly.
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val unsubscribeModifier = unsubscribeHeight.then(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            )
            val unsubscribeInvalid = composer.changedInstance(viewModel)
            var onUnsubscribe = composer.rememberedValue()
            if (unsubscribeInvalid || onUnsubscribe === empty) {
                onUnsubscribe = SubscriptionClick(viewModel, sheetVisible, selection, 6)
                composer.updateRememberedValue(onUnsubscribe)
            }
            AppButton(
                unsubscribeModifier, unsubscribe, onUnsubscribe as Function0<*>, null, null, 0.0f, 0.0f, false, null,
                null, 0L, primary, 0L, 0L, 0L, k1.h_2.d(942029477, LocalizedButtonLabel(labels, 22), composer), composer,
                0, 196656, 30712
            )
            Spacers.verticalSpace(16, composer, 6)
            val buyAgain = (labels.value as Localization).getText("SUBSCRIPTION_SCREEN_btn_buy_again")
            val buyAgainHeight = base.height(Dp(Dimens.sdp(38, composer)))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val buyAgainModifier = buyAgainHeight.then(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            )
            val buyAgainInvalid = composer.changedInstance(viewModel)
            var onBuyAgain = composer.rememberedValue()
            if (buyAgainInvalid || onBuyAgain === empty) {
                onBuyAgain = SubscriptionClick(viewModel, sheetVisible, selection, 7)
                composer.updateRememberedValue(onBuyAgain)
            }
            AppButton(
                buyAgainModifier, buyAgain, onBuyAgain as Function0<*>, null, null, 0.0f, 0.0f, false, null, null, 0L,
                0L, 0L, 0L, 0L, k1.h_2.d(251851356, LocalizedButtonLabel(labels, 23), composer), composer, 0, 196608,
                32760
            )
            // Closes the buttons row. The endNode after the gap closes the content column and
            // leaves the sheet column open.
            composer.endNode()
            Spacers.verticalSpace(2, composer, 6)
            composer.endNode()
            // The overlay is emitted while the sheet column is still open, so it is a child of
            // that column, not of the full-screen box. Both branches open a replace group with
            // different keys, and the single endReplaceGroup after the if closes whichever one was
            // opened.
            if (c1.c_2.e(loading, composer).value as Boolean) {
                composer.startReplaceGroup(1331076549)
                // A no-op click on the overlay, so taps made while loading do not reach the
                // buttons beneath.
                var blockClick = composer.rememberedValue()
                if (blockClick === empty) {
                    blockClick = EmptyCallback(23)
                    composer.updateRememberedValue(blockClick)
                }
                // Loading overlay
                val overlayModifier = androidx.compose.foundation.a_2.b(
                    customClickable(base, blockClick as Function0<*>, composer).then(fillMaxSize), Color.j, rectangle
                )
                val overlayPolicy = i0.q_2.a(Arrangement.Center, centerHorizontally, composer, 54)
                val overlayKeyHash = composer.compoundKeyHash
                val overlayLocals = composer.currentCompositionLocalMap
                val overlayMaterialized = composer.materializeModifier(overlayModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                c1.c_2.q(composer, overlayPolicy, setMeasurePolicy)
                c1.c_2.q(composer, overlayLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, overlayMaterialized, setModifier)
                val loaderRes = LoaderAssets.loaderAnimation()
                val composition = ra.d_2.G(j8.p_2(loaderRes), composer)
                val loaderModifier = base.size(Dp(Dimens.sdp(250, composer)))
                qp.a_2.i(
                    composition.value as com.airbnb.lottie.LottieComposition?, loaderModifier, 2.0f, Int.MAX_VALUE, null, composer, 1769472, 0,
                    4194204
                )
                composer.endNode()
            } else {
                composer.startReplaceGroup(1321145947)
            }
            composer.endReplaceGroup()
            // Closes the sheet column; the next line closes the full-screen box.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
