package app.ixvivan

import android.app.Activity
import androidx.compose.animation.animateContentSize
import app.images.ImageComposables
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import layout.BoxScopeInstance
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import layout.RowScopeInstance
import layout.ColumnPolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import layout.BoxPolicies
import androidx.compose.foundation.layout.padding
import layout.RowPolicies.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import fa.i_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import material.Dividers
import androidx.compose.material3.IconButton
import z0.LocalTypography
import androidx.compose.material3.MaterialTheme
import material.Scaffolds
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import lambdas.ComposableLambdaFactory.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import ui.ModifierMaterializer.materializeModifier
import node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.wrapContentWidth
import unnamed.d_2
import z0.j0_2
import z0.k8_2
import c1.c_2
import runtime.compose
import runtime.composeValue
import app.config.AppConfig
import app.design.scaledDp
import app.design.scaledSp
import app.localization.Localization
import app.payments.PaymentsLambda
import app.navigation.AppNavigator
import app.offers2.OffersViewModel
import app.spacing.AppSpacer
import jd.b_2
import app.spacing.SizedSpacer
import spacing.SquareSpacer
import state.StateReaders.collectInGroup
import app.theme.AppColors
import components.AppButton
import app.forms.AppText
import appstate.AppUtils
import app.sync.CheckoutViewModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import w1.*
import c1.*

/**
 * PaymentScreenLambda's kind 8, the payments card (renderPaymentsNumbers), moved whole with its slots, so that the
 * Payments tab's list (ShopListBuilder variant 2) builds while the rest of that class does not.
 */
