/*
 * Routes a click argument: case 0 opens a keyed task through the link router, and every other case
 * navigates the session to the argument string.
 */
package app.support

import KeyedTask
import app.contactinfo.SupportViewModel
import app.links.LinkRouter

class SupportClickHandler(
    private val viewModel: SupportViewModel,
    private val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val key = arg as String?
                if (key != null) {
                    // If the router invokes this case-2 callback, its string argument goes to
                    // session navigation.
                    LinkRouter.instance.navigator.open(KeyedTask(key, 12), SupportClickHandler(viewModel, 2))
                }
            }
            1 -> viewModel.sessionLazy.value.navigate(arg as String)
            2 -> viewModel.sessionLazy.value.navigate(arg as String)
            else -> viewModel.sessionLazy.value.navigate(arg as String)
        }
    }
}
