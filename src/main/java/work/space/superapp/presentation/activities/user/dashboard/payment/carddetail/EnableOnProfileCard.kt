/*
 * Draws a clickable outlined card that prompts the user to enable a linked profile, showing a
 * translated title, a translated status line and a right arrow. The colors, elevation, shape, size
 * and border are built first and then handed to OutlinedCard. A click anywhere on the card runs
 * the caller's onClick. Inside the card, a row splits its width by weight between the text column
 * and the arrow icon.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.carddetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import shared.SelectionController
import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.cardBorderColor
import work.space.superapp.theme.cardSurfaceColor
import work.space.superapp.theme.iconsColor

@Composable
fun EnableOnProfileCard(translations : Translations,onClick : ()->Unit){

    val color = CardDefaults.cardColors(
        containerColor = cardSurfaceColor(),
        )
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 2.sdp,
    )
    val shape = RoundedCornerShape(10.dp)
    // The clip and the background use the same 10 dp shape as the card, so the surface color stays
    // inside the rounded corners. The height is given in scaled sdp units.
    val modifier = Modifier
        .clip(shape)
        .background(cardSurfaceColor(), shape)
        .fillMaxWidth()
        .height(60.sdp)
    val border = BorderStroke(0.3.dp, cardBorderColor)

    // clickable is chained after the clip, so the touch ripple is bounded by the rounded shape.
    OutlinedCard(
        modifier = modifier.clickable(onClick = onClick),
        shape = shape,
        colors = color,
        elevation = elevation,
        border = border,
    ) {
        Row(modifier = Modifier.fillMaxSize().padding(horizontal = 15.sdp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

            // Weights of 5 and 0.5 split the row width left after padding, giving the text about
            // 91 percent (5 / 5.5 ≈ 0.909) and the arrow about 9 percent.
            Column(modifier = Modifier
                .weight(5f)
                .fillMaxSize(), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Center) {

                CustomText(

                    text =         translations.getString("SAVE_PAYMENT_METHODS_SCREEN_lbl_enable_linked_profile"),
                    style =        MaterialTheme.typography.headlineSmall
                )

                // This is the theme's own Spacer helper, which takes a plain size value, not the
                // Compose foundation Spacer.
                Spacer(size = 5)

                // iconsColor and start alignment mark this line as secondary text beneath the
                // headline.
                CustomText(
                    text =         translations.getString("SAVE_PAYMENT_METHODS_SCREEN_lbl_no_enabled"),
                    style =        MaterialTheme.typography.bodySmall,
                    color =        iconsColor,
                    textAlign =    TextAlign.Start
                )
            }

            // The arrow's 12 sdp size and 0.5 weight are passed through
            // SelectionController.arrowModifier before they are applied to the image.
            Image(
                painter = painterResource(R.drawable.right_arrow),
                contentDescription = "",
                modifier = SelectionController.arrowModifier(
                    Modifier
                        .size(12.sdp)
                        .weight(0.5f))
            )
        }
    }
}
