/*
 * Restores the session's saved feedback into the view model's input text, pending route and
 * signal, then builds label and checked pairs from the signal's options. StringListMapper and a
 * MultiTask built with 23 share one result list and are passed to
 * CoroutineLauncher.launchWithCallback.
 */
package app.feedback

import app.callbacks.MultiTask
import app.coroutines.CoroutineLauncher
import app.data.StringBoolean
import app.feed.InputViewModel
import app.feed.StringListMapper
import kotlinx.coroutines.flow.update

class FeedbackItemsLoader(
    private val vm: Lazy<InputViewModel>
)
{
    suspend operator fun invoke()
    {
        val viewModel = vm.value
        val state = viewModel.signalState
        val action = viewModel.getSession()

        viewModel.userInput.update { action.feedback?.input ?: "" }
        // Missing feedback or route gives 0, just as missing input gives an empty text.
        viewModel.pendingRoute.update { action.feedback?.route?.toInt() ?: 0 }
        state.update { action.feedback?.signal }

        // The signal is read back after the update, so no signal or no options yields an empty
        // list.
        val list = state.value?.details?.options ?: emptyList()
        val result = mutableListOf<StringBoolean>()
        CoroutineLauncher.launchWithCallback(
            MultiTask(23, viewModel, result),
            StringListMapper(list, result)
        )
    }
}
