/*
 * Shows a modal bottom sheet asking the user to add an email so OTPs can arrive by email, plus
 * small label and icon composables. The caller owns visibility. ConFormYourEmailBottomSheetUi
 * draws the sheet only while showBottomSheet is true. Every close request (swipe or outside tap,
 * either button, the close icon) is reported as setVisibility(false) and never hides the sheet by
 * itself. ConformYourEmailPreview shows the wiring: a remembered Boolean is passed down, written
 * back by the callback, and set to true by a button.
 */
package work.space.superapp.presentation.activities.user.dashboard.verficaton_bottomsheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import work.space.superapp.R
import work.space.superapp.presentation.widgets.CustomText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import coil3.compose.AsyncImage
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.theme.Spacer

/**
 * The RowScope receiver means it can only be called inside a Row-scoped lambda, such as a
 * material3 Button's content.
 */
@Composable
fun RowScope.ConFormOpenButton(){
    Text(text = "Open BottomSheet")
}

/**
 * Fixed black headlineSmall label, callable only from a Row scope.
 */
@Composable
fun RowScope.ConFormCancelButton(){
    CustomText(
        text = "Cancel", textStyle = MaterialTheme.typography.headlineSmall,
        color = Color.Black
    )
}

/**
 * Same as the cancel label but white, for a dark button background.
 */
@Composable
fun RowScope.ConFormTryAgainButton(){
    CustomText(
        text = "Try Again", textStyle = MaterialTheme.typography.headlineSmall,
        color = Color.White
    )
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services do not
 * announce it.
 */
@Composable
fun ConFormCloseIcon(){
    Icon(painterResource(id = R.drawable.cross_icon), contentDescription = null)
}

/**
 * Hosts the sheet with local state so it can be opened and closed without any other screen.
 */
@Composable
fun ConformYourEmailPreview() {
    // remember keeps the flag across recompositions, and writing to it recomposes this function
    // with the new visibility.
    val bottomSheet = remember {
        mutableStateOf(false)
    }
    // Whatever the sheet reports is stored as is, so any dismissal sets the flag to false and
    // removes the sheet on the next recomposition.
    ConFormYourEmailBottomSheetUi(bottomSheet.value, {
        bottomSheet.value = it

    })
    // Tapping sets the flag to true, and the next recomposition passes true down so the sheet
    // appears.
    Button(onClick = { bottomSheet.value = true }) {

    }
}

/**
 * showBottomSheet decides whether the sheet is in composition. setVisibility is the only way the
 * sheet asks to close and always receives false here.
 */
@Composable
fun ConFormYourEmailBottomSheetUi(showBottomSheet: Boolean, setVisibility: (Boolean) -> Unit) {

    // Passing true skips the partially expanded state, so the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(true)

    // Taking the sheet out of composition when the flag turns false is what actually hides it.
    if (showBottomSheet) {

        // onDismissRequest (swipe down, outside tap, back) only notifies the caller. If the caller
        // does not flip the flag, the sheet is composed again on the next pass.
        ModalBottomSheet(
            onDismissRequest = { setVisibility(false) },
            modifier = Modifier
                .height(273.sdp)
                .fillMaxWidth(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.White,
        ) {

            // The Box lets the close button sit on top of the content column at the top-end
            // corner.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.sdp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(height = 20)
                    AsyncImage(
                        model = R.drawable.biometric_alert,
                        contentDescription = null,
                        modifier = Modifier.size(50.sdp)
                    )
                    Spacer(height = 20)
                    CustomText(
                        text = "Add an Email",
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Spacer(height = 8)
                    // The explicit newline characters force the line breaks, whatever the
                    // available width.
                    CustomText(
                        text = "Add an email to your account, so you can " +
                                "\n receive OTP on email if network is " +
                                "\n Unavailable",
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 14.ssp
                    )
                    Spacer(height = 20)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                    ) {
                        // Both buttons close the sheet through the same callback. Neither one does
                        // anything else from here.
                        CustomButton(
                            text = "Cancel", modifier = Modifier
                                .height(38.sdp)
                                .width(133.sdp), onClick = {
                                setVisibility(false)
                            }, backGroundColor = Color.White,
                            onClick1 = {

                            }
                        )
                        Spacer(20)
                        CustomButton(
                            text = "Try Again", modifier = Modifier
                                .height(38.sdp)
                                .width(133.sdp), onClick = {
                                setVisibility(false)
                            },
                            onClick1 = {

                            }
                        )
                    }

                }

                // Overlays the column inside the Box and closes the sheet the same way as the
                // buttons.
                IconButton(
                    onClick = { setVisibility(false) },
                    modifier = Modifier
                        .size(44.sdp)
                        .align(Alignment.TopEnd)
                        .align(Alignment.CenterEnd)
                        .padding(end = 17.sdp)
                ) {
                    ConFormCloseIcon()
                }


            }
        }
    }

}
