/*
 * Shows the success receipt after a bill payment, with share, mark-as-favorite and close actions.
 * `invoke` either wraps the screen in a `CompositionLocalProvider` that supplies
 * `themedLocalValue()` for `s1_2.n`, or goes straight to `BillSuccessContent`. The receipt column
 * is drawn into the `billDivision` `Picture` while it renders. The share action later passes that
 * same `Picture` to `shareReceipt`, so sharing depends on the receipt having been drawn at least
 * once. The payment amount is read live from `viewModel.amount`, and the close button hands
 * `fcmToken`, `billTotal` and the view model to `closeBillReceipt`.
 */
package app.actions4

import android.app.Activity
import android.graphics.Picture
import ad.mob.dto.InterstitialAdResponse
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bill.BillDetail
import app.billpayment.BillPaymentViewModel
import app.draw.drawToPicture
import com.telmetec.R
import components.AppText
import app.forms.clickableNoRipple
import constants.PaymentTypes
import dimens.scaledDp
import dimens.scaledSp
import app.language.LocalizedLabels
import p2.s1_2
import receipt.closeBillReceipt
import share.shareReceipt
import theme.ActionButtonBackground
import theme.AmountText
import theme.ReceiptBackground
import theme.themedLocalValue
import spacing.Gap

/**
 * All values are fixed at construction. `type` only chooses whether `invoke` adds the composition
 * local provider first, and every other field feeds the rendered content or its actions.
 */
