package app.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.composables.FavoritesViewModel
import app.composables.RecordResultHandler
import app.composables.RequestCounterLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import zalteRex.EditNickNameModel

/**
 * The nickname editor's update button: closes the editor and sends the picked favourite's number with the
 * trimmed nickname (the add-favourite request, which replaces that number's entry); the answer's list is shown
 * (RecordResultHandler branch 2). [kind] only tells the call sites apart.
 */
class ViewModelStateAction(
    private val kind: Int,
    private val viewModel: FavoritesViewModel,
    private val isEditorVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val item = viewModel.selectedItemFlow.value ?: return
        isEditorVisible.value = false
        viewModel.selectedItemFlow.value = null
        val request = EditNickNameModel(item.msisdn.orEmpty(), null, viewModel.nicknameFlow.value.trim())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.flowRepository().swipeFlow(request).onStart(RequestCounterLambda(null)).collect(RecordResultHandler(viewModel, 2))
        }
    }
}
