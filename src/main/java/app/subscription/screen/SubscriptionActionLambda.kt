/*
 * Runs one of two billing actions chosen by type, using the held view model and context, and
 * returns Unit either way.
 */
package app.subscription.screen

import android.content.Context
import app.billing.actions.BillingViewModel
import app.billing.actions.FetchSubscriptionsContinuation
import app.util.helpers.AppUtils

class SubscriptionActionLambda(val viewModel: BillingViewModel, val context: Context, val type: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                yp.c_2.C(null, FetchSubscriptionsContinuation(viewModel, context, null))
                return Unit
            }

            else -> {
                // Every type other than 0 takes this branch and saves billFileName.
                AppUtils.saveBase64File(context, viewModel.billFileName)
                return Unit
            }
        }
    }
}
