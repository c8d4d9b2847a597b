/*
 * Shows a translated prompt and a wrapping grid of time options, four per row, taken from
 * timeListViewModel.timeList. A tap starts a time selection in TimeSelectionViewModel. Once that
 * returns, the tapped time is stored in its checkout data, while the time error flag in its
 * password state is cleared at once. The highlighted chip is the one whose index equals the view
 * model's selectedItem.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.ptcl_connection_checkout.data_forms.conncection_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ir.kaaveh.sdpcompose.sdp

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import model.TimeListViewModel
import model.TimeSelectionViewModel

import org.koin.java.KoinJavaComponent

import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.activities.user.dashboard.shop.data.PtclConnectionCheckOutData
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer

@Composable
fun ChooseTimeUi(
    timeListViewModel: TimeListViewModel,
    shopViewModel: TimeSelectionViewModel
) {
    val checkoutData: PtclConnectionCheckOutData = shopViewModel.checkoutData.collectAsStateWithLifecycle().value
    // Read during composition, so a tap copies the value from the last composition rather than the
    // latest one.
    val password = shopViewModel.passwordState.value
    val translations: Translations by KoinJavaComponent.inject(Translations::class.java)
    // Holds a quarter of the row's layer width, so a 360dp row gives 90dp.
    var width by remember { mutableStateOf(0.dp) }
    // Only the chip whose index equals this value is drawn as selected, and a value matching no
    // index highlights none.
    var selectedItem = shopViewModel.selectedItem.value
    val scope = rememberCoroutineScope()
    // Kept across recompositions so the next tap can reach and cancel the earlier job.
    var selectJob by remember { mutableStateOf<Job?>(null) }

    CustomText(
        text = translations.getString("CHECKOUT_SCREEN_lbl_choose_suitable_time"),
        style = MaterialTheme.typography.bodyLarge,
    )

    Spacer(10)


    // With at most four per row, ten times lay out as rows of four, four and two.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                // a quarter of the row's measured width
                width = size.toDpSize().width / 4
            },
        horizontalArrangement = Arrangement.spacedBy(6.sdp),
        verticalArrangement = Arrangement.spacedBy(12.sdp),
        maxItemsInEachRow = 4,
    ) {
        // An empty list leaves the row with no chips.
        if (timeListViewModel.timeList.isNotEmpty()) {
            timeListViewModel.timeList.forEachIndexed { index, s ->
                TimeListUi(s, {
                    // selectTime runs in a coroutine, and checkout data is written only after it
                    // succeeds. A newer tap cancels the earlier job. The time error flag below is
                    // cleared at once, without waiting.
                    selectJob?.cancel()
                    // The scope ends with this composable, so leaving the screen cancels a pending
                    // selection along with its checkout update.
                    selectJob = scope.launch {
                        shopViewModel.selectTime(index)
                        // Copies the latest checkoutData, so fields changed meanwhile are kept.
                        shopViewModel.updateCheckoutData(shopViewModel.checkoutData.value.copy(selectedTime = s))
                    }
                    // clear the time validation flag once a time is picked
                    shopViewModel.updatePassword(password.copy(isTimeError = false))
                }, selectedItem == index)
            }
        }
    }

}
