/*
 * Two string keys whose values differ from their constant names, so lookups go through the
 * constants.
 */
package work.space.superapp.presentation.common

object AddNewNumberArguments {

    const val NEW_LINKED_NUMBER = "newTelmeTo"

    const val NEW_LINKED_NUMBER_USE_CASE = "newTelmeToUseCase"

}
