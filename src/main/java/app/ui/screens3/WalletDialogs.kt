/*
 * Shows a full-size scrolling column with one item that holds the status card only when the view
 * model's selected bundle is a saved-card response whose status is exactly "1". StatusButton
 * collects the same flow itself, so the card and this check read the same value.
 */
package app.ui.screens3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.home.IxrorixAccountViewModel
import app.recharge.SavedCardItemListResponse
import app.language.LocalizedLabels
import app.screens2.lazyInject
import app.util4.sdpToDp

@Composable
fun ModalDialog(
    modifier: Modifier,
    viewModel: IxrorixAccountViewModel
) {

    val translations: LocalizedLabels by lazyInject(LocalizedLabels::class.java)

    // A null bundle makes the status null, and the null-safe equals below then returns false, so
    // the column's item stays empty.
    val cardResponse = viewModel.selectedBundle.collectAsState().value as SavedCardItemListResponse?
    var isActive = cardResponse?.status.equals("1", ignoreCase = false)

    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = sdpToDp(17)),
        state = rememberLazyListState()
    ) {
        item {
            if (isActive) {
                StatusButton(translations = translations, viewModel = viewModel)
            }
        }
    }
}
