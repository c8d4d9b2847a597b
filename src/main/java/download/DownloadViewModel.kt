package download

import android.content.Context
import android.content.Intent
import android.net.Uri

/** A download's owner (SuspendDispatcher kind 14 opens the link answered); declared in no file. */
class DownloadViewModel {
    companion object {
        /** Opens [url] in the app that views it (the browser). */
        fun openLink(viewModel: DownloadViewModel, context: Context, url: String) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** Takes a payment's answer (SuspendDispatcher kind 21, through payment.PaymentResultTask). */
fun interface ResultCallback {
    fun onResult(payment: paymentdata.PaymentResponse?)
}
