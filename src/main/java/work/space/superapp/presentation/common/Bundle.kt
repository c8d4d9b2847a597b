/*
 * Holds one key; sharing its simple name with android.os.Bundle, it needs an import alias where
 * both are used.
 */
package work.space.superapp.presentation.common

object Bundle {
    const val DEEP_LINK_IDENTIFIER: String = "deeplink_identifier"
}
