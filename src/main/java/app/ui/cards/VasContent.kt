package app.ui.cards

import android.content.Context
import androidx.compose.runtime.Composable
import app.model.Item
import app.subscription.VasListingViewModel
import app.ui.subscribe.VasSubscribeSection

/**
 * A service card of the VAS listing (ListItemBuilder kind 0: `VasContent(item, model, context, onTryNow,
 * onViewDetail)`), declared in no file; written from that call: the same row as kind 1's VasSubscribeSection.
 */
@Composable
fun VasContent(item: Item, model: VasListingViewModel, context: Context, onTryNow: () -> Any?, onViewDetail: () -> Any?) =
    VasSubscribeSection(item, model, context, onTryNow, onViewDetail)
