/*
 * Draws one of three help-and-support blocks inside a Compose composition, chosen by the kind
 * value given at construction: a clickable lodge-complaint card, a video section, or a contact
 * section. Each branch drives the Composer by hand. It first checks whether the call can be
 * skipped. It then creates or reuses one or two layout nodes, setting measure policy, locals, key
 * hash and modifier in that order, and emits the children. Finally it closes every node it opened
 * with composer.end(true). Click handlers are cached in the slot table and rebuilt only when their
 * captured inputs change. The contact branch calls SupportScreens.SupportBody, whose second card
 * renders this class again with kind 0.
 */
package app.helpsupport

import callbacks.CapturingAction
import com.telmetec.R
import graphics.Shapes
import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import layout.Arrangements
import layout.ColumnPolicies
import androidx.compose.material3.Typography
import material.TypographyLocals
import node.NodeSetters
import resources.ResourceUi
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Sentinels
import dimens.Dimens as ResponsiveSize
import spacing.Spacers
import strings.AppStrings
import text.TextStyle
import textui.Texts
import theme.AppColors
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import unnamed.ComposeHelpers
import videoui.VideoCarousel
import app.session7.SupportViewModel
import work.space.superapp.domain.models.helpandsupport.response.VideoEntityItem
import c1.*

/**
 * Composable content shared by the help and support screen:
 * kind 0 is the lodge-complaint card, kind 1 the video section, any other kind the contact section.
 */
