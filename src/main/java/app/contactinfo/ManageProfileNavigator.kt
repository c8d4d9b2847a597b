/*
 * Navigates to the Manage Profile screen through the owner's contact repository.
 */
package app.contactinfo

import app.screens3.ManageProfileScreen

/** Opens the Manage Profile screen. */
class ManageProfileNavigator(private val owner: ProfileUpdateViewModel) {
    fun navigate() {
        // The same route path is passed as both of the first two arguments.
        owner.getContactRepository().navigate(ManageProfileScreen.instance.route.path, ManageProfileScreen.instance.route.path, true, "Manage Profile Screen")
    }
}
