package actions

import calldetails.CallDetailsViewModel

/** A screen's click handed to its view model, written from its caller: kind 2 the call summary's number card (the next number). */
class ViewModelAction(private val viewModel: CallDetailsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.selectNextNumber()
}
