/*
 * Each call runs one of many small bodies, chosen by arity, so a single class can stand in for
 * each of those two-argument lambdas. Most branches cast p1 to a Composer. Some forward to a
 * screen composable. The others check the changed flags in p2 and then either draw one row, icon,
 * image or text, or skip their group. Branches 24 and 25 fold coroutine contexts instead: they
 * take an accumulator in p1 and an element in p2 and return the new accumulator. Any arity without
 * its own branch falls through to the recently viewed products section.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import layout.BoxScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.materialize
import node.ComposeUiNode
import app.dashboard4.DashboardScreen4
import app.dashboard4.SelfcareWidget
import app.dashboard4.WidgetList
import app.devicefilter.ShopSearchScreen
import app.dimens.Dimens
import app.help.ui.RewardsScreen
import app.products.RecentViewedProductsSection
import app.search.SearchText
import app.theme.ColorTokens
import app.vasapp.VasAppScreen
import app.vasdetail.VasDetailScreen
import app.vaslisting.Vas4ListingPanel
import com.telmetec.R
import images.Images
import images.ShopSearchTextField
import material.Dividers
import material.IconComposables
import material.LocalAppColors
import layout.Arrangements
import layout.rowMeasurePolicy
import unnamed.ComposeOutlines as Outlines
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import c1.*

/**
 * Shared body of several two-argument lambdas; [arity] picks which one runs.
 * Most take a composer and its changed flags, 24 and 25 fold coroutine contexts.
 */
