/*
 * Routes one profile-screen callback by the kind number fixed at construction. Kinds 0, 1, 3, 5, 7
 * and 9 take a route string and navigate with the view model's navigator. Kinds 2, 4, 6 and 8 add
 * entries to the map they are given and return that same map. Kind 10, or any kind not listed,
 * stores the string in inputState. Each kind casts its argument without a check, so a value of the
 * wrong type throws ClassCastException.
 */
package app.contactinfo

import app.dto2.NewTelmeTo
import app.navhost.NavHostState
import app.screens3.AddNewNumberScreen
import app.screens3.ManageProfileScreen
import app.screens3.ProfileDetailsScreen
import app.screens3.UpdateContactDetailsScreen
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen
import app.profile3.ProfileViewModel

internal class ScreenActionHandler(val viewModel : ProfileViewModel, private val i : Int) : (Any?) -> Any
{

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any {
    // Navigation kinds return Unit, while map kinds return the caller's own map, now filled as
    // transfer data.
    return when ( i) {
      0, 1 ->  {
        val route = value as String
        NavHostState.navigate(viewModel.getNavigator(), route,
            UpdateContactDetailsScreen.instance.destination.route(), false, "Update Contact Details Screen", 492)
        Unit
      }
      2 -> { // Add New Number Screen Transfer Data
        // Writes two keys into the caller's map and overwrites any earlier values under them.
        val booleanMap = value as MutableMap<String, Any?>

        val json = viewModel.jsonProvider.value
        val newTelmeTo = NewTelmeTo(viewModel.selectedNumber, viewModel.subscriberType,
            viewModel.network, viewModel.email)

        // NewTelmeTo is stored as a JSON string, while the use case value goes in unencoded.
        booleanMap.put("newTelmeTo", json.encodeToString(NewTelmeTo.serializer(), newTelmeTo))
        booleanMap.put("newTelmeToUseCase", viewModel.newTelmeToUseCase)

        booleanMap
      }
      3 -> {
        val route = value as String
        NavHostState.navigate(viewModel.getNavigator(), route,
            AddNewNumberScreen.instance.destination.baseRoute(), false, "Add New Number Screen", 504)
        Unit
      }
      7 -> {
        val route = value as String
        // Kind 7 passes no target route and no screen name, unlike the other navigation kinds.
        NavHostState.navigate(viewModel.getNavigator(), route, null, false, null, 1022)
        Unit
      }
      9 -> {
        val route = value as String
        NavHostState.navigate(viewModel.getNavigator(), route,
            ProfileDetailsScreen.instance.destination.route(), false, "Edit Profile Screen", 504)
        Unit
      }
      6 -> { // OTP Screen Transfer Data for Contact Details
        val result = value as MutableMap<String, Any?>
        val json = viewModel.jsonProvider.value
        val profile = viewModel.profile
        // The first two fields are fixed at "0". A null profile leaves the four network and
        // subscriber fields null.
        val transferData = OtpDataForDetailsScreen("0", "0", viewModel.email, viewModel.mobileNumber,
            profile?.network, profile?.subscriberType, profile?.linkedNetwork, profile?.linkedSubscriberType)
        result.put("OTPScreenTransferDataForContactDetails",
            json.encodeToString(OtpDataForDetailsScreen.serializer(), transferData))
        result
      }
      5 -> {
        val route = value as String
        NavHostState.navigate(viewModel.getNavigator(), route,
            ManageProfileScreen.instance.destination.route(), false, "Profile Details Screen", 504)
        Unit
      }
      4, 8 -> { // Common handler for both cases 4 and 8
        // For example, an empty map comes back holding only "selectedNumber" mapped to
        // viewModel.selectedNumber.
        val result = value as MutableMap<String, Any?>
        result.put("selectedNumber", viewModel.selectedNumber)
        result
      }
      10 -> {
        viewModel.inputState.value = value as String
        Unit
      }
      else -> {
        // Every kind not matched above, including negative ones, behaves like kind 10.
        viewModel.inputState.value = value as String
        Unit
      }
      }
  }
}
