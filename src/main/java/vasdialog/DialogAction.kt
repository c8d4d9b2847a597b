package vasdialog

import app.subscription.ErrorData
import app.subscription.VasListingViewModel

/**
 * The VAS details screen's dialog close (VasDetailScreen: `DialogAction(detail, viewModel, 0)`), declared in no file;
 * written from that call: closing the answer's dialog keeps the answer and hides the dialog.
 */
class DialogAction(private val detail: ErrorData?, private val viewModel: Lazy<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        (viewModel.value as VasListingViewModel).detailState.value = detail?.copy(isOpenErrorDialog = false)
    }
}
