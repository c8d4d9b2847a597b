package app.ui.subscribe

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.model.Item
import app.subscription.VasListingViewModel
import org.koin.compose.koinInject

/**
 * A service row of the app VAS listing (ListItemBuilder kind 1: `VasSubscribeSection(item, model, context, onTryNow,
 * onViewDetail)`), declared in no file; written from that call: the service's name (a tap views it) and Subscribe.
 */
@Composable
fun VasSubscribeSection(item: Item, model: VasListingViewModel, context: Context, onTryNow: () -> Any?, onViewDetail: () -> Any?) {
    val labels = koinInject<LocalizedLabels>()
    Column(Modifier.fillMaxWidth().clickable { onViewDetail() }.padding(16.dp)) {
        Text(item.name.orEmpty())
        TextButton(onClick = { onTryNow() }) { Text(labels.getLabel("COMMON_SCREEN_btn_subscribe")) }
    }
}
