package app.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads3.InterstitialAds
import app.ads3.InterstitialLoadCallback
import app.billpay.ui.BillPaymentViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The receipts' frame (SubscribeOfferContent): [title] over [content]. */
@Composable
fun AppScaffold(title: String, content: @Composable () -> Unit) = Column {
    Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
    content()
}

/**
 * After a receipt's in-app review: loads the interstitial that the receipt's close shows next (placement "recharge"
 * or "offer_subscribe"), as InterstitialAds.showInterstitial does when none is cached.
 */
fun BillPaymentViewModel.loadAds(scope: CoroutineScope, isRecharge: Boolean) {
    scope.launch {
        InterstitialAd.load(navController.context, InterstitialAds.adUnitId, AdRequest.Builder().build(),
            InterstitialLoadCallback(if (isRecharge) "recharge" else "offer_subscribe"))
    }
}

/** The content of the receipt's close button (ReceiptContent). */
object ReceiptLambdas {
    val buttonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }
}
