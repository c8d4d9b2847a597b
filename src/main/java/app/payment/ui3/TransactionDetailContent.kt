/*
 * Builds a transaction detail screen as a composable function object. Variant 0 wraps a copy of
 * itself set to variant 1 under a value made from ThemeState.current(), and every other variant
 * lays out the screen. The root box holds a column and a close button. Inside the column, a part
 * passed to drawToPicture holds the header, one row per entry of items and the amount. Below that
 * part, an action row offers share and then, depending on the transaction, add-family, repeat and
 * favourite. Each click action is created only when the composer reports a change in its inputs or
 * holds the emptyValue sentinel, and it is then stored and passed to customClickable.
 */
package app.payment.ui3

import android.content.Context
import android.graphics.Picture
import app.actions.TransactionAction
import app.draw.drawToPicture
import app.forms.AppText
import components.customClickable
import checks.ApplierChecks
import unnamed.KeyHashUpdater
import app.constants.AppConstants
import app.icons.ResourceIcon
import app.layout.arrangement.Dimens
import app.navigation.NavigatorAction
import app.payment.amount.AmountContent
import app.payment.details.TransactionDetailItem
import app.payment.model.TransactionItem
import payment.response.TransactionHistoryItemResponse
import app.payment.rows.TransactionDetailRow
import app.share.ShareReceiptAction
import app.spacing.Spacers
import app.theme.AppColors
import app.theme.ThemeState
import androidx.compose.runtime.Composer
import com.telmetec.R
import i0.k1_2
import i0.m_2
import i0.q_2
import o2.k_2
import app.rewards.model.o_2
import p2.s1_2
import graphics.matrix.h0_2
import z0.k8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import androidx.compose.ui.unit.LayoutDirection

/**
 * Every input the screen reads is a val and none is changed here. actionsHidden has three states:
 * null and true both leave out the action row, false shows it, and true also sets the second flag
 * for the row at index 2. thirdItemHighlighted matters only for index 2. isFavorite and userType
 * choose the action row arrangement, the spacer after share and whether the favourite action
 * appears. variant chooses the branch in invoke. picture and context go to ShareReceiptAction, and
 * navigator and familyState go to the click actions.
 */