class BillSuccessScreen(
    private val fcmToken: InterstitialAdResponse,
    private val activity: Activity,
    private val viewModel: BillPaymentViewModel,
    private val billDivision: Picture,
    private val editor: String,
    private val phone: Boolean,
    private val personalInfo: Lazy<LocalizedLabels>,
    private val accountData: List<Any>,
    private val billTotal: MutableState<Any>,
    private val type: Int
) {
    @Composable
    operator fun invoke() {
        // For type 0, a copy of this screen is built with the same arguments and type 1, then
        // invoked inside the provider. That inner pass renders the content. Any non-zero type
        // skips the provider entirely.
        when (type) {
            0 -> CompositionLocalProvider(s1_2.n provides themedLocalValue()) {
                BillSuccessScreen(
                    fcmToken, activity, viewModel, billDivision, editor, phone,
                    personalInfo, accountData, billTotal, 1
                )()
            }
            else -> BillSuccessContent()
        }
    }

    @Composable
    private fun BillSuccessContent() {
        // The `Box` lets the close `IconButton` below be aligned to the top end corner on top of
        // the receipt column and action row.
        Box {
            Column {
                // Everything in this column is also recorded into billDivision
                Column(modifier = Modifier.clip(RoundedCornerShape(10.dp)).drawToPicture(billDivision)) {
                    Column(
                        modifier = Modifier.fillMaxWidth().background(ReceiptBackground, RectangleShape),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Gap(height = 24)
                        // The logo is sized 70 by 46 before scaling with `scaledDp`.
                        Image(
                            painterResource(R.drawable.uptcl_logo),
                            null,
                            Modifier.height(scaledDp(46)).width(scaledDp(70))
                        )
                        Gap(height = 18)
                        AppText(
                            personalInfo.value.getLabel("COMMON_SCREEN_lbl_bill_paid_successfully"),
                            MaterialTheme.typography.headlineMedium
                        )
                        Gap(height = 8)
                    }
                    // This image and the following column share the same -9dp vertical offset, so
                    // they stay flush with each other. An offset only moves drawing, so the 9dp of
                    // layout space is not reclaimed below.
                    Image(
                        painterResource(R.drawable.top_new),
                        null,
                        Modifier.fillMaxWidth().offset(0.dp, (-9).dp),
                        contentScale = ContentScale.FillWidth
                    )
                    Column(modifier = Modifier.fillMaxWidth().offset(0.dp, (-9).dp)) {
                        Column(modifier = Modifier.background(ReceiptBackground, RectangleShape)) {
                            Gap(height = 18)
                            // Each entry is cast to `BillDetail`, so any other element type throws
                            // `ClassCastException`. The second argument is true only for the final
                            // index. A 14-unit gap goes between rows but not after the last one,
                            // so three items produce two gaps. An empty list draws no rows,
                            // leaving just the two 18-unit gaps around the dotted line.
                            accountData.forEachIndexed { index, item ->
                                BillDetailRow(item as BillDetail, accountData.size - 1 == index)
                                if (index != accountData.size - 1) {
                                    Gap(height = 14)
                                }
                            }
                            Gap(height = 18)
                            Image(
                                painterResource(R.drawable.dot_line),
                                null,
                                Modifier.fillMaxWidth().padding(horizontal = scaledDp(20)),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                        Column(modifier = Modifier.background(ReceiptBackground, RectangleShape)) {
                            Gap(height = 28)
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(17)),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(
                                    personalInfo.value.getLabel("COMMON_SCREEN_lbl_amount"),
                                    MaterialTheme.typography.bodyMedium,
                                    color = AmountText
                                )
                                // The amount is collected as Compose state, so this text
                                // recomposes whenever `viewModel.amount` emits. The value is
                                // appended to "Rs." without formatting, for example 250 becomes
                                // "Rs.250".
                                AppText(
                                    "Rs." + viewModel.amount.collectAsState().value,
                                    MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(16)),
                                    color = AmountText
                                )
                            }
                            Gap(height = 10)
                        }
                        Image(
                            painterResource(R.drawable.subscribe_bottom_dialog_new),
                            null,
                            Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    Gap(height = 10)
                }
                // `favorite` is read once here to choose the arrangement. The spacer and
                // favorite-button checks below call `isFavorite()` again.
                val favorite = viewModel.isFavorite()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(ReceiptBackground, RectangleShape),
                    horizontalArrangement = if (favorite && editor != PaymentTypes.EXCLUDED) Arrangement.Center
                        else if (phone) Arrangement.Center else Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Share button
                    Column(
                        modifier = Modifier
                            .padding(vertical = scaledDp(17))
                            .clickableNoRipple { shareReceipt(activity, billDivision) },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .size(scaledDp(44))
                                .background(ActionButtonBackground, RoundedCornerShape(10.dp))
                                .clip(RoundedCornerShape(10.dp))
                        ) {
                            Image(
                                painterResource(R.drawable.share_icon),
                                null,
                                Modifier.size(scaledDp(44)).padding(scaledDp(11))
                            )
                        }
                        Gap(height = 7)
                        AppText(
                            personalInfo.value.getLabel("COMMON_SCREEN_lbl_share_recepit_android"),
                            MaterialTheme.typography.bodySmall,
                            Modifier.width(scaledDp(64)),
                            textAlign = TextAlign.Center
                        )
                    }
                    // On phones a 25-unit spacer is always added. Otherwise it is added only in
                    // the favourite, non-excluded case, which is exactly when the favorite button
                    // below is not shown.
                    if (phone) {
                        Gap(width = 25)
                    } else {
                        if (viewModel.isFavorite() && editor != PaymentTypes.EXCLUDED) {
                            Gap(width = 25)
                        }
                    }
                    // Mark-as-favorite button
                    if (!viewModel.isFavorite() && editor != PaymentTypes.EXCLUDED) {
                        Column(
                            modifier = Modifier
                                .padding(vertical = scaledDp(17))
                                .clickableNoRipple { viewModel.markAsFavorite() },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(scaledDp(44))
                                    .background(ActionButtonBackground, RoundedCornerShape(10.dp))
                                    .clip(RoundedCornerShape(10.dp))
                            ) {
                                Image(
                                    painterResource(R.drawable.star),
                                    null,
                                    Modifier.size(scaledDp(44)).padding(scaledDp(11))
                                )
                            }
                            Gap(height = 7)
                            AppText(
                                personalInfo.value.getLabel("COMMON_SCREEN_lbl_mark_as_favorite_android").trim(),
                                MaterialTheme.typography.bodySmall,
                                Modifier.width(scaledDp(64)),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
            // The close button sits in the `Box`'s top end corner, inset by 9 scaled units.
            // Tapping it passes `fcmToken`, the activity, the view model and `billTotal` to
            // `closeBillReceipt`.
            IconButton(
                onClick = { closeBillReceipt(fcmToken, activity, viewModel, billTotal) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = scaledDp(9), end = scaledDp(9)),
                content = CloseButtonIcon
            )
        }
    }
}
