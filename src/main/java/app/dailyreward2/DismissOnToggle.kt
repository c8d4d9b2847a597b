/*
 * Callback that, when passed true while enabledFlag is "1" and blockedFlag is not "1", clears
 * loading on the view model and reports true through onResult.
 */
package app.dailyreward2

import app.model.PageViewModel

class DismissOnToggle(
    val enabledFlag: String,
    val blockedFlag: String,
    val viewModel: PageViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws here.
        val booleanValue = p1 as Boolean
        val cond = booleanValue && enabledFlag.equals("1", ignoreCase = true) && blockedFlag != "1"
        if (cond) {
            viewModel.setLoading(false)
            viewModel.onResult?.invoke(true)
        }
    }
}
