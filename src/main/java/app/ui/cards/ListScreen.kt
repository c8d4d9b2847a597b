/*
 * Shows the closed complaints from a ComplaintViewModel's history as a padded, spaced LazyColumn
 * on the screen background, with a centred no-data label when that list is empty. The history is
 * collected as Compose state, so each new value recomposes the screen. The list's rows and leading
 * spacer come from ItemListBuilder with kind 0.
 */
package app.ui.cards

import app.complaint2.GetComplaintHistoryResponse
import app.complaints3.ComplaintViewModel
import app.dimens.sdpToDp
import app.dimens.sspToSp
import app.language.LocalizedLabels
import androidx.compose.material3.Text as renderStyledTextField
import app.screens2.ComposeScreens.lazyInject
import app.theme.ColorTokens
import spacer.VerticalSpacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The list's first item: ContentSlot(12), a spacer of no height. */
val emptyStateLambda: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(0) }

@Composable
fun showContent(state: ComplaintViewModel) {

    val value = state.complaintHistory

    // A null complaintHistory leaves snapshot, ticketList and closedComplaints null, so only the
    // background box is drawn.
    val snapshot = value?.collectAsState()
    val ticketList = snapshot?.value
    val label1: LocalizedLabels by lazyInject<LocalizedLabels>()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.screenBackground),
        contentAlignment = Alignment.TopStart
    ) {
        val closedComplaints = ticketList?.closedComplaints
        if (closedComplaints != null) {
            // Because it is keyed on the list and the view model, the builder is recreated only
            // when either of them changes, not on every recomposition.
            val listContent = remember(closedComplaints, state) { ItemListBuilder(closedComplaints, state, 0) }
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = sdpToDp(17))
                    .background(ColorTokens.screenBackground),
                contentPadding = PaddingValues(vertical = sdpToDp(10)),
                verticalArrangement = Arrangement.spacedBy(sdpToDp(16)),
                content = listContent
            )
        }
        // An empty list still produces the LazyColumn holding only its zero-height first item, and
        // the label is drawn over it at the box centre. A null list shows neither the column nor
        // the label.
        if (closedComplaints != null && closedComplaints.isEmpty()) {
            renderStyledTextField(
                text = label1.getLabel("COMMON_SCREEN_lbl_no_data_found"),
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = sspToSp(14)),
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable { }
            )
        }


    }

}
