/*
 * Serves as a one-argument callback that casts its untyped argument to the type its actionKind
 * expects and routes it into HomeViewModel2. The argument can be a switch value, or an msisdn
 * whose profile load ends in a kind-2 BalanceActionCallback. It can also be a loyalty, saved-offer
 * or account-detail response stored in a state flow, or a TopBarItem sent to onItemSelected with
 * false.
 */
package app.dashboard4

import app.details.AccountDetails
import app.home.HomeViewModel2
import loyaltypoints.GetLoyaltyPointsResponse
import myob.response.SavedOffersItemResponse
import app.topbar.TopBarItem

class BalanceActionHandler(val viewModel: HomeViewModel2, val actionKind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (actionKind) {
            0 -> {
                viewModel.onSwitchChanged(p1 as Boolean)
            }
            1 -> {
                (p1 as String)
                viewModel.loadProfile(BalanceActionCallback(viewModel, p1, 2))
            }
            2 -> {
                (p1 as GetLoyaltyPointsResponse?)
                val _flow = viewModel.loyaltyPoints
                // This is an update loop: compareAndSet fails only if another writer changed the
                // value after it was read, so the read and set are retried.
                while (true) {
                    val prev = _flow.value
                    val next = p1
                    if (_flow.compareAndSet(prev, next)) break
                }
            }
            3 -> {
                (p1 as SavedOffersItemResponse?)
                val _flow = viewModel.savedOffer
                while (true) {
                    val prev = _flow.value
                    val next = p1
                    // The view model's msisdn is stamped onto the offer before it is published; a
                    // null offer is stored as is.
                    if (next != null) next.msisdn = viewModel.msisdn
                    if (_flow.compareAndSet(prev, next)) break
                }
            }
            4 -> {
                (p1 as AccountDetails?)
                val _flow = viewModel.accountDetails
                while (true) {
                    val prev = _flow.value
                    val next = p1
                    if (_flow.compareAndSet(prev, next)) break
                }
            }
            5 -> {
                (p1 as TopBarItem)
                viewModel.onItemSelected?.invoke(false, p1)
            }
            else -> {
                (p1 as TopBarItem)
                viewModel.onItemSelected?.invoke(false, p1)
            }
        }
    }
}
