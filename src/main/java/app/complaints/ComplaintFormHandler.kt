package app.complaints

import app.complaints3.ComplaintViewModel

/**
 * The complaint form's pick callbacks (ComplaintsFormLambda kind 0's three dropdowns), written from their calls: kinds
 * 2, 3 and 4 hand the picked entry to the view model's category, subcategory and second-subcategory level.
 * be/UiHelpers.kt (not built) also names this class for ComplaintSheet's restart block, `(viewModel, changed)`: that
 * kind joins here once UiHelpers builds.
 */
class ComplaintFormHandler(private val viewModel: ComplaintViewModel, private val kind: Int, marker: Byte) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        viewModel.selectOption(kind - 2, p1 as String)
    }
}
