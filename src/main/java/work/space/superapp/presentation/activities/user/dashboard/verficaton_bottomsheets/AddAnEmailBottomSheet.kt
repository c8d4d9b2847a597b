/*
 * Shows a modal bottom sheet asking the user to add an email so OTPs can arrive by email, plus a
 * preview that opens it from a button. Visibility is driven by a caller-owned
 * MutableState<Boolean>. The sheet is composed only while that state is true, and the sheet writes
 * the state back as it appears and hides. Each control in the sheet reports false through the
 * callback. Button labels come from the injected Translations by key, while the title and
 * description are fixed text.
 */
package work.space.superapp.presentation.activities.user.dashboard.verficaton_bottomsheets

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import work.space.superapp.R

@Composable
@Preview(showBackground = true)
fun AddAnEmailBottomSheetPreview() {
   // The preview owns the state, which starts hidden. The callback writes straight into it, so
   // dismissing hides the sheet and the button below shows it again.
   val state = remember {
       mutableStateOf(false)
   }
    AddAnEmailBottomSheetUi(state){it->state.value=it }
    Button(
        onClick = {
            state.value = true
        }
    ) {

    }
}

@Composable
fun AddAnEmailBottomSheetUi(state: MutableState<Boolean>, function: (show: Boolean) -> Unit) {
    // Koin resolves Translations lazily on first access, which only happens when the button labels
    // inside the sheet are composed.
    val translations by inject(Translations::class.java)
    // Skipping the partial state makes the sheet open straight to full height, with no half-height
    // stop.
    val bottomSheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
   // While state is false, nothing of the sheet is in composition at all.
   if (state.value){
       // onDismissRequest fires on an outside tap or a swipe down and only reports false. The
       // sheet leaves only once the caller updates state, or through the visibility check below.
       ModalBottomSheet(
           modifier = Modifier
               .height(203.sdp)
               .fillMaxWidth(),
           onDismissRequest = { function(false) },
           sheetState = bottomSheetState,
           shape = RectangleShape,
           containerColor = Color.White,
           dragHandle = null

       ) {
           // This flag is remembered inside the sheet content, so it starts false each time the
           // sheet is composed again. It tells "not yet visible while animating in" apart from
           // "shown and now hidden". For example, on the first frame isVisible is false and the
           // flag is false, so nothing changes. Once the sheet is shown, the flag becomes true.
           // After a swipe down, isVisible is false with the flag true, so state becomes false and
           // the sheet leaves composition.
           val wasVisible = remember { mutableStateOf(false) }
           if (bottomSheetState.isVisible)
           {
               wasVisible.value = true
               state.value = true
           }else if (wasVisible.value){
               state.value = false
           }

        // The Box lets the close button sit over the column instead of being laid out after it.
        Box(Modifier, Alignment.TopStart) {

            //start column main
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.sdp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(height = 20)
                // These two texts are literal strings, not Translations keys, so they do not
                // change with the language.
                CustomText(title = "Add an Email",
                    textStyle = MaterialTheme.typography.headlineMedium)
                Spacer(height = 8)
                CustomText(title = "Add an email to your account, so you can \n receive OTP on email if network is \n Unavailable",
                    textStyle = MaterialTheme.typography.bodySmall, fontSize = 14.ssp)
                Spacer(height = 20)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,

                    ) {
                    // Each button uses the same key for its buttonTipCode and its translated
                    // label, and passes false to the callback.
                    CustomButton(
                        modifier = Modifier
                            .height(38.sdp)
                            .width(133.sdp),
                        buttonTipCode = "COMMON_SCREEN_btn_no_thanks",
                        backgroundColor = Color.White,
                        onClick = {
                            function(false)
                        },
                        content = {
                            CustomText(
                                title = translations.getString("COMMON_SCREEN_btn_no_thanks"),

                                textStyle = MaterialTheme.typography.headlineSmall,
                                color = Color.Black,
                            )
                        }
                    )
                    Spacer(20)
                    CustomButton(
                        modifier = Modifier
                            .height(38.sdp)
                            .width(133.sdp),
                        buttonTipCode = "EDIT_PROFILE_SCREEN_btn_take_me_there",
                        onClick = {
                            function(false)
                        },
                        content = {
                            CustomText(
                                title = translations.getString("EDIT_PROFILE_SCREEN_btn_take_me_there"),

                                textStyle = MaterialTheme.typography.headlineSmall,
                                color = Color.White,
                            )
                        }
                        )
                }
            }
            //end columnMain


            // wrapper for X button
            IconButton(
                modifier = Modifier
                    .size(44.sdp)
                    .align(Alignment.TopEnd)
                    .align(Alignment.CenterEnd)
                    .padding(end = 17.sdp)
                ,
                onClick = {function(false) })
            {
                // A null contentDescription marks the icon as decorative for accessibility
                // services, so it is not announced.
                AddAnEmailCloseIcon()
            }
            // End wrapper for X button
        }
    }
   }
}

@Composable
fun RowScope.AddAnEmailOpenButton(){
    // The RowScope receiver means this can only be called from a Row-scoped lambda, such as a
    // Button's content.
    Text(text = "Open BottomSheet")
}

@Composable
fun AddAnEmailCloseIcon(){
    Icon(painterResource(id = R.drawable.cross_icon), contentDescription = null)
}
