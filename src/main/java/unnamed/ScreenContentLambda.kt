/*
 * Renders many small Compose content slots from one shared function, with the index fixed at
 * construction choosing the branch that each invoke runs. Each invoke receives a slot argument,
 * the Composer and an Int of change flags. Most branches emit one localized text through AppText,
 * reading the label text from the Lazy in stringsLazy. Branches 2, 10 and 19 take PaddingValues
 * and build nested layout nodes by hand: startReusableNode, create or reuse the node, four Updater
 * writes, the children, then a matching endNode. Every branch either emits its content or calls
 * skipToGroupEnd, and invoke returns Unit whatever the index.
 */
package unnamed

import app.addnumber.AddNewNumberContent
import androidx.compose.foundation.layout.Arrangement
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import c1.materializeModifier
import node.ComposeUiNode
import unnamed.ComposeOutlines as ComposeNodeHelpers
import app.ui.loading.DotPair
import app.ui.loading.DotState
import app.ui.loading.ProgressDots
import app.ui.util.UiHelpers
import com.telmetec.R
import app.screens.ScreenHelpersKt
import spacing.AppUtils
import kotlin.Lazy
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import qp.StringFormatter
import app.language.LocalizedLabels
import app.forms.TextComposables
import app.forms.AppText
import androidx.compose.ui.graphics.Color
import app.util4.AppHelpers
import app.images.ImageComposables
import z0.LocalTypography
import c1.*
import androidx.compose.ui.unit.Dp

/**
 * Both fields are vals, so an instance always runs the same branch. Most branches cast
 * stringsLazy.value to LocalizedLabels, but branch 19 casts it to CheckoutViewModel. An instance
 * must therefore wrap a Lazy holding the type its index reads, or the cast throws
 * ClassCastException when that branch runs.
 */
