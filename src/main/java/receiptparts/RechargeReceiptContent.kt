package receiptparts

import ad.mob.dto.InterstitialAdResponse
import android.app.Activity
import android.graphics.Picture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.draw.drawToPicture
import app.language.LocalizedLabels
import app.payment.ui4.ReceiptRow
import app.paymentsuccess.PaymentSuccessContent
import app.recharge2.RechargeViewModel
import app.theme.ColorTokens
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import receipt.ReceiptItem
import runtime.compose

/**
 * The recharge receipt dialog's body (RechargeScreenKt.RechargeReceipt: kind 2), declared nowhere: it forwards to the
 * first commit's receipt over RechargeViewModel, app/paymentsuccess/PaymentSuccessContent.Content (whose constructor
 * takes these values in this order): the logo, the recharge title, the rows, the amount, share, mark as favourite, close.
 */
class RechargeReceiptContent(val sharer: InterstitialAdResponse?, val activity: Activity, val viewModel: RechargeViewModel,
                             val picture: Picture, val labels: Lazy<LocalizedLabels>, val items: List<ReceiptItem>,
                             val msisdn: String, val showReview: MutableState<*>, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else compose(composer) {
            @Suppress("UNCHECKED_CAST")
            Box(Modifier.testTag("rechargeReceipt")) {
                PaymentSuccessContent(sharer, activity, viewModel, picture, labels, items, msisdn,
                    showReview as MutableState<Boolean>).Content()
            }
        }
        return Unit
    }
}

/** The receipt's review callback (RechargeReceipt: kind 1): once the review flow ends, the dashboard opens in [scope]. */
class ReviewFinishedAction(val viewModel: RechargeViewModel, val scope: CoroutineScope, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.openRootGraph() }
    }
}

/** The card of the payment receipt (PaymentReceiptContent): title, the rows (recorded for sharing), then share and close. */
@Composable
fun ReceiptCard(title: String, items: List<ReceiptItem>, picture: Picture, shareLabel: String, onShare: () -> Unit,
                onClose: () -> Unit) {
    Column(Modifier.clip(RoundedCornerShape(10.dp)).background(ColorTokens.cardBackground).testTag("rechargeReceipt")) {
        Column(Modifier.fillMaxWidth().drawToPicture(picture), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.uptcl_logo), null, Modifier.padding(top = 20.dp).size(70.dp, 46.dp))
            Text(title, Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.headlineMedium)
            items.forEachIndexed { index, item -> ReceiptRow(item, index == items.lastIndex, currentComposer, 0) }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(shareLabel, Modifier.weight(1f).clickable(onClick = onShare), style = MaterialTheme.typography.bodySmall)
            Image(painterResource(R.drawable.close_cross_icon_complaint), "close",
                Modifier.size(24.dp).clickable(onClick = onClose).testTag("rechargeReceiptClose"))
        }
    }
}
