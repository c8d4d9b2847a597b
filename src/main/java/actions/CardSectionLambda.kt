/*
 * Draws one piece of card UI for a CardItem that may be null, chosen by the index fixed at
 * construction: indices 0 to 10 each have their own branch, and any other value goes to the last
 * branch. Every branch is gated on composer.Q and otherwise only calls composer.T. Lambdas and
 * state objects are read back with composer.N(). A branch builds a fresh one and stores it with
 * composer.k0 only when that value equals m_2.a or, where checked, composer.h reports its input.
 * Branches 1, 3, 4, 7 and 8 emit layout nodes in one fixed call sequence. Branch 7 nests a second
 * instance built with index 8 as its inner content.
 */
package actions


import b0.n2_2
import b0.v_2

import androidx.compose.runtime.MutableState
import c1.f3_2
import c1.g1_2
import c1.m_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer

import callbacks.ItemCallbacks

import collapsed.CollapsedCard

import app.forms.AppText
import components.customClickable

import details.ItemDetails

import dimens.Dimens

import i0.k1_2
import androidx.compose.ui.layout.MeasurePolicy
import i0.q_2


import model.CardItem

import o2.j_2
import o2.k_2

import unnamed.ComposeOutlines

import app.rewards.model.o_2

import section.ItemSection

import semantics.SemanticsBlocks

import spacing.Spacers

import state.StateActions

import theme.AppColors

import graphics.matrix.h0_2

import w2.n_2

import z0.e0_2
import z0.j0_2
import z0.k8_2
import z0.pc
import z0.qc_2

import z2.m0_2
import c1.*
import z0.*
import z2.*
import p1.c

/**
 * Composable content for a [CardItem]; [index] selects which content is drawn.
 */
