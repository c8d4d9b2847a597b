/*
 * Holds two string key constants, each equal to its own lowercased name.
 */
package work.space.superapp.presentation.common

object UpgradeCreditLimitArguments {
    const val IDENTIFIER = "identifier"
    const val TITLE = "title"
}
