/*
 * One Function3 class renders two kinds of VAS card, picked by the type set in the private
 * constructor. Type 0, inside a ColumnScope, draws a box holding a row with an optional image and
 * the saved-card content, plus a selection mark chosen by selected. Type 1, inside a
 * LazyItemScope, draws a small image header for positions below 8 with a cached action built from
 * the view model. Each branch runs only when Q on changed returns true, otherwise it calls T.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import com.telmetec.R
import compose.Lambda2
import spacing.AppUtils
import app.header.ProductImageHeader
import androidx.compose.foundation.layout.ColumnScope
import model.Item
import app.rewards.model.o_2
import app.profile3.LaunchArgsFiller
import app.recharge.SavedCardItemListResponse
import app.subscription.VasListingViewModel
import unnamed.RuntimeUtils
import app.util4.AppHelpers
import c1.*
import w1.*
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Composable lambda body used for VAS cards.
 */
class VasCardComposable private constructor(
    @JvmField val type: Int,
    @JvmField val position: Int,
    @JvmField val data: Any?,
    @JvmField val selected: Boolean,
    @JvmField val state: Any?
) : Function3<Any?, Composer?, Int, Unit> {

    /**
     * Type 1: data is an Item and state the VasListingViewModel.
     */
    constructor(position: Int, data: Item, selected: Boolean, state: VasListingViewModel) : this(1, position, data, selected, state)
    /**
     * Type 0: data is a List and state a SavedCardItemListResponse; the argument order differs
     * from the type 1 constructor.
     */
    constructor(data: List<*>, position: Int, state: SavedCardItemListResponse, selected: Boolean) : this(0, position, data, selected, state)

    override fun invoke(scope: Any?, composer: Composer?, changed: Int) {
        // A null composer throws NullPointerException before either branch runs.
        val c = composer!!
        when (type) {
            0 -> {
                // These casts hold because each constructor fixes the types of data and state for
                // its type value. scope comes from the caller and throws ClassCastException if it
                // is not ColumnScope.
                val list = data as List<*>
                val savedCards = state as SavedCardItemListResponse
                val cardScope = scope as ColumnScope
                // Worked case: changed 16 gives (16 and 17) == 16, so Q gets false and T runs;
                // changed 0 or 17 makes it true.
                if (c.Q(changed and 1, (changed and 17) != 16)) {
                    // The list and both Long values go unchanged to w1.a0_2; with a 10f q0.f_2.b
                    // value it forms the outer box modifier.
                    val border = w1.a0_2(list, 0L, 9187343241974906880L)
                    val borderRadius = q0.f_2.b(10f)
                    val modifier = androidx.compose.foundation.a_2.a(o_2.b, border, borderRadius, 4)
                    val contentMeasure = i0.m_2.d(p1.c_2.a, false)
                    // The box, the row and the column each repeat this order: read level, n(),
                    // composed modifier, m or n0, then the four writes, reusing setLevel.
                    val level = c.P
                    val compositionContext = c.n()
                    val composedModifier = p1.a_2.c(c, modifier)
                    val ctor = o2.k_2.b
                    c.d0()
                    if (c.O) c.m(ctor) else c.n0()
                    c1.c_2.q(c, contentMeasure, o2.k_2.f)
                    c1.c_2.q(c, compositionContext, o2.k_2.e)
                    val setLevel = o2.k_2.g
                    if (c.O || c.N() != (level as Int)) RuntimeUtils.updateNodeInt(level, c, level, setLevel)
                    c1.c_2.q(c, composedModifier, o2.k_2.d)
                    val rowModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.c, AppHelpers.sdpToDp(16, c), 0.0f, 0.0f, 0.0f, 14),
                        Color.j,
                        w1.h0_2.a
                    )
                    val rowArrangement = i0.h_2.c
                    val rowAlignment = p1.c_2.m
                    val rowMeasure = i0.q_2.a(rowArrangement, rowAlignment, c, 0)
                    val rowLevel = c.P
                    val rowContext = c.n()
                    val rowComposedModifier = p1.a_2.c(c, rowModifier)
                    c.d0()
                    if (c.O) c.m(ctor) else c.n0()
                    c1.c_2.q(c, rowMeasure, o2.k_2.f)
                    c1.c_2.q(c, rowContext, o2.k_2.e)
                    if (c.O || c.N() != (rowLevel as Int)) RuntimeUtils.updateNodeInt(rowLevel, c, rowLevel, setLevel)
                    c1.c_2.q(c, rowComposedModifier, o2.k_2.d)
                    AppUtils.addSpacer(10, c, 6)
                    // Here position is handed to yp.c_2.G as the image value, so 0 draws no image
                    // and only emits group key 99205929.
                    if (position != 0) {
                        c.Z(102757382)
                        val imageRes = yp.c_2.G(position, c, 0)
                        val sizedModifier = h7.a_2.v(
                            rowAlignment,
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.c_2.r(o_2.b, AppHelpers.sdpToDp(35, c)),
                                AppHelpers.sdpToDp(28, c)
                            )
                        )
                        yp.c_2.f(imageRes, "", sizedModifier, null, null, 0.0f, null, c, 48, 120)
                    } else {
                        c.Z(99205929)
                    }
                    c.q(false)
                    AppUtils.addSpacer(3, c, 6)
                    // The saved-card content comes from Lambda2(savedCards, 1) under key
                    // 1514217945, paired with LayoutDirection.Ltr via p2.s1_2.n.a.
                    c1.c_2.a(
                        p2.s1_2.n.a(LayoutDirection.Ltr),
                        k1.h_2.d(1514217945, Lambda2(savedCards, 1), c),
                        c,
                        56
                    )
                    AppUtils.addSpacer(14, c, 6)
                    c.q(true)
                    // After the row, a second layout aligned by p1.c_2.c with 10 sdp from
                    // columnModifier holds the selection mark.
                    val columnAlign = androidx.compose.foundation.layout.a_2.a.a(o_2.b, p1.c_2.c)
                    val columnModifier = androidx.compose.foundation.layout.b_2.o(columnAlign, 0.0f, AppHelpers.sdpToDp(10, c), 0.0f, 0.0f, 13)
                    val columnMeasure = i0.k1_2.a(i0.h_2.a, p1.c_2.j, c, 0)
                    val columnLevel = c.P
                    val columnContext = c.n()
                    val columnComposedModifier = p1.a_2.c(c, columnModifier)
                    c.d0()
                    if (c.O) c.m(ctor) else c.n0()
                    c1.c_2.q(c, columnMeasure, o2.k_2.f)
                    c1.c_2.q(c, columnContext, o2.k_2.e)
                    if (c.O || c.N() != (columnLevel as Int)) RuntimeUtils.updateNodeInt(columnLevel, c, columnLevel, setLevel)
                    c1.c_2.q(c, columnComposedModifier, o2.k_2.d)
                    // selected picks black_selected, otherwise un_selected_card; either is drawn
                    // at 14 sdp with an empty description.
                    val selectionRes = if (selected) R.drawable.black_selected else R.drawable.un_selected_card
                    val selectionImage = yp.c_2.G(selectionRes, c, 0)
                    yp.c_2.f(selectionImage, "", androidx.compose.foundation.layout.c_2.n(o_2.b, AppHelpers.sdpToDp(14, c)), null, null, 0.0f, null, c, 48, 120)
                    RuntimeUtils.initComposeGroup(10, 6, c, true, true)
                } else {
                    c.T()
                }
            }

            else -> {
                val item = data as Item
                val vasState = state as VasListingViewModel
                val lazyScope = scope as LazyItemScope
                if (c.Q(changed and 1, (changed and 17) != 16)) {
                    // Only positions 0 through 7 render the header; position 8 or higher emits
                    // just group key 673237869 and no content.
                    if (position < 8) {
                        c.Z(676517514)
                        // Kotlin or on Booleans evaluates both sides, so i(selected) and
                        // j(vasState) are each checked on every pass.
                        val changedFlag = c.i(selected) or c.j(vasState)
                        val cached = c.N()
                        // A new LaunchArgsFiller(selected, vasState, 3) is stored via k0 when
                        // either input changed or N() returned c1.m_2.a; otherwise the stored one
                        // is reused, so the action changes only with selected or the view model.
                        val action = if (changedFlag || cached === c1.m_2.a) {
                            LaunchArgsFiller(selected, vasState, 3).also { c.k0(it) }
                        } else {
                            cached
                        }
                        @Suppress("UNCHECKED_CAST")
                        ProductImageHeader.renderSmallImageHeader(item, 0.0f, action as Function1<Any?, Unit>, c, 0)
                        AppUtils.addSpacer(1, c, 6)
                    } else {
                        c.Z(673237869)
                    }
                    c.q(false)
                } else {
                    c.T()
                }
            }
        }
    }
}
