/*
 * Renders one scheduled payment as a card with a header row (product icon, name, amount), six
 * labelled detail rows, and an action row for pause/resume, edit and delete. A local isPaused flag
 * is seeded from the payment's status and drives the card colours, the borders, and the toggle's
 * icon and label. Tapping the toggle flips the flag, writes the matching status onto the payment
 * object and then calls updateScheduleStatus. Edit and delete pass the payment to submitSchedule
 * and deleteSchedule. Any null payment or null field is shown as an empty string.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.schedulepayment.viewschedulepayments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import o.DetailRow
import o.ScheduleStatus
import o.ScheduledPayment

import org.koin.java.KoinJavaComponent.inject

import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.viewModels.dashbaord.payments.SchedulePaymentViewModel
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.amountColor
import work.space.superapp.theme.backgroundGrey
import work.space.superapp.theme.pausedCardColor
import work.space.superapp.theme.playingBorderColor
import work.space.superapp.theme.playingRowBorderColor
import work.space.superapp.theme.white

@Composable
fun ScheduledPaymentCell(payment: ScheduledPayment?, model: SchedulePaymentViewModel) {

    // The Koin inject delegate returns a Lazy, so Translations is looked up only when the first
    // getString call reads it.
    val translations: Translations by inject(Translations::class.java)

    // remember has no key, so this flag is computed only when the cell first enters composition.
    // After that, only the toggle's onClick changes it, even if a different payment is later
    // passed to the same slot.
    var isPaused by remember {
        mutableStateOf(
            if (payment?.status ?: ScheduleStatus.RESUME.value == ScheduleStatus.PAUSED.value) {
                true
            } else false
        )
    }

    // A paused schedule gets a grey card with a transparent border. An active one gets a white
    // card outlined with playingBorderColor.
    Card(
        shape = RoundedCornerShape(10.sdp),
        colors = CardDefaults.cardColors(containerColor = if (isPaused) backgroundGrey else white),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.sdp),
        border = BorderStroke(0.3f.dp, if (isPaused) Color.Transparent else playingBorderColor)
    ) {
        Column(
            modifier = Modifier.padding(
                start = 13.sdp,
                end = 15.sdp,
                top = 21.sdp,
                bottom = 18.sdp
            )
        ) {

            Row(verticalAlignment = Alignment.Top) {
                Image(
                    painter = painterResource(id = Tools.getScheduleIcon(payment?.product ?: "")),
                    contentDescription = "payment_recharge",
                    modifier = Modifier
                        .width(16.sdp)
                        .height(17.sdp)
                )

                Spacer(width = 9)

                CustomText(
                    text = payment?.scheduleName ?: "",
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.ssp),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )

                Spacer(width = 15)

                CustomText(
                    text = "Rs.${payment?.amount ?: ""}",
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontSize = 14.ssp
                    ),
                    color = amountColor
                )
            }

            Spacer(height = 11)

            // Each title comes from a translation key. The value falls back to an empty string, so
            // the row is still drawn when the field is missing.
            DetailRow(
                title = translations.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_for"),
                value = payment?.scheduledFor ?: ""
            )

            DetailRow(
                title = translations.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_transaction_type"),
                value = payment?.txnType ?: ""
            )

            DetailRow(
                title = translations.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_next_payment_on"),
                value = payment?.nextPaymentOn ?: ""
            )

            DetailRow(
                title = translations.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_frequency"),
                value = payment?.frequency ?: ""
            )

            DetailRow(
                title = translations.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_on"),
                value = payment?.scheduledOn ?: ""
            )

            DetailRow(
                title = translations.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_till"),
                value = payment?.schedularExpiryDate ?: ""
            )

            Spacer(7)

            // Play / Pause + Edit + Delete
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // The pill's fill and border also follow isPaused. Paused gives pausedCardColor
                // with no outline, and active gives white with playingRowBorderColor.
                Card(
                    shape = RoundedCornerShape(100.sdp),
                    colors = CardDefaults.cardColors(containerColor = if (isPaused) pausedCardColor else white),

                    border = BorderStroke(
                        1.dp,
                        if (isPaused) Color.Transparent else playingRowBorderColor
                    ),

                    onClick = {
                        isPaused = !isPaused
                        if (isPaused) {
                            // The flag is flipped first so that colours, icon and label recompose
                            // at once. The status is then written onto the same payment instance
                            // the cell received, and that mutated object is what
                            // updateScheduleStatus gets. If payment is null, nothing is written,
                            // but the flag still flips and the model is still called with null.
                            payment?.status = ScheduleStatus.PAUSED.value
                        } else {
                            // RESUME is the non-paused value here, matching the fallback used when
                            // the flag is seeded.
                            payment?.status = ScheduleStatus.RESUME.value
                        }
                        model.updateScheduleStatus(payment)
                    }
                ) {
                    Row(
                        modifier = Modifier.padding(
                            start = 3.sdp,
                            top = 3.sdp,
                            bottom = 3.sdp,
                            end = 9.sdp
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon shows the action the tap will perform rather than the current
                        // state: play while paused, pause while running.
                        Image(
                            painter = painterResource(if (isPaused) R.drawable.play else R.drawable.pause),
                            contentDescription = "play",
                            modifier = Modifier
                                .height(17.sdp)
                                .width(17.sdp)
                        )

                        Spacer(width = 4)

                        // The label follows the same rule as the icon, so a paused schedule reads
                        // as resume.
                        CustomText(
                            text = if (isPaused)
                                translations.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_resume")
                            else
                                translations.getString("SCHEDULE_PAYMENTS_SCREEN_lbl_pause"),
                            style = MaterialTheme.typography.headlineSmall.copy(fontSize = 9.ssp)
                        )
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {

                    Image(
                        painter = painterResource(id = R.drawable.edit),
                        contentDescription = "edit",
                        modifier = Modifier.clickable {
                            // The edit icon sends the payment to submitSchedule, passing null
                            // through unchanged if the cell has no payment.
                            model.submitSchedule(payment)
                        }
                    )

                    Spacer(width = 7)

                    Image(
                        painter = painterResource(id = R.drawable.delete),
                        contentDescription = "delete",
                        modifier = Modifier.clickable {
                            // Delete is called directly on a single tap. The payment is passed
                            // through as is, including when it is null.
                            model.deleteSchedule(payment)
                        }
                    )
                }
            }
        }
    }
}
