/*
 * Supplies the content of many small composable slots, mostly button labels and status badges,
 * from one Function3 whose caseIndex, fixed at construction, picks what invoke emits. Every path
 * reads a localized string from the lazily held LocalizedLabels, styles it from the headlineSmall
 * of the current typography and draws it with TextComposables.text, guarded by
 * composer.shouldExecute so that an unchanged call falls to skipToGroupEnd. Indexes 1 and 2 build
 * whole rows by hand: each layout node is opened with startReusableNode, bound to its measure
 * policy, locals, key hash and modifier, filled with children, then closed with end(true), so
 * opens and closes must stay paired. Indexes 26 to 28 delegate to private helpers, and any
 * unmatched index falls to the else label.
 */
package app.locator.flow

import app.theme.ColorTokens
import app.forms.TextComposables
import app.util4.AppHelpers
import graphics.Colors
import images.CoroutineLauncher
import layout.Arrangement
import layout.BoxDefaults
import layout.BoxMeasurePolicyFactory
import layout.ColumnMeasurePolicyFactory
import layout.SpacerKt
import app.language.LanguageManager
import app.language.LocalizedLabels
import androidx.compose.ui.draw.clip
import node.ComposeUiNode
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import shape.DimensionKt
import spacers.Spacers
import text.TextStyle
import androidx.compose.material3.Typography
import theme.LocalTypography
import androidx.compose.ui.unit.sp
import unnamed.RuntimeUtils
import ui.Alignment
import app.rewards.model.ComposedModifier
import ui.ModifierCompanion
import c1.*

