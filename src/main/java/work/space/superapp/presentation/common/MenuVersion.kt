/*
 * Holds the menu API version, sent as the string "17".
 */
package work.space.superapp.presentation.common

object MenuVersion {
    const val API_VERSION = "17"
}
