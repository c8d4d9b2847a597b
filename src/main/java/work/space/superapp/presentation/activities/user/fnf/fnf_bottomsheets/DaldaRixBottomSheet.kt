/*
 * Shows a bottom sheet where the user types a Friends and Family phone number and submits it, plus
 * a title label and a close icon. FnfAddNumberBottomSheetUi keeps the typed text in local state,
 * seeded from phoneNumber, and passes it to onSubmit when the bottom button is tapped. Visibility
 * has two paths. The caller's showSheet flag decides whether the sheet is composed. The sheet also
 * installs a callback on the Koin-provided AddFnFViewModel that animates the sheet state and then
 * reports the new visibility through openBottomSheetEvent. The close icon goes through that
 * callback, while swipe or outside-tap dismissal reports false directly.
 */
package work.space.superapp.presentation.activities.user.fnf.fnf_bottomsheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import work.space.superapp.R
import work.space.superapp.presentation.widgets.CustomText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import shared.AddFnFViewModel
import shared.PhoneNumberField
import shared.ValidationPatterns
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.black
import work.space.superapp.theme.cardBorderColor
import work.space.superapp.theme.white

/**
 * White headline label whose font size is overridden to 16.ssp. It is callable only from a Row
 * scope.
 */
@Composable
fun RowScope.DaldaRixAddNumberTitle() {
    CustomText(
        text = "Add Number", color = Color.White,
        textStyle = MaterialTheme.typography.headlineMedium.copy(
            fontSize = 16.ssp
        )
    )

}

/**
 * Unlike the email sheet's icon, this one has the description "close", so accessibility services
 * announce it. It is sized at 44.sdp.
 */
@Composable
fun DaldaRixCloseIcon() {
    Icon(painterResource(id = R.drawable.cross_icon),
        contentDescription = "close",
        modifier = Modifier.size(44.sdp)
    )
}

/**
 * showSheet gates composition and phoneNumber only seeds the field. openBottomSheetEvent receives
 * every visibility change, and onSubmit receives the current text.
 */
