package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.complaints3.ComplaintViewModel
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.remote2.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.compose

/**
 * The complaint number switcher's sheet body (SwitchNumberComplaintBottomSheetKt$$ExternalSyntheticLambda4 calls it),
 * declared in no file and written from that call: the heading, then the account's numbers on the current network as
 * complaintFilterUpdater lists them (AppSession gives the network lowercased, so the names are compared without case;
 * the complaint's number marked); a tap makes that number the complaint's (ComplaintViewModel.selectNumber) and closes the sheet.
 */
object SwitchNumberComplaintLambdas {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun `ComplaintOptionsBottomSheet$lambda$5$lambda$2`(
        sheetState: SheetState, showSheet: MutableState<*>, viewModel: ComplaintViewModel, labels: Lazy<*>,
        listState: LazyListState, coroutineScope: CoroutineScope, column: ColumnScope, composer: Composer, changed: Int,
    ): Any {
        compose(composer) {
            val numbers = viewModel.filteredItems.collectAsState().value.filter { it.network.equals(AppSession.getNetwork(), true) }
            val chosen = viewModel.complaintDetail?.collectAsState()?.value?.msisdn
            Text((labels.value as LocalizedLabels).getLabel("COMPLAINTS_SCREEN_lbl_choose_your_ptcl_number"),
                Modifier.padding(17.sdpToDp()), style = MaterialTheme.typography.headlineSmall)
            LazyColumn(Modifier.fillMaxWidth(), state = listState) {
                itemsIndexed(numbers) { index, item ->
                    val pick = {
                        viewModel.selectNumber(index, item)
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { (showSheet as MutableState<Any?>).value = false }
                        Unit
                    }
                    Row(Modifier.fillMaxWidth().clickable(onClick = pick).padding(horizontal = 17.sdpToDp()).testTag("complaintNumber$index"),
                        verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(item.msisdn == chosen, pick)
                        Text(item.msisdn, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
        return Unit
    }
}
