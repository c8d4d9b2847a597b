/*
 * Implements a three-argument function whose selector, fixed at construction, picks which
 * composable body runs on each call. Selectors 0, 2 and 3, and any other value, expect
 * PaddingValues and place the input bar with its side effects, the status content, the list or the
 * loading view inside that padding. Selector 1 expects a ColumnScope and renders complaint detail
 * rows. Every branch casts its arguments to a scope, a Composer and an Int flags value, draws only
 * when composer.Q allows it and calls composer.T otherwise. The view model is shared by every
 * branch and supplies localization, complaint details and the state the child composables read.
 */
package app.complaints

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.complaineffects.ComplaintsSideEffects
import app.complaints2.ComplaintStatusContent
import app.complaints2.ComplaintsList
import app.complaints2.ComplaintsLoading
import app.complaints3.ComplaintViewModel
import app.complaintsinput.ComplaintsInputBar
import app.rewards.model.ComposedModifier
import components.AppText
import app.util4.Dimens
import androidx.compose.runtime.Composer
import z0.qc_2
import c1.*
import z0.e

/**
 * The arguments are untyped, so a call with arguments of the wrong types fails with a
 * ClassCastException at the casts. Any selector outside 0 to 3 takes the loading branch.
 */
class ScreenSectionLambda(
    private val selector: Int,
    private val viewModel: ComplaintViewModel
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (selector) {
            0 -> {
                val scope = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int

                // When both bits of mask 6 are clear, one of them is set from composer.h(scope): 4
                // if it returns true, otherwise 2. For example, flags 0 becomes 2 or 4, while
                // flags 18 already has bit 2 set and is kept.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.h(scope)) 4 else 2
                }

                // The second argument is false only when the bits under mask 0x13 equal exactly
                // 18. Flags 2 gives 2 and passes true, while flags 18 gives 18 and passes false.
                if (composer.Q(flags and 1, (flags and 0x13) != 18)) {

                    // Both paddings are Dp values from the scope and are applied to the input bar,
                    // so it stays inside the top and bottom insets.
                    val statusBarHeightPx = scope.calculateTopPadding()
                    val navigationBarHeightPx = scope.calculateBottomPadding()

                    ComplaintsInputBar(
                        viewModel = viewModel,
                        modifier = Modifier.padding(
                            top = statusBarHeightPx,
                            bottom = navigationBarHeightPx
                        )
                    )
                    // Composed after the input bar in the same body, with the same view model.
                    ComplaintsSideEffects(viewModel)
                } else {
                    composer.T()
                }

                return
            }

            // This branch has no mask-6 step, so flags is used exactly as passed.
            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int

                // The second argument is false only when the bits under mask 0x11 equal exactly
                // 16.
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {

                    // Each field pairs a translated label with a detail property. The value is the
                    // empty string when complaintDetails.value is null or the property itself is
                    // null.
                    val fieldComplaintId =
                        ComposedModifier(viewModel.localization().translate("COMPLAINTS_SCREEN_lbl_complaint_id"),
                            (viewModel.complaintDetails.value)?.complaintId ?: ("")
                        )
                    val fieldNumber = ComposedModifier(
                        viewModel.localization().translate("COMMON_SCREEN_lbl_number"),
                        (viewModel.complaintDetails.value)?.number ?: (""))
                    val fieldDate = ComposedModifier(
                        viewModel.localization().translate("COMMON_SCREEN_lbl_date"),
                        (viewModel.complaintDetails.value)?.date ?: (""))
                    val fieldTime = ComposedModifier(
                        viewModel.localization().translate("COMMON_SCREEN_lbl_time"),
                        (viewModel.complaintDetails.value)?.time ?: (""))
                    val fieldCategory = ComposedModifier(
                        viewModel.localization().translate("COMPLAINTS_SCREEN_lbl_category"),
                        (viewModel.complaintDetails.value)?.category ?: (""))
                    val fieldSubcategory = ComposedModifier(
                        viewModel.localization().translate("COMPLAINTS_SCREEN_lbl_subcategory"),
                        (viewModel.complaintDetails.value)?.subcategory ?: (""))
                    // This reuses the subcategory label key, so two rows can show the same label
                    // with different values.
                    val fieldSubcategory2 = ComposedModifier(
                        viewModel.localization().translate("COMPLAINTS_SCREEN_lbl_subcategory"),
                        (viewModel.complaintDetails.value)?.secondarySubcategory ?: (""))

                    // Empty values are dropped and the order is kept. If only the date and
                    // category are set, two rows render. If every value is empty, the column has
                    // no rows.
                    val filledComplaintFields =
                        arrayListOf(
                            fieldComplaintId,
                            fieldNumber,
                            fieldDate,
                            fieldTime,
                            fieldCategory,
                            fieldSubcategory,
                            fieldSubcategory2
                        ).filter { it.value.isNotEmpty() }

                    Column(
                        modifier = Modifier
                            .padding(12.dp)
                    ) {

                        // Each entry becomes a row, and the index decides whether a divider
                        // follows it.
                        filledComplaintFields.forEachIndexed { index, entry ->

                            Column {

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = Dimens.scaledDp(10)),
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {

                                    // Every colon is removed from the label, so a translation such
                                    // as "Date:" displays as "Date".
                                    AppText(
                                        entry.label.replace(":", ""),
                                        qc_2.a.current.e.copy(fontSize = Dimens.scaledSp(10))
                                    )
                                    // Values are always laid out left-to-right, whatever the app's direction
                                    CompositionLocalProvider(
                                        LocalLayoutDirection provides LayoutDirection.Ltr
                                    ) {
                                        AppText(
                                            entry.value,
                                            qc_2.a.current.e.copy(fontSize = Dimens.scaledSp(10))
                                        )
                                    }
                                }

                                // Dividers go only between rows. With three rows, dividers follow
                                // indices 0 and 1 but not the last one.
                                if (index != filledComplaintFields.size - 1) {
                                    Canvas(
                                        modifier = Modifier.fillMaxWidth().height(0.5.dp)
                                    ) {
                                        // The line runs along the top edge of the 0.5 dp canvas,
                                        // from x 0 to the full width.
                                        drawLine(Color.LightGray, Offset.Zero, Offset(size.width, 0f))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    composer.T()
                }
                return
            }

            // Same flag handling as selector 0.
            2 -> {
                val scope = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int

                if ((flags and 6) == 0) {
                    flags = flags or if (composer.h(scope)) 4 else 2
                }

                if (composer.Q(flags and 1, (flags and 0x13) != 18)) {

                    // Only the top padding is applied here, and the bottom inset is left to the
                    // status content.
                    val statusBarHeightPx = scope.calculateTopPadding()

                    ComplaintStatusContent(
                        modifier = Modifier.padding(
                            top = statusBarHeightPx
                        ),
                        viewModel = viewModel,
                    )
                } else {
                    composer.T()
                }

                return
            }

            3 -> {
                val scope = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int

                if ((flags and 6) == 0) {
                    flags = flags or if (composer.h(scope)) 4 else 2
                }

                if (composer.Q(flags and 1, (flags and 0x13) != 18)) {

                    val statusBarHeightPx = scope.calculateTopPadding()
                    val navigationBarHeightPx = scope.calculateBottomPadding()

                    // The list gets both the top and bottom padding, like the input bar in
                    // selector 0.
                    ComplaintsList(
                        modifier = Modifier.padding(
                            top = statusBarHeightPx,
                            bottom = navigationBarHeightPx
                        ),
                        viewModel = viewModel,
                    )
                } else {
                    composer.T()
                }

                return
            }

            else -> {
                // Any selector other than 0 to 3 reaches this branch.
                val scope = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int

                if ((flags and 6) == 0) {
                    flags = flags or if (composer.h(scope)) 4 else 2
                }

                if (composer.Q(flags and 1, (flags and 0x13) != 18)) {

                    val statusBarHeightPx = scope.calculateTopPadding()
                    val navigationBarHeightPx = scope.calculateBottomPadding()

                    // The loading view gets the same top and bottom padding as the list.
                    ComplaintsLoading(
                        modifier = Modifier.padding(
                            top = statusBarHeightPx,
                            bottom = navigationBarHeightPx
                        ),
                        viewModel = viewModel,
                    )
                } else {
                    composer.T()
                }

                return
            }
        }
    }
}
