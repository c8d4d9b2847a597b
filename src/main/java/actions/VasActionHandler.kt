/*
 * Routes one callback by kind: kind 0 casts value to Throwable? and clears the filter text; any
 * other kind casts it to a menu response for onItemClick.
 */
package actions

import response.BaseResponse as BaseMenuResponse
import app.subscription.VasListingViewModel

class VasActionHandler(
    @JvmField val viewModel: VasListingViewModel,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Throwable?
                viewModel.setFilterText("")
            }
            else -> {
                value as BaseMenuResponse
                viewModel.onItemClick(value)
            }
        }
    }
}
