/*
 * Shows a modal bottom sheet confirming that an entry was saved as a favorite, listing its number
 * with a label image, its nickname, and a confirm button. Visibility is driven from two sides: the
 * caller's show flag decides whether the sheet is composed at all, while a callback registered on
 * the ManageFavoritesViewModel animates the shared sheet state and then reports the new visibility
 * back through onDismiss. The caller is expected to store that Boolean and pass it back in as
 * show.
 */
package work.space.superapp.presentation.activities.user.managefavorites.markasfavorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.launch
import work.space.superapp.R
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.activities.user.managefavorites.ManageFavoritesViewModel
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.white

@Composable
fun MarkAsFavoritesBottomSheet(
    data : MarkAsFavoritesBottomSheetData ,
    show: Boolean , onDismiss : (Boolean)-> Unit ,
    onConfirm : ()-> Unit
) {
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to false, the sheet can rest half-open as well as fully
    // expanded, and show() may stop at the partial state.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // The view model comes from the nearest ViewModelStoreOwner, so the screen that owns this
    // sheet can reach the same instance and trigger the callback below.
    val model = viewModel<ManageFavoritesViewModel>()

    // This runs on every recomposition and re-registers the callback, so the view model always
    // holds a lambda that captures the current scope, sheet state and onDismiss.
    model.setShowHideNotEnoughBalanceSheet { isShow ->
        scope.launch {
            if (isShow) {
                logE("show", "yes_")
                modalSheetState.show()
            } else{
                modalSheetState.hide()
            }
            // The parent is notified only after the animation completes. If it dropped show to
            // false first, the sheet would leave the composition before hide() could finish.
            onDismiss(isShow)
        }
    }

    // While show is false nothing is composed. The sheet state still exists, so a later show()
    // call has a state to animate.
    if (show)
    ModalBottomSheet(
        onDismissRequest = { onDismiss(false) },
        modifier = Modifier
            .height(294.sdp)
            .fillMaxWidth(),
        sheetState = modalSheetState,
        shape = RectangleShape,
        containerColor = white

    ) {


        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(vertical = 20)
            AsyncImage(
                model = R.drawable.mark_as_favorites, contentDescription = null,
                modifier = Modifier.size(53.sdp)
            )
            Spacer(vertical = 20)

            CustomText(
                "Saved as Favorite", style =
                MaterialTheme.typography.headlineMedium.copy(fontSize = 16.ssp)
            )
            Spacer(vertical = 20)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.sdp),
                horizontalArrangement = Arrangement.SpaceBetween ,
                verticalAlignment = Alignment.CenterVertically

            ) {

                CustomText(
                    "Number" , style = MaterialTheme.typography.bodyMedium
                )

                Row(verticalAlignment = Alignment.CenterVertically) {

                    Icon(
                        painter  = painterResource(R.drawable.subscribe_star) , contentDescription = null ,
                        modifier =  Modifier.size(14.sdp)
                    )

                    Spacer(horizontal = 2)

                    // A null number shows placeholder text instead of an empty field.
                    CustomText(
                        data.number ?: "Value Not Received" , style = MaterialTheme.typography.bodyMedium
                    )


                    Spacer(horizontal = 4)

                    AsyncImage(
                        model =  data.label ?: -1 , contentDescription = null
                    )
                }

            }

            Spacer(vertical = 10)

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 24.sdp),
                color = Color.LightGray
            )

            Spacer(vertical = 16)



            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.sdp),
                horizontalArrangement = Arrangement.SpaceBetween ,
                verticalAlignment = Alignment.Top

            ) {

                CustomText(
                    "Nickname" , style = MaterialTheme.typography.bodyMedium
                )

                // A null nickname gets the same placeholder text as the number.
                CustomText(
                    data.name ?: "Value Not Received" , style = MaterialTheme.typography.bodyMedium
                )

            }

            Spacer(vertical = 10)

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 24.sdp),
                color = Color.LightGray
            )

            Spacer(vertical = 14)


            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.sdp)
                    .padding(horizontal = 16.sdp),
                text = "",
                onClick = {
                    onConfirm()
                }) {
            }
        }

    }
}
