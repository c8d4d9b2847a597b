package app.rewards

import app.forms.SnackbarMessages
import app.language.LocalizedLabels
import app.model.PageViewModel

/**
 * The click RewardsContentLambda builds (ClickLambda(29, viewModel, labels)), declared in no file: R8's merged click
 * actions `unnamed.ActionRunner` do it as their case 29 (the else), but that file does not build (about 100 missing
 * names of other screens); this is that case, to give way once it builds. Without a reward token ("" or "null") the
 * labels' "something wrong" message shows; else the page starts loading and its cancel listener gets true.
 */
class ClickLambda(private val kind: Int, private val viewModel: PageViewModel, private val labels: Lazy<LocalizedLabels>) : () -> Unit {
    override fun invoke() {
        val value = viewModel.pageToken.value as String?
        if (value != null && value.isBlank() || viewModel.pageToken.value == "null") {
            SnackbarMessages.showMessage(labels.value.getLabel("COMMON_SCREEN_lbl_something_wrong"), 0L, 253)
        } else {
            viewModel.setLoading(true)
            viewModel.onCancel?.invoke(true)
        }
    }
}