class SupportItems(
    @JvmField val viewModel: SupportViewModel,
    @JvmField val strings: Lazy<AppStrings>,
    @JvmField val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    // Runs as the composable body when the object is handed over as content. scope is not read,
    // and changed carries the caller's change bits. Every branch either emits its content or calls
    // skipToGroupEnd, so on a skip the slot table keeps the output of the previous pass.
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // Only kind selects the branch. Any value other than 0 or 1, such as 2 or -1, falls into
        // the contact section.
        when (kind) {
            0 -> {
                // shouldExecute gets the low bit of changed and whether the bits under 0x11 differ
                // from 16. For example, changed = 16 passes 0 and false. When shouldExecute
                // returns false, nothing is emitted and the branch only skips to its group end.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fill = androidx.compose.foundation.layout.c_2.c
                    // The click lambda is stored in the slot table. It is built on the first
                    // composition, when the remembered slot holds the EMPTY sentinel, or when a
                    // different view model instance arrives. Otherwise the stored object is
                    // reused, so the modifier below receives the same lambda on every pass.
                    val changedViewModel = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changedViewModel || onClick === Sentinels.EMPTY) {
                        onClick = SupportViewModelAction(viewModel, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The cached onClick, the surface colour and the rectangle shape are combined
                    // with the fill modifier to form the outer node's modifier.
                    val cardModifier =
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.d_2.b(fill, null, onClick as Function0<Unit>, 7),
                            AppColors.surface,
                            Shapes.RECTANGLE,
                        )
                    val top = Arrangements.top
                    val start = Alignments.start
                    // Column measure policy with top arrangement and start alignment. The same top
                    // and start values are used again for the inner node.
                    val columnPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                    // The key hash and the local map are read before the node is started. Both are
                    // written into the node right after it is created or reused.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, cardModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Outer node. It is created when the composer is inserting new content;
                    // otherwise the node already at this position is reused. It stays open until
                    // the second end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    ComposeRuntime.set(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged reused node is not written again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    ComposeRuntime.set(composer, materialized, setModifier)
                    // Padding values in responsive dp: top 13, bottom 18, start 17. The call below
                    // passes them as start, top, 0, bottom.
                    val topPadding = ResponsiveSize.dp(13, composer)
                    val bottomPadding = ResponsiveSize.dp(18, composer)
                    val startPadding = ResponsiveSize.dp(17, composer)
                    val root = ModifierRoot.INSTANCE
                    val innerModifier =
                        androidx.compose.foundation.layout.b_2.o(root, startPadding, topPadding, 0.0f, bottomPadding, 4)
                    val innerPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    val innerMaterialized = Modifiers.materialize(composer, innerModifier)
                    // Inner node nested in the outer one. It uses the same factory and the same
                    // setter order, holds the icon, spacer and label, and is closed by the first
                    // end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, innerPolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        ComposeHelpers.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, innerMaterialized, setModifier)
                    // The image model is the local icon resource and the description is an empty string.
                    val painter = images.Images.painter(R.drawable.lodge_complaint_help, composer, 0)
                    // Coil's AsyncImage (defaults mask 32744: model, description, modifier and error passed).
                    val imageModifier = androidx.compose.foundation.layout.c_2.f(root, ResponsiveSize.dp(20, composer))
                    runtime.compose(composer) {
                        coil3.compose.AsyncImage(R.drawable.lodge_complaint_help, "", imageModifier, error = painter)
                    }
                    // Vertical gap of 13 units between the icon and the label.
                    Spacers.vertical(0, 13, composer, 48, 1)
                    // The label is looked up through the lazily resolved strings every time this
                    // branch executes. Its style copies bodySmall from the current typography,
                    // with the font size set to 11 responsive sp.
                    val label = strings.value.get("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_lodge_complaint")
                    val labelColor = AppColors.textPrimary
                    Texts.text(
                        label,
                        TextStyle.copy(
                            (composer.consume(TypographyLocals.LOCAL) as Typography).bodySmall,
                            0L,
                            ResponsiveSize.sp(11, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213,
                        ),
                        null,
                        labelColor,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012,
                    )
                    // Closes the inner node and then the outer one. The two calls must match the
                    // two startReusableNode calls above, or the node stack is left unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // Video section. It uses the same skip check as the lodge-complaint branch.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The video list is read once here. Both the header handler and the carousel
                    // therefore use the same list within one pass.
                    val videos = viewModel.videos
                    val horizontalPadding = ResponsiveSize.dp(17, composer)
                    // The column is padded only horizontally, by 17 responsive dp.
                    val padded =
                        androidx.compose.foundation.layout.b_2.m(ModifierRoot.INSTANCE, horizontalPadding, 0.0f, 2)
                    val columnPolicy =
                        ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, padded)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeRuntime.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    Spacers.vertical(0, 20, composer, 48, 1)
                    val stringsValue = strings.value
                    // The header handler captures both the view model and the video list, so it is
                    // rebuilt when either one changes. The list is checked with changed(), which
                    // compares by equality, so a new list equal to the old one keeps the cached
                    // handler.
                    val changedState = composer.changedInstance(viewModel) or composer.changed(videos)
                    var onHeaderClick = composer.rememberedValue()
                    val empty = Sentinels.EMPTY
                    if (changedState || onHeaderClick === empty) {
                        onHeaderClick = CapturingAction(7, viewModel, videos)
                        composer.updateRememberedValue(onHeaderClick)
                    }
                    ResourceUi.supportHeader(stringsValue, null, true, onHeaderClick as Function0<Unit>, composer, 384, 2)
                    // The list is cast to nullable items for the carousel. The carousel's click
                    // handler depends only on the view model instance.
                    val videoItems = videos as List<VideoEntityItem?>
                    val changedViewModel = composer.changedInstance(viewModel)
                    var onVideoClick = composer.rememberedValue()
                    if (changedViewModel || onVideoClick === empty) {
                        onVideoClick = VideoClickAction(viewModel, 0)
                        composer.updateRememberedValue(onVideoClick)
                    }
                    // After the carousel, VideoSection receives an empty list, so the row it
                    // builds gets no video data from this caller.
                    VideoCarousel.carousel(videoItems, true, onVideoClick as Function1<Any?, Unit>, composer, 48, 0)
                    SupportScreens.VideoSection(emptyList<Any>(), composer, 6)
                    // This branch opened only one node, so a single end(true) closes it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Contact section: a title, a subtitle and the two support cards. Vertical gaps of
                // 20, 5, 20 and 24 units come before, between and after them.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalPadding = ResponsiveSize.dp(17, composer)
                    val padded =
                        androidx.compose.foundation.layout.b_2.m(ModifierRoot.INSTANCE, horizontalPadding, 0.0f, 2)
                    val columnPolicy =
                        ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, padded)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeRuntime.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    Spacers.vertical(0, 20, composer, 48, 1)
                    val title = strings.value.get("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_problem_still_exist")
                    val titleColor = AppColors.textTitle
                    // The typography local is consumed once for each text, giving headlineMedium
                    // for the title and bodyMedium for the subtitle.
                    val typographyLocal = TypographyLocals.LOCAL
                    Texts.text(
                        title,
                        (composer.consume(typographyLocal) as Typography).headlineMedium,
                        null,
                        titleColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        980,
                    )
                    Spacers.vertical(0, 5, composer, 48, 1)
                    val subtitle =
                        strings.value.get("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_contact_customer_representative")
                    val subtitleColor = AppColors.textPrimary
                    // The subtitle also sets an explicit size of 15 responsive sp on top of the
                    // bodyMedium style.
                    Texts.text(
                        subtitle,
                        (composer.consume(typographyLocal) as Typography).bodyMedium,
                        null,
                        subtitleColor,
                        null,
                        5,
                        ResponsiveSize.sp(15, composer),
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        916,
                    )
                    Spacers.vertical(0, 20, composer, 48, 1)
                    // SupportBody opens its own restart group and row node. Its second card
                    // renders SupportItems with kind 0, so the lodge-complaint card appears inside
                    // this section.
                    SupportScreens.SupportBody(viewModel, composer, 0)
                    Spacers.vertical(0, 24, composer, 48, 1)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
