/*
 * Function object that, whatever mode is, casts its argument to String and passes it with the view
 * model's navigator to NavHostState.navigate, then returns Unit.
 */
package app.profile3

import app.navhost.NavHostState

// Navigates with the given error message.
class ErrorMessageShower(
    private val viewModel: ProfileViewModel,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        if (mode != 1) {
            val errorTitle = p1 as String
            NavHostState.navigate(viewModel.navigator(), errorTitle)
        } else {
            val errorTitle = p1 as String
            NavHostState.navigate(viewModel.navigator(), errorTitle)
        }
        return Unit
    }
}
