/*
 * Pairs invoke with a path that defaults to empty; data-class equality compares both fields.
 */
package work.space.superapp.presentation.common

data class AvatarPickerModel(
    val invoke: String,
    val path: String = ""
)
