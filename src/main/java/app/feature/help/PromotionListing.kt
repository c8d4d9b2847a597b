/*
 * Shows the cached list of offer promotions inside a padded column. The function resolves the
 * offers view model through Koin, reads a JSON string stored under offerPromotionListing in
 * PreferenceStore, and decodes it into PromotionItemResponse entries held in a shared Ref. When
 * that list has entries, a lazy list is emitted whose item content, ListContentLambda, receives
 * the same Ref and the view model. Otherwise only a top spacer is shown inside the column. The
 * restart lambda registered at the end lets Compose call the function again with the same modifier
 * and flags.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.feature.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import node.ComposeUiNode
import app.language.LanguageManager as LanguagePreferences
import app.offers2.OffersViewModel as OffersViewModel2
import promotions.PromotionItemResponse
import app.remote2.PreferenceStore
import dimens.Dimens
import injection.Injection
import kotlinx.serialization.json.Json
import app.json.decode
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.rememberLazyListState
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import runtime.composeValue
import layout.ColumnPolicy
import p5.LocalViewModelStoreOwnerProvider as ViewModelOwners
import app.feature.help.PromotionListingRestart as ModifierRestartLambda
import runtime.NodeUpdater
import serialization.CollectionSerializer
import spacing.Spacers
import unnamed.CompositeKeyHashes
import unnamed.PromotionListContent as ListContentLambda
import c1.*

// ── Offer Promotion Listing ──────────────────────────────────────────────────

fun promotionListing(modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1588518806)
    // Only the modifier is tracked: 4 when it changed and 2 when it did not, merged with the
    // caller's flags. Unlike itemDirtyFlags, the composer is asked even when the caller already
    // set those bits.
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    // The body is skipped when the modifier is reported unchanged (dirty and 3 equals 2) and bit 0
    // is clear.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val listState = composeValue(composer) { rememberLazyListState(0) }
        composer.startReplaceableGroup(-1614864554)
        // A missing ViewModelStoreOwner aborts composition with IllegalStateException instead of
        // falling back.
        val owner = ViewModelOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = defaultExtras(owner)
        val koinScope = composeValue(composer) { currentKoinScope() }
        composer.startReplaceableGroup(-924953623)
        // Resolution goes through the owner's ViewModelStore, so the same OffersViewModel instance
        // is returned across recompositions while the owner lives.
        val resolved = resolveViewModel(OffersViewModel2::class, owner.viewModelStore, extras = extras, scope = koinScope)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val model = resolved as OffersViewModel2
        val prefs = Injection.inject(PreferenceStore::class.java)
        Injection.inject(LanguagePreferences::class.java)
        val parser = Injection.inject(Json::class.java)
        // The Ref box lets ListContentLambda below read the same decoded list object.
        val itemList = Ref.ObjectRef<Any?>()
        val cached = (prefs.value as PreferenceStore).getString("offerPromotionListing", "")
        // Decoding runs only for a non-empty cached string. Otherwise itemList.element stays null
        // and no list is emitted.
        if (cached.length > 0) {
            val json = parser.value as Json
            itemList.element = json.decode(cached, CollectionSerializer(PromotionItemResponse.serializer(), 0))
        }
        // Adds 17 scaled units of horizontal padding to the caller's modifier.
        val paddedModifier = modifier.padding(horizontal = Dimens.scaled(17, composer).dp)
        val columnPolicy = ColumnPolicy.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(paddedModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
        Spacers.verticalSpace(15, composer, 6)
        val overlay = itemList.element as List<*>?
        if (overlay != null && !overlay.isEmpty()) {
            composer.startReplaceGroup(-959990316)
            // Items are spaced 10 scaled units apart, with 5 units of top and bottom content
            // padding.
            val spacing = Arrangement.spacedBy(Dimens.scaled(10, composer).dp)
            val bottom = Dimens.scaled(5, composer)
            fa.i_2.e(
                null, listState, PaddingValues(top = Dimens.scaled(5, composer).dp, bottom = bottom.dp), spacing, null,
                null, false, null, ListContentLambda(itemList, model), composer, 0, 489
            )
        } else {
            // An empty group with a different key, so both branches close through the single
            // endReplaceGroup below.
            composer.startReplaceGroup(-962240978)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing can trigger recomposition. Otherwise the
    // registered lambda re-runs promotionListing with the same modifier and changed flags.
    composer.endRestartGroup()?.updateScope(ModifierRestartLambda(modifier, changed, 2) as (Composer, Int) -> Unit)
}
