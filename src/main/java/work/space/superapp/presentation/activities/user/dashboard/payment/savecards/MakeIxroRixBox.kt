/*
 * Draws a dismissible promo card that invites the user to create an IxroRix account. A Box stacks
 * two children: a Row with a gift icon, a translated prompt and a create-account button, and a
 * close IconButton overlaid at the card's top-right corner. The composable keeps no state of its
 * own. Both taps go straight to the caller through onCreateAccountClick and onClose, so the caller
 * decides whether the card stays on screen.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.savecards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import org.koin.java.KoinJavaComponent

import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.asBinder
import work.space.superapp.theme.iconsColor
import work.space.superapp.theme.startPadding
import work.space.superapp.theme.white

@Composable
fun MakeIxroRixBox(onClose: () -> Unit, onCreateAccountClick: () -> Unit) {
    // Koin resolves Translations lazily, on the first read of translations during composition, so
    // a Translations definition must already be registered in Koin by then.
    val translations by KoinJavaComponent.inject<Translations>(Translations::class.java)
    // Modifier order matters here: the clip applies to the full-width bounds before padding, while
    // the border and background are drawn inside the horizontal padding with their own 10.dp
    // rounded shape, both in the asBinder() color.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .padding(horizontal = startPadding())
            .border(BorderStroke(0.1.dp, asBinder()), RoundedCornerShape(10.dp))
            .background(asBinder(), RoundedCornerShape(10.dp)),
    ) {

        // The Row fills the whole width, and Box children overlap, so text near the top end can
        // sit beneath the close button.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 15.sdp, horizontal = 15.sdp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(painterResource(R.drawable.black_gift_box), "",
                modifier = Modifier.size(20.sdp).align(Alignment.Top))
            Spacer(5)
            // The prompt and the button stack vertically here, separated by Spacer(height = 10).
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                CustomText(translations.getString("Make easy payments with IxroRix"),
                    style = MaterialTheme.typography.bodyMedium,
                    color = iconsColor)
                Spacer(height = 10)

                // The same translation key feeds both the button's label (its accessibility
                // description) and its content lambda.
                CustomButton(
                    label = translations.getString("Create IxroRix Account"),
                    modifier =  Modifier
                        .height(38.sdp)
                        .width(185.sdp),
                    onClick = {
                        onCreateAccountClick()
                    }
                ) {
                    CustomText(translations.getString("Create IxroRix Account"),
                        style = MaterialTheme.typography.headlineSmall, color= white)
                }
            }

        }

        // This is declared after the Row, so it is drawn on top of it and pinned to the Box's
        // top-end corner at 36.sdp.
        IconButton(
            modifier=Modifier
                .size(36.sdp)
                .align(Alignment.TopEnd),
            onClick = {
               onClose()
            },
        ) {
            // The cross icon is aligned CenterEnd inside the button and scaled with FillHeight to
            // fit its requested height.
            Image(
                painterResource(R.drawable.cross_bold), "close",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(40.sdp),
                contentScale = ContentScale.FillHeight
            )
        }

    }
}
