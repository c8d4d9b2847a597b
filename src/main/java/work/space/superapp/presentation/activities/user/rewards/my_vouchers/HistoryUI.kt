/*
 * Draws the rewards voucher section: a white card with a thin border, holding the claimed-vouchers
 * title and a short explanation next to a right-arrow icon, then the "vouchers for you" heading.
 * Every text is looked up by key in Translations. The caller's modifier sizes and places the outer
 * column.
 */
package work.space.superapp.presentation.activities.user.rewards.my_vouchers

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import org.koin.java.KoinJavaComponent.inject

import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.cardBorderColor
import work.space.superapp.theme.startPadding
import work.space.superapp.theme.white

@Composable
fun MyVouchersUI(modifier: Modifier, ) {

    // Koin resolves this lazily, on the first getString call. It is not remembered, so a new
    // delegate is made on each composition.
    val translations :Translations by inject<Translations>(Translations::class.java)

    // Top/Start only stacks the children from the top-left. All gaps between them come from the
    // Spacer calls.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This is the theme's Spacer helper, which takes a plain number, not Compose's Spacer.
        Spacer(20)

        // card view
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = white),
            border = BorderStroke(0.3.dp, cardBorderColor)
        ){

            // row start
            Row(
                modifier = Modifier
                    .padding(start = startPadding(), end = startPadding(), top = 10.sdp, bottom = startPadding())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // column start
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The headline style is copied with a 14.ssp font size, so the title scales
                    // with screen size.
                    CustomText(
                        text = translations.getString("REWARDS_SCREEN_lbl_claimed_vouchers"),
                        style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.ssp),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start
                    )
                    Spacer(10)
                    // The fixed 199.sdp width makes the description wrap inside that width instead
                    // of widening the column. The rest of the row is left for the spacer and the
                    // arrow.
                    CustomText(
                        text = translations.getString("REWARDS_SCREEN_lbl_check_the_vouchers_claimed_already"),
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.width(199.sdp),
                        textAlign = TextAlign.Start
                    )
                }

                Spacer(16)

                // Accessibility services read "detail" for this arrow.
                Image(painter = painterResource(R.drawable.right_arrow), contentDescription = "detail")

            }

        }

        Spacer(25)

        CustomText(text = translations.getString("REWARDS_SCREEN_lbl_vouchers_for_you"), style = MaterialTheme.typography.headlineLarge)

        // Leaves a trailing gap below the heading at the end of the column.
        Spacer(15)



    }

}
