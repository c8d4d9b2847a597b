/*
 * Renders one selectable payment option as a fixed-size clickable card whose colors, icon and text
 * color all follow the isSelected flag. The caller owns the selection state: this composable only
 * reports taps through onClick and redraws when it is passed a new isSelected value, so the card
 * holds no state of its own. Inside the card, a Box fills the whole area and a centered Column
 * stacks the icon, a small gap and the payment name.
 */
package work.space.superapp.presentation.activities.user.paybill.paybillamount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import app.payment4.PaymentModel as PaymentWay
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.backgroundGrey
import work.space.superapp.theme.r8lambdaVf0IDRbIOkyAyQpPcxCUeZy4fgs
import work.space.superapp.theme.bridavexTheme

@Composable
fun PaymentWayItem(state: PaymentWay, isSelected: Boolean, onClick: () -> Unit) {

    // The background color is applied both on this Card modifier and on the inner Column, with the
    // same isSelected choice in each place, so change both together to keep the card a single
    // color. Because clickable comes before the size modifiers, taps anywhere on the 60 by 70 sdp
    // card trigger onClick.
    Card(
        modifier = Modifier
            .clickable { onClick() }
            .width(60.sdp)
            .height(70.sdp)
            .background(
                color = if (isSelected) bridavexTheme else backgroundGrey,
                shape = RoundedCornerShape(7.sdp)
            )
            .padding(),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.sdp
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                Modifier
                    .background(color = if (isSelected) bridavexTheme else backgroundGrey)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // The icon is chosen by state: activeIcon when selected and inActiveIcon
                // otherwise. Both must be valid drawable ids, since painterResource loads them
                // directly.
                Image(
                    painter = painterResource(
                        id = if (isSelected) state.activeIcon
                        else state.inActiveIcon
                    ),
                    "",
                    modifier = Modifier.size(22.sdp)
                )
                Spacer(modifier = Modifier.height(5.sdp))
                // The name turns white on the selected background; otherwise its color comes from
                // r8lambdaVf0IDRbIOkyAyQpPcxCUeZy4fgs().
                CustomText(
                    text = state.paymentName,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 9.ssp,
                    ),
                    modifier = Modifier.padding(horizontal = 5.sdp),
                    color = if (isSelected) Color.White else r8lambdaVf0IDRbIOkyAyQpPcxCUeZy4fgs()
                )


            }


        }
    }

}
