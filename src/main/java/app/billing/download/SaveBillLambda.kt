package app.billing.download

import android.content.Context
import android.util.Log
import app.billing.actions.BillingViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** The context BillingViewModel.saveBillPdf saves the bill in: a failed save is logged under the bill's file name. */
class SaveBillLambda(
    private val viewModel: BillingViewModel,
    private val context: Context,
    private val kind: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("SaveBill", "saving ${viewModel.billFileName} failed", exception)
    }
}