@Suppress("UNCHECKED_CAST")
class PaymentGraphCard(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val capturedE: Any?,
    @JvmField val capturedF: Any?,
    @JvmField val capturedG: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = renderPaymentsNumbers(p1, p2, p3)

    /**
     * Renders the payments card. The header row holds a number dropdown and a two-colour legend,
     * and below it comes either the amount chart or a "no chart" message. The lists behind the
     * three ObjectRefs are read on each composition. A Ref is a plain holder, not snapshot state,
     * so assigning a new list to element does not by itself trigger a recomposition here.
     */
    private fun renderPaymentsNumbers(item: Any?, composer: Any?, changed: Any?): Any? {
        val otherAmountsRef = capturedB as Ref.ObjectRef<*>
        val myAmountsRef = capturedC as Ref.ObjectRef<*>
        val monthsRef = capturedD as Ref.ObjectRef<*>
        val numbers = capturedE as List<*>
        val viewModel = capturedA as payments.PaymentsViewModel
        val selectedNumber = capturedF as String
        val composer = composer as Composer
        val changed = changed as Int
        // The body may be skipped only when the caller's mask, taken with 0x11, is exactly 16,
        // that is bit 4 set and bit 0 clear. A mask of 16 allows skipping; 17 or 0 always runs the
        // body.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            SquareSpacer(10, composer, 6)
            val cornerSize = 10.dp
            val cardShape = RoundedCornerShape(cornerSize)
            // Clipping comes before the background, so the fill and anything drawn inside stay
            // within the 10 dp rounded corners. animateContentSize smooths the height change when
            // the card swaps between chart and placeholder.
            val cardModifier = Modifier.clip(cardShape).fillMaxWidth(1.0f)
                .background(AppColors.cardBackground, RoundedCornerShape(cornerSize))
                .padding(horizontal = Dp(scaledDp(5, composer))).animateContentSize()
            val policy1 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash1 = composer.compoundKeyHash
            val locals1 = composer.currentCompositionLocalMap
            val materialized1 = materializeModifier(composer, cardModifier)
            // Every startReusableNode must be matched by exactly one endNode, or by a j0_2.d
            // call that closes it. An extra or missing close moves every later child into the
            // wrong parent. The inserting branch creates the node on first composition and reuses
            // it on later passes.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy1, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
            // The compound key hash is written only for a new node or when the remembered hash
            // differs, so recompositions with the same hash skip the write.
            if (composer.inserting || composer.rememberedValue() != hash1) {
                Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
            SquareSpacer(10, composer, 6)
            val headerModifier = Modifier.padding(horizontal = Dp(scaledDp(5, composer))).fillMaxWidth(1.0f)
            // Remembered with no key, so it is created on first composition and kept while this
            // slot lives; the header's click handler never changes.
            var onHeaderClick = composer.rememberedValue()
            if (onHeaderClick === Composer.Empty) {
                onHeaderClick = {}
                composer.updateRememberedValue(onHeaderClick)
            }
            val clickableHeader = headerModifier.clickable(onClick = onHeaderClick as Function0<Unit>)
            // SpaceBetween puts the dropdown at the start of the header and the legend column at
            // the end.
            val policy2 = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val hash2 = composer.compoundKeyHash
            val locals2 = composer.currentCompositionLocalMap
            val materialized2 = materializeModifier(composer, clickableHeader)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash2) {
                Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
            val dropdownRowModifier = Modifier.width(Dp(scaledDp(145, composer)))
            val policy3 = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val hash3 = composer.compoundKeyHash
            val locals3 = composer.currentCompositionLocalMap
            val materialized3 = materializeModifier(composer, dropdownRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy3, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals3, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash3) {
                Updater<ComposeUiNode>(composer).set(hash3, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized3, ComposeUiNode.SetModifier)
            val dropdownModifier = Modifier.width(Dp(scaledDp(145, composer)))
            val dropdownColor = AppColors.dropdownBackground
            // The selection callback is rebuilt only when a different viewModel instance arrives,
            // because changedInstance compares by identity, not equals.
            val numberInvalid = composer.changedInstance(viewModel)
            var onNumberSelected = composer.rememberedValue()
            if (numberInvalid || onNumberSelected === Composer.Empty) {
                onNumberSelected = PaymentsLambda(viewModel, 9)
                composer.updateRememberedValue(onNumberSelected)
            }
            compose(composer) { app.offer.ui.SelectionDropdown(dropdownModifier, numbers as List<String>,
                onNumberSelected as Function2<String, Int, Unit>, selectedNumber, backgroundColor = dropdownColor) }
            // Closes the dropdown row. The header row stays open for the legend column that
            // follows.
            composer.endNode()
            val policy4 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash4 = composer.compoundKeyHash
            val locals4 = composer.currentCompositionLocalMap
            val materialized4 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy4, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals4, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash4) {
                Updater<ComposeUiNode>(composer).set(hash4, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized4, ComposeUiNode.SetModifier)
            val policy5 = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val hash5 = composer.compoundKeyHash
            val locals5 = composer.currentCompositionLocalMap
            val materialized5 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy5, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals5, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash5) {
                Updater<ComposeUiNode>(composer).set(hash5, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized5, ComposeUiNode.SetModifier)
            val otherNumbersColor = AppColors.otherNumbersDot
            // A narrow coloured box serving as the legend swatch for other numbers; the matching
            // swatch further down uses the accent colour for the user's own number.
            b_2.l(9, 54, composer, Modifier.background(otherNumbersColor, RectangleShape))
            SquareSpacer(3, composer, 6)
            val strings = capturedG
            val otherNumbersLabel = ((strings as Lazy<*>).value as app.language.LocalizedLabels).getString("PAYMENTS_SCREEN_lbl_other_numbers")
            AppText(otherNumbersLabel,
                (composer.consume(LocalTypography) as Typography).bodySmall.copy(fontSize = scaledSp(7, composer)), null,
                0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            composer.endNode()
            SquareSpacer(7, composer, 6)
            val policy6 = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val hash6 = composer.compoundKeyHash
            val locals6 = composer.currentCompositionLocalMap
            val materialized6 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy6, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals6, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash6) {
                Updater<ComposeUiNode>(composer).set(hash6, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized6, ComposeUiNode.SetModifier)
            b_2.l(9, 54, composer, Modifier.background(AppColors.accent, RectangleShape))
            SquareSpacer(3, composer, 6)
            AppText((strings.value as app.language.LocalizedLabels).getString("PAYMENTS_SCREEN_btn_my_number"),
                (composer.consume(LocalTypography) as Typography).bodySmall.copy(fontSize = scaledSp(7, composer)), null, 0L,
                null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            // Three levels are still open inside the card here: the header row, the legend column
            // and the second legend row. This call must close exactly those three, so that the
            // chart lands below the header and still inside the card column.
            j0_2.d(composer, true, true, true)
            // The chart is drawn only when both amount lists are non-empty. If either one is empty
            // the placeholder shows, even when the other has data. The months list is not checked.
            if (!(otherAmountsRef.element as Collection<*>).isEmpty() && !(myAmountsRef.element as Collection<*>).isEmpty()) {
                // The chart and placeholder branches use different group keys, so switching
                // between them replaces the subtree instead of reusing slots of the other shape.
                composer.startReplaceGroup(-351391129)
                // The first commit's chart, ComparisonChart(months, own number's amounts, other numbers' amounts, title):
                // capturedB is the caller's first list, the own number's.
                val title = (strings.value as app.language.LocalizedLabels).getString("PAYMENTS_SCREEN_lbl_amount_graph")
                compose(composer) { app.chart2.ComparisonChart(monthsRef.element as List<String>, otherAmountsRef.element as List<chartdata.FloatEntry>,
                    myAmountsRef.element as List<chartdata.FloatEntry>, title) }
                composer.endReplaceGroup()
            } else {
                // This call opens the replace group that the endReplaceGroup at the end of the
                // branch closes. The placeholder column then spans the full card width.
                val emptyModifier = Modifier.also { composer.startReplaceGroup(-351090956) }.height(Dp(scaledDp(120, composer))).fillMaxWidth(1.0f)
                val policy7 = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                val hash7 = composer.compoundKeyHash
                val locals7 = composer.currentCompositionLocalMap
                val materialized7 = materializeModifier(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy7, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals7, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash7) {
                    Updater<ComposeUiNode>(composer).set(hash7, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized7, ComposeUiNode.SetModifier)
                val messageModifier = Modifier.padding(horizontal = Dp(scaledDp(45, composer)))
                AppText((strings.value as app.language.LocalizedLabels).getString("PAYMENTS_SCREEN_lbl_no_chart_found"),
                    (composer.consume(LocalTypography) as Typography).bodySmall.copy(fontSize = scaledSp(11, composer)), messageModifier,
                    0L, null, 3, 0L, 0, 0, 0, composer, 0, 984)
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Closes the card column opened at the top of the method.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