class ScreenButtonRenderer(
    strings: Lazy<LocalizedLabels>,
    caseIndex: Int
) : Function3<Any, Composer, Int, Unit> {
    // Chooses the branch of invoke; it never changes after construction, so one instance always
    // renders the same content. Values outside 0 to 28, negatives included, all reach the else
    // branch.
    @JvmField
    val caseIndex: Int = caseIndex

    // Held as a Lazy so the labels object is only resolved the first time a branch actually runs
    // past its shouldExecute check; skipped calls never touch it.
    @JvmField
    val strings: Lazy<LocalizedLabels> = strings

    // Used by index 26. Unlike renderYes it reads the lbl_yes key rather than btn_yes, but draws
    // it the same way, white on the headlineSmall style.
    private fun renderYesLabel(scope: Any, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            TextComposables.text(
                strings.value.getLabel("COMMON_SCREEN_lbl_yes"),
                (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same output as indexes 6, 8, 16, 18, 20, 24 and 25. It passes 0L for the colour, unlike the
     * button labels that pass Colors.White.
     */
    private fun renderCancel(scope: Any, composer: Composer, changed: Int) {
        // With changed = 16 the pair is (0, false); with changed = 17 it is (1, true); with
        // changed = 0 it is (0, true). Only the pair accepted by shouldExecute draws the label,
        // the rest skip to the group end.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            TextComposables.text(
                strings.value.getLabel("COMMON_SCREEN_btn_cancel"),
                (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Used by index 28; it produces the same white btn_yes label as indexes 7, 9 and 21.
    private fun renderYes(scope: Any, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            TextComposables.text(
                strings.value.getLabel("COMMON_SCREEN_btn_yes"),
                (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Entry point called by the composition with the slot scope, the composer and the changed
    // flags; the scope is passed on to the helpers but no branch reads it.
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Each branch is self-contained: it runs its own shouldExecute test and either emits
        // everything or calls skipToGroupEnd, so adding a case means repeating that guard.
        when (caseIndex) {
            0 -> {
                // The two arguments are built from bit 0 and bits 0 and 4 of changed; for changed
                // = 16 the second test is false because 16 and 0x11 equals 16.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("PROFILE_DETAILS_SCREEN_btn_link_number"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, ColorTokens.actionText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Status row: a column with the current-status label at the start and a rounded
            // in-progress badge at the end, spread apart by the spaceBetween arrangement of the
            // row.
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierCompanion.instance
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // Each outcome of the language check runs in its own replace group with a
                    // distinct key, so switching language between recompositions replaces the
                    // group instead of reusing slots laid out for the other branch.
                    val top = if (LanguageManager.isFirstLanguage()) {
                        // The top value is 12 sdp for the first language and 10 sdp otherwise,
                        // converted through the composer so it follows the current density.
                        composer.startReplaceGroup(321350007).let { AppHelpers.sdpToDp(12, composer) }.also { composer.endReplaceGroup() }
                    } else {
                        composer.startReplaceGroup(321425399).let { AppHelpers.sdpToDp(10, composer) }.also { composer.endReplaceGroup() }
                    }
                    // Bottom is always 10 sdp, and the same 10 sdp is passed again as the third
                    // value beside it, whichever language is active.
                    val bottom = AppHelpers.sdpToDp(10, composer)
                    val rowModifier = androidx.compose.foundation.layout.b_2.o(
                        fullWidth, 0.0f, top, AppHelpers.sdpToDp(10, composer), bottom, 1
                    )
                    // Row node: emit it and bind measure policy, locals, key hash and modifier
                    val rowPolicy = BoxMeasurePolicyFactory.rowMeasurePolicy(
                        Arrangement.spaceBetween, Alignment.centerVertically, composer, 54
                    )
                    // The key hash, locals and materialized modifier are read before the node is
                    // opened, because they describe the position the row occupies in the
                    // composition.
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                    val constructor = ComposeUiNode.constructor
                    // On first composition the composer is inserting and a fresh node is built
                    // from the shared constructor; on later passes the existing node is reused,
                    // and the update calls below only rewrite properties that differ.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
                    // The four setters are fetched once here and reused for the column and badge
                    // nodes further down, so every node in this branch is bound with the same
                    // constructor and setters.
                    ComposerUtils.update(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.setCompositionLocalMap
                    ComposerUtils.update(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.setCompositeKeyHash
                    // The key hash is written when the node is new or the remembered value differs
                    // from the current hash, so a recomposition with an unchanged position leaves
                    // the node alone.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        RuntimeUtils.updateNodeInt(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.setModifier
                    ComposerUtils.update(composer, rowMaterialized, setModifier)
                    // Column node holding the status label
                    val columnModifier = androidx.compose.foundation.layout.b_2.o(
                        modifier, AppHelpers.sdpToDp(24, composer), 0.0f, 0.0f, 0.0f, 14
                    )
                    // The column stacks its children from the top and aligns them to the start; it
                    // holds only the status label, offset from the row start by 24 sdp passed as
                    // the first value.
                    val columnPolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(
                        Arrangement.top, Alignment.start, composer, 0
                    )
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    // Materializing resolves any composed parts of the modifier against this
                    // composer before it is handed to the node through setModifier.
                    val columnMaterialized = ComposedModifier.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, columnPolicy, setMeasurePolicy)
                    ComposerUtils.update(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        RuntimeUtils.updateNodeInt(columnHash, composer, columnHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, columnMaterialized, setModifier)
                    // The same Lazy and typography key are kept for the badge text below, so the
                    // label map is resolved at most once per branch and both texts take the same
                    // base style.
                    val labels = strings
                    val status = labels.value.getLabel("COMPLAINTS_SCREEN_lbl_current_status")
                    val typographyKey = LocalTypography.current
                    TextComposables.text(
                        status, (composer.consume(typographyKey) as Typography).headlineSmall,
                        null, ColorTokens.labelText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    // Closes the column node; the badge box that follows is then emitted as the
                    // next child of the row, not inside the column.
                    composer.end(true)
                    // Rounded badge box
                    val badgeModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.background(
                            androidx.compose.foundation.layout.c_2.v(
                                androidx.compose.foundation.layout.c_2.f(
                                    modifier.clip(DimensionKt.roundedPercent(100)),
                                    AppHelpers.sdpToDp(25, composer)
                                )
                            ),
                            ColorTokens.inProgressBackground,
                            DimensionKt.roundedPercent(100)
                        ),
                        10f, 0.0f, 2
                    )
                    // The badge uses a plain box policy aligned to the top start, and the text
                    // inside centres itself through its own modifier instead of through the box
                    // alignment.
                    val boxPolicy = BoxDefaults.boxMeasurePolicy(Alignment.topStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxMaterialized = ComposedModifier.materialize(composer, badgeModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, boxPolicy, setMeasurePolicy)
                    ComposerUtils.update(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        RuntimeUtils.updateNodeInt(boxHash, composer, boxHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, boxMaterialized, setModifier)
                    // Text for the badge, which is clipped to a 100 percent rounded shape and
                    // filled with inProgressBackground using the same shape, so the fill follows
                    // the clipped outline.
                    val inProgress = labels.value.getLabel("COMPLAINTS_SCREEN_lbl_in_progress")
                    val center = Alignment.center
                    val centered = androidx.compose.foundation.layout.a_2.a.a(modifier, center)
                    // copy keeps every other attribute of headlineSmall and only replaces the font
                    // size with 10 sdp converted to sp, smaller than the 14 sdp size of the
                    // add-number label at index 5.
                    TextComposables.text(
                        inProgress,
                        (composer.consume(typographyKey) as Typography).headlineSmall.copy(
                            fontSize = AppHelpers.sdpToSp(10, composer)
                        ),
                        centered, ColorTokens.inProgressText, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                    )
                    // The first end closes the badge box and the second closes the row; three
                    // nodes were opened in this branch and three are closed, which must stay in
                    // step if a node is added or removed.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // When shouldExecute rejects the flags, none of the three nodes is emitted
                    // here and the composer keeps the row from the previous pass.
                    composer.skipToGroupEnd()
                }
            }

            // Registered row: the complaint-registered label, a vertical spacer and a rounded open
            // badge share one row, with no column between them, so only two nodes are opened.
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierCompanion.instance
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // Top and bottom are both a fixed 17 sdp here, with no language check, unlike
                    // the 12 or 10 sdp top of index 1.
                    val top = AppHelpers.sdpToDp(17, composer)
                    val bottom = AppHelpers.sdpToDp(17, composer)
                    val rowModifier = androidx.compose.foundation.layout.b_2.o(
                        fullWidth, 0.0f, top, AppHelpers.sdpToDp(10, composer), bottom, 1
                    )
                    // Row node: emit it and bind measure policy, locals, key hash and modifier
                    val rowPolicy = BoxMeasurePolicyFactory.rowMeasurePolicy(
                        Arrangement.spaceBetween, Alignment.centerVertically, composer, 54
                    )
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                    val constructor = ComposeUiNode.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
                    ComposerUtils.update(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.setCompositionLocalMap
                    ComposerUtils.update(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        RuntimeUtils.updateNodeInt(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.setModifier
                    ComposerUtils.update(composer, rowMaterialized, setModifier)
                    // The label modifier starts from the bare companion with a fixed 28f as its
                    // first value, not an sdp conversion, and is handed straight to the text call
                    // instead of wrapping the label in a column node.
                    val labelModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.b_2.o(modifier, 28f, 0.0f, 0.0f, 0.0f, 14),
                        0.0f, 0.0f, 3
                    )
                    val labels = strings
                    val registered = labels.value.getLabel("COMPLAINTS_SCREEN_lbl_complaint_registered")
                    val typographyKey = LocalTypography.current
                    TextComposables.text(
                        registered, (composer.consume(typographyKey) as Typography).headlineSmall,
                        labelModifier, ColorTokens.labelText, null, 0, 0L, 0, 0, 0, composer, 3456, 1008
                    )
                    // The spacer sits inside the row between the label and the badge, so the
                    // spaceBetween arrangement spreads three children instead of two.
                    Spacers.verticalSpace(20, composer, 6)
                    // Rounded badge box
                    val badgeModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.background(
                            androidx.compose.foundation.layout.c_2.v(
                                androidx.compose.foundation.layout.c_2.f(
                                    modifier.clip(DimensionKt.roundedPercent(100)),
                                    AppHelpers.sdpToDp(25, composer)
                                )
                            ),
                            ColorTokens.openBackground,
                            DimensionKt.roundedPercent(100)
                        ),
                        10f, 0.0f, 2
                    )
                    // Same badge construction as index 1, but filled with openBackground and
                    // holding the open label in openText colour.
                    val boxPolicy = BoxDefaults.boxMeasurePolicy(Alignment.topStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxMaterialized = ComposedModifier.materialize(composer, badgeModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, boxPolicy, setMeasurePolicy)
                    ComposerUtils.update(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        RuntimeUtils.updateNodeInt(boxHash, composer, boxHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, boxMaterialized, setModifier)
                    // This badge reads a key from the store locator group while the row label
                    // comes from the complaints group; both come from the same LocalizedLabels
                    // instance.
                    val open = labels.value.getLabel("STORE_LOCATOR_SCREEN_lbl_open")
                    val center = Alignment.center
                    val centered = androidx.compose.foundation.layout.a_2.a.a(modifier, center)
                    TextComposables.text(
                        open,
                        (composer.consume(typographyKey) as Typography).headlineSmall.copy(
                            fontSize = AppHelpers.sdpToSp(10, composer)
                        ),
                        centered, ColorTokens.openText, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                    )
                    // Closes the badge box, then the row, matching the two startReusableNode calls
                    // of this branch.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Track-complaint link drawn in accentText.
            3 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The font size is a fixed 15.sp rather than an sdpToSp value
                    // as in index 5, and the style is based on boldStyle.
                    TextComposables.text(
                        strings.value.getLabel("COMPLAINTS_SCREEN_btn_track_complaint"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall.copy(
                            fontSize = 15.sp
                        ),
                        null, ColorTokens.accentText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Add-new-digital-wallet label in actionText, drawn the same way as the link-number
            // label at index 0.
            4 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_lbl_add_new_digital_wallet"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, ColorTokens.actionText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Add-number button label in white; its font size is 14 sdp converted to sp, so it
            // scales with the same density helper as the badge text.
            5 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_add_number"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall.copy(
                            fontSize = AppHelpers.sdpToSp(14, composer)
                        ),
                        null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indexes 6, 8, 16, 18, 20, 24 and 25 all draw this cancel label with 0L colour and
            // the 0 and 1020 flags, the same call as renderCancel.
            6 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indexes 7, 9 and 21 draw this same white yes button label, matching renderYes.
            7 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_yes"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_yes"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indexes 10, 11 and 12 are identical, each drawing the subscribe label in white.
            10 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = strings.value.getLabel("COMMON_SCREEN_btn_subscribe")
                    val color = Colors.White
                    TextComposables.text(
                        label, (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = strings.value.getLabel("COMMON_SCREEN_btn_subscribe")
                    val color = Colors.White
                    TextComposables.text(
                        label, (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = strings.value.getLabel("COMMON_SCREEN_btn_subscribe")
                    val color = Colors.White
                    TextComposables.text(
                        label, (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Flip prompt: a white label, a small gap and an arrow image, emitted in that order as
            // siblings in whatever layout encloses this slot.
            13 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = strings.value.getLabel("COMMON_SCREEN_click_here_to_flip")
                    val color = Colors.White
                    TextComposables.text(
                        label, (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    // The gap is 5 sdp converted through the composer, placed between the label
                    // and the arrow.
                    val gap = AppHelpers.sdpToDp(5, composer)
                    val modifier = ModifierCompanion.instance
                    SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.r(modifier, gap))
                    // The arrow is loaded from a drawable resource with an empty content
                    // description, and the image modifier takes 14 sdp converted through the
                    // composer.
                    CoroutineLauncher.image(
                        CoroutineLauncher.painterResource(
                            com.telmetec.R.drawable.right_arrow_white, composer, 0
                        ),
                        "",
                        yp.c_2.F(
                            androidx.compose.foundation.layout.c_2.n(modifier, AppHelpers.sdpToDp(14, composer))
                        ),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Cancel drawn in accentText with the 3072 flag, unlike the cancel labels at indexes 6
            // and 8 that pass 0L colour.
            14 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = strings.value.getLabel("COMMON_SCREEN_btn_cancel")
                    val color = ColorTokens.accentText
                    TextComposables.text(
                        label, (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Unlink-number label in actionText, the counterpart of the link-number label at index
            // 0.
            15 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = strings.value.getLabel("PROFILE_DETAILS_SCREEN_btn_unlink_number")
                    val color = ColorTokens.actionText
                    TextComposables.text(
                        label, (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same cancel call as index 6.
            16 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indexes 17 and 19 both draw the add-member label in white.
            17 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("U_FAMILY_SCREEN_btn_add_member"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Identical to index 17.
            19 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("U_FAMILY_SCREEN_btn_add_member"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same white yes label as index 7.
            21 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_yes"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Unsubscribe label drawn with 0L colour and the 0 and 1020 flags, the same call shape
            // as the cancel labels but with another key.
            22 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("SUBSCRIPTION_SCREEN_btn_unsubscribe"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Buy-again label in white, paired with the unsubscribe label at index 22.
            23 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("SUBSCRIPTION_SCREEN_btn_buy_again"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indexes 24 and 25 repeat the cancel call of index 6.
            24 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            25 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // The helpers take the same scope, composer and flags, so their shouldExecute check
            // and skip path behave exactly as in the inline branches.
            26 -> renderYesLabel(scope, composer, changed)

            // The helper draws the same cancel label as index 6.
            27 -> renderCancel(scope, composer, changed)

            // The helper draws the same white btn_yes label as index 7.
            28 -> renderYes(scope, composer, changed)

            else -> {
                // Reached for every index above 28 and for any negative index, drawing the
                // view-offers label in white.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        strings.value.getLabel("U_FAMILY_SCREEN_lbl_view_u_family_offers"),
                        (composer.consume(LocalTypography.current) as Typography).headlineSmall,
                        null, Colors.White, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
