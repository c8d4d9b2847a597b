/*
 * Holds one string constant, TYPE, whose value is "type".
 */
package work.space.superapp.presentation.common

object SelectingPackage {
    const val TYPE = "type"

}
