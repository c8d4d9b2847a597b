package app.ixvivan

import android.content.Context
import app.shop2.OrderBy
import app.sync.OtpViewModel
import appstate.AppUtils

/**
 * context is not used. Every call replaces AppUtils.cachedUser with a new OrderBy(viewModel, 5).
 */
suspend fun SetSimHandlerAction(viewModel: OtpViewModel, context: Context) {
    AppUtils.cachedUser = OrderBy(viewModel, 5)
}
