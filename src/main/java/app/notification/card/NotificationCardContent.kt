package app.notification.card

import androidx.compose.foundation.layout.c_2
import checks.Preconditions
import app.theme.ColorTokens
import com.telmetec.R
import app.reveal.SwitchingLambda
import app.util4.AppHelpers
import ui.density.LayoutDirection
import app.rewards.ui.ScreenUtils
import app.images.ImageComposables
import app.ui.shared.ComposeUiHelpers
import lambdas.ComposableLambdaFactory
import layout.Arrangement
import layout.BoxMeasurePolicy
import layout.BoxMeasurePolicyFactory
import androidx.compose.foundation.layout.ColumnScope
import z0.j0_2
import material.LocalTypography
import data.dto.notification.NotificationHistoryItemResponse
import app.rewards.model.Alignment2
import app.rewards.model.ComposedModifier
import app.rewards.model.ModifierCompanion
import node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import app.util3.CoreUtils
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import androidx.compose.runtime.MutableState
import semantics.SemanticsModifiers
import shape.DimensionKt
import spacing.AppUtils
import text.TextStyle
import app.forms.TextComposables
import unnamed.RuntimeUtils
import c1.*
import androidx.compose.ui.draw.rotate

/**
 * Content of a notification card for one history item. The expanded flag decides between two
 * layouts. Collapsed, the header can carry the unread dot and the thumbnail. Expanded, the large
 * image can appear below the header.
 */
