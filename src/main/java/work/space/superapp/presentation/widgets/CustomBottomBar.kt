/*
 * Declares a composable bottom bar whose body currently emits no UI.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.runtime.Composable

@Composable
fun CustomBottomBar() {
}
