package app.raldetia

/**
 * Takes the prepaid check of a number to add: a prepaid number clears the error and goes to the screen's callbacks
 * (onThirdAction closes the entry, onOfferConfirm asks to confirm it); any other number shows the not-prepaid error.
 */
class SubmitCallback(
    private val viewModel: RaldeTiaViewModel,
    private val addNumberCase: FamilyMember,
    private val currentEditNumber: String,
    private val contactNumber: String
) : (Boolean) -> Unit {
    override fun invoke(prepaid: Boolean) {
        if (prepaid) {
            viewModel._numberValidFlow.value = false
            viewModel._numberErrorFlow.value = ""
            viewModel.onThirdAction?.invoke(false, addNumberCase, currentEditNumber)
            viewModel.onOfferConfirm?.invoke(true, contactNumber, addNumberCase, currentEditNumber)
        } else {
            viewModel._numberValidFlow.value = true
            viewModel._numberErrorFlow.value = viewModel.getStringProvider().getLabel("U_FAMILY_SCREEN_lbl_not_prepaid")
        }
    }
}