class ComposeContentSwitch(
    val arity: Int,
) : Function2<Any?, Any?, Any?> {

    // Only arity is kept and marker is dropped, so two instances built with the same arity behave
    // the same whatever marker they were given.
    constructor(marker: Int, arity: Int) : this(arity)

    // Each branch casts p1 and p2 with unchecked as-casts, so wrong argument types for the chosen
    // arity throw ClassCastException rather than yielding null. Composable branches return Unit,
    // while branches 24 and 25 return the folded String or CoroutineContext.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.arity) {
            0 -> {
                val composer = p1 as Composer
                // Forwarding branches pass updateChangedFlags(1) as the changed value and never
                // read p2. These are branches 0, 1, 6 to 9, 13 and 16 to 18, and the else branch.
                StringResolver.ProgressContent(updateChangedFlags(1), composer)
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                RewardsScreen(updateChangedFlags(1), composer)
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide whether the body runs. For example, changed =
                // 2 gives (2 and 3) = 2, so parametersChanged is false and flags is 0, and the
                // composer may skip to the group end. With changed = 0 or 1, parametersChanged is
                // true and the body runs. Every flag-checking branch below uses this same test.
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // Emits a row layout node holding a divider
                    val measurePolicy = rowMeasurePolicy(Arrangements.start, Alignment.Top, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must come before createNode or useNode. endNode closes the
                    // node only after the divider is emitted, and that order is what makes the
                    // divider a child of this row node.
                    composer.startReusableNode()
                    // A new node is created only while inserting, on first composition. On
                    // recomposition the existing node is reused and only the setters below touch
                    // it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy is set before the locals, key hash and modifier, and all
                    // four are set before any child is emitted.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered hash
                    // differs, so an unchanged hash causes no node update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Outlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // This call sits between node setup and endNode, which places the divider
                    // inside the row rather than beside it.
                    Dividers.horizontalDivider(null, Dimens.sdpToDp(1, composer), ColorTokens.dividerColor, composer, 384, 1)
                    composer.endNode()
                } else {
                    // Skipping leaves the row and divider emitted earlier in place unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // This branch draws cross_icon at 38 sdp through Icon with a null content
                    // description. Branches 14 and 15 run exactly the same body.
                    val painter = Images.painterResource(R.drawable.cross_icon, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(38, composer))
                    IconComposables.Icon(painter, null, Modifier.size(iconSize), 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // This draws a 12 sdp uadvance_mark image whose content description is the
                    // resource name. Branch 5 repeats this body exactly.
                    val painter = Images.painterResource(R.drawable.uadvance_mark, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(12, composer))
                    Images.image(painter, "uadvance_mark", Modifier.size(iconSize), null, null, 0.0f, null, composer, 48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val painter = Images.painterResource(R.drawable.uadvance_mark, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(12, composer))
                    Images.image(painter, "uadvance_mark", Modifier.size(iconSize), null, null, 0.0f, null, composer, 48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                // The dashboard, selfcare widget and widget list (branches 6 to 8) each forward
                // the same way, with p2 ignored.
                DashboardScreen4(updateChangedFlags(1), composer)
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                SelfcareWidget(updateChangedFlags(1), composer)
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                WidgetList(updateChangedFlags(1), composer)
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                ShopSearchScreen(updateChangedFlags(1), composer)
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // Size is applied before align, so the whole 35 sdp box is what gets centered.
                    // Branches 11 and 12 repeat this body exactly.
                    val painter = Images.painterResource(R.drawable.black_cross, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(35, composer))
                    val sized = Modifier.size(iconSize)
                    val center = Alignment.Center
                    Images.image(painter, "", with(BoxScopeInstance) { sized.align(center) }, null, null, 0.0f, null, composer,
                        48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val painter = Images.painterResource(R.drawable.black_cross, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(35, composer))
                    val sized = Modifier.size(iconSize)
                    val center = Alignment.Center
                    Images.image(painter, "", with(BoxScopeInstance) { sized.align(center) }, null, null, 0.0f, null, composer,
                        48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val painter = Images.painterResource(R.drawable.black_cross, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(35, composer))
                    val sized = Modifier.size(iconSize)
                    val center = Alignment.Center
                    Images.image(painter, "", with(BoxScopeInstance) { sized.align(center) }, null, null, 0.0f, null, composer,
                        48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                // The search text field forwards with the same forced flags as the screen
                // branches.
                ShopSearchTextField(updateChangedFlags(1), composer)
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val painter = Images.painterResource(R.drawable.cross_icon, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(38, composer))
                    IconComposables.Icon(painter, null, Modifier.size(iconSize), 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val painter = Images.painterResource(R.drawable.cross_icon, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(38, composer))
                    IconComposables.Icon(painter, null, Modifier.size(iconSize), 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                // Branches 16 to 18 forward to the three VAS screens in turn, with identical flag
                // handling.
                VasDetailScreen(updateChangedFlags(1), composer)
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                Vas4ListingPanel(updateChangedFlags(1), composer)
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                VasAppScreen(updateChangedFlags(1), composer)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // This uses the same centered-image pattern as branch 10, but with
                    // close_cross_icon_complaint at 12 sdp.
                    val painter = Images.painterResource(R.drawable.close_cross_icon_complaint, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(12, composer))
                    val sized = Modifier.size(iconSize)
                    val center = Alignment.Center
                    Images.image(painter, "", with(BoxScopeInstance) { sized.align(center) }, null, null, 0.0f, null, composer,
                        48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val painter = Images.painterResource(R.drawable.black_cross, composer, 0)
                    // Unlike branches 10 to 12, this black_cross is 40 sdp and has no align
                    // modifier.
                    val iconSize = Dp(Dimens.sdpToDp(40, composer))
                    Images.image(painter, "", Modifier.size(iconSize), null, null, 0.0f, null, composer, 48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val painter = Images.painterResource(R.drawable.arrow_back, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(15, composer))
                    val sized = Modifier.size(iconSize)
                    val center = Alignment.Center
                    // Padding is chained after align, so the 5 sdp end padding sits outside the
                    // centered 15 sdp image. Branch 22 draws the same image without that padding.
                    Images.image(painter, "",
                        with(BoxScopeInstance) { sized.align(center) }.padding(end = Dp(Dimens.sdpToDp(5, composer))),
                        null, null, 0.0f, null, composer, 48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val painter = Images.painterResource(R.drawable.arrow_back, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(15, composer))
                    val sized = Modifier.size(iconSize)
                    val center = Alignment.Center
                    Images.image(painter, "", with(BoxScopeInstance) { sized.align(center) }, null, null, 0.0f, null, composer,
                        48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // This draws the bundles search icon at 16 sdp, sized and then centered the
                    // same way as branch 10.
                    val painter = Images.painterResource(R.drawable.search_icon_for_bundles, composer, 0)
                    val iconSize = Dp(Dimens.sdpToDp(16, composer))
                    val sized = Modifier.size(iconSize)
                    val center = Alignment.Center
                    Images.image(painter, "", with(BoxScopeInstance) { sized.align(center) }, null, null, 0.0f, null, composer,
                        48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                // Joins context elements into the text of a context's toString
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // The first element is written alone because the accumulator is still empty. Each
                // later element gets ", " before it, so acc "A" with element B gives "A, B".
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
            25 -> {
                // Adds an element to a context, keeping any interceptor last
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's own key first means a new element replaces an old one
                // with the same key instead of appearing twice.
                val removed: CoroutineContext = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                // If nothing else remains after that removal, result stays the lone element.
                if (removed !== empty) {
                    val interceptorKey = ContinuationInterceptor.Key
                    val interceptor: ContinuationInterceptor? = removed[interceptorKey]
                    // With no interceptor left, the element is simply appended after the remaining
                    // context.
                    if (interceptor == null) {
                        result = CombinedContext(left = removed, element = element)
                    } else {
                        // The interceptor is pulled out and re-added last. For example, acc [A, I]
                        // plus B gives removed [A, I], then left [A], then the result ((A, B), I).
                        val left: CoroutineContext = removed.minusKey(interceptorKey)
                        // If the interceptor was the only other element, as in acc [I] plus B, the
                        // result is (B, I).
                        if (left === empty) {
                            result = CombinedContext(left = result, element = interceptor)
                        } else {
                            result = CombinedContext(left = CombinedContext(left = left, element = element),
                                element = interceptor)
                        }
                    }
                }
                // This branch returns a CoroutineContext rather than Unit, so the value serves as
                // the next fold accumulator.
                result
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // The modifier argument is null here, unlike the sized image branches, so the
                    // right_arrow image gets no size or alignment from this call.
                    Images.image(Images.painterResource(R.drawable.right_arrow, composer, 0), "", null, null, null, 0.0f,
                        null, composer, 48, 124)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // The hint color is read from LocalAppColors during composition, so providing
                    // a different palette changes this placeholder's color on recomposition.
                    SearchText("Search", composer.consume(LocalAppColors).hintTextColor, null, ColorTokens.textFont,
                        null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // The trailing search icon carries "search" as its content description and
                    // passes no modifier.
                    IconComposables.Icon(Images.painterResource(R.drawable.shop_search_trailing_ic, composer, 0), "search", null,
                        0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer
                // This branch is reached by any arity outside 0 to 28, including negatives, so an
                // unexpected arity renders this section rather than failing.
                RecentViewedProductsSection(updateChangedFlags(1), composer)
                Unit
            }
        }
    }
}
