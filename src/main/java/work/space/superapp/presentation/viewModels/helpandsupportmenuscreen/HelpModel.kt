/*
 * Mutable data holder that pairs a text name with an integer icon, defaulting to empty and zero.
 */
package work.space.superapp.presentation.viewModels.helpandsupportmenuscreen

data class HelpModel(
    var name: String = "",
    var icon: Int = 0
) {
}
