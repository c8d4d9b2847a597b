package app.ui.state2

import app.ui.shared.ComposeUiHelpers
import app.formatting.StringFormatter
import app.home.AccountViewModel
import c1.c_2
import androidx.compose.runtime.Composer
import c1.*

/**
 * Two-argument callback whose behaviour is chosen by [kind]:
 * - 0: passes the selected value to [callback] and stores it as the view model's amount input
 *   and filter query.
 * - 2: passes the selected value to [callback] and stores it as the view model's search query
 *   and province.
 * - 1 and any other kind: shows a composable with the view model and [callback].
 */
class ActionHandler(
    private val callback: (String) -> Unit,
    private val viewModel: AccountViewModel,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    // The third argument is not used.
    constructor(
        viewModel: AccountViewModel,
        callback: (String) -> Unit,
        ignored: Int,
        kind: Int
    ) : this(callback, viewModel, kind)

    /**
     * p2 is never read. p1 must be a String for kinds 0 and 2 and an Composer otherwise, or the cast
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as String
                // callback runs before the view model is written, so it still sees the previous
                // amountInput and filterQuery.
                callback(value)
                viewModel.amountInput.update { value as Any }
                viewModel.filterQuery.value = value
            }
            // Kind 1 and the fallback differ only in the composable called; both pass c_2.u(49).
            1 -> StringFormatter.format(
                viewModel,
                callback,
                p1 as Composer,
                c_2.u(49)
            )
            2 -> {
                val value = p1 as String
                callback(value)
                // Kind 2 writes only the search and province fields, leaving amount and filter
                // untouched.
                viewModel.searchQuery.value = value
                viewModel.provinceState.update { value as Any }
            }
            else -> ComposeUiHelpers.renderCategoryPicker(
                viewModel,
                callback,
                p1 as Composer,
                c_2.u(49)
            )
        }
    }
}
