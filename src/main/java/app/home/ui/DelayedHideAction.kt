package app.home.ui

import app.raldetia.RaldeTiaViewModel
import app.remote2.CodeDescription

/** Hands a family-plan answer's code and description to the view model, which shows a failure and hides it again after a delay. */
class DelayedHideAction(private val viewModel: RaldeTiaViewModel) : (CodeDescription) -> Unit {
    override fun invoke(response: CodeDescription) = viewModel.handleResponse(response)
}
