package app.ixvivan

import android.content.Context
import app.shop2.OrderBy
import app.sync.OtpViewModel
import appstate.AppSession

/**
 * context is not used. Every call replaces AppSession.cachedUser with a new OrderBy(viewModel, 5).
 */
suspend fun SetSimHandlerAction(viewModel: OtpViewModel, context: Context) {
    AppSession.cachedUser = OrderBy(viewModel, 5)
}
