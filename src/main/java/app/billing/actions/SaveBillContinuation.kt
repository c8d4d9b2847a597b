/*
 * Writes the base64 bill data to a file named by the view model's billFileName. The name is read
 * at run time, so saveBillPdf must set it first.
 */
package app.billing.actions

import android.content.Context
import app.util.helpers.AppUtils

class SaveBillContinuation(
    private val billData: String,
    private val viewModel: BillingViewModel,
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        val fileName = viewModel.billFileName
        AppUtils.saveBase64File(context, billData, fileName)
    }
}
