/*
 * Adapts one view model to several one-argument callbacks, and kind, fixed at construction,
 * chooses which one runs on every invoke. Kinds 0, 1, 3 and any other value take a String, update
 * view model state or navigate, and return Unit. Kinds 2 and 4 take a mutable string map, write a
 * "selectedNumber" entry into it and return that same map.
 */
package app.ui.profile

import app.navhost.NavHostState
import app.profile3.ViewModel2
import kotlinx.coroutines.flow.update

class ProfileActionHandler(
    val viewModel: ViewModel2,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // If the argument has the wrong type for the chosen kind, this cast throws
                // ClassCastException, as does every cast below.
                var text = p1 as String
                viewModel.selectedValue.update { text }
                // Picking a value also closes the selection by setting isSelectionOpen to false.
                viewModel.isSelectionOpen.update { false }
                return Unit
            }
            1 -> {
                var it2 = p1 as String
                NavHostState.navigate(viewModel.navigator(), it2, null, false, null, 1022)
                return Unit
            }
            2 -> {
                var params = p1 as MutableMap<String, String>
                var selectedPersonalService = viewModel.selectedService.value
                // Falls back to a fixed key when nothing is selected
                var msisdn: String = selectedPersonalService?.primaryMsisdn ?: "primaryMsisdn"
                // put replaces any existing selectedNumber entry, and the caller's own map is
                // changed and then returned.
                params.put("selectedNumber", msisdn)
                return params
            }
            3 -> {
                var it3 = p1 as String
                NavHostState.navigate(viewModel.navigator(), it3, null, false, "Edit Profile Screen", 510)
                return Unit
            }
            4 -> {
                var params2 = p1 as MutableMap<String, String>
                var profileData = viewModel.profileData.value
                var msisdn2: String = profileData?.msisdn ?: "personalDetailData"
                params2.put("selectedNumber", msisdn2)
                return params2
            }
            else -> {
                var it4 = p1 as String
                NavHostState.navigate(viewModel.navigator(), it4, null, false, "Edit Profile Screen", 510)
                return Unit
            }
        }
    }
}
