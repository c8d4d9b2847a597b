/*
 * Graph navigator registered as navigation that keeps NavGraphNavigator's behaviour and only makes
 * createDestination return a ComposeDestination.
 */
package navigation

import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

@Navigator.Name("navigation")
public class ComposeNavigator(navigatorProvider: NavigatorProvider) :
    NavGraphNavigator(navigatorProvider) {

    override fun createDestination(): ComposeDestination =
        ComposeDestination(this)
}
