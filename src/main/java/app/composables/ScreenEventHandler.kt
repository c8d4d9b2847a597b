/*
 * Routes an incoming value into FavoritesViewModel flows, with the branch fixed by the labelKey
 * given at construction. Key 0 stores a name and clears hasNameFlag, and key 1 replaces the list.
 * Key 2 stores search text and flags an empty value with an error label. Any other key stores
 * query text and sets clearFlag when that text is empty.
 */
package app.composables

import app.model.orders.ManageFavouriteListItemResponse
import kotlinx.coroutines.flow.update

class ScreenEventHandler(private val viewModel: FavoritesViewModel, private val labelKey: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val label = p1
        when (labelKey) {
            0 -> {
                // Each cast throws ClassCastException if the value has a different type.
                val value = label as String
                viewModel.nameFlow.value = value
                viewModel.hasNameFlag.value = false
            }
            1 -> {
                val payloads = label as List<ManageFavouriteListItemResponse>
                viewModel.listFlow.update { payloads }
            }
            2 -> {
                val text = label as String
                // Empty text clears searchFlow and raises the error flag.
                run {
                    viewModel.searchFlow.update { text }
                    if (viewModel.searchFlow.value.isEmpty()) {
                        viewModel.hasNameFlag.value = true
                        viewModel.errorFlow.update { viewModel.labels().getLabel("COMMON_SCREEN_lbl_field_not_empty") }
                    }
                    // submitFlag is reset whether the text was empty or not.
                    viewModel.submitFlag.update { false }
                }
            }
            else -> {
                label as String
                val text = label
                viewModel.clearFlag.update { text.isEmpty() }
                viewModel.queryFlow.value = text
            }
        }
    }
}