class TransactionDetailContent(
    val navigator: pc0.r1_2,
    val picture: Picture,
    val actionsHidden: Boolean?,
    val localization: Lazy<*>,
    val items: ArrayList<TransactionDetailItem>,
    val thirdItemHighlighted: Boolean?,
    val transaction: TransactionItem?,
    val isFavorite: Boolean,
    val userType: String?,
    val context: Context,
    val familyState: Lazy<*>,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Both branches first pass changed and 1, and whether the low two bits of changed differ from
     * 2, to composer.Q. Content is emitted only when Q returns true; otherwise composer.T is the
     * whole call. For example, changed = 2 gives Q(0, false), changed = 0 gives Q(0, true) and
     * changed = 3 gives Q(1, true).
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Only 0 takes the wrapping branch. The value 1, and any other value including negatives,
        // goes to else. The copy built below must therefore carry a value other than 0, or it
        // would take this branch again.
        when (variant) {
            0 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The content is a new TransactionDetailContent with the same fields and
                    // variant 1. It is handed to k1.h_2.d with key 89033521 and the composer, and
                    // the result goes to c1.c_2.a together with s1_2.n.a applied to
                    // ThemeState.current() and flag 56. The same s1_2.n is used again later with
                    // LayoutDirection.Ltr for the amount.
                    c1.c_2.a(
                        s1_2.n.a(ThemeState.current()),
                        k1.h_2.d(
                            89033521,
                            TransactionDetailContent(navigator, picture, actionsHidden, localization, items, thirdItemHighlighted, transaction, isFavorite, userType, context, familyState, 1),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    // Reached when Q returns false, so nothing of the wrapper is emitted on this
                    // call.
                    composer.T()
                }
            }
            else -> {
                // This is the same Q check as in variant 0. Every container below follows one
                // pattern. The code reads a policy, a key hash, locals and a node modifier, then
                // calls d0. Next it calls m with the factory when composer.O (or C() in later
                // blocks) is true, and n0 otherwise. Finally it passes the policy, locals and
                // modifier through c1.c_2.q with the matching setter. Each d0 is matched by a
                // later composer.s.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The value from zb0.c0_2.W is given, with modifier and true, to zb0.c0_2.Y.
                    // The result becomes the root box's node modifier only, so the close button
                    // shares this box with the column rather than sitting inside it.
                    val scrollState = zb0.c0_2.W(composer)
                    // Every chain below starts from this base modifier rather than from a parent's
                    // chain. As a result, the scroll and picture modifiers are not part of any
                    // child's own modifier chain.
                    val modifier = o_2.b
                    val scrollModifier = zb0.c0_2.Y(modifier, scrollState, true)
                    val boxAlignment = p1.c_2.a
                    // The root box uses m_2.d with boxAlignment and false. The same call is used
                    // later for each 44 scaled dp icon box.
                    val rootPolicy = m_2.d(boxAlignment, false)
                    // The key hash, locals and node modifier are read before d0. The first four
                    // containers read composer.P, composer.n() and the property k_2.b. Later
                    // containers call c1.c_2.j, composer.z() and k_2.a() instead, so keep each
                    // container's reads in a single style when editing.
                    val rootKeyHash = composer.P
                    val rootLocals = composer.n()
                    val rootModifier = p1.a_2.c(composer, scrollModifier)
                    // nodeFactory is read once and reused for the root, the outer column, the
                    // picture column and the header column. The setters k_2.f, k_2.e, k_2.g and
                    // k_2.d read just below are shared by those same four blocks.
                    val nodeFactory = k_2.b
                    composer.d0()
                    // The boolean composer.O decides between m with nodeFactory and n0. It is read
                    // again in the key hash test, so both reads happen after d0.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = k_2.f
                    // The setter order is fixed in every block: measure policy, then locals, then
                    // the conditional key hash update, then the modifier.
                    c1.c_2.q(composer, rootPolicy, setMeasurePolicy)
                    val setLocals = k_2.e
                    c1.c_2.q(composer, rootLocals, setLocals)
                    val setKeyHash = k_2.g
                    // The update runs on the O path, or when composer.N returns something other
                    // than rootKeyHash. The same key hash is passed as both the first and the
                    // third argument.
                    if (composer.O || composer.N() != rootKeyHash) {
                        KeyHashUpdater.update(rootKeyHash, composer, rootKeyHash, setKeyHash)
                    }
                    val setModifier = k_2.d
                    c1.c_2.q(composer, rootModifier, setModifier)
                    val verticalTop = i0.h_2.c
                    val horizontalStart = p1.c_2.m
                    // The outer column uses verticalTop and horizontalStart with flag 0. It holds
                    // the picture column, the action row and a final spacer of 20, and its d0 is
                    // matched by the s that follows that spacer.
                    val columnPolicy = q_2.a(verticalTop, horizontalStart, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    // The column's node modifier is built from the base modifier alone. The scroll
                    // chain from the root is therefore not applied again here.
                    val columnModifier = p1.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnKeyHash) {
                        KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, columnModifier, setModifier)
                    // The receipt part is recorded into the picture so it can be shared
                    val pictureModifier = modifier.drawToPicture(picture)
                    // Everything up to the s that follows the bottom image and the spacer of 5
                    // sits in this column. That covers the header, the top image, the detail rows,
                    // the amount and the bottom image. The action row and close button are outside
                    // it. ShareReceiptAction later receives this same picture object.
                    val picturePolicy = q_2.a(verticalTop, horizontalStart, composer, 0)
                    val pictureKeyHash = composer.P
                    val pictureLocals = composer.n()
                    val pictureNodeModifier = p1.a_2.c(composer, pictureModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, picturePolicy, setMeasurePolicy)
                    c1.c_2.q(composer, pictureLocals, setLocals)
                    if (composer.O || composer.N() != pictureKeyHash) {
                        KeyHashUpdater.update(pictureKeyHash, composer, pictureKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, pictureNodeModifier, setModifier)
                    // Spacer calls pass 0 and a size, with flags 48 and 1, throughout. The one
                    // exception is the 25 spacer after share, which passes 25 first and 0 second,
                    // with flags 6 and 2.
                    Spacers.space(0, 17, composer, 48, 1)
                    // cornerRadius 10 feeds q0.f_2.b for the header, the action row and every icon
                    // box, so changing it changes all of them at once.
                    val cornerRadius = 10f
                    // The header chain runs the base modifier through c.a_2.v with the rounded
                    // shape, then androidx.compose.foundation.layout.c_2.d with 1.0f, then
                    // androidx.compose.foundation.a_2.b with AppColors.headerBackground and
                    // h0_2.a.
                    val headerModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(c.a_2.v(modifier, q0.f_2.b(cornerRadius)), 1.0f),
                        AppColors.headerBackground,
                        h0_2.a
                    )
                    val horizontalCenter = p1.c_2.n
                    // Unlike the other columns, the header uses horizontalCenter with flag 48. Its
                    // children are a spacer of 20, the logo, a spacer of 17, the title and a
                    // spacer of 8.
                    val headerPolicy = q_2.a(verticalTop, horizontalCenter, composer, 48)
                    val headerKeyHash = composer.P
                    val headerLocals = composer.n()
                    val headerNodeModifier = p1.a_2.c(composer, headerModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, headerPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, headerLocals, setLocals)
                    if (composer.O || composer.N() != headerKeyHash) {
                        KeyHashUpdater.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, headerNodeModifier, setModifier)
                    Spacers.space(0, 20, composer, 48, 1)
                    // The logo size comes from two Dimens.scaledDp calls: 46 is passed to c_2.f
                    // and 70 to c_2.r. Both numbers change with whatever scaledDp does for the
                    // current composer.
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.uptcl_logo, composer, 0), null,
                        androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(46, composer)),
                            Dimens.scaledDp(70, composer)
                        ),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    Spacers.space(0, 17, composer, 48, 1)
                    // The title text comes from the localizer, with the e value of the pc read
                    // through composer.l(qc_2.a), flag 0 and mask 1020.
                    AppText(
                        TransactionDetailScreen.localizer(localization).getString("TRANSACTION_DETAIL_SCREEN_lbl_transaction_details"),
                        (composer.l(qc_2.a) as pc).e, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    Spacers.space(0, 8, composer, 48, 1)
                    // This s matches the header column's d0. The top image below is therefore a
                    // sibling of the header inside the picture column.
                    composer.s()
                    val topPainter = yp.c_2.G(R.drawable.top_new, composer, 0)
                    val fullWidth = androidx.compose.foundation.layout.c_2.v(modifier)
                    val zeroOffset = 0f
                    // overlapOffset -9 is used by both the top image and the receipt column. Both
                    // pass zeroOffset and overlapOffset to b_2.offset, so they shift by the same
                    // amount. Changing one without the other moves them apart by the difference.
                    val overlapOffset = -9f
                    val topModifier = androidx.compose.foundation.layout.b_2.offset(fullWidth, zeroOffset, overlapOffset)
                    val contentScale = m2.j_2.d
                    // contentScale m2.j_2.d is reused for the top image, the dotted line and the
                    // bottom image. Flags 25008 and 104 are shared by the top and bottom images,
                    // while the dotted line uses 24624 and 104.
                    yp.c_2.f(topPainter, null, topModifier, null, contentScale, 0.0f, null, composer, 25008, 104)
                    val receiptModifier = androidx.compose.foundation.layout.b_2.offset(
                        androidx.compose.foundation.layout.c_2.v(modifier),
                        zeroOffset, overlapOffset
                    )
                    // The receipt column groups the details panel and the amount section. Both are
                    // built from the base modifier with AppColors.surface, under the same -9
                    // offset as the top image.
                    val receiptPolicy = q_2.a(verticalTop, horizontalStart, composer, 0)
                    // From here on, each container reads its key hash with c1.c_2.j, its locals
                    // with composer.z and its factory with k_2.a(). Its setters come from k_2.c(),
                    // k_2.e(), k_2.b() and k_2.d(). Before d0, each one also checks
                    // ApplierChecks.isApplier on composer.y.
                    val receiptKeyHash = c1.c_2.j(composer)
                    val receiptLocals = composer.z()
                    val receiptNodeModifier = p1.a_2.c(composer, receiptModifier)
                    val receiptFactory = k_2.a()
                    // When the check fails, c1.c_2.k runs and a NullPointerException is thrown.
                    // invoke stops before d0, and nothing after this point is emitted on that
                    // pass.
                    if (!ApplierChecks.isApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(receiptFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, receiptPolicy, k_2.c())
                    c1.c_2.q(composer, receiptLocals, k_2.e())
                    val receiptSetKeyHash = k_2.b()
                    if (composer.C() || composer.N() != receiptKeyHash) {
                        KeyHashUpdater.update(receiptKeyHash, composer, receiptKeyHash, receiptSetKeyHash)
                    }
                    c1.c_2.q(composer, receiptNodeModifier, k_2.d())
                    val detailsModifier = androidx.compose.foundation.a_2.c(modifier, AppColors.surface())
                    // The details column uses verticalTop, horizontalStart and flag 0, like the
                    // receipt column. Its children are a spacer of 20, the rows, a spacer of 20
                    // and the dotted line.
                    val detailsPolicy = q_2.a(verticalTop, horizontalStart, composer, 0)
                    val detailsKeyHash = c1.c_2.j(composer)
                    val detailsLocals = composer.z()
                    val detailsNodeModifier = p1.a_2.c(composer, detailsModifier)
                    val detailsFactory = k_2.a()
                    if (!ApplierChecks.isApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(detailsFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, detailsPolicy, k_2.c())
                    c1.c_2.q(composer, detailsLocals, k_2.e())
                    val detailsSetKeyHash = k_2.b()
                    if (composer.C() || composer.N() != detailsKeyHash) {
                        KeyHashUpdater.update(detailsKeyHash, composer, detailsKeyHash, detailsSetKeyHash)
                    }
                    c1.c_2.q(composer, detailsNodeModifier, k_2.d())
                    Spacers.space(0, 20, composer, 48, 1)
                    // Group key -2063625448 wraps the whole loop. Inside, each row opens its own
                    // group with one of two keys, depending on whether a 15 spacer follows, and
                    // each group is matched by a t before the next index.
                    composer.Z(-2063625448)
                    val detailItems = items
                    val hidden = actionsHidden
                    // Take four items as an example. Indexes 0, 1 and 2 are each followed by a
                    // spacer of 15. Index 3 gets isLast true and no spacer. Only index 2 can carry
                    // the two flags, so a list with fewer than three items never sets them. An
                    // empty list renders no rows, only the group and the spacers of 20 around it.
                    detailItems.forEachIndexed { index, item ->
                        val isLast = detailItems.size - 1 == index
                        // hidden == true compares a Boolean?, so null and false both give false.
                        // The same holds for thirdItemHighlighted on the next step.
                        val highlightHidden = index == 2 && hidden == true
                        val highlightThird = index == 2 && thirdItemHighlighted == true
                        // The call passes item, isLast and both flags, with 0 and 0. At index 2,
                        // when actionsHidden and thirdItemHighlighted are both true, both flags
                        // arrive as true.
                        TransactionDetailRow.render(item, isLast, highlightHidden, highlightThird, composer, 0, 0)
                        // This is the isLast test negated. The last row therefore opens key
                        // 685458967 with nothing inside, so the row group is balanced either way.
                        if (index != detailItems.size - 1) {
                            composer.Z(696646092)
                            Spacers.space(0, 15, composer, 48, 1)
                        } else {
                            composer.Z(685458967)
                        }
                        composer.t()
                    }
                    composer.t()
                    Spacers.space(0, 20, composer, 48, 1)
                    // The dotted line spans the full width. b_2.m receives 20 scaled dp, 0.0f and
                    // mask 2. The line separates the rows from the amount section.
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.dot_line, composer, 0), null,
                        androidx.compose.foundation.layout.b_2.m(
                            androidx.compose.foundation.layout.c_2.v(modifier),
                            Dimens.scaledDp(20, composer), 0.0f, 2
                        ),
                        null, contentScale, 0.0f, null, composer, 24624, 104
                    )
                    // This s matches the details column's d0. The amount section opened next is a
                    // sibling inside the receipt column.
                    composer.s()
                    val amountSectionModifier = androidx.compose.foundation.a_2.c(modifier, AppColors.surface())
                    // The amount section passes i0.h_2.c directly, which is the same value held by
                    // verticalTop, along with horizontalStart and flag 0.
                    val amountSectionPolicy = q_2.a(i0.h_2.c, horizontalStart, composer, 0)
                    val amountSectionKeyHash = c1.c_2.j(composer)
                    val amountSectionLocals = composer.z()
                    val amountSectionNodeModifier = p1.a_2.c(composer, amountSectionModifier)
                    val amountSectionFactory = k_2.a()
                    if (!ApplierChecks.isApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(amountSectionFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, amountSectionPolicy, k_2.c())
                    c1.c_2.q(composer, amountSectionLocals, k_2.e())
                    val amountSectionSetKeyHash = k_2.b()
                    if (composer.C() || composer.N() != amountSectionKeyHash) {
                        KeyHashUpdater.update(amountSectionKeyHash, composer, amountSectionKeyHash, amountSectionSetKeyHash)
                    }
                    c1.c_2.q(composer, amountSectionNodeModifier, k_2.d())
                    // This fixedSpace of 30 is the only fixedSpace call here; every other gap uses
                    // Spacers.space.
                    Spacers.fixedSpace(30, composer, 6)
                    val amountArrangement = i0.h_2.b()
                    // The amount row padding passes a raw 20f to b_2.m. The dotted line instead
                    // passes Dimens.scaledDp(20), so the two do not scale alike.
                    val amountRowModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.v(modifier),
                        20f, 0.0f, 2
                    )
                    val verticalCenter = p1.c_2.k
                    // The amount row uses k1_2.a with i0.h_2.b() and verticalCenter, flag 54. Its
                    // two children are the label and the amount.
                    val amountRowPolicy = k1_2.a(amountArrangement, verticalCenter, composer, 54)
                    val amountRowKeyHash = c1.c_2.j(composer)
                    val amountRowLocals = composer.z()
                    val amountRowNodeModifier = p1.a_2.c(composer, amountRowModifier)
                    val amountRowFactory = k_2.a()
                    if (!ApplierChecks.isApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(amountRowFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, amountRowPolicy, k_2.c())
                    c1.c_2.q(composer, amountRowLocals, k_2.e())
                    val amountRowSetKeyHash = k_2.b()
                    if (composer.C() || composer.N() != amountRowKeyHash) {
                        KeyHashUpdater.update(amountRowKeyHash, composer, amountRowKeyHash, amountRowSetKeyHash)
                    }
                    c1.c_2.q(composer, amountRowNodeModifier, k_2.d())
                    // The label uses the k value of pc, the colour AppColors.amountLabel and flag
                    // 3072.
                    val amountLabel = TransactionDetailScreen.localizer(localization).getString("COMMON_SCREEN_lbl_amount")
                    val typographyLocal = qc_2.a
                    AppText(
                        amountLabel, (composer.l(typographyLocal) as pc).k, null, AppColors.amountLabel,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    val directionLocal = s1_2.n
                    val layoutDirection = LayoutDirection.Ltr
                    val currentTransaction = transaction
                    // AmountContent gets the transaction, which may be null, and 2, wrapped by
                    // k1.h_2.d with key -1091033343. The value given through s1_2.n is
                    // LayoutDirection.Ltr, fixed in the code and not read from the surrounding
                    // context.
                    c1.c_2.a(
                        directionLocal.a(layoutDirection),
                        k1.h_2.d(-1091033343, AmountContent(currentTransaction, 2), composer),
                        composer,
                        56
                    )
                    // The first s matches the amount row. The s after the spacer of 10 matches the
                    // amount section.
                    composer.s()
                    Spacers.space(0, 10, composer, 48, 1)
                    composer.s()
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.subscribe_bottom_dialog_new, composer, 0), null,
                        androidx.compose.foundation.layout.c_2.v(modifier),
                        null, contentScale, 0.0f, null, composer, 25008, 104
                    )
                    // This s matches the receipt column's d0, which opened after the top image.
                    composer.s()
                    Spacers.space(0, 5, composer, 48, 1)
                    // This s matches the picture column's d0. From here on, nothing is inside the
                    // drawToPicture chain.
                    composer.s()
                    val nav = navigator
                    // emptyValue c1.m_2.a is compared by identity with each value read from
                    // composer.N. An action is created when that value is emptyValue or when the
                    // change checks on its inputs return true, and it is then stored with
                    // composer.k0. Otherwise the value that was read is cast and reused.
                    val emptyValue = c1.m_2.a
                    // There are three cases. null gives group 514120861 with no content. true
                    // gives group 514120862 and then group 1239661456, also with no content. false
                    // builds the action row. Both null and true therefore omit every action, and
                    // only the group keys differ.
                    if (hidden == null) {
                        composer.Z(514120861)
                        composer.t()
                    } else {
                        composer.Z(514120862)
                        // Inside this branch hidden is a non-null Boolean, so !hidden is true only
                        // when actionsHidden is false.
                        if (!hidden) {
                            composer.Z(1254468513)
                            val actionsModifier = androidx.compose.foundation.a_2.c(
                                c.a_2.v(androidx.compose.foundation.layout.c_2.v(modifier), q0.f_2.b(cornerRadius)),
                                AppColors.surface()
                            )
                            val favorite = isFavorite
                            val type = userType
                            // The arrangement depends on two inputs. A favourite whose userType
                            // differs from AppConstants.restrictedType() gets i0.h_2.a(); every
                            // other case gets i0.h_2.h. A null userType counts as different unless
                            // restrictedType() also returns null.
                            val actionsPolicy = k1_2.a(
                                if (favorite && type != AppConstants.restrictedType()) i0.h_2.a() else i0.h_2.h,
                                verticalCenter, composer, 48
                            )
                            val actionsKeyHash = c1.c_2.j(composer)
                            val actionsLocals = composer.z()
                            val actionsNodeModifier = p1.a_2.c(composer, actionsModifier)
                            val actionsFactory = k_2.a()
                            if (!ApplierChecks.isApplier(composer.y())) {
                                c1.c_2.k()
                                throw NullPointerException()
                            }
                            composer.d0()
                            if (composer.C()) {
                                composer.m(actionsFactory)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, actionsPolicy, k_2.c())
                            c1.c_2.q(composer, actionsLocals, k_2.e())
                            val actionsSetKeyHash = k_2.b()
                            if (composer.C() || composer.N() != actionsKeyHash) {
                                KeyHashUpdater.update(actionsKeyHash, composer, actionsKeyHash, actionsSetKeyHash)
                            }
                            c1.c_2.q(composer, actionsNodeModifier, k_2.d())
                            // Share receipt
                            val shareArrangement = i0.h_2.c
                            // Spacers.verticalPadding is applied with 0.0f and mask 1. The same
                            // padding is used for the family, repeat and favourite columns.
                            val sharePaddingModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, Spacers.verticalPadding(composer), 1)
                            val shareContext = context
                            // Both j checks run on every pass, because Kotlin's or on Booleans
                            // evaluates both sides. Replacing it with || would skip the picture
                            // check whenever the context check returns true.
                            val shareChanged = composer.j(shareContext) or composer.j(picture)
                            var shareAction = composer.N()
                            if (shareChanged || shareAction === emptyValue) {
                                // ShareReceiptAction gets the context, the same picture object
                                // given to drawToPicture, and 2.
                                shareAction = ShareReceiptAction(shareContext, picture, 2)
                                composer.k0(shareAction)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val shareModifier = customClickable(sharePaddingModifier, shareAction as Function0<Unit>, composer)
                            // The share column uses i0.h_2.c with horizontalCenter and flag 54.
                            // The family, repeat and favourite columns use the same values.
                            val sharePolicy = q_2.a(shareArrangement, horizontalCenter, composer, 54)
                            val shareKeyHash = c1.c_2.j(composer)
                            val shareLocals = composer.z()
                            val shareNodeModifier = p1.a_2.c(composer, shareModifier)
                            val shareFactory = k_2.a()
                            if (!ApplierChecks.isApplier(composer.y())) {
                                c1.c_2.k()
                                throw NullPointerException()
                            }
                            composer.d0()
                            if (composer.C()) {
                                composer.m(shareFactory)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, sharePolicy, k_2.c())
                            c1.c_2.q(composer, shareLocals, k_2.e())
                            val shareSetKeyHash = k_2.b()
                            if (composer.C() || composer.N() != shareKeyHash) {
                                KeyHashUpdater.update(shareKeyHash, composer, shareKeyHash, shareSetKeyHash)
                            }
                            c1.c_2.q(composer, shareNodeModifier, k_2.d())
                            // The icon box is a 44 scaled dp square from c_2.n. It gets the
                            // AppColors.iconBackground background with the rounded shape, and then
                            // c.a_2.v with the same shape. The repeat, favourite and family boxes
                            // are built identically.
                            val shareIconBoxModifier = c.a_2.v(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(44, composer)),
                                    AppColors.iconBackground(), q0.f_2.b(cornerRadius)
                                ),
                                q0.f_2.b(cornerRadius)
                            )
                            val shareIconBoxPolicy = m_2.d(boxAlignment, false)
                            val shareIconBoxKeyHash = c1.c_2.j(composer)
                            val shareIconBoxLocals = composer.z()
                            val shareIconBoxNodeModifier = p1.a_2.c(composer, shareIconBoxModifier)
                            val shareIconBoxFactory = k_2.a()
                            if (!ApplierChecks.isApplier(composer.y())) {
                                c1.c_2.k()
                                throw NullPointerException()
                            }
                            composer.d0()
                            if (composer.C()) {
                                composer.m(shareIconBoxFactory)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, shareIconBoxPolicy, k_2.c())
                            c1.c_2.q(composer, shareIconBoxLocals, k_2.e())
                            val shareIconBoxSetKeyHash = k_2.b()
                            if (composer.C() || composer.N() != shareIconBoxKeyHash) {
                                KeyHashUpdater.update(shareIconBoxKeyHash, composer, shareIconBoxKeyHash, shareIconBoxSetKeyHash)
                            }
                            c1.c_2.q(composer, shareIconBoxNodeModifier, k_2.d())
                            // The icon gets the same 44 scaled dp size plus an 11 scaled dp b_2.k
                            // step, with flags 48 and 2040.
                            ResourceIcon.show(
                                R.drawable.share_icon, null,
                                androidx.compose.foundation.layout.b_2.k(
                                    androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(44, composer)),
                                    Dimens.scaledDp(11, composer)
                                ),
                                null, null, composer, 48, 2040
                            )
                            composer.s()
                            Spacers.space(0, 7, composer, 48, 1)
                            val shareLabelModifier = androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(64, composer))
                            // The label width is 64 scaled dp via c_2.r, with the value 3 and mask
                            // 984. This key is not trimmed, whereas the family and favourite
                            // labels are.
                            AppText(
                                TransactionDetailScreen.localizer(localization).getString("COMMON_SCREEN_lbl_share_recepit_android"),
                                (composer.l(typographyLocal) as pc).a(), shareLabelModifier, 0L, null, 3, 0L, 0, 0, 0, composer, 0, 984
                            )
                            composer.s()
                            // This is the same condition as the arrangement. Only a favourite
                            // whose type is not restricted gets the 25 spacer under key
                            // 1413561171; otherwise group 853430799 holds nothing. Key 853430799
                            // is also used for the two empty else groups further down.
                            if (favorite && type != AppConstants.restrictedType()) {
                                composer.Z(1413561171)
                                Spacers.space(25, 0, composer, 6, 2)
                            } else {
                                composer.Z(853430799)
                            }
                            composer.t()
                            val category = currentTransaction?.category()
                            // A category of "ixvezo", in any case, shows only the add-family
                            // action after share, and the repeat and favourite actions are skipped
                            // entirely. A null transaction or a null category falls to the else
                            // branch.
                            if (category != null && category.equals("ixvezo", ignoreCase = true)) {
                                // Add family member
                                composer.Z(871185243)
                                val familyPaddingModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, Spacers.verticalPadding(composer), 1)
                                // The action is rebuilt when the navigator or familyState changes.
                                // TransactionAction receives 20, the navigator and familyState in
                                // that order. The repeat action instead receives 21, the
                                // transaction and the navigator.
                                val navigatorChanged = composer.j(nav)
                                val family = familyState
                                val familyChanged = navigatorChanged or composer.j(family)
                                var familyAction = composer.N()
                                if (familyChanged || familyAction === emptyValue) {
                                    familyAction = TransactionAction(20, nav, family)
                                    composer.k0(familyAction)
                                }
                                @Suppress("UNCHECKED_CAST")
                                val familyModifier = customClickable(familyPaddingModifier, familyAction as Function0<Unit>, composer)
                                val familyPolicy = q_2.a(i0.h_2.c, horizontalCenter, composer, 54)
                                val familyKeyHash = c1.c_2.j(composer)
                                val familyLocals = composer.z()
                                val familyNodeModifier = p1.a_2.c(composer, familyModifier)
                                val familyFactory = k_2.a()
                                if (!ApplierChecks.isApplier(composer.y())) {
                                    c1.c_2.k()
                                    throw NullPointerException()
                                }
                                composer.d0()
                                if (composer.C()) {
                                    composer.m(familyFactory)
                                } else {
                                    composer.n0()
                                }
                                c1.c_2.q(composer, familyPolicy, k_2.c())
                                c1.c_2.q(composer, familyLocals, k_2.e())
                                val familySetKeyHash = k_2.b()
                                if (composer.C() || composer.N() != familyKeyHash) {
                                    KeyHashUpdater.update(familyKeyHash, composer, familyKeyHash, familySetKeyHash)
                                }
                                c1.c_2.q(composer, familyNodeModifier, k_2.d())
                                val familyIconBoxModifier = c.a_2.v(
                                    androidx.compose.foundation.a_2.b(
                                        androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(44, composer)),
                                        AppColors.iconBackground(), q0.f_2.b(cornerRadius)
                                    ),
                                    q0.f_2.b(cornerRadius)
                                )
                                // The icon box policy repeats m_2.d with boxAlignment and false,
                                // as in the share box.
                                val familyIconBoxPolicy = m_2.d(boxAlignment, false)
                                val familyIconBoxKeyHash = c1.c_2.j(composer)
                                val familyIconBoxLocals = composer.z()
                                val familyIconBoxNodeModifier = p1.a_2.c(composer, familyIconBoxModifier)
                                val familyIconBoxFactory = k_2.a()
                                if (!ApplierChecks.isApplier(composer.y())) {
                                    c1.c_2.k()
                                    throw NullPointerException()
                                }
                                composer.d0()
                                if (composer.C()) {
                                    composer.m(familyIconBoxFactory)
                                } else {
                                    composer.n0()
                                }
                                c1.c_2.q(composer, familyIconBoxPolicy, k_2.c())
                                c1.c_2.q(composer, familyIconBoxLocals, k_2.e())
                                val familyIconBoxSetKeyHash = k_2.b()
                                if (composer.C() || composer.N() != familyIconBoxKeyHash) {
                                    KeyHashUpdater.update(familyIconBoxKeyHash, composer, familyIconBoxKeyHash, familyIconBoxSetKeyHash)
                                }
                                c1.c_2.q(composer, familyIconBoxNodeModifier, k_2.d())
                                // Unlike the share, repeat and favourite icons, this icon gets
                                // only the 44 scaled dp size, without the 11 scaled dp b_2.k step.
                                ResourceIcon.show(
                                    R.drawable.add_family_icon, null,
                                    androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(44, composer)),
                                    null, null, composer, 48, 2040
                                )
                                composer.s()
                                Spacers.space(0, 7, composer, 48, 1)
                                val familyLabelModifier = androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(64, composer))
                                // The label is passed through trim() before display, as is the
                                // favourite label. Leading or trailing whitespace in those two
                                // localized strings is removed.
                                AppText(
                                    TransactionDetailScreen.localizer(localization).getString("U_FAMILY_SCREEN_lbl_add_family_member").trim(),
                                    (composer.l(typographyLocal) as pc).a(), familyLabelModifier, 0L, null, 3, 0L, 0, 0, 0, composer, 0, 984
                                )
                                composer.s()
                                composer.t()
                            } else {
                                composer.Z(874005375)
                                // Each comparison ignores case, so "unica" or
                                // "CREDITLIMITINCREASE" also hides repeat. A null transaction or a
                                // null transactionType makes each equals call return false,
                                // because a null String? equals only null, so repeat is shown. For
                                // example, transactionType "OneOffDeduction" hides it, while
                                // "Transfer" shows it.
                                if (!((currentTransaction as TransactionHistoryItemResponse?)?.transactionType).equals("UNICA", true)
                                    && !((currentTransaction as TransactionHistoryItemResponse?)?.transactionType).equals("oneoffdeduction", true)
                                    && !((currentTransaction as TransactionHistoryItemResponse?)?.transactionType).equals("CreditLimitIncrease", true)
                                ) {
                                    // Repeat transaction
                                    composer.Z(874545612)
                                    val repeatArrangement = i0.h_2.c
                                    val repeatPaddingModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, Spacers.verticalPadding(composer), 1)
                                    // The change check uses composer.h for the transaction and
                                    // composer.j for the navigator, and or evaluates both on every
                                    // pass.
                                    val repeatChanged = composer.h(currentTransaction) or composer.j(nav)
                                    var repeatAction = composer.N()
                                    if (repeatChanged || repeatAction === emptyValue) {
                                        repeatAction = TransactionAction(21, currentTransaction, nav)
                                        composer.k0(repeatAction)
                                    }
                                    @Suppress("UNCHECKED_CAST")
                                    val repeatModifier = customClickable(repeatPaddingModifier, repeatAction as Function0<Unit>, composer)
                                    val repeatPolicy = q_2.a(repeatArrangement, horizontalCenter, composer, 54)
                                    val repeatKeyHash = c1.c_2.j(composer)
                                    val repeatLocals = composer.z()
                                    val repeatNodeModifier = p1.a_2.c(composer, repeatModifier)
                                    val repeatFactory = k_2.a()
                                    if (!ApplierChecks.isApplier(composer.y())) {
                                        c1.c_2.k()
                                        throw NullPointerException()
                                    }
                                    composer.d0()
                                    if (composer.C()) {
                                        composer.m(repeatFactory)
                                    } else {
                                        composer.n0()
                                    }
                                    c1.c_2.q(composer, repeatPolicy, k_2.c())
                                    c1.c_2.q(composer, repeatLocals, k_2.e())
                                    val repeatSetKeyHash = k_2.b()
                                    if (composer.C() || composer.N() != repeatKeyHash) {
                                        KeyHashUpdater.update(repeatKeyHash, composer, repeatKeyHash, repeatSetKeyHash)
                                    }
                                    c1.c_2.q(composer, repeatNodeModifier, k_2.d())
                                    val repeatIconBoxModifier = c.a_2.v(
                                        androidx.compose.foundation.a_2.b(
                                            androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(44, composer)),
                                            AppColors.iconBackground(), q0.f_2.b(cornerRadius)
                                        ),
                                        q0.f_2.b(cornerRadius)
                                    )
                                    val repeatIconBoxPolicy = m_2.d(boxAlignment, false)
                                    val repeatIconBoxKeyHash = c1.c_2.j(composer)
                                    val repeatIconBoxLocals = composer.z()
                                    val repeatIconBoxNodeModifier = p1.a_2.c(composer, repeatIconBoxModifier)
                                    val repeatIconBoxFactory = k_2.a()
                                    if (!ApplierChecks.isApplier(composer.y())) {
                                        c1.c_2.k()
                                        throw NullPointerException()
                                    }
                                    composer.d0()
                                    if (composer.C()) {
                                        composer.m(repeatIconBoxFactory)
                                    } else {
                                        composer.n0()
                                    }
                                    c1.c_2.q(composer, repeatIconBoxPolicy, k_2.c())
                                    c1.c_2.q(composer, repeatIconBoxLocals, k_2.e())
                                    val repeatIconBoxSetKeyHash = k_2.b()
                                    if (composer.C() || composer.N() != repeatIconBoxKeyHash) {
                                        KeyHashUpdater.update(repeatIconBoxKeyHash, composer, repeatIconBoxKeyHash, repeatIconBoxSetKeyHash)
                                    }
                                    c1.c_2.q(composer, repeatIconBoxNodeModifier, k_2.d())
                                    // As with share, this icon gets the 44 scaled dp size plus the
                                    // 11 scaled dp b_2.k step.
                                    ResourceIcon.show(
                                        R.drawable.repeat_icon, null,
                                        androidx.compose.foundation.layout.b_2.k(
                                            androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(44, composer)),
                                            Dimens.scaledDp(11, composer)
                                        ),
                                        null, null, composer, 48, 2040
                                    )
                                    composer.s()
                                    Spacers.space(0, 7, composer, 48, 1)
                                    val repeatLabelModifier = androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(64, composer))
                                    // The label uses the untrimmed repeat key, with width 64
                                    // scaled dp and the same style value a() from pc.
                                    AppText(
                                        TransactionDetailScreen.localizer(localization).getString("TRANSACTION_DETAIL_SCREEN_lbl_repeat_transaction"),
                                        (composer.l(typographyLocal) as pc).a(), repeatLabelModifier, 0L, null, 3, 0L, 0, 0, 0, composer, 0, 984
                                    )
                                    composer.s()
                                } else {
                                    composer.Z(853430799)
                                }
                                composer.t()
                                // The favourite action appears only when the transaction is not
                                // yet a favourite and userType is not restricted. When favourite
                                // is true and the type is not restricted, the 25 spacer after
                                // share is shown instead. In the ixvezo branch this action never
                                // appears.
                                if (!favorite && type != AppConstants.restrictedType()) {
                                    // Mark as favourite
                                    composer.Z(1413864219)
                                    val favoritePaddingModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, Spacers.verticalPadding(composer), 1)
                                    val favoriteChanged = composer.j(nav)
                                    var favoriteAction = composer.N()
                                    if (favoriteChanged || favoriteAction === emptyValue) {
                                        // NavigatorAction gets the navigator and 7, and the close
                                        // button uses the same class with 8. Only the navigator is
                                        // checked for change. A new isFavorite alone does not
                                        // rebuild the action, although the whole branch appears or
                                        // disappears with it.
                                        favoriteAction = NavigatorAction(nav, 7)
                                        composer.k0(favoriteAction)
                                    }
                                    @Suppress("UNCHECKED_CAST")
                                    val favoriteModifier = customClickable(favoritePaddingModifier, favoriteAction as Function0<Unit>, composer)
                                    val favoritePolicy = q_2.a(i0.h_2.c, horizontalCenter, composer, 54)
                                    val favoriteKeyHash = c1.c_2.j(composer)
                                    val favoriteLocals = composer.z()
                                    val favoriteNodeModifier = p1.a_2.c(composer, favoriteModifier)
                                    val favoriteFactory = k_2.a()
                                    if (!ApplierChecks.isApplier(composer.y())) {
                                        c1.c_2.k()
                                        throw NullPointerException()
                                    }
                                    composer.d0()
                                    if (composer.C()) {
                                        composer.m(favoriteFactory)
                                    } else {
                                        composer.n0()
                                    }
                                    c1.c_2.q(composer, favoritePolicy, k_2.c())
                                    c1.c_2.q(composer, favoriteLocals, k_2.e())
                                    val favoriteSetKeyHash = k_2.b()
                                    if (composer.C() || composer.N() != favoriteKeyHash) {
                                        KeyHashUpdater.update(favoriteKeyHash, composer, favoriteKeyHash, favoriteSetKeyHash)
                                    }
                                    c1.c_2.q(composer, favoriteNodeModifier, k_2.d())
                                    val favoriteIconBoxModifier = c.a_2.v(
                                        androidx.compose.foundation.a_2.b(
                                            androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(44, composer)),
                                            AppColors.iconBackground(), q0.f_2.b(cornerRadius)
                                        ),
                                        q0.f_2.b(cornerRadius)
                                    )
                                    val favoriteIconBoxPolicy = m_2.d(boxAlignment, false)
                                    val favoriteIconBoxKeyHash = c1.c_2.j(composer)
                                    val favoriteIconBoxLocals = composer.z()
                                    val favoriteIconBoxNodeModifier = p1.a_2.c(composer, favoriteIconBoxModifier)
                                    val favoriteIconBoxFactory = k_2.a()
                                    if (!ApplierChecks.isApplier(composer.y())) {
                                        c1.c_2.k()
                                        throw NullPointerException()
                                    }
                                    composer.d0()
                                    if (composer.C()) {
                                        composer.m(favoriteIconBoxFactory)
                                    } else {
                                        composer.n0()
                                    }
                                    c1.c_2.q(composer, favoriteIconBoxPolicy, k_2.c())
                                    c1.c_2.q(composer, favoriteIconBoxLocals, k_2.e())
                                    val favoriteIconBoxSetKeyHash = k_2.b()
                                    if (composer.C() || composer.N() != favoriteIconBoxKeyHash) {
                                        KeyHashUpdater.update(favoriteIconBoxKeyHash, composer, favoriteIconBoxKeyHash, favoriteIconBoxSetKeyHash)
                                    }
                                    c1.c_2.q(composer, favoriteIconBoxNodeModifier, k_2.d())
                                    // The star icon uses the same size and inset as the share and
                                    // repeat icons.
                                    ResourceIcon.show(
                                        R.drawable.star, null,
                                        androidx.compose.foundation.layout.b_2.k(
                                            androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(44, composer)),
                                            Dimens.scaledDp(11, composer)
                                        ),
                                        null, null, composer, 48, 2040
                                    )
                                    composer.s()
                                    Spacers.space(0, 7, composer, 48, 1)
                                    val favoriteLabelModifier = androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(64, composer))
                                    // The favourite label is trimmed like the family label and
                                    // shares width 64 scaled dp, value 3 and mask 984.
                                    AppText(
                                        TransactionDetailScreen.localizer(localization).getString("COMMON_SCREEN_lbl_mark_as_favorite_android").trim(),
                                        (composer.l(typographyLocal) as pc).a(), favoriteLabelModifier, 0L, null, 3, 0L, 0, 0, 0, composer, 0, 984
                                    )
                                    composer.s()
                                } else {
                                    composer.Z(853430799)
                                }
                                // The first t matches the favourite group; the next t matches
                                // group 874005375 of the non-ixvezo branch.
                                composer.t()
                                composer.t()
                            }
                            // This s matches the action row's d0, so every action column above
                            // lives in that one row.
                            composer.s()
                        } else {
                            composer.Z(1239661456)
                        }
                        // The two t calls match group 1254468513 or 1239661456, and then group
                        // 514120862.
                        composer.t()
                        composer.t()
                    }
                    // The spacer of 20 below the actions is emitted in every case, including when
                    // hidden is null or true.
                    Spacers.space(0, 20, composer, 48, 1)
                    // This s matches the outer column's d0. The close button built next is a
                    // direct child of the root box, beside the column.
                    composer.s()
                    // Close button in the top end corner
                    val closeChanged = composer.j(nav)
                    var closeAction = composer.N()
                    if (closeChanged || closeAction === emptyValue) {
                        closeAction = NavigatorAction(nav, 8)
                        composer.k0(closeAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClose = closeAction as Function0<Unit>
                    val closeAlignment = p1.c_2.c
                    // p1.c_2.c is applied through androidx.compose.foundation.layout.a_2.a.a. The
                    // padding call then passes 0.0f, 19 scaled dp, 9 scaled dp, 0.0f and mask 9.
                    val alignedModifier = androidx.compose.foundation.layout.a_2.a.a(modifier, closeAlignment)
                    val endPadding = Dimens.scaledDp(9, composer)
                    // k8_2.j receives the close action, the aligned and padded modifier, false,
                    // null and TransactionDetailScreen.closeIconContent, with flags 196608 and 28.
                    k8_2.j(
                        onClose,
                        androidx.compose.foundation.layout.b_2.o(alignedModifier, 0.0f, Dimens.scaledDp(19, composer), endPadding, 0.0f, 9),
                        false, null, TransactionDetailScreen.closeIconContent, composer, 196608, 28
                    )
                    // This s matches the root box's d0, which was opened before the column.
                    composer.s()
                } else {
                    // Reached when Q returns false for any non-zero variant, so no node is
                    // emitted.
                    composer.T()
                }
            }
        }
    }
}
