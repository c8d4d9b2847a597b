package app.home.ui

import app.raldetia.RaldeTiaViewModel

/**
 * A family plan sheet's Cancel over the view model (app/family/actions/ModalSheetContent.kt mode 0:
 * `ViewModelCallback(handler, 1)`). No file declares it; written with the one kind its caller uses. Kind 1 closes the
 * number-removal sheet through the view model's onSecondAction (false: hide), as the unsubscribe sheet's Cancel closes
 * its sheet through onFirstAction. This is an inferred guess nothing reaches: no built or first-commit code sets
 * onSecondAction or opens mode 0; it is here so that mode 0 compiles.
 */
class ViewModelCallback(private val viewModel: RaldeTiaViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.onSecondAction?.invoke(false, null)
        }
    }
}
