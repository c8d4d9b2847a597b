/*
 * Two composable bottom-sheet bodies, both written as ColumnScope extensions so they are placed
 * inside the caller's sheet column. RechargeSheetContent draws a fixed-height column with a title
 * row and close icon, a subtitle, a wrapping row of region chips, and a tax note row. The close
 * icon and the region chips both report through onLocationSelectedClose, and the chips also get
 * the state, scope, view model and selectedLocation holder. SwitchProfileSheetContent copies the
 * sheet's visibility into sheetVisible whenever it recomposes, then lists profiles through
 * profileItems inside a LazyColumn scrolled by the caller's listState.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dimens.sdp
import app.dimens.ssp
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.profiles.profileItems
import app.recharge2.RechargeViewModel
import app.spacing.SizedSpacer
import app.spacing.SpacerBox
import app.texts.CommonText
import app.theme.ColorTokens
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content of the recharge screen: title with a close icon,
 * region chips and the tax note.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.RechargeSheetContent(
    onLocationSelectedClose: (Boolean) -> Unit,
    checkRegion: Lazy<LocalizedLabels>,
    addRecipientRemittanceCheckInfo: State<Any?>,
    mainProfileDao: Int,
    createTrainScheduleCalendarViewModel: CoroutineScope,
    rechargeSheetListener: RechargeViewModel,
    selectedLocation: MutableState<Any?>
) {
    // Delegating to the Lazy means the labels object is created on its first read and then reused
    // for every getLabel call below.
    val labels by checkRegion
    // The height is fixed at 300.sdp instead of wrapping its content, so the sheet keeps the same
    // size however many chips there are.
    Column(
        Modifier
            .height(300.sdp)
            .fillMaxWidth(1f)
            .padding(horizontal = 17.sdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpacerBox(height = 20)

        // Arrangement.Center centres the title and icon as one group, and the icon's offset below
        // only moves where it is drawn, not the space it takes in the row.
        Row(
            Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CommonText(
                labels.getLabel("RECHARGE_SCREEN_lbl_how_much_do_I_receive"),
                MaterialTheme.typography.headlineMedium
            )
            // The click handler comes after offset in the modifier chain, so the tappable area
            // moves 30.sdp right along with the drawn icon; a tap passes false to
            // onLocationSelectedClose.
            Icon(
                painterResource(R.drawable.close_cross_icon_complaint),
                "cross",
                Modifier
                    .offset(x = 30.sdp)
                    .clickable { onLocationSelectedClose(false) }
            )
        }

        SpacerBox(height = 7)

        CommonText(
            labels.getLabel("RECHARGE_SCREEN_lbl_select_your_region_to_calculate_applicable"),
            MaterialTheme.typography.bodySmall,
            alignment = TextAlign.Start
        )
        SpacerBox(height = 13)

        // FlowRow starts a new line when the chips run out of width, with 10.sdp gaps between
        // chips and between lines.
        FlowRow(
            Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(10.sdp),
            horizontalArrangement = Arrangement.spacedBy(10.sdp)
        ) {
            // RegionChips receives every remaining parameter unchanged, and the sheet reads none
            // of them itself.
            RegionChips(
                addRecipientRemittanceCheckInfo,
                mainProfileDao,
                createTrainScheduleCalendarViewModel,
                rechargeSheetListener,
                onLocationSelectedClose,
                selectedLocation
            )
        }

        SpacerBox(height = 20)

        Row(
            Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty content description gives this icon no accessibility label, so only the
            // text next to it is read out.
            Icon(
                painterResource(R.drawable.usebalancemark),
                "",
                Modifier.size(14.sdp),
                ColorTokens.infoIconTint
            )
            SpacerBox(width = 4)
            // copy keeps every other attribute of bodySmall and only changes the font size, to
            // 9.ssp.
            CommonText(
                labels.getLabel("RECHARGE_SCREEN_lbl_tax_will_be_deducted_based_on_SIM_Location"),
                MaterialTheme.typography.bodySmall.copy(fontSize = 9.ssp),
                alignment = TextAlign.Start
            )
        }
    }
}

/**
 * Bottom sheet content listing the profiles to switch between.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.SwitchProfileSheetContent(
    sheetState: SheetState,
    viewModel: IxrorixAccountViewModel,
    sheetVisible: MutableState<Any?>,
    labels: LocalizedLabels,
    listState: LazyListState,
    selectedIndex: Int,
    scope: CoroutineScope
) {
    // Because this write happens during composition, sheetVisible follows sheetState.isVisible on
    // every recomposition, and the same holder is passed on to profileItems.
    sheetVisible.value = sheetState.isVisible
    viewModel.profiles.collectAsState().value.toString()
    // The 448.sdp height is fixed, so the list scrolls inside it once the profiles no longer fit.
    Column(Modifier.height(448.sdp)) {
        SizedSpacer(height = 20)
        CommonText(
            labels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_switch_profile"),
            MaterialTheme.typography.headlineMedium.copy(fontSize = 16.ssp),
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.CenterHorizontally),
            color = ColorTokens.titleText
        )
        val profileList = viewModel.profiles.collectAsState().value as List<*>
        // The scroll position lives in the caller's listState, so the caller can read it or scroll
        // the list, and it outlives this composable.
        LazyColumn(
            modifier = Modifier
                .padding(top = 10.dp)
                .background(ColorTokens.listBackground, RectangleShape)
                .fillMaxWidth(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 17.sdp),
            verticalArrangement = Arrangement.spacedBy(13.sdp)
        ) {
            // The items come from profileItems, which gets the view model, the selected index, the
            // coroutine scope and both sheet state holders.
            profileItems(viewModel, selectedIndex, scope, sheetVisible, sheetState)
        }
    }
}