class NotificationCardContent(
    val item: NotificationHistoryItemResponse,
    val expandedState: MutableState<Boolean>,
    val onToggle: Function1<Any?, Unit>,
    val arrowSize: Float,
    val textStyle: TextStyle,
    val textColor: Long
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(cardScope: ColumnScope, composer: Composer, flags: Int) {
        val dirtyFlags = flags
        // The body is skipped when the flags show nothing changed and the composer allows
        // skipping. The else branch then jumps to the group end without emitting any node.
        if (composer.shouldExecute(dirtyFlags and 1, (dirtyFlags and 17) != 16)) {

            val m1 = ModifierCompanion.instance
            val m2 = c_2.d(
                m1,
                1.0F
            )
            val dp_10_start = AppHelpers.dp(
                10,
                composer
            )
            val dp_10_end = AppHelpers.dp(
                10,
                composer
            )
            val dp_14 = AppHelpers.dp(
                14,
                composer
            )
            val m3 = androidx.compose.foundation.layout.b_2.o(
                m2,
                dp_10_start,
                dp_14,
                dp_10_end,
                0.0F,
                8
            )
            val m4 = androidx.compose.animation.c_2.a(
                m3,
                null,
                3
            )

            // Outer row of the card
            val rowMeasurePolicy = BoxMeasurePolicyFactory.rowPolicy(
                Arrangement.start,
                Alignment2.centerVertically,
                composer,
                48
            )
            val rowSlotTable = composer.compoundKeyHash
            val rowProvider = composer.currentCompositionLocalMap()
            val rowModifier = ComposedModifier.materialize(
                composer,
                m4
            )

            val rowNodeFactory = ComposeUiNode.nodeFactory
            // Every node here follows the same order. It starts, is created on first insert or
            // reused otherwise, then gets its measure policy, locals, key hash and modifier. Each
            // start needs a matching end further down.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowNodeFactory)
            } else {
                composer.useNode()
            }
            // These node setters are read once and reused for every node below.
            val pSetMeasurePolicy = ComposeUiNode.setMeasurePolicy
            ComposerUtils.updateNode(
                composer,
                rowMeasurePolicy,
                pSetMeasurePolicy
            )
            val pSetDensity = ComposeUiNode.setLocalMap
            ComposerUtils.updateNode(
                composer,
                rowProvider,
                pSetDensity
            )
            val pSetRece = ComposeUiNode.setCompositeKeyHash
            // The key hash is written only when inserting or when the remembered hash differs, so
            // plain recompositions skip this update.
            if (composer.inserting || !(composer.rememberedValue() == rowSlotTable)) {
                RuntimeUtils.updateNodeInt(
                    rowSlotTable,
                    composer,
                    rowSlotTable,
                    pSetRece
                )
            }
            val pSetModifier = ComposeUiNode.setModifier
            ComposerUtils.updateNode(
                composer,
                rowModifier,
                pSetModifier
            )


            val m5 = androidx.compose.animation.c_2.a(
                m1,
                null,
                3
            )

            // Column holding the header row and the expandable part
            val boxMeasurePolicy3 = BoxMeasurePolicy.columnPolicy(
                Arrangement.top,
                Alignment2.start,
                composer,
                0
            )
            val boxSlotTable3 = composer.compoundKeyHash
            val boxProvider3 = composer.currentCompositionLocalMap()
            val boxModifier3 = ComposedModifier.materialize(
                composer,
                m5
            )

            val boxNodeFactory3 = ComposeUiNode.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxNodeFactory3)
            } else {
                composer.useNode()
            }

            ComposerUtils.updateNode(
                composer,
                boxMeasurePolicy3,
                pSetMeasurePolicy
            )

            ComposerUtils.updateNode(
                composer,
                boxProvider3,
                pSetDensity
            )
            if (composer.inserting || !(composer.rememberedValue() == boxSlotTable3)) {
                RuntimeUtils.updateNodeInt(
                    boxSlotTable3,
                    composer,
                    boxSlotTable3,
                    pSetRece
                )
            }

            ComposerUtils.updateNode(
                composer,
                boxModifier3,
                pSetModifier
            )


            // Header row: unread marker, thumbnail, texts and arrow
            val rowInnerPolicy = BoxMeasurePolicyFactory.rowPolicy(
                Arrangement.start,
                Alignment2.centerVertically,
                composer,
                48
            )
            val rowInnerSlotTable = composer.compoundKeyHash
            val rowInnerProvider = composer.currentCompositionLocalMap()
            val rowInnerModifier2 = ComposedModifier.materialize(
                composer,
                m1
            )

            val rowInnerNodeFactory = ComposeUiNode.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowInnerNodeFactory)
            } else {
                composer.useNode()
            }
            ComposerUtils.updateNode(
                composer,
                rowInnerPolicy,
                pSetMeasurePolicy
            )

            ComposerUtils.updateNode(
                composer,
                rowInnerProvider,
                pSetDensity
            )
            if (composer.inserting || !(composer.rememberedValue() == rowInnerSlotTable)) {
                RuntimeUtils.updateNodeInt(
                    rowInnerSlotTable,
                    composer,
                    rowInnerSlotTable,
                    pSetRece
                )
            }
            ComposerUtils.updateNode(
                composer,
                rowInnerModifier2,
                pSetModifier
            )
            // Collapsed state shows the unread marker and the thumbnail
            if (!expandedState.value) {
                // Every branch opens a replace group that the shared end after it closes, so both
                // paths leave the group stack balanced. All empty branches share one key.
                composer.startReplaceGroup(-1025831561)

                // The painter is remembered before the status and URL checks. This keeps the
                // remember calls in the same order whether or not a thumbnail is drawn.
                val painter =
                    ComposeUiHelpers.rememberPainter(
                        this.item.smallImage,
                        R.drawable.no_image,
                        composer,
                        0,
                        4
                    )
                // Only status "u" gets the 9 dp unread dot and its 10 dp gap. Any other status,
                // null included, shows neither.
                if (this.item.status == "u") {
                    composer.startReplaceGroup(-1025641345)
                    val m7 = c_2.r(
                        c_2.f(
                            m1,
                            AppHelpers.dp(
                                9,
                                composer
                            )
                        ),
                        AppHelpers.dp(
                            9,
                            composer
                        )
                    )
                    val borderWidth = androidx.compose.foundation.shape.CircleShape
                    // material3 Surface; the defaults mask 120 leaves contentColor, both elevations and the
                    // border at their defaults.
                    runtime.compose(composer) {
                        androidx.compose.material3.Surface(
                            m7,
                            borderWidth,
                            ColorTokens.unreadDotColor,
                            content = expandIconLambda as @androidx.compose.runtime.Composable () -> Unit
                        )
                    }
                    AppUtils.spacer(
                        10,
                        0,
                        composer,
                        6,
                        2
                    )
                } else {
                    composer.startReplaceGroup(-1029565449)
                }
                composer.end(false)
                val thumbnailUrl = this.item.smallImage
                // A null or empty thumbnail URL skips both the thumbnail and its 10 dp trailing
                // gap.
                if (thumbnailUrl != null && thumbnailUrl.length > 0) {
                    composer.startReplaceGroup(-1025164937)
                    val notificationItem = this.item
                    val colorPainter = painter
                    // The description action is rebuilt only when the item changes. Otherwise the
                    // remembered instance is reused.
                    val itemChanged = composer.changed(notificationItem)
                    var semanticsAction = composer.rememberedValue()
                    if (itemChanged || semanticsAction === ComposerEmpty.empty) {
                        semanticsAction = ContentDescriptionSemantics(
                            notificationItem,
                            0
                        )
                        composer.updateRememberedValue(semanticsAction)
                    }
                    // The thumbnail is sized with 49 and 54 dp and clipped to corners rounded by
                    // 10.
                    val m8 = ScreenUtils.clip(
                        c_2.r(
                            c_2.f(
                                SemanticsModifiers.semantics(
                                    m1,
                                    false,
                                    semanticsAction as Function1<Any, Unit>
                                ),
                                AppHelpers.dp(
                                    49,
                                    composer
                                )
                            ),
                            AppHelpers.dp(
                                54,
                                composer
                            )
                        ),
                        DimensionKt.rounded(10)
                    )
                    ImageComposables.image(
                        colorPainter,
                        null,
                        m8,
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120
                    )

                    AppUtils.spacer(
                        10,
                        0,
                        composer,
                        6,
                        2
                    )
                } else {
                    composer.startReplaceGroup(-1029565449)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1029565449)
            }
            composer.end(false)

            val m10 = c_2.d(
                m1,
                1.0F
            )

            val leftBoxPolicy3 = BoxMeasurePolicyFactory.rowPolicy(
                Arrangement.start,
                Alignment2.top,
                composer,
                0
            )
            val leftBoxSlotTable3 = composer.compoundKeyHash
            val leftBoxProvider3 = composer.currentCompositionLocalMap()
            val leftBoxModifier3 = ComposedModifier.materialize(
                composer,
                m10
            )

            val leftBoxNodeFactory3 = ComposeUiNode.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(leftBoxNodeFactory3)
            } else {
                composer.useNode()
            }
            ComposerUtils.updateNode(
                composer,
                leftBoxPolicy3,
                pSetMeasurePolicy
            )

            ComposerUtils.updateNode(
                composer,
                leftBoxProvider3,
                pSetDensity
            )
            if (composer.inserting || !(composer.rememberedValue() == leftBoxSlotTable3)) {
                RuntimeUtils.updateNodeInt(
                    leftBoxSlotTable3,
                    composer,
                    leftBoxSlotTable3,
                    pSetRece
                )
            }
            ComposerUtils.updateNode(
                composer,
                leftBoxModifier3,
                pSetModifier
            )

            val leftBoxWeighted = c_2.d(
                m1,
                1.0F
            )
            // A layout weight has to be positive
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            val leftBoxWeightedFill = CoreUtils.weightModifier(
                1.0F,
                leftBoxWeighted,
                true
            )

            val innerBoxPolicy = BoxMeasurePolicy.columnPolicy(
                Arrangement.top,
                Alignment2.start,
                composer,
                0
            )
            val innerBoxSlotTable = composer.compoundKeyHash
            val innerBoxProvider = composer.currentCompositionLocalMap()
            val innerBoxModifier2 = ComposedModifier.materialize(
                composer,
                leftBoxWeightedFill
            )

            val innerBoxNodeFactory2 = ComposeUiNode.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(innerBoxNodeFactory2)
            } else {
                composer.useNode()
            }
            ComposerUtils.updateNode(
                composer,
                innerBoxPolicy,
                pSetMeasurePolicy
            )

            ComposerUtils.updateNode(
                composer,
                innerBoxProvider,
                pSetDensity
            )
            if (composer.inserting || !(composer.rememberedValue() == innerBoxSlotTable)) {
                RuntimeUtils.updateNodeInt(
                    innerBoxSlotTable,
                    composer,
                    innerBoxSlotTable,
                    pSetRece
                )
            }
            ComposerUtils.updateNode(
                composer,
                innerBoxModifier2,
                pSetModifier
            )

            val titleModifier = c_2.d(
                m1,
                1.0F
            )
            val titleTypography = composer.consume(LocalTypography.typography).headlineSmall
            // Calling toString on a null title shows the text "null" here, while the content
            // description falls back to an empty string.
            TextComposables.text(
                this.item.title.toString(),
                titleTypography,
                titleModifier,
                0L,
                null,
                5,
                0L,
                0,
                0,
                0,
                composer,
                384,
                984
            )
            // 5 dp between the title and the message.
            AppUtils.spacer(
                0,
                5,
                composer,
                48,
                1
            )

            val descModifier = c_2.d(
                m1,
                1.0F
            )
            val desc = this.item.description.toString()
            TextComposables.text(
                desc,
                this.textStyle,
                descModifier,
                this.textColor,
                null,
                5,
                0L,
                0,
                0,
                0,
                composer,
                3456,
                976
            )
            // Closes the title and message column, so the spacer and arrow that follow sit beside
            // it in the weighted row.
            composer.end(true)
            // A 17 dp gap separates the texts from the arrow.
            AppUtils.spacer(
                17,
                0,
                composer,
                6,
                2
            )

            // Arrow that toggles the expanded state
            val toggleItem = this.item
            val lambdaExpand = this.onToggle
            // The click action is rebuilt when the item or the onToggle callback changes, and
            // reused otherwise.
            val toggleItemChanged = composer.changed(toggleItem)
            val funcRef = composer.changed(lambdaExpand)
            var iconClickAction = composer.rememberedValue()
            if (toggleItemChanged || funcRef || iconClickAction === ComposerEmpty.empty) {
                iconClickAction = SelectionToggleAction(
                    toggleItem,
                    lambdaExpand,
                    this.expandedState,
                    1
                )
                composer.updateRememberedValue(iconClickAction)
            }
            val iconModifier = androidx.compose.foundation.d_2.b(
                    m1,
                    null,
                    iconClickAction as Function0<Unit>,
                    7
                ).rotate(
                this.arrowSize
            )
            ImageComposables.image(
                ImageComposables.drawablePainter(
                    R.drawable.down_arrow,
                    composer,
                    0
                ),
                "",
                iconModifier,
                null,
                null,
                0.0F,
                null,
                composer,
                48,
                120
            )
            // These two ends close the weighted row around the texts and then the header row. The
            // expanded column below is a sibling of the header inside the outer column.
            composer.end(true)
            composer.end(true)

            // Expanded part: large image and the notification body
            val bottomBoxModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.animation.c_2.a(
                    c_2.d(
                        m1,
                        1.0F
                    ),
                    null,
                    3
                ),
                0.0F,
                0.0F,
                AppHelpers.dp(
                    10,
                    composer
                ),
                AppHelpers.dp(
                    10,
                    composer
                ),
                3
            )

            val bottomBoxPolicy = BoxMeasurePolicy.columnPolicy(
                Arrangement.top,
                Alignment2.centerHorizontally,
                composer,
                48
            )
            val bottomBoxSlotTable = composer.compoundKeyHash
            val bottomBoxProvider = composer.currentCompositionLocalMap()
            val bottomBoxModifier2 = ComposedModifier.materialize(
                composer,
                bottomBoxModifier
            )

            val bottomBoxNodeFactory = ComposeUiNode.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(bottomBoxNodeFactory)
            } else {
                composer.useNode()
            }
            ComposerUtils.updateNode(
                composer,
                bottomBoxPolicy,
                pSetMeasurePolicy
            )

            ComposerUtils.updateNode(
                composer,
                bottomBoxProvider,
                pSetDensity
            )
            if (composer.inserting || !(composer.rememberedValue() == bottomBoxSlotTable)) {
                RuntimeUtils.updateNodeInt(
                    bottomBoxSlotTable,
                    composer,
                    bottomBoxSlotTable,
                    pSetRece
                )
            }
            ComposerUtils.updateNode(
                composer,
                bottomBoxModifier2,
                pSetModifier
            )

            // Remembered even while collapsed, so the slot order does not depend on the expanded
            // state or on the URL.
            val imagePainter =
                ComposeUiHelpers.rememberPainter(
                    this.item.bannerImage,
                    R.drawable.notificationlarge,
                    composer,
                    0,
                    4
                )
            val imageUrl = this.item.bannerImage
            // The large image needs both the expanded state and a non-empty URL. Otherwise an
            // empty replace group keeps the group structure aligned.
            if (this.expandedState.value && imageUrl != null && imageUrl.length > 0) {
                composer.startReplaceGroup(-521720289)
                val imageItem = this.item
                val imagePainterLocal = imagePainter
                val imageItemChanged = composer.changed(imageItem)
                var imageSemanticsAction = composer.rememberedValue()
                if (imageItemChanged || imageSemanticsAction === ComposerEmpty.empty) {
                    // Kind 1 still sets the title as the description, the same as the thumbnail.
                    imageSemanticsAction = ContentDescriptionSemantics(
                        imageItem,
                        1
                    )
                    composer.updateRememberedValue(imageSemanticsAction)
                }
                val onClickDescription = imageSemanticsAction as Function1<Any, Unit>
                val m29 = ScreenUtils.clip(
                    c_2.d(
                        c_2.f(
                            SemanticsModifiers.semantics(
                                m1,
                                false,
                                onClickDescription
                            ),
                            AppHelpers.dp(
                                70,
                                composer
                            )
                        ),
                        1.0F
                    ),
                    DimensionKt.rounded(10)
                )
                ImageComposables.image(
                    imagePainterLocal,
                    null,
                    m29,
                    null,
                    null,
                    0.0F,
                    null,
                    composer,
                    48,
                    120
                )
            } else {
                composer.startReplaceGroup(-529171511)
            }
            composer.end(false)
            // This 5 dp gap is always added, even when no large image is drawn.
            AppUtils.spacer(
                0,
                5,
                composer,
                48,
                1
            )
            // Body content is always laid out left to right
            val providedValue = LocalLayoutDirection.provides(
                LayoutDirection.Ltr
            )

            // The body lambda is remembered under a fixed key and handed to provideLocals. It
            // therefore composes with left-to-right direction even when the surrounding layout is
            // right-to-left.
            val contentLambda = ComposableLambdaFactory.rememberLambda(
                743819001,
                SwitchingLambda(this.item, 6),
                composer
            )
            ComposerUtils.provideLocals(
                providedValue,
                contentLambda,
                composer,
                56
            )
            // Closes the three nodes still open: the expanded column, the outer column and the
            // outer row, in that order. Adding or removing a node above changes how many ends are
            // needed here.
            j0_2.d(
                composer,
                true,
                true,
                true
            )


        } else {
            composer.skipToGroupEnd()
        }
    }
}
