/*
 * Supplies one three-argument composable lambda whose behaviour contentKind picks. cardData and
 * bannerData are cast to whatever that kind needs, so data of the wrong type fails with a
 * ClassCastException. Kind 0 draws a partner-app tile inside a lazy list item as a full-width
 * centred column holding an image and its title. Kind 1 draws nothing: it remembers a
 * DispatchLambda built from an item list and a RevealShape, hands it to Effects.disposableEffect
 * keyed on Unit, and returns p1 unchanged. Any other kind stacks the header, usage and offer
 * sections of a SummaryState, with spacers between them.
 */
package app.dashboard4

import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import app.dispatch3.DispatchLambda
import app.handlers.SectionHandler
import app.header.HeaderSection
import coil3.compose.AsyncImage
import images.CoroutineLauncher
import app.partners.PartnerApp
import com.svenjacobs.reveal.RevealShape
import app.sections.OfferSection
import app.sections.UsageSection
import app.spacing.Spacers
import app.summary.SummaryState
import app.theme.AppColors
import app.forms.TextComposables
import app.util4.AppHelpers
import layout.Arrangements
import layout.ColumnPolicies
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import material.Typography
import material.TypographyLocals
import compose.node.NodeSetters
import compose.runtime.ComposeRuntime
import compose.runtime.Composer
import compose.runtime.ComposerDefaults
import compose.runtime.Effects
import compose.ui.Alignments
import compose.ui.ModifierMaterializer
import compose.ui.ModifierRoot
import unnamed.NodeKeyHelper
import c1.*

class CardSectionContent(
    val contentKind: Int,
    val cardData: Any?,
    val bannerData: Any?,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? {
        when (contentKind) {
            0 -> {
                val composer = p2
                // Same skip rule as a composable body; when skipped, skipToGroupEnd keeps the
                // earlier tile.
                if (composer.shouldExecute(p3 and 1, (p3 and 17) != 16)) {
                    val arrangement = Arrangements.center
                    val modifier = ModifierRoot.instance
                    val columnModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                    val itemScope = cardData as ItemScope
                    val app = bannerData as PartnerApp
                    // The column's children are centred both vertically and horizontally.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.centerHorizontally, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeSetters.factory
                    // The node is created once and reused afterwards; its key hash is written only
                    // when inserting or when it has changed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeRuntime.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeyHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.update(composer, materialized, NodeSetters.setModifier)
                    // fillParentMaxWidth comes from the lazy item scope, so the image spans the
                    // list's width rather than the column's, at 70 scaled dp tall.
                    val imageModifier = SizeKt.height(with(itemScope) { modifier.fillParentMaxWidth() }, AppHelpers.scaledDp(70, composer))
                    val imageUrl = app.imageUrl
                    // The bundled sample logo is shown when the image fails to load.
                    val errorPainter = CoroutineLauncher.painter(com.telmetec.R.drawable.applify_logo_sample, composer, 0)
                    runtime.compose(composer) {
                        // imageUrl is passed twice, so it also serves as the content description.
                        AsyncImage(imageUrl, imageUrl, imageModifier, error = errorPainter)
                    }
                    val title = app.title
                    // A null title shows as empty text rather than failing.
                    val text = title ?: ""
                    val bodyStyle = (composer.consume(TypographyLocals.localTypography) as Typography).bodyMedium
                    val textColor = AppColors.secondaryText
                    TextComposables.styledText(
                        text,
                        bodyStyle,
                        PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, AppHelpers.scaledDp(5, composer), 1),
                        textColor,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1008,
                    )
                    // Closes the column node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2
                // Two nested replace groups surround the remember step and the effect; both are
                // closed before returning.
                composer.startReplaceGroup(1300828720)
                val key = Unit
                composer.startReplaceGroup(-909646003)
                val items = cardData as List<*>
                val itemsChanged = composer.changedInstance(items)
                val shape = bannerData as RevealShape
                // The lambda is rebuilt only when the list instance or the shape changes, or when
                // the slot still holds the empty marker.
                val changed = itemsChanged or composer.changed(shape)
                var effect = composer.rememberedValue()
                if (changed || effect === ComposerDefaults.empty) {
                    effect = DispatchLambda(6, items, shape)
                    composer.updateRememberedValue(effect)
                }
                val effectFunction = effect as Function1<*, *>
                composer.end(false)
                Effects.disposableEffect(key, effectFunction, composer)
                composer.end(false)
                // Unlike the other kinds, this one returns its first argument instead of Unit.
                return p1
            }
            else -> {
                val composer = p2
                // The cast comes before the skip check, so a wrong type fails even when the body
                // would be skipped.
                val summary = cardData as SummaryState
                if (composer.shouldExecute(p3 and 1, (p3 and 17) != 16)) {
                    // The sections run header, usage, offers, each followed by a spacer built with
                    // 17, 20 and 20 in turn; offers also receives bannerData as a SectionHandler.
                    HeaderSection.header(summary, composer, 0)
                    Spacers.verticalSpace(null, 0, 17, composer, 384, 3)
                    UsageSection.usage(summary, composer, 0)
                    Spacers.verticalSpace(null, 0, 20, composer, 384, 3)
                    OfferSection.offers(bannerData as SectionHandler, summary, composer, 0)
                    Spacers.verticalSpace(null, 0, 20, composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
