/*
 * Shows a confirmation bottom sheet that asks the user to spin a reward wheel, with Cancel and
 * Continue buttons. The caller controls visibility through show and gets every outcome back
 * through onCancel or onContinue. Swipe-dismiss and the Cancel button both go to onCancel. Each
 * callback receives false, so a caller that stores that argument as its show flag will hide the
 * sheet.
 */
package work.space.superapp.presentation.activities.user.rewards.spin_wheel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import ir.kaaveh.sdpcompose.sdp

import org.koin.java.KoinJavaComponent.inject

import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.white

/**
 * Holds no visibility state of its own: when show is false, nothing is composed at all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpinWheelStartBottomSheet(
    show: Boolean = false,
    onCancel:((Boolean) -> Unit) ={},
    onContinue:((Boolean) -> Unit) = {}
){
    // Koin's inject gives a lazy delegate, so Translations is looked up the first time it is read,
    // on the next line.
    val translations : Translations by inject(Translations::class.java)
    val cancel = translations.getString("COMMON_SCREEN_btn_cancel")
    val continueLoc = translations.getString("COMMON_SCREEN_btn_continue")

    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet opens fully expanded and has no half-open resting
    // state.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet state is remembered outside this if, so toggling show removes and re-adds the
    // sheet but keeps the same state object.
    if(show)ModalBottomSheet(
        onDismissRequest = {
            onCancel.invoke(false)
        },
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        sheetState = modalBottomSheetState,
        containerColor = white,
        shape = RectangleShape,
        dragHandle = null
    ){
        Column (
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            CustomSpacer(height = 20)
            Image(
                painter = painterResource(id = R.drawable.wheel_icon),
                "daily reward",
                modifier = Modifier.size(40.sdp),
                contentScale = ContentScale.FillBounds,
            )
            CustomSpacer(height = 20)
            // This headline is a fixed English string, while both button labels come from
            // Translations.
            CustomText(text = "Spin the wheel to win exciting prizes",
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(horizontal = 30.sdp))

            CustomSpacer(height = 20)
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.sdp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // Both buttons use weight(1f), so they split the row width equally after the
                // 20-unit spacer.
                CustomButton(modifier = Modifier
                    .height(38.sdp)
                    .weight(1f),label=cancel,onClick= {
                    onCancel.invoke(false)
                },
                    containerColor = Color.Transparent){
                    CustomText(
                        text = cancel,
                        style = MaterialTheme.typography.headlineSmall)
                }
                Spacer(width = 20)
                CustomButton(modifier = Modifier
                    .height(38.sdp)
                    .weight(1f),
                    label = continueLoc,
                    onClick = {
                        onContinue.invoke(false)
                    }){
                    CustomText(
                        text = continueLoc,
                        style = MaterialTheme.typography.headlineSmall,
                        color = Color.White)
                }
            }
            CustomSpacer(height = 50)
        }
    }
}