@Composable
fun FnfAddNumberBottomSheetUi(
    showSheet: Boolean,
    phoneNumber: String,
    openBottomSheetEvent: (Boolean) -> Unit,
    onSubmit: (String) -> Unit
) {

    // The scope is cancelled when this composable leaves composition, which also cancels any show
    // or hide animation still running in it.
    val scope = rememberCoroutineScope()
    // The default state allows a partially expanded position, unlike the email sheet.
    val state = rememberModalBottomSheetState()

    // Koin resolves the view model from the nearest ViewModelStoreOwner, so recompositions get the
    // same instance.
    val viewModel = koinViewModel<AddFnFViewModel>()

    // remember has no key, so only the first phoneNumber seeds the state. Later changes to
    // phoneNumber are ignored while this stays composed.
    var enteredNumber by remember { mutableStateOf(phoneNumber) }

    // The property is reassigned on every recomposition, so the view model always holds a lambda
    // capturing the current scope, sheet state and openBottomSheetEvent. Any other value assigned
    // to it is replaced on the next pass.
    viewModel.showHideNotEnoughBalanceSheet = { show ->
        scope.launch {
            // For example, invoke(true) suspends in state.show() until the sheet is up, then
            // reports true to the caller.
            if (show) {
                logE("show", "yes_")
                state.show()
            }
            else
            {
                // The hide animation finishes before false is reported. Reporting first would let
                // the caller drop the sheet from composition before it slides away.
                state.hide()
            }
            // This runs only after the animation returns. If the scope is cancelled mid-animation,
            // the caller is not told.
            openBottomSheetEvent(show)
        }
    }

    // Without this gate, the view model callback can animate the state but no sheet is drawn.
    if (showSheet)
        // A swipe down or outside tap bypasses the view model callback and reports false straight
        // to the caller after logging.
        ModalBottomSheet(
            onDismissRequest = { logE("Is Dismissed")
                openBottomSheetEvent.invoke(false)
            },
            modifier = Modifier
                .height(360.sdp)
                .fillMaxWidth(),
            sheetState = state,
            shape = RectangleShape,
            containerColor = white
        ) {

            // The Box lets the close icon be aligned to the top end above the content column.
            Box(contentAlignment = Alignment.TopStart) {
                Column(horizontalAlignment = Alignment.Start) {


                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally){
                        Spacer(h = 20)
                        AsyncImage(model = R.drawable.ptcl_add_icon, contentDescription = null, modifier = Modifier.size(55.sdp) )
                    }


                    Spacer(h = 25)

                    // Title and description are centred, while the input section below is
                    // left-aligned.
                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally){
                        CustomText(text = "Add FnF Number", style = MaterialTheme.typography.headlineLarge.copy(fontSize = 20.ssp) )
                        Spacer(h = 9)
                        CustomText(text = "Enter the Number you want to add as \n Friends n Family", style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(horizontal = 28.sdp),
                            textSize = 18.ssp)
                        Spacer(h = 20)

                        // The 17.sdp horizontal inset matches the submit button's padding, so the
                        // field and button line up.
                        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdp), horizontalAlignment = Alignment.Start ){
                            CustomText(text = "Mobile Number", style = MaterialTheme.typography.bodyMedium)


                            Row(modifier = Modifier.fillMaxWidth().padding(top = 5.sdp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start){

                                // weight(0.8f) gives the field the row width left after the
                                // 13-unit spacer and the 44.sdp contact box. onValueChange is the
                                // only place enteredNumber changes, and the keyboard actions do
                                // nothing, so only the button submits.
                                PhoneNumberField(modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(0.8f),
                                    placeholder = "03XX-XXXXXXX",
                                    regex = ValidationPatterns.phoneNumberRegex(),
                                    borderColor = cardBorderColor,
                                    onValueChange = { enteredNumber = it },
                                    onNext = {},
                                    onDone = {})
                                Spacer(w = 13)


                                // clip comes before clickable, so the touch ripple is bounded by
                                // the rounded shape. The semantics description lets tests and
                                // accessibility find the box.
                                Box(modifier = Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .border(BorderStroke(1.dp, cardBorderColor), RoundedCornerShape(10.dp))
                                    .clickable {

                                }
                                    .background(white, RoundedCornerShape(10.dp))
                                    .height(44.sdp)
                                    .width(44.sdp)
                                    .semantics { contentDescription = "CONTACT_SELECTION" },
                                    contentAlignment = Alignment.TopStart)
                                {
                                    Image(painter = painterResource(R.drawable.contact_item), contentDescription = "CONTACT_SELECTION",
                                        modifier = Modifier
                                            .size(21.sdp)
                                            .align(Alignment.Center),)
                                }


                            }
                        }


                        // enteredNumber is read at tap time. If the field was never edited,
                        // onSubmit receives the initial phoneNumber unchanged.
                        Spacer(h = 20)
                        // Sends the number entered in the field.
                        CustomButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.sdp)
                                .padding(horizontal = 17.sdp),
                            text = "",
                            onClick = {
                                onSubmit.invoke(enteredNumber)
                            },
                            content = {}
                        )
                    }
                }

                // The icon first hides the state and then invokes the view model callback with
                // false. That callback calls state.hide() again on an already hidden sheet and
                // then reports false to the caller.
                IconButton(
                    onClick = { scope.launch { state.hide()
                        viewModel.showHideNotEnoughBalanceSheet.invoke(false) } },
                    modifier = Modifier
                        .padding(end = 10.sdp)
                        .align(Alignment.TopEnd),
                ) {

                    // Tinted black so the icon stays visible against the white container.
                    Icon(painter = painterResource(id = R.drawable.cancel_icon),
                            tint = black,
                        contentDescription = "cross_icon"
                    )
                }

            }

        }


}
