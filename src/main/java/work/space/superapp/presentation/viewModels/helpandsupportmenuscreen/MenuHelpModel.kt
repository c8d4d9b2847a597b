/*
 * Mutable data holder of three strings (title, value and id), each defaulting to empty, compared
 * by value.
 */
package work.space.superapp.presentation.viewModels.helpandsupportmenuscreen

data class MenuHelpModel(
    var title: String = "",
    var value: String = "",
    var id: String = "",
) {
}