@OptIn(InternalComposeApi::class)
class ScreenContentLambda(
    @JvmField val stringsLazy: Lazy<*>,
    @JvmField val index: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch casts p2 to Composer and p3 to Int. Only branches 2, 10 and 19 read p1, as
     * PaddingValues, and branch 16 forwards it. Every other branch ignores p1, so any value, null
     * included, is accepted there.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indices 0 through 28 each have their own branch. Any other value, including a negative
        // one, falls through to the else branch at the bottom.
        when (index) {
            // Close label in the secondary color with headlineSmall.
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is false only when bit 0 of changed is clear and bit 4 is
                // set, and that lets the composer skip this body. For example, changed = 16 gives
                // 16 and 0x11 = 16, so the argument is false and a skipping composer takes the
                // else path. Changed = 17 gives 17, so it is true and the body runs, with bit 0
                // also passed as the second argument. Every single-label branch below uses this
                // same test.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The label key is a fixed string. What comes back for a key the labels object
                    // lacks is decided inside LocalizedLabels, not here.
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_close")
                    val color = ColorTokens.secondary
                    // The last two ints go to AppText as given. In this file, every call that
                    // passes a color alongside headlineSmall uses 3072 and 1012, and calls that
                    // leave color as 0L use 0 with 1020. If you change which arguments are
                    // supplied, change these ints together with them.
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    // This is the whole skip path. The content emitted last time stays in place,
                    // and the composer moves past this group without running the body.
                    composer.skipToGroupEnd()
                }
            }

            // Same shape as branch 0, but with the save label and ColorTokens.primary instead of
            // secondary.
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_save")
                    val color = ColorTokens.primary
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Builds an outer column padded on all sides by the incoming PaddingValues. Inside it
            // is a horizontally centered column holding a title, a subtitle, and an image between
            // two weighted spacers.
            2 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Records whether the padding values changed so the content can be skipped
                if ((changed and 6) == 0) {
                    // When bits 1 and 2 are both zero, the caller gave no verdict on p1. The
                    // composer then compares it with the value remembered from the last run and
                    // sets 4 for different or 2 for same. If either bit was already set, that
                    // verdict is kept unchanged.
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                // The 0x13 mask also looks at bit 1. For example, changed = 16 with unchanged
                // padding becomes 18, and 18 and 0x13 = 18, so the body may be skipped. With
                // changed padding it becomes 20, and 20 and 0x13 = 16, which is not 18, so the
                // body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val screenModifier = Modifier.padding(paddingValues)
                    val arrangement = Arrangement.Top
                    // The measure policy, key hash, local map and materialized modifier are all
                    // taken from the composer before the node is started. They are written into
                    // the node by the Updater calls below.
                    val screenPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                    val screenHash = composer.compoundKeyHash
                    val screenLocals = composer.currentCompositionLocalMap
                    val screenMaterialized = composer.materializeModifier(screenModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the outer column's node. It stays open until the second of the two
                    // endNode calls at the end of this branch, and every child emitted before then
                    // belongs to it.
                    composer.startReusableNode()
                    // The composer is inserting the first time this spot is composed, so a new
                    // ComposeUiNode is built then. On later passes the existing node is reused
                    // instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The writes go in the same order on every pass: measure policy, composition
                    // locals, key hash, then modifier. Compose matches remembered values by
                    // position, so reordering them would mismatch slots between compositions.
                    Updater<ComposeUiNode>(composer).set(screenPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(screenLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs from the current one. A recomposition at the same call site with the
                    // same hash skips the write.
                    if (composer.inserting || composer.rememberedValue() != screenHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(screenHash, composer, screenHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(screenMaterialized, setModifier)

                    // The inner column adds only sdpToDp(17) at start and end. Its vertical
                    // spacing comes from the spacers and weights inside it.
                    val contentModifier = Modifier.padding(
                        start = Dp(AppHelpers.sdpToDp(17, composer)),
                        end = Dp(AppHelpers.sdpToDp(17, composer))
                    )
                    // Uses CenterHorizontally, so the title, subtitle and image are centered
                    // across the column's width rather than aligned to the start edge as in the
                    // outer column.
                    val contentPolicy = columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer, 48)
                    val contentHash = composer.compoundKeyHash
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materializeModifier(contentModifier)
                    // Opens the inner column as a child of the outer one, reusing the same
                    // constructor and setters. The first endNode at the end of the branch closes
                    // it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != contentHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(contentHash, composer, contentHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)

                    AppUtils.SdpSpacer(20, composer, 6)
                    // The title uses bodySmall with its font size overridden by sspToSp(18), plus
                    // sdpToDp(10) of horizontal padding of its own on top of the column's padding.
                    val title = (stringsLazy.value as LocalizedLabels)
                        .getLabel("DUPLICATE_SIM_SCREEN_lbl_get_your_sim_franchise")
                    val titleStyle = composer.consume(LocalTypography).bodySmall
                    val titleSize = AppHelpers.sspToSp(18, composer)
                    AppText(
                        title, titleStyle, Modifier.padding(horizontal = Dp(AppHelpers.sdpToDp(10, composer))), 0L,
                        null, 0, titleSize, 0, 0, 0, composer, 0, 952
                    )
                    AppUtils.SdpSpacer(8, composer, 6)
                    // The subtitle passes null for style and modifier and 0L for color, with 0 and
                    // 1022 as its final ints. It differs from the title call in every one of those
                    // arguments.
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("DUPLICATE_SIM_SCREEN_lbl_visit_near_franchise"),
                        null, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1022
                    )
                    // A weight must be greater than zero, and a weight above Float.MAX_VALUE is
                    // clamped to it. For the constant 0.1f both checks pass, so the element gets
                    // exactly 0.1 with fill set to true.
                    require(0.1f > 0.0f) { "invalid weight; must be greater than zero" }
                    // The same weight-0.1 element is given before and after the image. If both
                    // spacers apply it in this column, the height left over by the fixed children
                    // is shared equally: 200 left over gives 100 above and 100 below, centering
                    // the image vertically.
                    AppUtils.SpacerWithModifier(
                        4, 48, composer,
                        LayoutWeightElement(if (0.1f > Float.MAX_VALUE) Float.MAX_VALUE else 0.1f, true)
                    )
                    // Modifier.size with one Dp makes a square of sdpToDp(180).
                    // ContentScale.FillBounds stretches the drawable to fill that square whatever
                    // its own aspect ratio. The content description is an empty string.
                    ImageComposables.Image(
                        ImageComposables.painterResource(R.drawable.duplicate_sim, composer, 0), "",
                        Modifier.size(Dp(AppHelpers.sdpToDp(180, composer))), null, ContentScale.FillBounds, 0.0f,
                        null, composer, 24624, 104
                    )
                    require(0.1f > 0.0f) { "invalid weight; must be greater than zero" }
                    AppUtils.SpacerWithModifier(
                        4, 48, composer,
                        LayoutWeightElement(if (0.1f > Float.MAX_VALUE) Float.MAX_VALUE else 0.1f, true)
                    )
                    // Closes the inner content column. The next endNode closes the outer padded
                    // column, and removing either leaves the composer's node stack unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses headlineSmall but passes 0L for color, so unlike the button labels it sets no
            // explicit color.
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise"),
                        composer.consume(LocalTypography).headlineSmall, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Next label drawn in Color.White, with the same style and masks as the other colored
            // labels.
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_next"),
                        composer.consume(LocalTypography).headlineSmall, null, Color.White,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Puts an AppUtils spacer ahead of the text inside the same group, and uses bodyMedium
            // rather than headlineSmall.
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppUtils.Spacer(null, 0, 20, composer, 384, 3)
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("DUPLICATE_SIM_SCREEN_lbl_duplicate_sim_information"),
                        composer.consume(LocalTypography).bodyMedium, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Generate label in the primary color.
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("TAX_CERTIFICATE_SCREEN_btn_generate"),
                        composer.consume(LocalTypography).headlineSmall, null, ColorTokens.primary,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Continue label in the primary color; branch 24 shows the same key in white.
            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_continue"),
                        composer.consume(LocalTypography).headlineSmall, null, ColorTokens.primary,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Cancel label in the secondary color, read under the key COMMON_SCREEN_button_cancel.
            // Branches 14 and 22 read COMMON_SCREEN_btn_cancel instead.
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_button_cancel")
                    val color = ColorTokens.secondary
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Delete label in the primary color.
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_delete")
                    val color = ColorTokens.primary
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Builds a column padded only at the top, by the top value of the incoming
            // PaddingValues; bottom, start and end padding are not applied here. It holds the step
            // dots, the add-number content and a closing spacer.
            10 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change check as branch 2: when the caller gave no verdict on p1, it is
                // compared with the remembered value and marked 4 for different or 2 for same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                // Same 0x13 test as branch 2: a final value of 18 lets the composer skip, and any
                // other masked value runs the body.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val topPadding = paddingValues.calculateTopPadding()
                    val screenModifier = Modifier.padding(top = topPadding)
                    val screenPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val screenHash = composer.compoundKeyHash
                    val screenLocals = composer.currentCompositionLocalMap
                    val screenMaterialized = composer.materializeModifier(screenModifier)
                    val constructor = ComposeUiNode.Constructor
                    // This branch opens only one node, so the single endNode below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(screenPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(screenLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != screenHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(screenHash, composer, screenHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(screenMaterialized, ComposeUiNode.SetModifier)
                    // The step dots are emitted first with DotState.ADD, above the add-number
                    // content.
                    ProgressDots.StepDots(DotState.ADD, composer, 6)
                    // AddNewNumberContent receives the Lazy's value cast to LocalizedLabels, so
                    // this branch shares the labels requirement of the text branches.
                    runtime.compose(composer) { AddNewNumberContent(stringsLazy.value as LocalizedLabels) }
                    StringFormatter.Spacer(0, composer)
                    // Closes the only node opened in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Joins two labels with " / " into one string before drawing it in white. Each label
            // read casts the Lazy's value again.
            11 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_call_helpline") +
                            " / " +
                            (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_live_chat"),
                        composer.consume(LocalTypography).headlineSmall, null, Color.White,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Troubleshoot-complaint label in the primary color.
            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("COMPLAINTS_SCREEN_btn_troubleshoot_complaint"),
                        composer.consume(LocalTypography).headlineSmall, null, ColorTokens.primary,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Confirm label in white, read under the key COMMON_SCREEN_lb_confirm.
            13 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_lb_confirm")
                    val color = Color.White
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Passes 0L for color with 0 and 1020 as its final ints, the same pattern as branches
            // 3 and 5, so no explicit color is set.
            14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel"),
                        composer.consume(LocalTypography).headlineSmall, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Yes label in white. Branch 23 reads a different key, COMMON_SCREEN_lbl_yes.
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_yes"),
                        composer.consume(LocalTypography).headlineSmall, null, Color.White,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Builds a new AvailOfferLabel from the same Lazy each time this branch runs and
            // passes all three arguments through unchanged. Its result is discarded, because
            // invoke returns Unit at the end.
            16 -> AvailOfferLabel(stringsLazy)(p1, p2, p3)

            // Save-as-favorite label in the primary color.
            17 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("MAF_Screen_Save_as_Favorite"),
                        composer.consume(LocalTypography).headlineSmall, null, ColorTokens.primary,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Copies bodySmall with its font size replaced by sspToSp(14) and draws it in white.
            // The other fields of the typography style are kept.
            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("MANAGE_FAVORITES_SCREEN_lbl_manage_favorites"),
                        composer.consume(LocalTypography).bodySmall.copy(fontSize = AppHelpers.sspToSp(14, composer)),
                        null, Color.White,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Builds an outer column padded at the top only. Inside it is a top-start box holding
            // the pair dots and a spacer, then a centered box for the list, then a full-width
            // footer column.
            19 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change check as branches 2 and 10, recording 4 or 2 when the caller gave no
                // verdict on the padding.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                // A masked value of exactly 18 means the padding is unchanged and nothing forces a
                // run, so the composer may skip. For example, 20 and 0x13 = 16, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val topPadding = paddingValues.calculateTopPadding()
                    val screenModifier = Modifier.padding(top = topPadding)
                    val arrangement = Arrangement.Top
                    val screenPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                    val screenHash = composer.compoundKeyHash
                    val screenLocals = composer.currentCompositionLocalMap
                    val screenMaterialized = composer.materializeModifier(screenModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(screenPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(screenLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != screenHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(screenHash, composer, screenHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(screenMaterialized, setModifier)

                    // Box policy aligned to TopStart, materialized from the bare Modifier. This
                    // box has no padding or size of its own.
                    val headerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = composer.materializeModifier(Modifier)
                    // Opens the box node. It is closed by the second of the three endNode calls at
                    // the end, so the list box and footer opened after it are its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
                    // Pair dots for the FIRST step, followed by a spacer. Both are children of the
                    // top-start box.
                    ProgressDots.PairDots(DotPair.FIRST, composer, 6)
                    AppUtils.Spacer(null, 0, 20, composer, 384, 3)

                    // The list box is pushed down by sdpToDp(70) and takes the caller's bottom
                    // padding, which the outer column does not apply. Padding comes before
                    // fillMaxSize, so the list fills the remaining space inside that padding.
                    val listModifier = Modifier.padding(
                        top = Dp(AppHelpers.sdpToDp(70, composer)),
                        bottom = paddingValues.calculateBottomPadding()
                    ).fillMaxSize()
                    // Centered box policy, so the list section is centered within the padded area.
                    val listPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val listHash = composer.compoundKeyHash
                    val listLocals = composer.currentCompositionLocalMap
                    val listMaterialized = composer.materializeModifier(listModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(listPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(listLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != listHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(listHash, composer, listHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(listMaterialized, setModifier)
                    // Here the Lazy's value is cast to CheckoutViewModel rather than
                    // LocalizedLabels. An instance built for index 19 must wrap a Lazy holding
                    // that type.
                    ScreenHelpersKt.ListSection(stringsLazy.value as CheckoutViewModel, composer, 0)
                    // Closes only the list box. The footer that follows opens as a sibling inside
                    // the top-start box.
                    composer.endNode()

                    // The footer takes the full width, with sdpToDp(17) at start and end and
                    // sdpToDp(20) on top. The start and end values are computed separately but
                    // from the same input.
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    val startPadding = AppHelpers.sdpToDp(17, composer)
                    val endPadding = AppHelpers.sdpToDp(17, composer)
                    val footerModifier = fullWidth.padding(
                        start = Dp(startPadding),
                        top = Dp(AppHelpers.sdpToDp(20, composer)),
                        end = Dp(endPadding)
                    )
                    // Reuses the Top arrangement with CenterHorizontally, so footer children are
                    // centered across the width.
                    val footerPolicy = columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer, 48)
                    val footerHash = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerMaterialized = composer.materializeModifier(footerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(footerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(footerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != footerHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(footerHash, composer, footerHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(footerMaterialized, setModifier)
                    // VerticalGap is the only child emitted into the footer column.
                    UiHelpers.VerticalGap(0, composer)
                    // These three calls close, in order, the footer column, the top-start box and
                    // the outer column. Their count must match the three nodes still open here.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Link-number label in the secondary color.
            20 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_link_ptcl_no")
                    val color = ColorTokens.secondary
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Buy-connection label in white.
            21 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_buy_ptcl_connect")
                    val color = Color.White
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Cancel label in the secondary color. It uses the same key as branch 14 but a
            // different color and masks.
            22 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel")
                    val color = ColorTokens.secondary
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Yes label in white, read under COMMON_SCREEN_lbl_yes.
            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_yes")
                    val color = Color.White
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Continue label in white; branch 7 shows the same key in the primary color.
            24 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_continue")
                    val color = Color.White
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Confirm label from the packages key family, in the primary color.
            25 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_confirm")
                    val color = ColorTokens.primary
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Cancel label from the packages key family, in the secondary color.
            26 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_cancel")
                    val color = ColorTokens.secondary
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Go-home label in the secondary color.
            27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = (stringsLazy.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_go_home")
                    val color = ColorTokens.secondary
                    TextComposables.AppText(
                        text, composer.consume(LocalTypography).headlineSmall, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Add-number label in white. This is the last explicit index before the else branch.
            28 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_add_number"),
                        composer.consume(LocalTypography).headlineSmall, null, Color.White,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Handles every index not matched above. It places the list-of-added-entries label
                // in bodySmall, with no explicit color, between two identical vertical spacers.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppUtils.VerticalSpacer(0, 20, composer, 48, 1)
                    TextComposables.AppText(
                        (stringsLazy.value as LocalizedLabels).getLabel("FNF_SCREEN_lbl_list_of_added_fnf"),
                        composer.consume(LocalTypography).bodySmall, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    AppUtils.VerticalSpacer(0, 20, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Function3 requires an Any? result. Every branch, including the delegating branch 16,
        // ends here and returns Unit.
        return Unit
    }
}
