/*
 * Holds a single constant, success, whose value equals its name.
 */
package work.space.superapp.presentation.common

object WebViewKeys {
    const val success = "success"
}