class CardSectionLambda(private val item: CardItem?, private val index: Int) :
    Function3<Any, Composer, Int, Unit> {
    /**
     * scope is never read, and changed only feeds the composer.Q test at the top of each branch.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Index 8 is also reached from branch 7, which builds CardSectionLambda(cardItem, 8)
        // itself.
        when (index) {
            0 -> {
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 16 gives 16 and 0x11 = 16, so false, while changed
                // = 17 gives 17, so true. Every branch opens with this same test.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val cardItem = item
                    // A null item and a null title both give an empty string, so this branch
                    // accepts item == null.
                    val title = cardItem?.title ?: ""
                    val style: m0_2 = (composer.l(qc_2.a) as pc).l
                    // Horizontal and vertical padding of 17 and 8, each scaled by Dimens.scaledDp,
                    // wrap a modifier built from o_2.b with fraction 1.0f.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f),
                        Dimens.scaledDp(17, composer),
                        Dimens.scaledDp(8, composer)
                    )
                    // The stored click lambda is kept unless composer.h(cardItem) returns true or
                    // the value read back equals m_2.a.
                    val itemChanged = composer.h(cardItem)
                    var onClick = composer.N()
                    if (itemChanged || onClick === m_2.a) {
                        // The new ItemClickAction holds the current cardItem, so it is rebuilt
                        // whenever composer.h flags the item and is stored with composer.k0 for
                        // later passes.
                        onClick = ItemClickAction(cardItem, 0)
                        composer.k0(onClick)
                    }
                    // The cached lambda reaches AppText only through
                    // androidx.compose.foundation.d_2.b applied to the padded modifier; the
                    // trailing integers are passed through unchanged.
                    AppText(
                        title, style,
                        androidx.compose.foundation.d_2.b(paddedModifier, null, onClick as Function0<*>, 7),
                        0L, null, 5, 0L, 0, 0, 0, composer, 0, 984
                    )
                } else {
                    // When composer.Q returns false nothing is drawn, and composer.T is the only
                    // call; every branch ends this way.
                    composer.T()
                }
            }

            1 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The initializer (the card starts collapsed) is created once, when no value is stored
                    // yet, and then reused. An empty inputs array goes to u7.g_2.F with it.
                    val inputs = arrayOfNulls<Any>(0)
                    var initialValue = composer.N()
                    val empty: g1_2 = m_2.a
                    if (initialValue === empty) {
                        initialValue = { androidx.compose.runtime.mutableStateOf(false) }
                        composer.k0(initialValue)
                    }
                    // The stored initializer and the empty inputs go to u7.g_2.F, whose result is
                    // cast to MutableState<Boolean>. This one state drives the width, the click
                    // toggle and which content is drawn.
                    val expanded = u7.g_2.F(inputs, null, initialValue as Function0<*>, composer, 0, 6) as MutableState<Boolean>
                    Spacers.vertical(6, composer, 6)
                    // The spec is built from fixed cubic control points and applied to o_2.b
                    // through androidx.compose.animation.c_2.a before the width is added.
                    val animationSpec: n2_2 = b0.e_2.j(0, 0, v_2(0.25f, 0.46f, 0.45f, 0.94f), 3)
                    val animatedModifier = androidx.compose.animation.c_2.a(o_2.b, animationSpec, 2)
                    val groupKey: Int
                    val width: Int
                    // Expanded picks group key 578602757 and width 206; collapsed picks 578603141
                    // and 70. Both values go to ComposeOutlines.dpInGroup, so flipping the state
                    // changes the key and the width together.
                    if (expanded.value as Boolean) {
                        groupKey = 578602757
                        width = 206
                    } else {
                        groupKey = 578603141
                        width = 70
                    }
                    val sizedModifier = androidx.compose.foundation.layout.c_2.r(
                        animatedModifier,
                        ComposeOutlines.dpInGroup(composer, groupKey, width, composer, false)
                    )
                    // The toggle lambda wraps the expanded state. It is rebuilt when
                    // composer.h(expanded) returns true or the value read back equals m_2.a.
                    val expandedChanged = composer.h(expanded)
                    var onToggle = composer.N()
                    if (expandedChanged || onToggle === empty) {
                        onToggle = StateActions(expanded, 25)
                        composer.k0(onToggle)
                    }
                    // customClickable attaches onToggle to the sized modifier, and the result goes
                    // to p1.a_2.c for the box node below.
                    val clickableModifier = customClickable(sizedModifier, onToggle as Function0<*>, composer)
                    val boxPolicy: MeasurePolicy = i0.m_2.d(p1.c_2.a, false)
                    val keyHash = composer.P
                    val locals: CompositionLocalMap = composer.n()
                    val materialized = p1.a_2.c(composer, clickableModifier)
                    val nodeFactory: j_2 = k_2.b
                    // Node sequence: composer.d0 first, then composer.m(nodeFactory) when
                    // composer.O is true or composer.n0 otherwise. Measure policy, locals, key
                    // hash and modifier are then set in that order through c1.c_2.q with the k_2
                    // setters. Branches 3, 4, 7 and 8 repeat this sequence.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, boxPolicy, k_2.f)
                    c1.c_2.q(composer, locals, k_2.e)
                    val setKeyHash: o2.i_2 = k_2.g
                    // The key-hash setter runs only when composer.O is true or composer.N()
                    // differs from the keyHash taken from composer.P before the node began.
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, k_2.d)
                    // Precondition: item must not be null from here on, because !! throws
                    // NullPointerException otherwise.
                    val cardItem = item!!
                    val painter: j7.j_2 = ra.d_2.x(cardItem.imageUrl, 0, composer, 0, 6)
                    // Each content variant sits in its own group, opened by composer.Z with a
                    // distinct key and closed by composer.q(false), so the expanded and collapsed
                    // content never share a group key.
                    if (expanded.value as Boolean) {
                        composer.Z(739894996)
                        // Expanded content gets the painter, title, description and the whole
                        // item; collapsed content gets only the painter and title.
                        u7.g_2.b(painter, cardItem.title, cardItem.description, cardItem, composer, 0)
                        composer.q(false)
                    } else {
                        composer.Z(739899335)
                        CollapsedCard.content(painter, cardItem.title, composer, 0)
                        composer.q(false)
                    }
                    // composer.q(true) ends the box node begun by composer.d0, so the closing
                    // spacer sits after the box, matching the one placed before it.
                    composer.q(true)
                    Spacers.vertical(6, composer, 6)
                } else {
                    composer.T()
                }
            }

            2 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The image is sized 137 by 267 scaled units. Branch 6 draws the same image at
                    // 117 by 237 and differs from this branch only in those numbers.
                    val height = Dimens.scaledDp(137, composer)
                    val imageModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.f(o_2.b, height),
                        Dimens.scaledDp(267, composer)
                    )
                    // item may be null here; its imageUrl then reaches ra.d_2.x as null, and the
                    // content description stays the fixed text mainImage.
                    val cardItem = item
                    yp.c_2.f(
                        ra.d_2.x(cardItem?.imageUrl, 0, composer, 0, 6), "mainImage", imageModifier, null,
                        m2.j_2.g, 0.0f, null, composer, 24624, 104
                    )
                } else {
                    composer.T()
                }
            }

            3 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val rowArrangement = i0.h_2.g
                    // The semantics block is stored once with no input check, since it is built
                    // only from the constant 29.
                    var semanticsBlock = composer.N()
                    if (semanticsBlock === m_2.a) {
                        semanticsBlock = SemanticsBlocks(29)
                        composer.k0(semanticsBlock)
                    }
                    val properties = semanticsBlock as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit
                    val modifier = o_2.b
                    // n_2.a receives o_2.b, false and the cached block, and its result is the base
                    // of the outer row's modifier.
                    val semanticsModifier = n_2.a(modifier, false, properties)
                    val surfaceColor = AppColors.surface
                    // The outer row modifier stacks ComposeOutlines.withBackground with 10 and the
                    // surface colour, then androidx.compose.foundation.layout.c_2.c, then padding
                    // of 10 and 10 scaled units.
                    val rowModifier = androidx.compose.foundation.layout.b_2.l(
                        ComposeOutlines.withBackground(10, composer, semanticsModifier, surfaceColor)
                            .c(androidx.compose.foundation.layout.c_2.c),
                        Dimens.scaledDp(10, composer),
                        Dimens.scaledDp(10, composer)
                    )
                    val verticalAlignment = p1.c_2.j
                    // The outer row uses arrangement i0.h_2.g and alignment p1.c_2.j; the
                    // description row further down reuses the same alignment with i0.h_2.a.
                    val rowPolicy: MeasurePolicy = k1_2.a(rowArrangement, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals: CompositionLocalMap = composer.n()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    // One node factory and one set of k_2 setters serve all three nodes of this
                    // branch: the outer row, the text column and the description row.
                    val nodeFactory: j_2 = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy: o2.i_2 = k_2.f
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    val setLocals: o2.i_2 = k_2.e
                    c1.c_2.q(composer, rowLocals, setLocals)
                    val setKeyHash: o2.i_2 = k_2.g
                    if (composer.O || composer.N() != rowKeyHash) {
                        unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier: o2.i_2 = k_2.d
                    c1.c_2.q(composer, rowMaterialized, setModifier)
                    // Precondition: item must not be null. Title and description below still fall
                    // back to empty strings when null, but imageUrl is passed as is.
                    val cardItem = item!!
                    // The leading image is a 48 scaled square from c_2.n, further passed through
                    // c.a_2.v with q0.f_2.b(10f), and has no content description.
                    yp.c_2.f(
                        ra.d_2.x(cardItem.imageUrl, 0, composer, 0, 6), null,
                        c.a_2.v(androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(48, composer)), q0.f_2.b(10f)),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    val columnArrangement = i0.h_2.c
                    // The text column gets its surface background from
                    // androidx.compose.foundation.a_2.b, and padding of 10 scaled units on one
                    // side only; the other three values are 0, and flag 14 is passed through.
                    val columnModifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.a_2.b(modifier, surfaceColor, h0_2.a),
                        Dimens.scaledDp(10, composer), 0.0f, 0.0f, 0.0f, 14
                    )
                    val columnPolicy: MeasurePolicy = q_2.a(columnArrangement, p1.c_2.m, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.n()
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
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
                    val title = cardItem.title
                    val titleText = title ?: ""
                    val primaryText = AppColors.primaryText
                    val typography: f3_2 = qc_2.a
                    // The title uses typography field f at 14 scaled sp in primaryText. The
                    // description below uses field l at 10 scaled sp, with a further 12 scaled sp
                    // argument.
                    AppText(
                        titleText,
                        m0_2.a((composer.l(typography) as pc).f, 0L, Dimens.scaledSp(14, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, primaryText, null, 5, 0L, 0, 0, 0, composer, 3072, 980
                    )
                    Spacers.vertical(3, composer, 6)
                    val descriptionRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val descriptionRowPolicy: MeasurePolicy = k1_2.a(i0.h_2.a, verticalAlignment, composer, 48)
                    val descriptionKeyHash = composer.P
                    val descriptionLocals: CompositionLocalMap = composer.n()
                    val descriptionMaterialized = p1.a_2.c(composer, descriptionRowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, descriptionRowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, descriptionLocals, setLocals)
                    if (composer.O || composer.N() != descriptionKeyHash) {
                        unnamed.d_2.x(descriptionKeyHash, composer, descriptionKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, descriptionMaterialized, setModifier)
                    val description = cardItem.description
                    // The description modifier is c_2.d with fraction 0.9f, and the arrow icon
                    // that follows shares the same row.
                    AppText(
                        description ?: "",
                        m0_2.a((composer.l(typography) as pc).l, 0L, Dimens.scaledSp(10, composer), null, null, 0L, 0, 0L, null, 16777213),
                        androidx.compose.foundation.layout.c_2.d(modifier, 0.9f), primaryText, null, 5,
                        Dimens.scaledSp(12, composer), 2, 2, 0, composer, 113249664, 528
                    )
                    // The trailing icon comes from the right_arrow drawable, at 12 scaled units,
                    // with an empty content description.
                    yp.c_2.f(
                        yp.c_2.G(com.telmetec.R.drawable.right_arrow, composer, 0), "",
                        yp.c_2.F(androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(12, composer))),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    // closes the description row, the text column and the outer row
                    j0_2.d(composer, true, true, true)
                } else {
                    composer.T()
                }
            }

            4 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Single column node with arrangement i0.h_2.e, alignment p1.c_2.n and
                    // modifier c_2.c; composer.q(true) closes it after its one image.
                    val arrangement = i0.h_2.e
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy: MeasurePolicy = q_2.a(arrangement, p1.c_2.n, composer, 54)
                    val keyHash = composer.P
                    val locals: CompositionLocalMap = composer.n()
                    val materialized = p1.a_2.c(composer, fillMaxSize)
                    val nodeFactory: j_2 = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, k_2.f)
                    c1.c_2.q(composer, locals, k_2.e)
                    val setKeyHash: o2.i_2 = k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, k_2.d)
                    // item must not be null here. A null imageUrl becomes an empty string, and a
                    // null title gives an empty content description.
                    val cardItem = item!!
                    val imageUrl = cardItem.imageUrl
                    val painter: j7.j_2 = ra.d_2.x(imageUrl ?: "", 0, composer, 0, 6)
                    val title = cardItem.title
                    val contentDescription = title ?: ""
                    // The icon is a 35 scaled square.
                    val size = Dimens.scaledDp(35, composer)
                    yp.c_2.f(
                        painter, contentDescription, androidx.compose.foundation.layout.c_2.n(o_2.b, size),
                        null, null, 0.0f, null, composer, 0, 120
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            5 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // item is passed on as is, null included, with a 5-unit spacer before and
                    // after the section.
                    Spacers.vertical(5, composer, 6)
                    ItemSection.content(item, composer, 0)
                    Spacers.vertical(5, composer, 6)
                } else {
                    composer.T()
                }
            }

            6 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val height = Dimens.scaledDp(117, composer)
                    val imageModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.f(o_2.b, height),
                        Dimens.scaledDp(237, composer)
                    )
                    val cardItem = item
                    yp.c_2.f(
                        ra.d_2.x(cardItem?.imageUrl, 0, composer, 0, 6), "mainImage", imageModifier, null,
                        m2.j_2.g, 0.0f, null, composer, 24624, 104
                    )
                } else {
                    composer.T()
                }
            }

            7 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val boxPolicy: MeasurePolicy = i0.m_2.d(p1.c_2.a, false)
                    val keyHash = composer.P
                    val locals: CompositionLocalMap = composer.n()
                    val modifier = o_2.b
                    val materialized = p1.a_2.c(composer, modifier)
                    val nodeFactory: j_2 = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, boxPolicy, k_2.f)
                    c1.c_2.q(composer, locals, k_2.e)
                    val setKeyHash: o2.i_2 = k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, k_2.d)
                    // item may be null in this branch, and the URL and the content description
                    // both fall back to an empty string.
                    val cardItem = item
                    var contentDescription = ""
                    val imageUrl = cardItem?.imageUrl ?: ""
                    val painter: j7.j_2 = ra.d_2.x(imageUrl, 0, composer, 0, 6)
                    // The content description is the image URL itself, not the title; an item
                    // whose imageUrl is null leaves it empty.
                    if (cardItem != null) {
                        val url = cardItem.imageUrl
                        if (url != null) {
                            contentDescription = url
                        }
                    }
                    // The image is 100 by 100 scaled units, placed first inside the box.
                    yp.c_2.f(
                        painter, contentDescription,
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(100, composer)),
                            Dimens.scaledDp(100, composer)
                        ),
                        null, null, 0.0f, null, composer, 0, 120
                    )
                    // Below the image sits a k8_2.d element 22 scaled units high, with corner size
                    // 7, colours from AppColors.cardContainer, alignment p1.c_2.h and fraction
                    // 1.0f.
                    val shape: q0.e_2 = q0.f_2.b(Dimens.scaledDp(7, composer))
                    val colors: e0_2 = k8_2.r(AppColors.cardContainer, composer, 6)
                    val heightModifier = androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(22, composer))
                    val alignment: p1.j_2 = p1.c_2.h
                    // Its content is a new CardSectionLambda(cardItem, 8) wrapped by k1.h_2.d with
                    // key -1160253108, so branch 8 draws inside this element.
                    k8_2.d(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.a_2.a.a(heightModifier, alignment), 1.0f
                        ),
                        shape, colors, null, null,
                        k1.h_2.d(-1160253108, CardSectionLambda(cardItem, 8), composer),
                        composer, 196608, 24
                    )
                    // Closes the box node that holds both the image and the k8_2.d element.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            8 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Inner content of branch 7: a column node holding the title in secondaryText
                    // at 10 scaled sp, empty when item or title is null.
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy: MeasurePolicy = q_2.a(i0.h_2.e, p1.c_2.n, composer, 54)
                    val keyHash = composer.P
                    val locals: CompositionLocalMap = composer.n()
                    val materialized = p1.a_2.c(composer, fillMaxSize)
                    val nodeFactory: j_2 = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, k_2.f)
                    c1.c_2.q(composer, locals, k_2.e)
                    val setKeyHash: o2.i_2 = k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, k_2.d)
                    val cardItem = item
                    val title = cardItem?.title ?: ""
                    AppText(
                        title,
                        m0_2.a((composer.l(qc_2.a) as pc).f, 0L, Dimens.scaledSp(10, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, AppColors.secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            9 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // item is passed on, null included, after a 10-unit spacer; no spacer follows.
                    Spacers.vertical(10, composer, 6)
                    ItemDetails.content(item, composer, 0)
                } else {
                    composer.T()
                }
            }

            10 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // item must not be null here, unlike branches 2 and 6, which accept a null
                    // item for their images. The image is a 70 scaled square.
                    val cardItem = item!!
                    val painter: j7.j_2 = ra.d_2.x(cardItem.imageUrl, 0, composer, 0, 6)
                    val title = cardItem.title
                    val contentDescription = title ?: ""
                    val size = Dimens.scaledDp(70, composer)
                    yp.c_2.f(
                        painter, contentDescription, androidx.compose.foundation.layout.c_2.n(o_2.b, size),
                        null, m2.j_2.g, 0.0f, null, composer, 24576, 104
                    )
                } else {
                    composer.T()
                }
            }

            else -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Every index outside 0 to 10 lands here. ItemCallbacks(5) is stored once with
                    // no input check and passed with item to c.a_2.o.
                    var onItem = composer.N()
                    if (onItem === m_2.a) {
                        onItem = ItemCallbacks(5)
                        composer.k0(onItem)
                    }
                    val callback = onItem as Function1<*, *>
                    c.a_2.o(item, callback, composer, 48)
                } else {
                    composer.T()
                }
            }
        }
    }
}
