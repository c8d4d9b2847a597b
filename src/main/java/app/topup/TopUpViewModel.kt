package app.topup

import androidx.lifecycle.ViewModel

/**
 * The top-up sheet's view model (renderBottomSheet: `koinViewModel<TopUpViewModel>()`), declared in no file; written
 * from that caller, with the members it uses: the host registers how to open or close its sheet, and is told when the
 * user dismissed it. Nothing built asks it to open the sheet yet.
 */
class TopUpViewModel : ViewModel() {
    /** Set by renderBottomSheet: true opens its sheet, false closes it. */
    var onSheetRequest: (Boolean) -> Unit = {}

    /** The sheet was dismissed by the user: nothing is pending on it (the open flag is the host's own). */
    fun onSheetDismissed() {
    }
}
