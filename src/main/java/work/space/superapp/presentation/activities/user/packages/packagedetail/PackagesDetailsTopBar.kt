/*
 * Declares PackagesDetailsTopBar, a composable function that takes no parameters.
 */
package work.space.superapp.presentation.activities.user.packages.packagedetail

import androidx.compose.runtime.Composable

@Composable
fun PackagesDetailsTopBar(){
}
