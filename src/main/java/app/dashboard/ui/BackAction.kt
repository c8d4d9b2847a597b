package app.dashboard.ui

import payments.PaymentsViewModel

/**
 * The Payments tab history header's Filters click (PaymentsItemContent kind 0 builds BackAction(vm, 9)), declared in no
 * file and written from that call: kind 9 opens the filter sheet (PaymentsBottomSheet's showBottomSheet).
 */
class BackAction(private val viewModel: PaymentsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> viewModel.showBottomSheet()
        }
    }
}
