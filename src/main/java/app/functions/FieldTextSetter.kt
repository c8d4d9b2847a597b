/*
 * Stores the input in the view model's name filter for kind 0, or its code filter for any other
 * kind, then sets the matching flow to whether validate returns 0 for that filter.
 */
package app.functions

import app.schedule.ProfileStateUtils
import app.timing2.FilterViewModel

class FieldTextSetter(
    private val viewModel: FilterViewModel,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                viewModel.nameFilter = value
                val flow = viewModel.nameFlow
                // Rereads the value and retries until compareAndSet succeeds against the value
                // just read.
                while (true) {
                    val current = flow.value
                    if (flow.compareAndSet(current, ProfileStateUtils.validate(viewModel.nameFilter) == 0)) break
                }
            }
            else -> {
                viewModel.codeFilter = value
                val flow = viewModel.codeFlow
                while (true) {
                    val current = flow.value
                    if (flow.compareAndSet(current, ProfileStateUtils.validate(viewModel.codeFilter) == 0)) break
                }
            }
        }
    }
}
